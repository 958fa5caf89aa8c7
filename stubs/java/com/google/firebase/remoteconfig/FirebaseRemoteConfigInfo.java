// Part of the Firebase Remote Config replacement (see FirebaseRemoteConfig).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
