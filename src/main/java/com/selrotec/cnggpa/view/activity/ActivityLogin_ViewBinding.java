/*
 * Wires ActivityLogin's views from a view hierarchy into its fields and routes clicks on the
 * login, forget-password and register cards to the activity's single onViewClicked method. The
 * constructor looks up each view by id and fails with the given description string if one is
 * missing or of the wrong type. It also keeps the three clickable views so unbind can detach their
 * listeners. unbind may run only once: it clears the target reference first, then nulls every
 * injected field and removes the listeners.
 */
package com.selrotec.cnggpa.view.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotec.cnggpa.R;

public class ActivityLogin_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private ActivityLogin target;
    /**
     * Clickable views are kept here only so unbind can remove their listeners after the target's
     * fields are nulled.
     */
    private View loginClickedView;
    private View forgetPassClickedView;
    private View registerClickedView;

    public ActivityLogin_ViewBinding(ActivityLogin target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityLogin_ViewBinding(final ActivityLogin target, View source) {
        this.target = target;

        target.activityLoginPhone = Utils.findRequiredViewAsType(source, R.id.activityLogin_phone, "field 'activityLoginPhone'", EditText.class);
        target.activityLoginPassword = Utils.findRequiredViewAsType(source, R.id.activityLogin_password, "field 'activityLoginPassword'", EditText.class);
        // The same View becomes both the CardView field and the click source; a plain lookup
        // followed by castView reports a missing view and a wrong type as separate failures.
        View view = Utils.findRequiredView(source, R.id.activityLogin_login, "field 'activityLoginLogin' and method 'onViewClicked'");
        target.activityLoginLogin = Utils.castView(view, R.id.activityLogin_login, "field 'activityLoginLogin'", CardView.class);
        loginClickedView = view;
        // Debounced so rapid repeat taps collapse into one call; all three cards call the same
        // onViewClicked, which must tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activityLogin_forgetPass, "field 'activityLoginForgetPass' and method 'onViewClicked'");
        target.activityLoginForgetPass = Utils.castView(view, R.id.activityLogin_forgetPass, "field 'activityLoginForgetPass'", CardView.class);
        forgetPassClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activityLogin_register, "field 'activityLoginRegister' and method 'onViewClicked'");
        target.activityLoginRegister = Utils.castView(view, R.id.activityLogin_register, "field 'activityLoginRegister'", CardView.class);
        registerClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.activityLoginToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_activity_Login, "field 'activityLoginToolbar'", Toolbar.class);
        target.activityLoginXieYi = Utils.findRequiredViewAsType(source, R.id.activityLogin_XieYi, "field 'activityLoginXieYi'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ActivityLogin target = this.target;
        // A second unbind fails here because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityLoginPhone = null;
        target.activityLoginPassword = null;
        target.activityLoginLogin = null;
        target.activityLoginForgetPass = null;
        target.activityLoginRegister = null;
        target.activityLoginToolbar = null;
        target.activityLoginXieYi = null;

        // The anonymous listeners capture the final target, so removing them stops the views from
        // keeping the activity reachable.
        loginClickedView.setOnClickListener(null);
        loginClickedView = null;
        forgetPassClickedView.setOnClickListener(null);
        forgetPassClickedView = null;
        registerClickedView.setOnClickListener(null);
        registerClickedView = null;
    }
}
