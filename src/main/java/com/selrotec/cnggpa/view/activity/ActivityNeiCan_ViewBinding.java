/*
 * ButterKnife binder for ActivityNeiCan. The constructor looks up each bound id in the given view
 * tree and stores the typed view in the matching activity field. unbind nulls those fields again.
 * The one-argument constructor searches the activity's whole decor view, so it works only after
 * the layout has been set.
 */
package com.selrotec.cnggpa.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotec.cnggpa.R;
import com.tencent.smtt.sdk.WebView;

public class ActivityNeiCan_ViewBinding implements Unbinder {
  private ActivityNeiCan target;

  public ActivityNeiCan_ViewBinding(ActivityNeiCan target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityNeiCan_ViewBinding(ActivityNeiCan target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.toolbarActivityNeiCan = Utils.findRequiredViewAsType(source, R.id.toolbar_activity_neiCan, "field 'toolbarActivityNeiCan'", Toolbar.class);
    target.activityNeiCanTitle = Utils.findRequiredViewAsType(source, R.id.activityNeiCan_title, "field 'activityNeiCanTitle'", TextView.class);
    target.activityNeiCanDate = Utils.findRequiredViewAsType(source, R.id.activityNeiCan_date, "field 'activityNeiCanDate'", TextView.class);
    target.activityNeiCanWebViewData = Utils.findRequiredViewAsType(source, R.id.activityNeiCan_webViewData, "field 'activityNeiCanWebViewData'", WebView.class);
    target.activityNeiCanProgressBar = Utils.findRequiredViewAsType(source, R.id.activityNeiCan_progressBar, "field 'activityNeiCanProgressBar'", ProgressBar.class);
    target.activityNeiCanOpenAccount = Utils.findRequiredViewAsType(source, R.id.activityNeiCan_openAccount, "field 'activityNeiCanOpenAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityNeiCan target = this.target;
    // unbind may run only once. After the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarActivityNeiCan = null;
    target.activityNeiCanTitle = null;
    target.activityNeiCanDate = null;
    target.activityNeiCanWebViewData = null;
    target.activityNeiCanProgressBar = null;
    target.activityNeiCanOpenAccount = null;
  }
}
