package com.selrotec.cnggpa.view.activity.chart;

import android.content.Context;
import android.os.Handler;
import android.widget.PopupWindow;

/**
 * PopupWindow that, when needReset is set, sends an empty message to its handler on dismiss.
 */
public class MyPopupWindow extends PopupWindow {

    private Handler mHandler;
    private boolean needReset;

    public MyPopupWindow(Context context) {
        super(context);
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public void setNeedReset(boolean needReset) {
        this.needReset = needReset;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (needReset && mHandler != null) {
            mHandler.sendEmptyMessage(0);
        }
    }
}
