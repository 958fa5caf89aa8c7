// Stand-in for the AppLovin SDK, which is an ad service and is not rebuilt here: no ad is ever served.
// A plain View that stays empty.
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView extends View {
    public AppLovinAdView(AppLovinAdSize adSize, Context context) {
        super(context);
    }

    public void loadNextAd() {
    }
}
