// Stand-in for AdMob's AdRequest (ad service, not rebuilt here): a request that asks for nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
