// Stand-in for AdMob's AdListener (ad service, not rebuilt here).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
