/*
 * Robolectric tests of coins on stage 1: the extra hint, the prompt shown when fewer than 50 coins
 * remain, the paid letter reveal, and the points added when the wall closes. Coins are seeded by
 * writing "coin" before the activity starts. Where nothing is seeded, the starting total is the
 * 100 that Main1's wall falls back to.
 */
package com.brasatec.sketchquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.tnkfactory.ad.TnkSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest {

    @Test
    public void extraHintCostsFiftyCoinsAndIsRecorded() {
        // From the default 100, buying the extra hint leaves 100 − 50 = 50.
        Main1Activity stage = Play.start(Main1Activity.class);
        stage.forward.performClick();
        assertEquals(Play.string(R.string.hint1), Play.dialogText());
        Play.click(R.id.button_yes);
        assertEquals(50, Play.coins());
        assertEquals("50", stage.money.getText().toString());
        assertEquals("추가 힌트: 부모님", Play.dialogText());
        // The bought hint is stored as a string set under hintState1.
        assertEquals(Collections.singleton("부모님"), Play.prefs().getStringSet("hintState1", null));

        // Asking again repeats the stored hint and charges nothing.
        stage.forward.performClick();
        assertEquals("추가 힌트: 부모님", Play.dialogText());
        assertEquals(50, Play.coins());
    }

    @Test
    public void underFiftyCoinsBothButtonsAskForCoinsWhoseYesOpensTheWall() {
        // 40 is under 50, so both the hint button and the reveal button lead to need_coin.
        Play.prefs().edit().putInt("coin", 40).commit();
        Main1Activity stage = Play.start(Main1Activity.class);
        stage.back.performClick();
        assertEquals(Play.string(R.string.need_coin), Play.dialogText());
        stage.forward.performClick();
        assertEquals(Play.string(R.string.need_coin), Play.dialogText());

        // "Yes" opens the wall, whose title comes from startTnkWall, and the coins stay at 40
        // because the wall has not closed.
        Play.click(R.id.button_yes);
        assertEquals("무료 충전소", shadowOf(Play.dialog()).getTitle().toString());
        assertEquals(40, Play.coins());
    }

    @Test
    public void revealingShowsEachTrueLetterInItsOwnBoxThenCostsNothing() {
        // 200 coins pay for two reveals: 200 − 50 − 50 = 100.
        Play.prefs().edit().putInt("coin", 200).commit();
        Main1Activity stage = Play.start(Main1Activity.class);
        Button first = stage.findViewById(R.id.letter1);
        Button second = stage.findViewById(R.id.letter2);

        stage.back.performClick();
        assertEquals(Play.string(R.string.hint2), Play.dialogText());
        Play.click(R.id.button_yes);
        // The answer is stored as a mask with X for each hidden letter, and either letter may be
        // revealed first.
        String mask = Play.prefs().getString("감사", "N/A");
        assertTrue(mask, mask.equals("감X") || mask.equals("X사"));
        assertEquals(mask.equals("감X") ? "감" : "", first.getText().toString());
        assertEquals(mask.equals("X사") ? "사" : "", second.getText().toString());
        // A two-letter answer shows exactly two letter boxes and hides the third.
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(View.GONE, stage.findViewById(R.id.letter3).getVisibility());

        // The second reveal completes the mask to the whole word.
        stage.back.performClick();
        Play.click(R.id.button_yes);
        assertEquals("감사", Play.prefs().getString("감사", "N/A"));
        assertEquals("감", first.getText().toString());
        assertEquals("사", second.getText().toString());
        assertEquals(100, Play.coins());

        // Once every letter is shown, a toast replaces the dialog, there is no charge, and the
        // latest dialog stays the same object.
        AlertDialog before = Play.dialog();
        stage.back.performClick();
        assertEquals("정답을 이미 알고 계세요!", Play.toastText());
        assertEquals(before, Play.dialog());
        assertEquals(100, Play.coins());
    }

    @Test
    public void closingTheWallAddsTheQueriedPointsOnce() {
        // The 40 points set here are added on close: 100 + 40 = 140.
        TnkSession.setPoint(40);
        Main1Activity stage = Play.start(Main1Activity.class);
        stage.moneyButton.performClick();
        AlertDialog wall = Play.dialog();
        assertEquals("무료 충전소", shadowOf(wall).getTitle().toString());
        wall.dismiss();
        Play.idle();
        assertEquals(140, Play.coins());
        assertEquals("140", stage.money.getText().toString());

        // The test expects a second close not to add the 40 again.
        stage.moneyButton.performClick();
        Play.dialog().dismiss();
        Play.idle();
        assertEquals(140, Play.coins());
    }
}
