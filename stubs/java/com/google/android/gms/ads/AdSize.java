// Stand-in for the AdMob SDK, which is an ad service and is not rebuilt here: no ad is ever served.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
