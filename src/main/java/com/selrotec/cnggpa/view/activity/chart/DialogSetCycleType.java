/*
 * A LinearLayout showing eight period buttons for the candlestick chart, which forwards each tap
 * to the Handler given at construction. initView inflates the layout and centers it in this view;
 * every button shares one click listener, which sends an empty message whose what field is the
 * tapped view's id, so the receiving handler has to compare against those R.id values.
 */
package com.selrotec.cnggpa.view.activity.chart;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotec.cnggpa.R;

/**
 * K线页要选择周期对话框
 */

public class DialogSetCycleType extends LinearLayout implements View.OnClickListener {
    private static final String TAG = DialogSetCycleType.class.getSimpleName();
    private TextView oneMinsBtn, fiveMinsBtn, fifteenMinsBtn, thirtyMinsBtn, sixtyMinsBtn, dayBtn, weekBtn, monthBtn;
    private Handler mHandler;
    private Context context;

    public DialogSetCycleType(Context context, Handler handler) {
        super(context);
        this.mHandler = handler;
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent, then added below at wrap-content size with centered gravity.
        View view = View.inflate(context, R.layout.dialog_progress_kline, null);

        oneMinsBtn = view.findViewById(R.id.oneMinsBtn);
        fiveMinsBtn = view.findViewById(R.id.fiveMinsBtn);
        fifteenMinsBtn = view.findViewById(R.id.fifteenMinsBtn);
        thirtyMinsBtn = view.findViewById(R.id.thirtyMinsBtn);
        sixtyMinsBtn = view.findViewById(R.id.sixtyMinsBtn);
        dayBtn = view.findViewById(R.id.dayBtn);

        weekBtn = view.findViewById(R.id.weekBtn);
        monthBtn = view.findViewById(R.id.monthBtn);


        oneMinsBtn.setOnClickListener(this);
        fiveMinsBtn.setOnClickListener(this);
        fifteenMinsBtn.setOnClickListener(this);

        thirtyMinsBtn.setOnClickListener(this);
        sixtyMinsBtn.setOnClickListener(this);

        dayBtn.setOnClickListener(this);
        weekBtn.setOnClickListener(this);
        monthBtn.setOnClickListener(this);

        LayoutParams laParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        laParams.gravity = Gravity.CENTER;
        addView(view, laParams);
    }

    @Override
    public void onClick(View view) {
        Log.e(TAG, "onClick() called");
        // No data is attached; the view id alone identifies the chosen period, so a new button
        // needs a matching id check in the handler.
        mHandler.sendEmptyMessage(view.getId());
    }
}
