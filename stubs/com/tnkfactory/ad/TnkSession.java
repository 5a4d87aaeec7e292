// Stand-in for the Tnk offerwall's session (ad service, not rebuilt here). It keeps the user's point
// balance on this device: no offer can be completed here, so it starts at 0, and only a test's own
// call to setPoint changes it besides purchaseItem.
package com.tnkfactory.ad;

import android.content.Context;

public class TnkSession {

    private static long point = 0;
    private static long lastTransactionId = 0;

    public static void setUserName(Context context, String name) {
    }

    public static AdListView createAdListView(Context context, boolean fullScreen) {
        return new AdListView(context);
    }

    public static void queryPoint(Context context, boolean showProgress, ServiceCallback callback) {
        callback.onReturn(context, Integer.valueOf((int) point));
    }

    /**
     * Takes the given points off the balance and answers {points left, a new transaction id}.
     */
    public static void purchaseItem(Context context, long itemPoint, String itemId, boolean showProgress,
                                    ServiceCallback callback) {
        point -= itemPoint;
        lastTransactionId++;
        callback.onReturn(context, new long[]{point, lastTransactionId});
    }

    /** For tests only: sets the balance that an offer would have earned. */
    public static void setPoint(long newPoint) {
        point = newPoint;
    }
}
