/*
 * Builds a scrolling list of other apps from four parallel arrays and opens the store page of
 * whichever row the adapter reports as clicked. onCreate fills the list, wires the back button and
 * adapter, shows a progress dialog, then starts loading a full-screen Google interstitial. When
 * that ad loads or fails, its listener hides the dialog and shows either the Google ad or an
 * AppLovin interstitial. A Google banner is pinned to the bottom of the container and is swapped
 * for an AppLovin banner if it fails. Both Google ad unit ids are read from SharedPrefs under
 * "banner" and "interstitial".
 */
package com.dravidex.indianidol10.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dravidex.indianidol10.R;
import com.dravidex.indianidol10.adapters.MoreAppsAdapters;
import com.dravidex.indianidol10.databinding.ActivityMoreAppsBinding;
import com.dravidex.indianidol10.interfaces.ItemClickListner;
import com.dravidex.indianidol10.models.AppModel;
import com.dravidex.indianidol10.utils.SharedPrefs;

import java.util.ArrayList;

/**
 * Activity that contains the detail apps info
 * that uploaded into the play store.
 */

public class MoreAppsActivity extends BaseActivity implements ItemClickListner {

    /**
     * Rows built in onCreate; an index in this list is the same position the adapter passes to
     * click.
     */
    private ArrayList<AppModel> arrayList;
    private ActivityMoreAppsBinding binding;
    private InterstitialAd mInterstitialAd;
    private AppLovinInterstitialAdDialog interstitialAd;
    /**
     * The four arrays are parallel: element i of each describes the same app, so they must keep
     * equal length and matching order, because the loop in onCreate is bounded only by nameArray.
     */
    private String[] nameArray = {"HD Wallpapers",
            "AllStatusSaver",
            "BBvsABvsJigli&Khajur",
            "Latest Mehndi,Hair Style Design",
            "Kids Educational",
            "Aadhaar Downloader",
            "Play4Earn",
            "Math4Play",
            "QDownloader",
            "Gujju Master"};

    /**
     * Package ids appended to the store URIs in openPlayStoreApplication.
     */
    private String[] packageArray = {"com.dravidex.hdwallpapers",
            "com.dravidex.allstatussaver",
            "com.dravidex.bbvsab",
            "com.dravidex.mehndi",
            "com.dravidex.kidseducational",
            "com.dravidex.aadharcard",
            "com.dravidex.play4cash",
            "com.dravidex.math4play",
            "com.dravidex.qdownloader",
            "com.dravidex.gujjumaster"};

    private String[] desArray = {"100000 + HD Wallpapers and Backgrouds.",
            "Download the whatsapp status of your friends and contact.",
            "Enjoy with BB KI Vine, Amit Bhadana and Jigli & Khajur funny videos.",
            "Latest Mehndi,Hair Style Design videos.",
            "Kids Educational videos for under 8 years children.",
            "Downlaod your Aadhaar in Mobile.",
            "Earn Free Unlimited Paytm Cashback.",
            "Play With Math Quiz and Earn PayTm CashBack.",
            "Download Images and Videos of Facebook, Instagram and Many More Social Medias.",
            "Download Unlimited Gujarati Love and Shayari Quotes."};

    /**
     * Drawable resource ids in the same index order as the names.
     */
    private int[] imageArray = {R.drawable.hdwallpapers,
            R.drawable.allstatus,
            R.drawable.bbvsab,
            R.drawable.mehndi,
            R.drawable.kids,
            R.drawable.aadhaar,
            R.drawable.play_cash,
            R.drawable.cash_play,
            R.drawable.qdownloader,
            R.drawable.gujjumaster};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_apps);
        // Created before any ad request so both interstitial listener callbacks can fall back to
        // it.
        interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
        loadBanner();
        arrayList = new ArrayList<>();

        // For example, i = 4 pairs "Kids Educational" with com.dravidex.kidseducational, its
        // description and R.drawable.kids into one AppModel.
        for (int i = 0; i < nameArray.length; i++) {
            AppModel appInfo = new AppModel();
            appInfo.name = nameArray[i];
            appInfo.desc = desArray[i];
            appInfo.packgeName = packageArray[i];
            appInfo.image = imageArray[i];
            arrayList.add(appInfo);
        }

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.rvMoreApps.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed both as context and as the ItemClickListner, so row taps arrive
        // in click below.
        binding.rvMoreApps.setAdapter(new MoreAppsAdapters(MoreAppsActivity.this, arrayList, MoreAppsActivity.this));

        // The dialog stays up until one of the interstitial callbacks in showAdvertize hides it.
        showProgressDialog();

        showAdvertize();

    }

    /**
     * Requests a Google interstitial with the id stored under "interstitial"; the result is
     * handled asynchronously by the listener set below.
     */
    private void showAdvertize() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(SharedPrefs.getString("interstitial"));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                hideProgeressDialog();
                // onAdLoaded fires after a successful load, so the Google ad is normally shown;
                // the else branch falls back to AppLovin.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                hideProgeressDialog();
                // Any failure, whatever its error code, hides the dialog and shows the AppLovin
                // interstitial instead.
                interstitialAd.show();
            }
        });
    }

    /**
     * Adds a Google banner at the bottom of rlContainer using the id stored under "banner".
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(SharedPrefs.getString("banner"));
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // GONE removes the failed banner from layout so the AppLovin banner added by
                // insertBanner takes the same bottom slot.
                adView.setVisibility(View.GONE);
                insertBanner();
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The bottom-alignment rule takes effect only when rlContainer is a RelativeLayout, since
        // these are RelativeLayout params.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.rlContainer.addView(adView, params);
    }

    private void insertBanner() {
        AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.BANNER, this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.rlContainer.addView(adView, params);
        // The view is attached first and then asked to load, so the ad appears in place when it
        // arrives.
        adView.loadNextAd();
    }

    /**
     * Mehtod that open the playstore application of perticular app.
     *
     * @param packageName String application package name.
     */
    private void openPlayStoreApplication(String packageName) {
        // The market scheme is handled by an installed store app; if no activity can handle it,
        // ActivityNotFoundException leads to the web details page for the same package id.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void click(int position) {
        // position is not range-checked here and must be a valid index into arrayList.
        openPlayStoreApplication(arrayList.get(position).packgeName);
    }
}
