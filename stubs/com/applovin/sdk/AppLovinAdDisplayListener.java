// Stand-in for AppLovin's display listener (ad service, not rebuilt here).
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {

    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
