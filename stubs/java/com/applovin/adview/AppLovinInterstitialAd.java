// Stand-in for the AppLovin SDK, which is an ad service and is not rebuilt here: no ad is ever served.
// Its dialog's show() shows nothing.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog() {
            @Override
            public void show() {
            }
        };
    }
}
