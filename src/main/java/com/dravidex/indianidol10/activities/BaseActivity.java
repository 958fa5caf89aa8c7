/*
 * Gives every screen that extends it one shared loading dialog, a plain activity start, and the
 * share and store-rating actions. The share text combines app_name with the store web page plus
 * this package name. WhatsApp sharing and the store link each fall back when nothing answers the
 * intent.
 */
package com.dravidex.indianidol10.activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.dravidex.indianidol10.R;
import com.dravidex.indianidol10.utils.MakeToast;

/**
 * Base of every screen: the progress dialog, moving on, and sharing or rating this app.
 */
public class BaseActivity extends AppCompatActivity {

    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    private ProgressDialog progressDialog;

    public void showProgressDialog() {
        // The dialog is created on first use and kept, so repeated calls show the same
        // non-cancellable dialog instead of stacking new ones.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.label_loading));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgeressDialog() {
        // This does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void moveNextActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    private Intent shareIntent() {
        return new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.label_share_text, getString(R.string.app_name), STORE_PAGE + getPackageName()));
    }

    public void shareApp() {
        startActivity(Intent.createChooser(shareIntent(), getString(R.string.label_share_app)));
    }

    public void shareInWhatsApp() {
        try {
            // setPackage limits the send to WhatsApp. When nothing there answers, startActivity
            // throws ActivityNotFoundException and a toast says so instead.
            startActivity(shareIntent().setPackage("com.whatsapp"));
        } catch (ActivityNotFoundException e) {
            new MakeToast(R.string.label_no_whatsapp);
        }
    }

    /**
     * Opens this app's page in the store app, or on the store's web site when no store app answers.
     */
    public void openPlayStoreApplication() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + getPackageName())));
        }
    }
}
