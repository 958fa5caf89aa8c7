/*
 * Gives typed access to the splash layout's Enter and Share buttons after one mapBindings pass
 * over the inflated views.
 */
package com.dravidex.indianidol10.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.dravidex.indianidol10.R;

/**
 * Binding of layout/activity_splash.xml: a final field for each view with an id.
 */
public class ActivitySplashBinding extends NoVariableBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnEnter, 1);
        sViewsWithIds.put(R.id.btnShare, 2);
    }

    public final Button btnEnter;
    public final Button btnShare;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // There are 3 slots but only two fields, because index 0 holds the root and this binding
        // keeps no field for it.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.btnEnter = (Button) bindings[1];
        this.btnShare = (Button) bindings[2];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
