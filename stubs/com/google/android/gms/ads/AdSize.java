// Stand-in for AdMob's AdSize (ad service, not rebuilt here): only the size that the project asks for.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
