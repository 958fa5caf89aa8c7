/*
 * Gives typed access to the alert dialog layout's title, message and OK button, which DialogUtils
 * fills and wires.
 */
package com.dravidex.indianidol10.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravidex.indianidol10.R;

/**
 * Binding of layout/dialog_alert.xml: a final field for each view with an id.
 */
public class DialogAlertBinding extends NoVariableBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.btnOk, 3);
    }

    public final TextView tvTitle;
    public final TextView tvMessage;
    public final Button btnOk;

    public DialogAlertBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // There are 4 slots: index 0 is the root, unused here, and indexes 1 to 3 match the ids
        // put into sViewsWithIds. Changing an index there means changing the matching cast here.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.tvTitle = (TextView) bindings[1];
        this.tvMessage = (TextView) bindings[2];
        this.btnOk = (Button) bindings[3];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
