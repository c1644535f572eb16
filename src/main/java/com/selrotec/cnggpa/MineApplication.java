/*
 * Keeps process-wide state for the life of the app: one greenDAO session on cnggpa.db, the screen
 * width read once at start, and ten lists that other code fills and reads through the getters.
 * onCreate must finish before getInstance, daoSession or SCREEN_WIDTH are used, because all three
 * are assigned only there. Each getter returns the same mutable list on every call, so a change
 * made through one caller is seen by every other caller.
 */
package com.selrotec.cnggpa;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.selrotec.cnggpa.utils.greendao.entiy.DaoMaster;
import com.selrotec.cnggpa.utils.greendao.entiy.DaoSession;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyGetAdvertPositionList;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyIndexData;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyMinZhong;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyReview;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyVideoList;
import com.selrotec.cnggpa.view.activity.broadcast.NetBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局Application：数据库会话、屏幕宽度，以及启动页加载、各页面适配器读取的列表
 */
public class MineApplication extends Application {

    /**
     * Assigned in onCreate and null until then.
     */
    private static MineApplication instance;
    /**
     * Public and static, so it can be reached without a Context; null until onCreate runs.
     */
    public static DaoSession daoSession;
    // 屏幕宽度（像素）
    public static int SCREEN_WIDTH;

    /**
     * Final, so the list object is never replaced; callers change its contents instead.
     */
    private final List<EntiyGetAdvertPositionList.DataBean> mApplicationGetAdver = new ArrayList<>();
    private final List<EntiyIndexData.DataBean> mApplicationIndexData = new ArrayList<>();
    private final List<EntiyReview.DataBean> mApplicationReview = new ArrayList<>();
    private final List<EntiyVideoList.DataBean> mVideoListData = new ArrayList<>();
    /**
     * These six lists share one element type and are told apart only by their letter suffix.
     */
    private final List<EntiyMinZhong.ContentBean> mApplicationMineZhongA = new ArrayList<>();
    private final List<EntiyMinZhong.ContentBean> mApplicationMineZhongB = new ArrayList<>();
    private final List<EntiyMinZhong.ContentBean> mApplicationMineZhongC = new ArrayList<>();
    private final List<EntiyMinZhong.ContentBean> mApplicationMineZhongD = new ArrayList<>();
    private final List<EntiyMinZhong.ContentBean> mApplicationMineZhongE = new ArrayList<>();
    private final List<EntiyMinZhong.ContentBean> mApplicationMineZhongF = new ArrayList<>();

    public static MineApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Opens the session on the database file cnggpa.db; every DAO reached through daoSession
        // shares this one session.
        daoSession = DaoMaster.newDevSession(this, "cnggpa.db");
        // Read once at start-up in pixels, so it is not updated if the display size changes later,
        // for example on rotation.
        SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        // 网络变化时通知当前的Gu页面
        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public List<EntiyGetAdvertPositionList.DataBean> getmApplicationGetAdver() {
        return mApplicationGetAdver;
    }

    public List<EntiyIndexData.DataBean> getmApplicationIndexData() {
        return mApplicationIndexData;
    }

    public List<EntiyReview.DataBean> getmApplicationReview() {
        return mApplicationReview;
    }

    public List<EntiyVideoList.DataBean> getmVideoListData() {
        return mVideoListData;
    }

    public List<EntiyMinZhong.ContentBean> getmApplicationMineZhongA() {
        return mApplicationMineZhongA;
    }

    public List<EntiyMinZhong.ContentBean> getmApplicationMineZhongB() {
        return mApplicationMineZhongB;
    }

    public List<EntiyMinZhong.ContentBean> getmApplicationMineZhongC() {
        return mApplicationMineZhongC;
    }

    public List<EntiyMinZhong.ContentBean> getmApplicationMineZhongD() {
        return mApplicationMineZhongD;
    }

    public List<EntiyMinZhong.ContentBean> getmApplicationMineZhongE() {
        return mApplicationMineZhongE;
    }

    public List<EntiyMinZhong.ContentBean> getmApplicationMineZhongF() {
        return mApplicationMineZhongF;
    }
}
