/*
 * Binds ActivityLookBack's list, toolbar and image view by id, either from the window's decor view
 * or from a given root, and clears them on unbind. Each view is required and type-checked, and a
 * second unbind throws.
 */
package com.selrotec.cnggpa.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotec.cnggpa.R;

public class ActivityLookBack_ViewBinding implements Unbinder {
    private ActivityLookBack target;

    public ActivityLookBack_ViewBinding(ActivityLookBack target) {
        // The decor view covers the whole window, so views set by setContentView are found.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityLookBack_ViewBinding(ActivityLookBack target, View source) {
        this.target = target;

        target.activityLookBackRecyclerView = Utils.findRequiredViewAsType(source, R.id.activityLookBack_recyclerView, "field 'activityLookBackRecyclerView'", RecyclerView.class);
        target.activityLookBackToolBar = Utils.findRequiredViewAsType(source, R.id.activityLookBack_toolbar, "field 'activityLookBackToolBar'", Toolbar.class);
        target.activityLookBackQun = Utils.findRequiredViewAsType(source, R.id.activityLookBack_Qun, "field 'activityLookBackQun'", ImageView.class);
    }

    @Override
    public void unbind() {
        ActivityLookBack target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityLookBackRecyclerView = null;
        target.activityLookBackToolBar = null;
        target.activityLookBackQun = null;
    }
}
