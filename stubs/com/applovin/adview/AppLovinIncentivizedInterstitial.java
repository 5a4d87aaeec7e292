// Stand-in for AppLovin's rewarded interstitial (ad service, not rebuilt here): never ready, shows nothing.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinIncentivizedInterstitial {

    public boolean isAdReadyToDisplay() {
        return false;
    }

    public void show(Context context, Object rewardListener, Object playbackListener,
                     AppLovinAdDisplayListener displayListener) {
    }

    public void preload(Object loadListener) {
    }
}
