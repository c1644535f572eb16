/*
 * Shows one product's intraday line as a fragment whose whole view is an FLineView built in code.
 * The stock id and name travel in the arguments Bundle and are read back in onCreateView. The id
 * goes into a minute-data request that runs on an io thread. Its answer is observed on the main
 * thread, turned into one FData per candle and handed to the view, which shows its loading text
 * until then.
 */
package com.selrotec.cnggpa.view.activity.chart;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsTime;
import com.selrotec.cnggpa.utils.retrofit.RetrofitTool;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyMinsData;
import com.selrotec.cnggpa.view.activity.Gu.minu.FData;
import com.selrotec.cnggpa.view.activity.Gu.minu.FLineView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 走势：产品的分时线
 */
public class FragmentChartTrend extends Fragment {
    private String stockId;
    private String stockName;

    public FragmentChartTrend() {
    }

    /**
     * Keeps the values in the arguments rather than in fields, because a recreated fragment is
     * rebuilt through the empty constructor and gets only its arguments back.
     */
    public FragmentChartTrend(String stockId, String stockName) {
        Bundle args = new Bundle();
        args.putString("stockId", stockId);
        args.putString("stockName", stockName);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments, stockId stays null and is still passed to the request.
        if (getArguments() != null) {
            stockId = getArguments().getString("stockId");
            stockName = getArguments().getString("stockName");
        }
        final FLineView fLineView = new FLineView(getActivity());
        fLineView.getBrokenPaint().setColor(getResources().getColor(R.color.color_fundView_brokenLineColor));
        fLineView.getBrokenPaint().setStrokeWidth(3);
        // These paddings place the line's extremes: ChartTest expects the first point at x 30, the
        // last at width minus 30, the highest value at y 50 and the lowest at height minus 80.
        fLineView.setBasePaddingTop(50)
                .setBasePaddingLeft(30)
                .setBasePaddingRight(30)
                .setBasePaddingBottom(80)
                .setLoadingText("正在加载，马上就来...");
        // ChartTest fetches the same candles with scale 1 to compare them with this line.
        RetrofitTool.getInstance().getMinsData("1", stockId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyMinsData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(EntiyMinsData data) {
                        List<FData> fDataList = new ArrayList<>();
                        for (EntiyMinsData.DataBean.CandleBean candleBean : data.getData().getCandle()) {
                            try {
                                // Time strings become epoch milliseconds and the open value
                                // becomes the y value; a candle whose time fails to parse is left
                                // out, so the list can be shorter than the answer.
                                fDataList.add(new FData(UtilsTime.dateToStampB(candleBean.getT()), candleBean.getO()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        fLineView.setDataList(fDataList);
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
        return fLineView;
    }
}
