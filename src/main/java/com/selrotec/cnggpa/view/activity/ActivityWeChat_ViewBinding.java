/*
 * Ties ActivityWeChat's fields to its layout views. These are a toolbar, a top image and a WeChat
 * number text, both of which forward clicks to the target's single onViewClicked, plus two images
 * bound without listeners. unbind nulls all five fields, detaches both listeners, and throws if
 * the bindings were already cleared.
 */
package com.selrotec.cnggpa.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotec.cnggpa.R;

public class ActivityWeChat_ViewBinding implements Unbinder {
    private ActivityWeChat target;

    /**
     * These keep the two clickable views so their listeners can be removed in unbind.
     */
    private View activityWeChatTopImageView;
    private View activityWeChatWeChatNumView;

    public ActivityWeChat_ViewBinding(ActivityWeChat target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityWeChat_ViewBinding(final ActivityWeChat target, View source) {
        this.target = target;

        View view;
        // The toolbar field and id keep the activitySuanMingDetails names as they stand in the
        // layout and the activity.
        target.activitySuanMingDetailsToolbar = Utils.findRequiredViewAsType(source, R.id.activitySuanMingDetails_Toolbar, "field 'activitySuanMingDetailsToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.activityWeChat_TopImage, "field 'activityWeChatTopImage' and method 'onViewClicked'");
        target.activityWeChatTopImage = Utils.castView(view, R.id.activityWeChat_TopImage, "field 'activityWeChatTopImage'", ImageView.class);
        activityWeChatTopImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so one handler serves both views and has to tell
                // them apart itself, for example by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activityWeChat_WeChatNum, "field 'activityWeChatWeChatNum' and method 'onViewClicked'");
        target.activityWeChatWeChatNum = Utils.castView(view, R.id.activityWeChat_WeChatNum, "field 'activityWeChatWeChatNum'", TextView.class);
        activityWeChatWeChatNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ErWeiMa and BuZhou are only looked up and cast; clicks on them are not handled by this
        // binder.
        target.activityWeChatErWeiMa = Utils.findRequiredViewAsType(source, R.id.activityWeChat_ErWeiMa, "field 'activityWeChatErWeiMa'", ImageView.class);
        target.activityWeChatBuZhou = Utils.findRequiredViewAsType(source, R.id.activityWeChat_BuZhou, "field 'activityWeChatBuZhou'", ImageView.class);
    }

    @Override
    public void unbind() {
        ActivityWeChat target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activitySuanMingDetailsToolbar = null;
        target.activityWeChatTopImage = null;
        target.activityWeChatWeChatNum = null;
        target.activityWeChatErWeiMa = null;
        target.activityWeChatBuZhou = null;

        // The stored views still hold the references needed to detach the listeners after the
        // target fields have been nulled.
        activityWeChatTopImageView.setOnClickListener(null);
        activityWeChatTopImageView = null;
        activityWeChatWeChatNumView.setOnClickListener(null);
        activityWeChatWeChatNumView = null;
    }
}
