// Stand-in for the AppLovin SDK, which is an ad service and is not rebuilt here: no ad is ever served.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }
}
