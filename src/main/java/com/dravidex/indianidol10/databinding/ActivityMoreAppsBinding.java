/*
 * Gives typed access to the More apps screen's container, back icon and list, found by one
 * mapBindings pass over the inflated view tree.
 */
package com.dravidex.indianidol10.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravidex.indianidol10.R;

/**
 * Binding of layout/activity_more_apps.xml: a final field for each view with an id.
 */
public class ActivityMoreAppsBinding extends NoVariableBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rvMoreApps, 2);
    }

    public final RelativeLayout rlContainer;
    public final ImageView ivBack;
    public final RecyclerView rvMoreApps;

    public ActivityMoreAppsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // There are 3 slots: the root at index 0, read as rlContainer, then ivBack and rvMoreApps
        // at the indexes mapped above.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.rlContainer = (RelativeLayout) bindings[0];
        this.ivBack = (ImageView) bindings[1];
        this.rvMoreApps = (RecyclerView) bindings[2];
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which for this variable-free layout only
        // clears the flag.
        invalidateAll();
    }
}
