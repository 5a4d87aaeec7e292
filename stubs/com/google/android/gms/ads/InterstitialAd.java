// Stand-in for AdMob's InterstitialAd (ad service, not rebuilt here): no ad ever loads, so it never shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener listener) {
    }
}
