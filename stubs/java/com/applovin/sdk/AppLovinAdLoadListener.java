// Stand-in for the AppLovin SDK, which is an ad service and is not rebuilt here: no ad is ever served.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
