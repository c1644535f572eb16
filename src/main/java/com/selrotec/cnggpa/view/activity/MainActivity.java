/*
 * Sets up the toolbar and a ViewPager of seven titled tabs through AdapterMainActivity. It shows
 * AdDialog when an ad cover URL is stored, which the splash screen writes. It listens on the
 * default EventBus for Boolean events, so the pages are rebuilt after a product change;
 * registration lasts from onCreate to onDestroy.
 */
package com.selrotec.cnggpa.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.view.adapter.AdapterMainActivity;
import com.selrotec.cnggpa.view.views.AdDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;

/**
 * 主页面：七个页面（首页、视频、指导、行情、三个资讯页）
 */
public class MainActivity extends AppCompatActivity {

    private AdapterMainActivity adapterMainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.activityMain_toolbar);
        setSupportActionBar(toolbar);
        TabLayout tabLayout = findViewById(R.id.activityMain_tablayout);
        ViewPager viewPager = findViewById(R.id.activityMain_viewpager);
        // The tab titles come from this list in order; the adapter decides which page each
        // position shows.
        adapterMainActivity = new AdapterMainActivity(Arrays.asList("首页", "视频", "指导", "行情", "要闻", "市场", "公司"), this);
        viewPager.setAdapter(adapterMainActivity);
        tabLayout.setupWithViewPager(viewPager);
        // 有广告图时弹出广告
        if (!String.valueOf(UtilsSharedPreferences.getParam(this, "ADPicCover", "")).equals("")) {
            new AdDialog(this).show();
        }
        // Registered last, after the adapter exists, because onProductsChanged uses that field.
        EventBus.getDefault().register(this);
    }

    // 自选产品变化后重建页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductsChanged(Boolean changed) {
        adapterMainActivity.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the register in onCreate, so the bus drops its reference when
        // the activity is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
