// Stand-in for AdMob's MobileAds (ad service, not rebuilt here): nothing is initialised and no ad loads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
