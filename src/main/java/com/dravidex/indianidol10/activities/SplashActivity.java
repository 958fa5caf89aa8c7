/*
 * Splash screen that, when online, fetches Firebase Remote Config and then either saves the ad
 * unit ids to SharedPrefs or shows an update dialog. The fetch result drives the version check:
 * successful values are activated first, and a failed fetch also triggers saveAds through the
 * failure listener. Independently, the Enter and Share buttons are made visible three seconds
 * after storage permission is confirmed, either already granted, granted through the request, or
 * not needed below API 23. Enter re-checks connectivity before moving to HomeActivity.
 */
package com.dravidex.indianidol10.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dravidex.indianidol10.IndianIdol;
import com.dravidex.indianidol10.R;
import com.dravidex.indianidol10.interfaces.DialogUpdate;
import com.dravidex.indianidol10.utils.DialogUtils;
import com.dravidex.indianidol10.utils.MakeToast;
import com.dravidex.indianidol10.utils.SharedPrefs;

/**
 * Activity that will be called when user come to launch the application.
 */

public class SplashActivity extends BaseActivity implements DialogUpdate {

    private Button button;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private Button btnShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        button = findViewById(R.id.btnEnter);
        btnShare = findViewById(R.id.btnShare);

        if (IndianIdol.isNetConnectionAvailable()) {

            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setDeveloperModeEnabled(false)
                    .build();
            mFirebaseRemoteConfig.setConfigSettings(configSettings);
            // set in-app defaults
            mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

            // Seconds, so one hour: a cached config younger than this is reused without a network
            // fetch.
            long cacheExpiration = 3600;

            if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
                cacheExpiration = 0;
            }

            mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(this, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        // Fetched values become visible to getString only after activation; on a
                        // failed fetch, reads below return the previously active or default
                        // values.
                        mFirebaseRemoteConfig.activateFetched();
                    }

                    String version = mFirebaseRemoteConfig.getString("appVersion");
                    // Only an exact, case-insensitive "1.0" proceeds to saving ad ids; any other
                    // value, such as "1.1", shows the update dialog.
                    if (version.equalsIgnoreCase("1.0")) {
                        saveAds();
                    } else {
                        DialogUtils.showUpdateDialog(SplashActivity.this, getString(R.string.app_name), getString(R.string.label_download_app), SplashActivity.this);
                    }
                }
            }).addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    saveAds();
                }
            });
        } else {
            // When offline no fetch happens, so SharedPrefs keeps whatever ad ids were saved on an
            // earlier launch.
            new MakeToast(R.string.label_check_internet);
        }

        // Runtime permission checks exist from API 23; on older versions the permission is granted
        // at install, so the buttons are revealed directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                hideShowButtons();
            } else {
                // Request code 123 is matched in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
            }
        } else {
            hideShowButtons();
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again at tap time because it may have changed since
                // onCreate.
                if (IndianIdol.isNetConnectionAvailable()) {
                    moveNextActivity(SplashActivity.this, HomeActivity.class);
                    finish();
                } else {
                    new MakeToast(R.string.label_check_internet);
                }
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
    }

    private void hideShowButtons() {
        // The Handler posts to the looper of the thread running onCreate, the main thread, so the
        // views are changed on the UI thread after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                button.setVisibility(View.VISIBLE);
                btnShare.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123: {
                // grantResults can be empty if the request is interrupted; the length check treats
                // that as a denial, and on denial the buttons are not revealed.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    hideShowButtons();
                } else {
                    new MakeToast("Need the storage permission for the download the image.");
                }
                break;
            }
        }
    }

    private void saveAds() {
        // Copies four config keys into SharedPrefs under the same names; MoreAppsActivity and
        // VideoActivity read "banner" and "interstitial" from there.
        SharedPrefs.putString("banner", mFirebaseRemoteConfig.getString("banner"));
        SharedPrefs.putString("interstitial", mFirebaseRemoteConfig.getString("interstitial"));
        SharedPrefs.putString("rewarded", mFirebaseRemoteConfig.getString("rewarded"));
        SharedPrefs.putString("appId", mFirebaseRemoteConfig.getString("appId"));
    }

    @Override
    public void dialogUpdate(View view) {
        // Called back from the update dialog; this screen is finished before the store is opened.
        finish();
        openPlayStoreApplication();
    }

}
