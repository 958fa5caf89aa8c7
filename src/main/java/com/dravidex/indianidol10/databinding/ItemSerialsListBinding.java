/*
 * Gives typed access to one episode row's title and download button, the views SerialsListAdapter
 * sets on each bind.
 */
package com.dravidex.indianidol10.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravidex.indianidol10.R;

/**
 * Binding of layout/item_serials_list.xml: a final field for each view with an id.
 */
public class ItemSerialsListBinding extends NoVariableBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.btnDownload, 2);
    }

    public final TextView tvTitle;
    public final Button btnDownload;

    public ItemSerialsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // There are 3 slots: the root at 0, which the adapter reaches through getRoot, then
        // tvTitle and btnDownload at 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.tvTitle = (TextView) bindings[1];
        this.btnDownload = (Button) bindings[2];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
