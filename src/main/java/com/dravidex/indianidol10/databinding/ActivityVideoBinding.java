/*
 * Gives typed access to the video layout's VideoView, found by one mapBindings pass over the
 * inflated views.
 */
package com.dravidex.indianidol10.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import com.dravidex.indianidol10.R;

/**
 * Binding of layout/activity_video.xml: a final field for each view with an id.
 */
public class ActivityVideoBinding extends NoVariableBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.videoView, 1);
    }

    public final VideoView videoView;

    public ActivityVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // There are 2 slots: the root at index 0, which is not kept, and the VideoView at index 1
        // as mapped above.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.videoView = (VideoView) bindings[1];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
