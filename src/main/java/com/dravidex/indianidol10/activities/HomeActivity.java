/*
 * Shows the episode list and drives the ad fallbacks around it. onCreate binds the home layout,
 * sets up the toolbar, prepares the ad objects, adds a bottom banner and requests the episode
 * list, which fills arrayList and the recycler adapter. Item clicks open VideoActivity with the
 * item's videoName. A download enqueues a DownloadManager request and starts a rewarded-ad chain:
 * the first rewarded ad, then the second on load failure, then a preloaded AppLovin incentivized
 * ad. The banner falls back from a Google banner to an AppLovin banner in the same way.
 */
package com.dravidex.indianidol10.activities;

import android.app.DownloadManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.dravidex.indianidol10.IndianIdol;
import com.dravidex.indianidol10.R;
import com.dravidex.indianidol10.adapters.SerialsListAdapter;
import com.dravidex.indianidol10.databinding.ActivityHomeBinding;
import com.dravidex.indianidol10.interfaces.DownloadListner;
import com.dravidex.indianidol10.interfaces.ItemClickListner;
import com.dravidex.indianidol10.models.SerialsModel;
import com.dravidex.indianidol10.utils.MakeToast;
import com.dravidex.indianidol10.utils.SharedPrefs;
import com.dravidex.indianidol10.wsutils.ApiInterface;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity implements ItemClickListner, DownloadListner {
    /**
     * Set in onCreate and used by every later view access, including the network callbacks in
     * requestForSerials.
     */
    private ActivityHomeBinding binding;
    private SerialsModel serialsModel;
    /**
     * The same list is passed to the adapter, and the positions given to click and download are
     * indexes into it.
     */
    private ArrayList<SerialsModel.EpisodeDataItem> arrayList = new ArrayList<>();
    private SerialsListAdapter adapter;
    private RewardedVideoAd mRewardedVideoAd;
    private RewardedVideoAd mRewardedVideoAd2;
    /**
     * Assigned only in showAdvertize; until then it stays null, which loadAdvertise checks before
     * using it.
     */
    private InterstitialAd mInterstitialAd;
    private AppLovinIncentivizedInterstitial incentivizedInterstitial;

    /**
     * Shown by loadAdvertise whenever the Google interstitial is null or not yet loaded.
     */
    private AppLovinInterstitialAdDialog interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set first because every later step reads views through binding.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);

        setSupportActionBar(binding.toolbar);
        // setSupportActionBar must run first so that getSupportActionBar returns the toolbar's
        // bar.
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(getApplicationContext());

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd2 = MobileAds.getRewardedVideoAdInstance(this);
        // First rewarded tier: it shows as soon as it loads and hands over to mRewardedVideoAd2 if
        // loading fails.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // The isLoaded check keeps show from being called on an ad that is not ready.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            // Fallback to the second rewarded handle, using the same "rewarded" unit id from
            // SharedPrefs.
            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                //show google
                mRewardedVideoAd2.loadAd(SharedPrefs.getString("rewarded"),
                        new AdRequest.Builder().build());

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });

        // Second rewarded tier: it also shows on load, and on failure passes to the AppLovin
        // incentivized ad.
        mRewardedVideoAd2.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (mRewardedVideoAd2.isLoaded()) {
                    mRewardedVideoAd2.show();
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            // Last tier: on failure the AppLovin ad is preloaded, and failedToReceiveAd ends the
            // chain without showing anything.
            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                //show applovin
                incentivizedInterstitial.preload(new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd appLovinAd) {
                        // show is called only after adReceived, so the incentivized ad already has
                        // a preloaded ad to display.
                        showRewardedVideo();
                    }

                    @Override
                    public void failedToReceiveAd(int i) {
                    }
                });
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });

        // Both calls only start asynchronous work; the banner and the list arrive independently.
        loadBanner();
        requestForSerials();
    }

    /**
     * Request the episode list
     */
    private void requestForSerials() {
        // Without a connection no request is made, and the list and no-data text keep their
        // current state.
        if (IndianIdol.isNetConnectionAvailable()) {
            // The progress dialog is hidden in both onResponse and onFailure, so each request path
            // closes it.
            showProgressDialog();
            Call<SerialsModel> call = IndianIdol.getClient()
                    .create(ApiInterface.class)
                    .getSerials("get_episode_list", "1");
            call.enqueue(new Callback<SerialsModel>() {
                @Override
                public void onResponse(@NonNull Call<SerialsModel> call, @NonNull Response<SerialsModel> response) {
                    hideProgeressDialog();
                    // Retrofit gives a null body for unsuccessful responses, which the else-if
                    // branch below handles.
                    serialsModel = response.body();
                    if (serialsModel != null) {
                        // A non-empty list is appended and a new layout manager and adapter are
                        // installed. A null or empty list hides the recycler and shows tvNoData
                        // instead.
                        if (serialsModel.episodeData != null && serialsModel.episodeData.size() > 0) {
                            arrayList.addAll(serialsModel.episodeData);
                            binding.rvWallList.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
                            adapter = new SerialsListAdapter(
                                    HomeActivity.this,
                                    arrayList,
                                    HomeActivity.this,
                                    HomeActivity.this);
                            binding.rvWallList.setAdapter(adapter);
                        } else {
                            binding.rvWallList.setVisibility(View.GONE);
                            binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                    } else if (arrayList.isEmpty()) {
                        binding.rvWallList.setVisibility(View.GONE);
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SerialsModel> call, @NonNull Throwable t) {
                    // On failure only the dialog is hidden; tvNoData is not shown.
                    hideProgeressDialog();
                }
            });
        } else {
            new MakeToast(getString(R.string.label_check_internet));
        }
    }


    /**
     * Uses the Google interstitial when it has loaded, otherwise the AppLovin dialog.
     */
    private void loadAdvertise() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            interstitialAd.show();
        }
    }

    /**
     * Builds and loads a Google interstitial; both onAdLoaded and onAdFailedToLoad call
     * loadAdvertise, so a failed load leads to the AppLovin dialog.
     */
    private void showAdvertize() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(SharedPrefs.getString("interstitial"));

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                loadAdvertise();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                loadAdvertise();
            }
        });
    }


    /**
     * Adds a Google banner at the bottom of rlContainer. If it fails to load, it is hidden and an
     * AppLovin banner is added in the same place.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(SharedPrefs.getString("banner"));
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The failed banner is only set to GONE, not removed, so it stays in rlContainer
                // without taking space.
                mAdView.setVisibility(View.GONE);
                insertBanner();
            }
        });
        // Full width and content height; ALIGN_PARENT_BOTTOM pins the banner to the bottom edge of
        // rlContainer.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.rlContainer.addView(mAdView, params);
    }

    private void insertBanner() {
        AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.BANNER, this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.rlContainer.addView(adView, params);
        // The AppLovin banner is attached before its first ad is requested.
        adView.loadNextAd();
    }

    /**
     * position indexes arrayList, so a position outside the list throws IndexOutOfBoundsException.
     * The item's videoName is passed under the "Url" extra.
     */
    @Override
    public void click(int position) {
        startActivity(new Intent(this, VideoActivity.class)
                .putExtra("Url", arrayList.get(position).videoName));
    }

    @Override
    public void download(int position) {
        downloadVideo(arrayList.get(position).videoName);
    }

    /**
     * The file name is the text after the last '/': "a/b/ep1.mp4" gives "ep1.mp4". With no '/' the
     * index is -1, and -1 + 1 = 0 keeps the whole string.
     */
    private void downloadVideo(String url) {
        new MakeToast("Downloading Started");
        // The rewarded chain starts alongside the download; the download does not wait for the ad.
        loadRewardedVideoAd();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        // Creating download request...
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        // The system notification is shown while downloading and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //Specifying file path to store video: a folder named app_name inside the public Downloads
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getString(R.string.app_name) + "/" + fileName);
        //Starting Download...
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The download id returned by enqueue is not kept, so this class does not track
        // completion.
        manager.enqueue(request);
    }

    /**
     * Starts only the first rewarded tier; showing happens in its onRewardedVideoAdLoaded
     * callback.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(SharedPrefs.getString("rewarded"), new AdRequest.Builder().build());
    }


    /**
     * Shows the preloaded AppLovin incentivized ad. Every listener below has an empty body, so
     * playback, display, clicks and reward results change no app state.
     */
    private void showRewardedVideo() {
        AppLovinAdRewardListener rewardListener = new AppLovinAdRewardListener() {
            @Override
            public void userDeclinedToViewAd(AppLovinAd ad) {
            }

            public void userRewardVerified(AppLovinAd ad, Map response) {
                // AppLovin servers validated the reward.
            }

            public void userOverQuota(AppLovinAd ad, Map response) {
                // The user has already earned the maximum reward allowed.
            }

            public void userRewardRejected(AppLovinAd ad, Map response) {
                // AppLovin servers rejected the reward.
            }

            public void validationRequestFailed(AppLovinAd ad, int responseCode) {
                // The reward validation request failed.
            }
        };
        AppLovinAdVideoPlaybackListener playbackListener = new AppLovinAdVideoPlaybackListener() {
            public void videoPlaybackBegan(AppLovinAd ad) {
                // A rewarded video has begun playing.
            }

            public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                // A rewarded video has finished playing.
            }
        };
        AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {

            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {

            }
        };
        AppLovinAdClickListener clickListener = new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {

            }
        };

        // Relies on the preload done in the second tier's failure callback; this is called only
        // from its adReceived.
        incentivizedInterstitial.show(this, rewardListener, playbackListener, displayListener, clickListener);
    }

    /**
     * Inflates wallpaper_menu into the toolbar; returning true lets the menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wallpaper_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // item1 to item4 each call one helper and return true to consume the event. Any other id
        // goes to the superclass.
        switch (item.getItemId()) {
            case R.id.item1:
                shareApp();
                return true;
            case R.id.item2:
                openPlayStoreApplication();
                return true;
            case R.id.item3:
                moveNextActivity(this, MoreAppsActivity.class);
                return true;
            case R.id.item4:
                shareInWhatsApp();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
