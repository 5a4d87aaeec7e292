// Stand-in for AdMob's InterstitialAd (ad service, not rebuilt here): no ad is served here, so a
// request loads one only after a test's own call to fillNextRequest. Showing a loaded ad uses it up
// and opens a plain dialog with no ad in it; closing that dialog reports onAdClosed.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class InterstitialAd {

    private static boolean fillNextRequest = false;

    private final Context context;
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = fillNextRequest;
        fillNextRequest = false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
        dialog.show();
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** For tests only: the next request loads an ad, as one that an ad server filled would. */
    public static void fillNextRequest() {
        fillNextRequest = true;
    }
}
