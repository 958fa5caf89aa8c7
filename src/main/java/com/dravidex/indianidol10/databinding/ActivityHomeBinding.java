/*
 * Wraps the inflated home layout with typed access to its container, toolbar, list and empty-state
 * text. mapBindings walks the view tree once, putting the root at index 0 and each id listed in
 * sViewsWithIds at its mapped index. The constructor then casts each slot into its field.
 */
package com.dravidex.indianidol10.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravidex.indianidol10.R;

/**
 * Binding of layout/activity_home.xml: a final field for each view with an id.
 */
public class ActivityHomeBinding extends NoVariableBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rvWallList, 2);
        sViewsWithIds.put(R.id.tvNoData, 3);
    }

    public final RelativeLayout rlContainer;
    public final Toolbar toolbar;
    public final RecyclerView rvWallList;
    public final TextView tvNoData;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // 4 is the slot count: the root plus the three mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.rlContainer = (RelativeLayout) bindings[0];
        this.toolbar = (Toolbar) bindings[1];
        this.rvWallList = (RecyclerView) bindings[2];
        this.tvNoData = (TextView) bindings[3];
        // Clears the layout tag on the root, then setRootTag records this binding on the view so
        // DataBindingUtil can find the binding from it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
