/*
 * Builds and shows a titleless alert from the dialog_alert layout, then hands control back through
 * DialogUpdate once its button is pressed.
 */
package com.dravidex.indianidol10.utils;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dravidex.indianidol10.R;
import com.dravidex.indianidol10.databinding.DialogAlertBinding;
import com.dravidex.indianidol10.interfaces.DialogUpdate;

public class DialogUtils {

    /**
     * Shows a dialog that can't be cancelled; its button dismisses it and calls dialogUpdate.
     */
    public static void showUpdateDialog(Activity activity, String title, String message, final DialogUpdate dialogUpdate) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The view is inflated with no parent, because setContentView attaches it to the dialog's
        // own window.
        DialogAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_alert, null, false);
        dialog.setContentView(binding.getRoot());
        // With cancelling turned off, the back key and outside taps don't close the dialog, so its
        // button is the way out.
        dialog.setCancelable(false);
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, so whatever the callback opens
                // is not covered by this dialog.
                dialog.dismiss();
                dialogUpdate.dialogUpdate(view);
            }
        });
        dialog.show();
    }
}
