/*
 * Robolectric tests of what happens on arriving at a stage and on finishing the last one: stage
 * 1's greeting, stage 5's one-time arrival gift, stage 4's reward followed by a review prompt, and
 * stage 20's end-of-game dialog with its two buttons. Each test drives real activities through
 * Play, then reads the default shared preferences, the latest dialog and the shadow's started
 * intents.
 */
package com.brasatec.sketchquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArrivalAndEndTest {

    @Test
    public void arrivalGiftIsGivenOncePerStageAndStageOneGreets() {
        // Stage 1 shows its greeting without writing a "coin" key, so the default of 100 exists
        // only when the key is read.
        Play.start(Main1Activity.class);
        assertEquals("스케치 퀴즈를 시작하겠습니다!", Play.dialogText());
        assertFalse(Play.prefs().contains("coin"));

        // With no "coin" key stored beforehand, arriving at stage 5 is expected to leave 110
        // coins, both in preferences and on screen.
        Main5Activity stage = Play.start(Main5Activity.class);
        assertEquals(Play.string(R.string.stage5) + "로 승급하셨습니다!", Play.dialogText());
        assertEquals(110, Play.coins());
        assertEquals("110", stage.money.getText().toString());
        Play.dialog().dismiss();

        // A second arrival keeps 110, and the dismissed dialog from before is still the latest
        // one, which shows that no new gift dialog appeared.
        Play.start(Main5Activity.class);
        assertEquals(110, Play.coins());
        assertFalse(Play.dialog().isShowing());
    }

    @Test
    public void stageFourRewardStartsFromThreeHundredAndAsksForAReview() {
        // From an empty store, stage 4 is expected to leave 330 coins.
        Play.start(Main4Activity.class);
        assertEquals(Play.string(R.string.level_up), Play.dialogText());
        assertEquals(330, Play.coins());
        Play.dialog().dismiss();
        // The review dialog comes only after the level-up dialog is dismissed and the looper has
        // run.
        Play.idle();
        assertEquals(Play.string(R.string.review), Play.dialogText());
    }

    @Test
    public void clearingStageTwentyEndsTheGameAndLeavesThroughTheTitle() {
        Main20Activity stage = Play.start(Main20Activity.class);
        // Clearing stage 20 shows the end dialog and starts no activity until a button is pressed.
        Play.clear(stage);
        assertEquals(Play.string(R.string.end_of_game), Play.dialogText());
        assertNull(shadowOf(stage).getNextStartedActivity());

        // "No" records level20 as passed and starts MainActivity with an intent that makes it
        // finish as soon as it is set up.
        Play.click(R.id.button_no);
        assertEquals("passed", Play.prefs().getString("level20", "N/A"));
        Intent exit = shadowOf(stage).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(MainActivity.class, exit).setup().get().isFinishing());
    }

    @Test
    public void reviewButtonOpensTheStoreOnlyWhereOneResolves() {
        Main20Activity stage = Play.start(Main20Activity.class);
        Play.clear(stage);
        // With nothing resolving the market intent, "yes" starts nothing but still closes the
        // dialog.
        Play.click(R.id.button_yes);
        assertNull(shadowOf(stage).getNextStartedActivity());
        assertFalse(Play.dialog().isShowing());

        // Registers a store activity for the market URI of this package, so the intent now
        // resolves.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + stage.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Details";
        shadowOf(stage.getPackageManager()).addResolveInfoForIntent(market, store);
        // endOfTheLevel reopens the end dialog, so "yes" can be pressed again.
        stage.endOfTheLevel();
        Play.click(R.id.button_yes);
        assertEquals(market.getData(), shadowOf(stage).getNextStartedActivity().getData());
    }
}
