/*
 * ButterKnife binder for ActivityProducts. The constructor finds each bound id in the given view
 * tree and assigns the typed view to the activity's field, and unbind sets those fields back to
 * null. The one-argument constructor searches the activity's decor view, so the layout must
 * already be set.
 */
package com.selrotec.cnggpa.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.selrotec.cnggpa.R;

public class ActivityProducts_ViewBinding implements Unbinder {
  private ActivityProducts target;

  public ActivityProducts_ViewBinding(ActivityProducts target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityProducts_ViewBinding(ActivityProducts target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the error.
    target.activityProductsToolbar = Utils.findRequiredViewAsType(source, R.id.activityProducts_toolbar, "field 'activityProductsToolbar'", Toolbar.class);
    target.activityProductsFlexboxlayout = Utils.findRequiredViewAsType(source, R.id.activityProducts_flexboxlayout, "field 'activityProductsFlexboxlayout'", FlexboxLayout.class);
    target.activityProductsTablayout = Utils.findRequiredViewAsType(source, R.id.activityProducts_tablayout, "field 'activityProductsTablayout'", TabLayout.class);
    target.activityProductsViewpager = Utils.findRequiredViewAsType(source, R.id.activityProducts_viewpager, "field 'activityProductsViewpager'", ViewPager.class);
    target.activityProductsQun = Utils.findRequiredViewAsType(source, R.id.activityProducts_qun, "field 'activityProductsQun'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityProducts target = this.target;
    // Guards against a second unbind. The first call clears target, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityProductsToolbar = null;
    target.activityProductsFlexboxlayout = null;
    target.activityProductsTablayout = null;
    target.activityProductsViewpager = null;
    target.activityProductsQun = null;
  }
}
