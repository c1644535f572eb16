/*
 * Builds a KLineView in code with the crosshair turned on and returns it at once, before the data
 * arrives. It requests candles of type "6" for the stock id on an IO thread. On the main thread it
 * turns each candle's string fields into a KData with volume 0 and hands the list to the view. The
 * id and name travel in the arguments bundle, so they survive the fragment being recreated.
 */
package com.selrotec.cnggpa.view.activity.chart;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrotec.cnggpa.utils.retrofit.RetrofitTool;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyMinsData;
import com.selrotec.cnggpa.view.activity.Gu.kline.KData;
import com.selrotec.cnggpa.view.activity.Gu.kline.KLineView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * K线：产品的日K线
 */
public class FragmentChartKLine extends Fragment {
    private String stockId;
    private String stockName;

    /**
     * The framework recreates fragments through this no-argument constructor and restores the
     * arguments bundle, which is why onCreateView reads from the arguments.
     */
    public FragmentChartKLine() {
    }

    /**
     * Puts the values into arguments instead of fields, so onCreateView reads them back even after
     * recreation.
     */
    public FragmentChartKLine(String stockId, String stockName) {
        Bundle args = new Bundle();
        args.putString("stockId", stockId);
        args.putString("stockName", stockName);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, stockId stays null and is still passed to the request.
        if (getArguments() != null) {
            stockId = getArguments().getString("stockId");
            stockName = getArguments().getString("stockName");
        }
        final KLineView kLineView = new KLineView(getActivity());
        // Any non-zero value turns on touch tracking and the crosshair.
        kLineView.setCrossHairMoveMode(1);
        // "6" 为日K
        RetrofitTool.getInstance().getMinsData("6", stockId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyMinsData>() {
                    // The Disposable is not kept, so the request is not cancelled when the
                    // fragment goes away.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(EntiyMinsData data) {
                        List<KData> kDataList = new ArrayList<>();
                        // Every candle field arrives as a string and is parsed; an unparsable
                        // value throws inside onNext.
                        for (EntiyMinsData.DataBean.CandleBean candleBean : data.getData().getCandle()) {
                            // The argument order matches KData's constructor (time, open, close,
                            // high, low), and volume is always 0.
                            kDataList.add(new KData(Long.parseLong(candleBean.getT()), Double
                                    .parseDouble(candleBean.getO()), Double
                                    .parseDouble(candleBean.getC()), Double
                                    .parseDouble(candleBean.getH()), Double
                                    .parseDouble(candleBean.getL()), 0));
                        }
                        // Runs on the main thread because of observeOn, so the view can be updated
                        // directly.
                        kLineView.initKDataList(kDataList);
                    }
                    // Errors are swallowed, so after a failure the view keeps showing its loading
                    // text.
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
        // The view goes back before data arrives; until then it shows its loading state.
        return kLineView;
    }
}
