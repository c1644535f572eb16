/*
 * Template base for dialogs. onCreate drops the title bar, sets the style_dialog window animation,
 * inflates the subclass's getLayout resource and then calls setData. showDialog shows a dialog and
 * makes it full width, wrap-content height and centered.
 */
package com.selrotec.cnggpa.view.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selrotec.cnggpa.R;

public abstract class Dialog_Base extends Dialog implements View.OnClickListener{

    public Dialog_Base(Context context) {
        super(context, R.style.ADDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.style_dialog);
        setContentView(getLayout());
        // Runs after setContentView, so subclasses can call findViewById inside setData.
        setData();
    }

    protected abstract int getLayout();

    protected abstract void setData();

    @Override
    public abstract void onClick(View view);

    public void showDialog(Dialog_Base dialog) {
        // Only outside touches are blocked here; cancelling with back is left to setCancelable,
        // which defaults to true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The window's layout params are edited after show() and written back with setAttributes
        // so the new size takes effect.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
