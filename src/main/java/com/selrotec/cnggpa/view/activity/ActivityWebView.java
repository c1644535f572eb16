/*
 * Reads the URL and title from the extras, enables JavaScript and loads the page in the
 * com.tencent.smtt WebView. The hardware back key and the toolbar up arrow both go through goBack,
 * so each steps back through page history first.
 */
package com.selrotec.cnggpa.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.selrotec.cnggpa.BaseActivity;
import com.selrotec.cnggpa.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页页：extras "Url"（地址）和 "Title"（标题）。返回先退网页历史，没有历史再关闭。
 */
public class ActivityWebView extends BaseActivity {
    /**
     * Set in initView; goBack relies on it, so back presses before initView runs would find it
     * null.
     */
    private WebView activityWebViewWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getExtras() returns null when the intent has no extras, so both getString calls here
        // need the caller to supply a bundle.
        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("Url");
        String title = bundle.getString("Title");

        Toolbar toolbar = findViewById(R.id.activityWebView_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);

        activityWebViewWebView = findViewById(R.id.activityWebView_webView);
        // JavaScript is off by default in a WebView, so pages relying on scripts need this.
        activityWebViewWebView.getSettings().setJavaScriptEnabled(true);
        // 有 WebViewClient 时链接在本 WebView 内打开
        activityWebViewWebView.setWebViewClient(new WebViewClient());
        activityWebViewWebView.loadUrl(url);
    }

    @Override
    public void addListener() {

    }

    /**
     * Shared by the back key and the up arrow, so both behave the same way.
     */
    private void goBack() {
        if (activityWebViewWebView.canGoBack()) {
            activityWebViewWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, which stops the default back handling from
            // finishing the activity while there is still history.
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            // Consumed here, so super never sees the home item.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
