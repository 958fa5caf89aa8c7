/*
 * Plays the video given by the "Url" intent extra in a VideoView with standard media controls and
 * wraps playback with interstitial ads. onCreate shows a progress dialog, preloads a second Google
 * interstitial kept for the back press, and starts preparing the video; the dialog is hidden once
 * the video is prepared or reports an error. When playback completes, a fresh Google interstitial
 * is requested and, whether it loads or fails, loadAdvertise shows it or the AppLovin fallback.
 * onPause records whether the video was playing so onResume restarts it only in that case.
 */
package com.dravidex.indianidol10.activities;

import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dravidex.indianidol10.R;
import com.dravidex.indianidol10.databinding.ActivityVideoBinding;
import com.dravidex.indianidol10.utils.SharedPrefs;

/**
 * Activity that contains the video,  by clicking the video this activity will be
 * open and play the video in activity.
 */

public class VideoActivity extends BaseActivity {

    private ActivityVideoBinding binding;
    private String url = "";
    /**
     * Written in onPause and read in onResume.
     */
    private boolean wasPlaying;
    private InterstitialAd mInterstitialAd;
    private InterstitialAd mInterstitialAd2;
    private AppLovinInterstitialAdDialog interstitialAd;
    private AppLovinInterstitialAdDialog interstitialAd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video);
        interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
        interstitialAd2 = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
        url = getIntent().getStringExtra("Url");
        showProgressDialog();
        showAdvertize2();
        playVideo();
    }

    private void playVideo() {
        final MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(binding.videoView);
        mediaController.setMediaPlayer(binding.videoView);
        binding.videoView.setMediaController(mediaController);
        binding.videoView.setVideoURI(Uri.parse(url));
        // start is deferred until the player is prepared, which is also when the loading dialog is
        // dismissed.
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                hideProgeressDialog();
                binding.videoView.start();
            }
        });

        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                hideProgeressDialog();
                // Returning false lets VideoView run its own error handling instead of treating
                // the error as consumed.
                return false;
            }
        });

        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Each completed playback requests a new interstitial rather than reusing
                // mInterstitialAd2.
                showAdvertize();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only if playback was running at pause time, so a video the user paused stays
        // paused.
        if (wasPlaying && !binding.videoView.isPlaying()) {
            binding.videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        wasPlaying = binding.videoView.isPlaying();
        binding.videoView.pause();
    }

    private void loadAdvertise() {
        // The Google ad is preferred when it is loaded; otherwise the AppLovin dialog is shown,
        // and both listener paths call this, so a failed load still ends in the fallback.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            interstitialAd.show();
        }
    }

    private void showAdvertize() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(SharedPrefs.getString("interstitial"));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                hideProgeressDialog();
                loadAdvertise();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                hideProgeressDialog();
                loadAdvertise();
            }
        });
    }

    private void showAdvertize2() {
        mInterstitialAd2 = new InterstitialAd(this);
        // Uses the same "interstitial" id as showAdvertize and is loaded at start so it has time
        // to be ready by the back press.
        mInterstitialAd2.setAdUnitId(SharedPrefs.getString("interstitial"));
        mInterstitialAd2.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // If the preloaded ad is not ready yet, back navigation behaves normally.
        if (mInterstitialAd2 != null && mInterstitialAd2.isLoaded()) {
            mInterstitialAd2.show();
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
