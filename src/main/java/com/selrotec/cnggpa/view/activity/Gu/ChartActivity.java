/*
 * Shows one security's quote header and a chart whose type is picked from eight tabs. The quote
 * figures arrive as strings in the launching Intent and are written to the header once in setData.
 * Each tab selection hides one of two chart views, shows the other and asks RetrofitTool for
 * candles at a scale from "1" to "8". Position 0 feeds the minute line view with FData, and every
 * other position feeds the candle view with KData. Each new subscription disposes the previous
 * one, and onDestroy disposes the last.
 */
package com.selrotec.cnggpa.view.activity.Gu;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.utils.UtilsTablayout;
import com.selrotec.cnggpa.utils.UtilsTime;
import com.selrotec.cnggpa.utils.retrofit.RetrofitTool;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyMinsData;
import com.selrotec.cnggpa.view.activity.ActivityWebView;
import com.selrotec.cnggpa.view.activity.Gu.kline.KData;
import com.selrotec.cnggpa.view.activity.Gu.kline.KLineView;
import com.selrotec.cnggpa.view.activity.Gu.minu.FData;
import com.selrotec.cnggpa.view.activity.Gu.minu.FLineView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ChartActivity extends GuBaseActivity {
    private Toolbar activityChartToolbar;
    private TextView activityChartTitle, layoutChartClose, layoutChartPriceAChange, layoutChartHigh,
            layoutChartLow, layoutChartOpen, layoutChartAmount;
    private TabLayout                 activityChartTablayout;
    private KLineView                 activityChartKLineView;
    private FLineView                 activityChartFlIneView;
    /**
     * Tab labels in display order; the listener sends index i as scale i+1, so reordering this
     * array changes which data each label loads.
     */
    private String[]                  titles = {"分时", "五分钟", "十五分钟", "三十分钟", "六十分钟", "日K", "周K", "月K"};
    private String                    mCode;
    private String                    mName;
    private String                    mClose;
    private String                    mPrice;
    private String                    mChange;
    private String                    mHigh;
    private String                    mLow;
    private String                    mAmount;
    private String                    mOpen;
    private String                    mPreClose = null;
    /**
     * Reused buffers: onNext empties both before refilling, so each response replaces the series
     * rather than appending to it.
     */
    private List<KData>               kDataList;
    private List<FData>               fDataList;
    // The request of the selected tab; an older one is disposed so its answer cannot overwrite.
    private Disposable                request;
    @Override
    protected int setLayout() {
        return R.layout.activity_guchart;
    }
    @Override
    protected void setView() {
        kDataList = new ArrayList<>();
        fDataList = new ArrayList<>();
        activityChartToolbar = fvbi(R.id.activityChart_Toolbar);
        setSupportActionBar(activityChartToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        activityChartTitle = fvbi(R.id.activityChart_Title);
        layoutChartClose = fvbi(R.id.layoutChart_Close);
        layoutChartPriceAChange = fvbi(R.id.layoutChart_PriceAChange);

        layoutChartHigh = fvbi(R.id.layoutChart_High);
        layoutChartLow = fvbi(R.id.layoutChart_Low);
        layoutChartOpen = fvbi(R.id.layoutChart_Open);
        layoutChartAmount = fvbi(R.id.layoutChart_Amount);
        activityChartTablayout = fvbi(R.id.activityChart_Tablayout);
        activityChartKLineView = fvbi(R.id.activityChart_KLineView);
        activityChartFlIneView = fvbi(R.id.activityChart_FLIneView);
        // Styles the minute line view before any data arrives; the padding setters return the
        // view, which is what lets them chain.
        activityChartFlIneView.getBrokenPaint().setColor(getResources().getColor(R.color.color_fundView_brokenLineColor));
        activityChartFlIneView.getBrokenPaint().setStrokeWidth(3);
        activityChartFlIneView
                .setBasePaddingTop(50)
                .setBasePaddingLeft(30)
                .setBasePaddingRight(30)
                .setBasePaddingBottom(80)
                .setLoadingText("正在加载，马上就来...");
    }
    @Override
    protected void setData() {
        // Order matters: the Intent extras must be read before setPriceData shows them and before
        // setTabLayout, whose first tab selection already requests data with mCode.
        getIntentData();
        setPriceData();
        setTabLayout();
        // The stored flag is compared as text, so it counts as on whether it was saved as a
        // Boolean true or as the string "true"; a missing value falls back to false and hides the
        // button.
        if (String.valueOf(UtilsSharedPreferences.getParam(this, "ShowAcctAndroid", false)).equals("true")) {
            findViewById(R.id.activityGu_qun).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.activityGu_qun).setVisibility(View.GONE);
        }
        findViewById(R.id.activityGu_qun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChartActivity.this, ActivityWebView.class);
                Bundle bundle = new Bundle();
                bundle.putString("Url", String.valueOf(UtilsSharedPreferences.getParam(ChartActivity.this, "StockLink", "http://stock.example/Mobile/app/StockAccount?appid=APP_ID_PLACEHOLDER")));
                bundle.putString("Title", String.valueOf(UtilsSharedPreferences.getParam(ChartActivity.this, "ADPicTitle", "我要领牛股")));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    private void setTabLayout() {
        // The listener is added before the tabs exist, so adding tab 0 as selected fires
        // onTabSelected and starts the first load, the minute chart at scale "1".
        activityChartTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Position p loads scale p+1: position 0 shows the minute view and calls
                // getIndexData directly, positions 1 to 7 show the candle view; e.g. position 5
                // requests scale "6".
                switch (tab.getPosition()) {
                    case 0:
                        activityChartKLineView.setVisibility(View.GONE);
                        activityChartFlIneView.setVisibility(View.VISIBLE);
                        getIndexData("1");

                        break;
                    case 1:
                        activityChartKLineView.setVisibility(View.VISIBLE);
                        activityChartFlIneView.setVisibility(View.GONE);
                        setKLViewData("2");

                        break;
                    case 2:
                        activityChartKLineView.setVisibility(View.VISIBLE);
                        activityChartFlIneView.setVisibility(View.GONE);
                        setKLViewData("3");

                        break;
                    case 3:
                        activityChartKLineView.setVisibility(View.VISIBLE);
                        activityChartFlIneView.setVisibility(View.GONE);
                        setKLViewData("4");

                        break;
                    case 4:
                        activityChartKLineView.setVisibility(View.VISIBLE);
                        activityChartFlIneView.setVisibility(View.GONE);
                        setKLViewData("5");

                        break;
                    case 5:
                        activityChartKLineView.setVisibility(View.VISIBLE);
                        activityChartFlIneView.setVisibility(View.GONE);
                        setKLViewData("6");

                        break;
                    case 6:
                        activityChartKLineView.setVisibility(View.VISIBLE);
                        activityChartFlIneView.setVisibility(View.GONE);
                        setKLViewData("7");

                        break;
                    case 7:
                        activityChartKLineView.setVisibility(View.VISIBLE);
                        activityChartFlIneView.setVisibility(View.GONE);
                        setKLViewData("8");

                        break;
                    default:
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (int i = 0; i < titles.length; i++) {
            // Each tab gets its own inflated custom view holding a centered label taken from
            // titles.
            View    view  = LayoutInflater.from(this).inflate(R.layout.layout_tablayout_information, null);
            TextView title = view.findViewById(R.id.layout_Title);
            title.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
            title.setText(titles[i]);
            TabLayout.Tab tab = activityChartTablayout.newTab().setCustomView(view);
            if (i == 0) {
                activityChartTablayout.addTab(tab, true);
            } else {
                activityChartTablayout.addTab(tab, false);
            }
        }
        activityChartTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tab 0 was already selected by addTab, so this goes to onTabReselected, which does
        // nothing, and no second request is made.
        activityChartTablayout.getTabAt(0).select();
        UtilsTablayout.setTabMargins(activityChartTablayout);
    }
    /**
     * Candle scales use the same loader as the minute chart and only add the candle view's
     * crosshair mode; setting it after subscribing is fine because the response arrives later on
     * the main thread.
     */
    private void setKLViewData(final String scale) {
        getIndexData(scale);
        activityChartKLineView.setCrossHairMoveMode(1);
    }
    /**
     * Fetches candles for scale and mCode on an IO thread and delivers them on the main thread,
     * where the views are touched. Errors and completion are ignored, so a failed request leaves
     * whatever the chart showed before.
     */
    private void getIndexData(final String scale) {
        RetrofitTool.getInstance().getMinsData(scale, mCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyMinsData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs as the new subscription starts, before any data, so a slow answer
                        // for an earlier tab is cut off before it could arrive after this one.
                        if (request != null) {
                            request.dispose();
                        }
                        request = d;
                    }
                    @Override
                    public void onNext(EntiyMinsData data) {
                        // Both lists are emptied on every response; only the one matching scale is
                        // refilled and handed to its view.
                        kDataList.clear();
                        fDataList.clear();
                        if (scale.equals("1")) {
                            // Minute points keep only the time and the open field; a candle whose
                            // time string dateToStampB cannot parse is skipped and the rest still
                            // plot.
                            for (EntiyMinsData.DataBean.CandleBean candleBean : data.getData().getCandle()) {
                                try {
                                    fDataList.add(new FData(UtilsTime.dateToStampB(candleBean
                                            .getT()), candleBean.getO()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            activityChartFlIneView.setDataList(fDataList);
                        } else {
                            for (EntiyMinsData.DataBean.CandleBean candleBean : data.getData().getCandle()) {
                                // Candle times are parsed directly as a long, unlike the minute
                                // branch, which parses a date string; the last KData argument is
                                // passed as 0.
                                kDataList.add(new KData(Long.parseLong(candleBean.getT()), Double
                                        .parseDouble(candleBean.getO()), Double
                                        .parseDouble(candleBean.getC()), Double
                                        .parseDouble(candleBean.getH()), Double
                                        .parseDouble(candleBean.getL()), 0));
                            }
                            activityChartKLineView.initKDataList(kDataList);
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    private void getIntentData() {
        // Each field comes from a String extra of the same name; an absent extra leaves the field
        // null.
        Intent intent = getIntent();
        mName = intent.getStringExtra("mName");
        mCode = intent.getStringExtra("mCode");
        mClose = intent.getStringExtra("mClose");
        mPrice = intent.getStringExtra("mPrice");
        mChange = intent.getStringExtra("mChange");
        mHigh = intent.getStringExtra("mHigh");
        mLow = intent.getStringExtra("mLow");
        mOpen = intent.getStringExtra("mOpen");
        mAmount = intent.getStringExtra("mAmount");
        mPreClose = intent.getStringExtra("mPreClose");
    }
    private void setPriceData() {
        activityChartTitle.setText(mName + " (" + mCode + ")");
        layoutChartClose.setText(mClose);
        layoutChartPriceAChange.setText(mPrice + " (" + mChange + ")");
        layoutChartHigh.setText(mHigh);
        layoutChartLow.setText(mLow);
        layoutChartOpen.setText(mOpen);
        layoutChartAmount.setText(mAmount);
        // Color follows the sign of the change text: e.g. "-1.25%" gives green for close and price
        // change, while "+0.80%" or "0.00%" gives red.
        if (mChange.startsWith("-")) {
            layoutChartClose.setTextColor(getResources().getColor(R.color.green));
            layoutChartPriceAChange.setTextColor(getResources().getColor(R.color.green));
        } else {
            layoutChartClose.setTextColor(getResources().getColor(R.color.red));
            layoutChartPriceAChange.setTextColor(getResources().getColor(R.color.red));
        }
        // Open is red only when close is strictly above the previous close, both parsed as floats;
        // e.g. close "10.50" against previous "10.20" gives red, and equal values give green.
        if (Float.parseFloat(mClose) > Float.parseFloat(mPreClose)) {
            layoutChartOpen.setTextColor(getResources().getColor(R.color.red));
        } else {
            layoutChartOpen.setTextColor(getResources().getColor(R.color.green));
        }
        if (Float.parseFloat(mHigh) >= Float.parseFloat(mLow)) {
            layoutChartHigh.setTextColor(getResources().getColor(R.color.red));
            layoutChartLow.setTextColor(getResources().getColor(R.color.red));
        } else {
            layoutChartHigh.setTextColor(getResources().getColor(R.color.red));
            layoutChartLow.setTextColor(getResources().getColor(R.color.red));
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow finishes the activity, the same as the back key.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onClick(View v) {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.dispose();
        }
    }
}
