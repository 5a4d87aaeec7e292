/*
 * Robolectric tests for the title screen and the level menu. Each test stores any level results in
 * the preferences first, then starts an activity, so its screen is built from those values. The
 * tests then check which views show and which activity each click or back press starts.
 */
package com.brasatec.sketchquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TitleAndMenuTest {

    /**
     * Returns the class name of the next activity that was started. Robolectric removes that
     * intent from its queue, so each call reads a later start, and there is a null dereference if
     * nothing was started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void titleMakesAnIdGreetsOpensTheMenuAndGoesHome() {
        MainActivity title = Play.start(MainActivity.class);
        assertEquals("passed", Play.prefs().getString("idsetter", "N/A"));
        assertEquals(Play.string(R.string.begin_game), Play.toastText());

        title.findViewById(R.id.AnswerButton).performClick();
        assertEquals(MenuActivity.class.getName(), next(title));

        // Back on the title screen is expected to start the home intent while the activity stays
        // open.
        title.onBackPressed();
        assertTrue(shadowOf(title).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(title.isFinishing());
    }

    @Test
    public void exitExtraClosesTheTitleAndAClearedFirstLevelSilencesTheToast() {
        // The value is committed before the activity is built, so its onCreate already reads a
        // cleared first level.
        Play.prefs().edit().putString("level1", "passed").commit();
        // The EXIT extra rides on the launch intent. setup() runs create, start and resume before
        // the checks.
        MainActivity title = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("EXIT", true)).setup().get();
        assertTrue(title.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void storedLevelOpensTheNextTileWhoseClickStartsItsStage() {
        // Only level1 is stored, so stage2 opens while stage3 stays gone.
        Play.prefs().edit().putString("level1", "passed").commit();
        MenuActivity menu = Play.start(MenuActivity.class);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.stage2).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.stage2locked).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.star1).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.wip1).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.stage3).getVisibility());

        menu.findViewById(R.id.stage2).performClick();
        assertEquals(Main2Activity.class.getName(), next(menu));

        menu.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(menu));
    }

    @Test
    public void eachTileChecksOnlyThePreviousLevel() {
        // Only level3 is stored, yet stage4 opens while stage3 stays locked.
        Play.prefs().edit().putString("level3", "passed").commit();
        MenuActivity menu = Play.start(MenuActivity.class);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.stage4).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.star3).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.stage3).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.stage3locked).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.wip2).getVisibility());
    }
}
