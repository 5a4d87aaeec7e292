// Stand-in for AdMob's rewarded video listener (ad service, not rebuilt here).
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoStarted();
}
