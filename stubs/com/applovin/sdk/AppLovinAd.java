// Stand-in for AppLovin's ad type (ad service, not rebuilt here).
package com.applovin.sdk;

public interface AppLovinAd {
}
