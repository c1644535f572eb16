/*
 * Connects ActivityTeacher's fields to views in its layout and routes clicks on the open button to
 * onViewClicked; unbind later undoes both. Each lookup is by resource id inside the source view.
 * ButterKnife fails with the quoted field description if a view is missing or of the wrong type.
 * The binder holds the target and the button until unbind, which may run only once.
 */
package com.selrotec.cnggpa.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotec.cnggpa.R;
import com.tencent.smtt.sdk.WebView;

public class ActivityTeacher_ViewBinding implements Unbinder {
    private ActivityTeacher target;

    private View activityTeacherOpenView;

    public ActivityTeacher_ViewBinding(ActivityTeacher target) {
        // Without an explicit root, lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityTeacher_ViewBinding(final ActivityTeacher target, View source) {
        this.target = target;

        View view;
        target.toolbarActivityTeacher = Utils.findRequiredViewAsType(source, R.id.toolbar_activity_teacher, "field 'toolbarActivityTeacher'", Toolbar.class);
        target.activityTeacherTitle = Utils.findRequiredViewAsType(source, R.id.activityTeacher_Title, "field 'activityTeacherTitle'", TextView.class);
        target.activityTeacherData = Utils.findRequiredViewAsType(source, R.id.activityTeacher_Data, "field 'activityTeacherData'", WebView.class);
        target.activityTeacherProgressBar = Utils.findRequiredViewAsType(source, R.id.activityTeacher_progressBar, "field 'activityTeacherProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.activityTeacher_Open, "field 'activityTeacherOpen' and method 'onViewClicked'");
        target.activityTeacherOpen = Utils.castView(view, R.id.activityTeacher_Open, "field 'activityTeacherOpen'", Button.class);
        // The raw view is kept so unbind can detach its listener after the target's fields are
        // cleared.
        activityTeacherOpenView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open
        // two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityTeacher target = this.target;
        // A second unbind throws instead of passing silently, because target was set to null by
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarActivityTeacher = null;
        target.activityTeacherTitle = null;
        target.activityTeacherData = null;
        target.activityTeacherProgressBar = null;
        target.activityTeacherOpen = null;

        activityTeacherOpenView.setOnClickListener(null);
        activityTeacherOpenView = null;
    }
}
