/*
 * Shows the splash layout, then runs every startup request one after another on a worker thread,
 * turning any failure into null through load. Once all requests finish, it switches to the UI
 * thread. There it saves the settings and ad fields to shared preferences and refills the
 * MineApplication lists in place through fill. Last, it opens MainActivity and closes itself.
 */
package com.selrotec.cnggpa.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selrotec.cnggpa.MineApplication;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.utils.retrofit.RetrofitAPI;
import com.selrotec.cnggpa.utils.retrofit.RetrofitTool;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanAppSettings;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanFragmengHomeMarket;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyAD;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyGetAdvertPositionList;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyIndexData;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyMinZhong;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyReview;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyVideoList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 启动页：加载设置、广告和各页面的列表，然后打开主页面。某项加载失败时其列表为空，不影响启动。
 */
public class ActivitySplash extends AppCompatActivity {

    /**
     * Public and static, so it outlives this activity; nothing in this class reads or writes it.
     */
    public static List<BeanFragmengHomeMarket.DataBean> listBeanOptionalNormal = new ArrayList<>();

    /**
     * Passed to every request on the main API instance except getIndexData and getReview.
     */
    private static final String APPID = "SelroTecA";
    // 资讯列表A至F对应的分类
    private static final String[] CLASSIFY = {"8", "9", "7", "11", "12", "13"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The requests block through execute() and blockingFirst(), so they must not run on the
        // main thread, where Android rejects network calls.
        new Thread(this::loadAll).start();
    }

    private void loadAll() {
        // Two clients: the news lists come from the separate MinZhong instance, the rest from the
        // default one.
        RetrofitAPI api = RetrofitTool.getInstance();
        RetrofitAPI minZhong = RetrofitTool.getMinZhongInstance();
        // Unlike the others, this is a synchronous Call; body() is null for a non-success HTTP
        // response, which the null check below covers.
        BeanAppSettings settings = load(() -> api.getAppSettings(APPID).execute().body());
        EntiyAD ad = load(() -> api.getAD(APPID).blockingFirst());
        EntiyGetAdvertPositionList adver = load(() -> api.getAdvertPositionList(APPID).blockingFirst());
        EntiyIndexData index = load(() -> api.getIndexData().blockingFirst());
        EntiyReview review = load(() -> api.getReview().blockingFirst());
        EntiyVideoList video = load(() -> api.getVideoList(APPID).blockingFirst());
        List<EntiyMinZhong> news = new ArrayList<>();
        for (String classify : CLASSIFY) {
            // A null is added on failure too, so the six entries stay aligned with CLASSIFY and
            // the six target lists; "1" is the page passed with each category.
            news.add(load(() -> minZhong.getMineZhongData(classify, "1").blockingFirst()));
        }
        // Writing preferences, changing shared lists and starting an activity all happen here,
        // after every request has returned or failed.
        runOnUiThread(() -> {
            if (settings != null && settings.isSuccess() && settings.getData() != null) {
                BeanAppSettings.DataBean data = settings.getData();
                UtilsSharedPreferences.setParam(this, "StockLink", data.getStockLink());
                UtilsSharedPreferences.setParam(this, "LiveUrl", data.getLiveUrl());
                UtilsSharedPreferences.setParam(this, "ShowAcctAndroid", data.isShowAcctAndroid());
                // Stored as the string "true" or "false", while ShowAcctAndroid is stored as a
                // boolean, so readers must use the matching type.
                UtilsSharedPreferences.setParam(this, "weihuzhong", data.isMaintenance() ? "true" : "false");
            }
            if (ad != null && ad.isSuccess() && ad.getData() != null) {
                EntiyAD.DataBean data = ad.getData();
                UtilsSharedPreferences.setParam(this, "ADPicCover", data.getCover());
                UtilsSharedPreferences.setParam(this, "ADPicType", data.getType());
                UtilsSharedPreferences.setParam(this, "ADPicActionUrlNative", data.getActionUrlNative());
                UtilsSharedPreferences.setParam(this, "ADPicActionUrl", data.getActionUrl());
                UtilsSharedPreferences.setParam(this, "ADPicTitle", data.getTitle());
            }
            // fill runs even when a response is null, so a failed load empties its list rather
            // than leaving old data.
            MineApplication app = MineApplication.getInstance();
            fill(app.getmApplicationGetAdver(), adver == null ? null : adver.getData());
            fill(app.getmApplicationIndexData(), index == null ? null : index.getData());
            fill(app.getmApplicationReview(), review == null ? null : review.getData());
            fill(app.getmVideoListData(), video == null ? null : video.getData());
            List<List<EntiyMinZhong.ContentBean>> lists = Arrays.asList(app.getmApplicationMineZhongA(), app.getmApplicationMineZhongB(),
                    app.getmApplicationMineZhongC(), app.getmApplicationMineZhongD(), app.getmApplicationMineZhongE(), app.getmApplicationMineZhongF());
            for (int i = 0; i < lists.size(); i++) {
                fill(lists.get(i), news.get(i) == null ? null : news.get(i).getContent());
            }
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish();
        });
    }

    /**
     * Changes the target list in place rather than replacing it, so other holders of that list
     * instance see the new contents.
     */
    private static <T> void fill(List<T> target, List<T> data) {
        target.clear();
        if (data != null) {
            target.addAll(data);
        }
    }

    // 加载失败时返回null
    private static <T> T load(Callable<T> request) {
        try {
            return request.call();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
