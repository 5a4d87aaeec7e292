// Stand-in for AdMob's rewarded video (ad service, not rebuilt here): no video ever loads.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public RewardedVideoAdListener getRewardedVideoAdListener() {
        return listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(String adUnitId, AdRequest request) {
    }

    public void show() {
    }
}
