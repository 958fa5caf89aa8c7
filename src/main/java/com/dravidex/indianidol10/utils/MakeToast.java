package com.dravidex.indianidol10.utils;

import android.widget.Toast;

import com.dravidex.indianidol10.IndianIdol;

/**
 * Shows a short toast as soon as it is made.
 */
public class MakeToast {

    public MakeToast(int resId) {
        this(IndianIdol.getInstance().getString(resId));
    }

    public MakeToast(String message) {
        Toast.makeText(IndianIdol.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
