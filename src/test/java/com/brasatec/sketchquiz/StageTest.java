/*
 * Robolectric tests of the stage screen: answer checking, the interstitial before the next stage,
 * swiping between the three questions, the back key, saved progress restored on return, and a run
 * through all twenty stages from the menu. Tests start activities through Play and inspect
 * GroundActivity's fields, its views and shared preferences.
 */
package com.brasatec.sketchquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class StageTest {

    /**
     * The drawable resource id the hint image was created from, which identifies the question
     * shown.
     */
    private static int picture(GroundActivity stage) {
        return shadowOf(stage.hintImage.getDrawable()).getCreatedFromResId();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Looks up a resource id by name, which lets per-stage ids be built from strings.
     */
    private static int resource(String name, String type) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, type, RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void stageShowsItsQuestionsAndChecksAnswers() {
        Main1Activity stage = Play.start(Main1Activity.class);
        assertEquals(Play.string(R.string.stage1), text(stage.level));
        assertEquals("100", text(stage.money));
        assertEquals("글자수: 2", text(stage.answerLength));
        assertEquals(R.drawable.gamsa, picture(stage));
        assertTrue(stage.hintImage.getHeight() > 0);

        // A wrong answer only toasts, while the right one marks the first question solved and
        // shows dosirak next.
        Play.answer(stage, "도시락");
        assertEquals("오답입니다", Play.toastText());
        Play.answer(stage, "감사");
        assertEquals("정답입니다", Play.toastText());
        assertEquals(View.VISIBLE, stage.qSolved1.getVisibility());
        assertEquals(R.drawable.dosirak, picture(stage));

        // The IME done action submits the answer just as the button does.
        stage.answerText.setText("도시락");
        stage.answerText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.VISIBLE, stage.qSolved2.getVisibility());
        assertEquals(View.INVISIBLE, stage.qSolved3.getVisibility());

        // The third right answer stores level1 as passed and starts Main2Activity.
        Play.answer(stage, "이불");
        assertEquals("passed", Play.prefs().getString("level1", "N/A"));
        assertEquals(Main2Activity.class.getName(),
                shadowOf(stage).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoadedInterstitialShowsFirstAndTheNextStageStartsOnceWhenItCloses() {
        // With an interstitial loaded, clearing starts nothing; the next stage waits until the
        // latest dialog is dismissed.
        InterstitialAd.fillNextRequest();
        Main1Activity stage = Play.start(Main1Activity.class);
        Play.clear(stage);
        assertNull(shadowOf(stage).getNextStartedActivity());

        Play.dialog().dismiss();
        Play.idle();
        assertEquals(Main2Activity.class.getName(),
                shadowOf(stage).getNextStartedActivity().getComponent().getClassName());
        // A second null check shows that the next stage was started only once.
        assertNull(shadowOf(stage).getNextStartedActivity());
    }

    @Test
    public void swipesMoveBetweenQuestionsAndWarnAtEitherEnd() {
        Main1Activity stage = Play.start(Main1Activity.class);
        // Swiping back on the first question only warns and stays on gamsa.
        Play.swipe(stage, 100, 400);
        assertEquals(Play.string(R.string.back_warning), Play.toastText());
        assertEquals(R.drawable.gamsa, picture(stage));

        Play.swipe(stage, 400, 100);
        assertEquals(R.drawable.dosirak, picture(stage));
        assertEquals("글자수: 3", text(stage.answerLength));
        // Two forward swipes reach the third question, and the second of them warns at the end and
        // stays on doublefire.
        Play.swipe(stage, 400, 100);
        Play.swipe(stage, 400, 100);
        assertEquals(Play.string(R.string.forward_warning), Play.toastText());
        assertEquals(R.drawable.doublefire, picture(stage));

        Play.swipe(stage, 100, 400);
        assertEquals(R.drawable.dosirak, picture(stage));
    }

    @Test
    public void backReturnsToTheMenu() {
        Main3Activity stage = Play.start(Main3Activity.class);
        // The back key leads to MenuActivity.
        stage.onBackPressed();
        assertEquals(MenuActivity.class.getName(),
                shadowOf(stage).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void comingBackRestoresSolvedAnswersBoughtHintsAndRevealedLetters() {
        // 200 − 50 for the hint − 50 for the reveal leaves 100; the other 10 of the expected 110
        // comes from the arrival gift.
        Play.prefs().edit().putInt("coin", 200).commit();
        Main2Activity stage = Play.start(Main2Activity.class);
        Play.answer(stage, "단두대");
        stage.forward.performClick();
        Play.click(R.id.button_yes);
        stage.back.performClick();
        Play.click(R.id.button_yes);
        String mask = Play.prefs().getString("초인종", "N/A");

        // Reopening restores the solved mark, the hint box and the bought hint without charging
        // again.
        Main2Activity again = Play.start(Main2Activity.class);
        assertEquals(View.VISIBLE, again.qSolved1.getVisibility());
        assertEquals(View.INVISIBLE, again.qSolved2.getVisibility());
        assertEquals(View.VISIBLE, again.box.getVisibility());
        assertEquals(new HashSet<>(Arrays.asList("딩동!")), again.hintplusList);
        assertEquals(110, Play.coins());

        // After a forward swipe, the letter boxes are read back into a mask, with an empty box as
        // X, and must match the stored one.
        Play.swipe(again, 400, 100);
        StringBuilder shown = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            String letter = text(again.findViewById(resource("letter" + i, "id")));
            shown.append(letter.isEmpty() ? "X" : letter);
        }
        assertEquals(mask, shown.toString());
    }

    @Test
    public void answersKeepCaseAsideButNotSpacesAndCountOnce() {
        Main1Activity stage = Play.start(Main1Activity.class);
        // A leading space makes the answer wrong, so input is not trimmed.
        Play.answer(stage, " 감사");
        assertEquals("오답입니다", Play.toastText());
        assertEquals(View.INVISIBLE, stage.qSolved1.getVisibility());

        Play.answer(stage, "감사");
        Play.swipe(stage, 100, 400);
        // Answering a solved question again neither adds to answerList nor marks a second
        // question.
        Play.answer(stage, "감사");
        assertEquals(1, stage.answerList.size());
        assertEquals(View.INVISIBLE, stage.qSolved2.getVisibility());

        // Matching ignores case.
        stage.answer = "Pink";
        assertTrue(stage.isCorrect("pINK"));
    }

    @Test
    public void solvedQuestionMovesToTheFrontOfQuestionsAnswersAndHints() {
        Main1Activity stage = Play.start(Main1Activity.class);
        // Solving the second question moves it to index 0 of all three lists, while the others
        // keep their order.
        Play.swipe(stage, 400, 100);
        Play.answer(stage, "도시락");
        assertEquals(Arrays.asList("도시락", "감사", "이불"), stage.answers);
        assertEquals(Arrays.asList("dosirak", "gamsa", "doublefire"), stage.questions);
        assertEquals(Arrays.asList("소풍", "부모님", "침대"), stage.hint1);
    }

    @Test
    public void clearingStoresTheLevelAndStopsSavingProgress() {
        // 200 coins pay for a hint after clearing, and the empty hintState1 shows that clearing
        // stops progress saving.
        Play.prefs().edit().putInt("coin", 200).commit();
        Main1Activity stage = Play.start(Main1Activity.class);
        Play.clear(stage);
        assertEquals("passed", Play.prefs().getString("level1", "N/A"));
        assertEquals(3, Play.prefs().getStringSet("gameState1", null).size());

        stage.forward.performClick();
        Play.click(R.id.button_yes);
        assertTrue(Play.prefs().getStringSet("hintState1", null).isEmpty());
    }

    /** Every stage, opened from its menu tile, shows its title and questions and leads on. */
    @Test
    public void everyTileOpensItsStageWhichPlaysThroughToTheNext() throws Exception {
        // Each stage 1 to 20 is opened by clicking its tile on a fresh menu.
        for (int n = 1; n <= 20; n++) {
            MenuActivity menu = Play.start(MenuActivity.class);
            View tile = menu.findViewById(resource("stage" + n, "id"));
            assertEquals("stage " + n, View.VISIBLE, tile.getVisibility());
            tile.performClick();
            Intent open = shadowOf(menu).getNextStartedActivity();
            // The stage is built from the very intent the tile started.
            GroundActivity stage = (GroundActivity) Robolectric.buildActivity(
                    Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open)
                    .setup().get();
            Play.idle();
            assertEquals(Play.string(resource("stage" + n, "string")), text(stage.level));

            // stageN_questions holds three comma-separated answers, and the first field of each
            // DataStorage.map entry is the drawable name.
            String[] keys = Play.string(resource("stage" + n + "_questions", "string")).split(",");
            assertEquals(3, keys.length);
            for (int q = 0; q < 3; q++) {
                String name = DataStorage.map.get(keys[q]).split(",")[0];
                assertEquals(keys[q], resource(name, "drawable"), picture(stage));
                assertEquals("글자수: " + keys[q].length(), text(stage.answerLength));
                Play.swipe(stage, 400, 100);
            }
            // Answering starts with the third question, which is on screen after the swipes.
            Play.answer(stage, keys[2]);
            Play.answer(stage, keys[1]);
            Play.answer(stage, keys[0]);
            assertEquals("passed", Play.prefs().getString("level" + n, "N/A"));
            if (n < 20) {
                // getShortClassName begins with ".", which substring(1) drops; stage 20 shows the
                // end dialog instead of starting another stage.
                assertEquals("Main" + (n + 1) + "Activity",
                        shadowOf(stage).getNextStartedActivity().getComponent().getShortClassName().substring(1));
            } else {
                assertEquals(Play.string(R.string.end_of_game), Play.dialogText());
            }
        }
    }
}
