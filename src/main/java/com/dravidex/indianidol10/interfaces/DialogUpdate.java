/*
 * Callback run after the alert dialog's button closes it, given that button.
 */
package com.dravidex.indianidol10.interfaces;

import android.view.View;

public interface DialogUpdate {
    void dialogUpdate(View view);
}
