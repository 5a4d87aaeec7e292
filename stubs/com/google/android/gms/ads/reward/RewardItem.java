// Stand-in for AdMob's RewardItem (ad service, not rebuilt here).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
