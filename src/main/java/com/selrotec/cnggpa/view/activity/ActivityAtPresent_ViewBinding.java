/*
 * Binds the activity's recycler view, toolbar and image view fields to their views, and clears
 * them in unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. Each lookup fails if its id is missing or the view is of the wrong
 * type, and a second unbind throws IllegalStateException.
 */
package com.selrotec.cnggpa.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotec.cnggpa.R;

public class ActivityAtPresent_ViewBinding implements Unbinder {
  private ActivityAtPresent target;

  public ActivityAtPresent_ViewBinding(ActivityAtPresent target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAtPresent_ViewBinding(ActivityAtPresent target, View source) {
    this.target = target;

    target.activityAtPresentRecyclerView = Utils.findRequiredViewAsType(source, R.id.activityAtPresent_recyclerView, "field 'activityAtPresentRecyclerView'", RecyclerView.class);
    target.activityAtPresentToolBar = Utils.findRequiredViewAsType(source, R.id.activityAtPresent_toolbar, "field 'activityAtPresentToolBar'", Toolbar.class);
    target.activityAtPresentQun = Utils.findRequiredViewAsType(source, R.id.activityAtPresent_qun, "field 'activityAtPresentQun'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityAtPresent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind is caught by the check above.
    this.target = null;

    target.activityAtPresentRecyclerView = null;
    target.activityAtPresentToolBar = null;
    target.activityAtPresentQun = null;
  }
}
