/*
 * Static helpers that let tests act on the real screens: starting activities, running the main
 * looper, answering, swiping, and reading the latest dialog, toast, strings and coins. Every
 * helper that changes the screen runs the looper before returning, so the next assertion sees
 * posted work.
 */
package com.brasatec.sketchquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Moves a player makes on the real screens, and what they read off them. */
final class Play {

    static SharedPreferences prefs() {
        // These are the same default preferences the activities use, so writing here before start
        // seeds their state.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T start(Class<T> type) {
        // setup takes the activity through create, start and resume, and idle then runs work it
        // posted, such as arrival dialogs.
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void answer(GroundActivity stage, String text) {
        stage.answerText.setText(text);
        stage.answerButton.performClick();
        idle();
    }

    /** Answers the three questions, each the one on screen. */
    static void clear(GroundActivity stage) {
        // stage.answer is read on each pass, so each pass answers whichever question is on screen
        // after the previous solve.
        for (int i = 0; i < 3; i++) {
            answer(stage, stage.answer);
        }
    }

    static void swipe(GroundActivity stage, float fromX, float toX) {
        // A horizontal drag at y = 100 over 100 ms, with a move at the midpoint; 400 to 100 goes
        // forward and 100 to 400 goes back.
        long t = SystemClock.uptimeMillis();
        stage.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        stage.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        stage.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 100, 0));
        idle();
    }

    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    static AlertDialog dialog() {
        // This may be a dismissed dialog; tests check isShowing when that matters.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static String dialogText() {
        return ((TextView) dialog().findViewById(R.id.text_dialog)).getText().toString();
    }

    static void click(int buttonId) {
        dialog().findViewById(buttonId).performClick();
        idle();
    }

    static int coins() {
        // Returns −1 when "coin" is unset, so an unwritten key can be told apart from a stored
        // count.
        return prefs().getInt("coin", -1);
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
