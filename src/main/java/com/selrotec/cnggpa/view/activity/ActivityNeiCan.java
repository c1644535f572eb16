/*
 * Shows one internal-reference article: the document id passed in the launching intent is sent to
 * the server, and the returned title, release date and HTML body fill two text views and a web
 * view. initView binds the views, sets up the toolbar, reads the id, installs the web view's
 * progress callbacks and only then starts the request. The open-account button opens the in-app
 * web view with a URL and title taken from shared preferences. The back key and the toolbar home
 * button both close the screen with a fade.
 */
package com.selrotec.cnggpa.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotec.cnggpa.BaseActivity;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsRandomSelect;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.utils.retrofit.RetrofitUtils;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanDellNeiCanContent;
import com.selrotec.cnggpa.view.adapter.AdapterMainActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityNeiCan extends BaseActivity {
    @BindView(R.id.toolbar_activity_neiCan)
    Toolbar toolbarActivityNeiCan;
    @BindView(R.id.activityNeiCan_title)
    TextView activityNeiCanTitle;
    @BindView(R.id.activityNeiCan_date)
    TextView activityNeiCanDate;
    @BindView(R.id.activityNeiCan_webViewData)
    WebView activityNeiCanWebViewData;
    @BindView(R.id.activityNeiCan_progressBar)
    ProgressBar activityNeiCanProgressBar;
    @BindView(R.id.activityNeiCan_openAccount)
    TextView activityNeiCanOpenAccount;

    /**
     * Id of the article to fetch. getIntents fills it before getNeiCanContent sends it, and it is
     * reset to empty when the screen closes.
     */
    private String docID = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_nei_can;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must come first, because every view field used below stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);

        setSupportActionBar(toolbarActivityNeiCan);
        // getSupportActionBar is non-null here because setSupportActionBar was just called. The
        // default title is hidden because the article title is shown in activityNeiCanTitle
        // instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Order matters here. docID must be read before the request is sent, and the web view
        // clients are installed before any content arrives, so the first load already drives the
        // progress bar.
        getIntents();
        setProgressBarPlan();
        getNeiCanContent();
    }

    /**
     *  获取前一个活动数据
     */
    private void getIntents() {
        Bundle extras = getIntent().getExtras();
        // The launching activity is expected to put the id in the extras under the key "docID".
        docID = extras.getString("docID");
    }

    /**
     *  获取详情数据
     */
    private void getNeiCanContent() {
        // The request runs asynchronously. Retrofit on Android delivers these callbacks on the
        // main thread, which is why they can set the views directly.
        RetrofitUtils.getDellNeiCanContent(docID).enqueue(new Callback<BeanDellNeiCanContent>() {
            @Override
            public void onResponse(Call<BeanDellNeiCanContent> call, Response<BeanDellNeiCanContent> response) {
                // Only a successful body fills the views. An unsuccessful one leaves them empty
                // with no message; a network failure, an HTTP error or an empty body reaches the
                // toast in onFailure.
                if (response.body() == null){
                    // A null body goes through onFailure with a null throwable. onFailure never
                    // reads the throwable, so the user sees the same toast as for a network error.
                    onFailure(call, null);
                } else if (response.body().isSuccess()){
                    activityNeiCanTitle.setText(response.body().getData().getTitle());
                    activityNeiCanDate.setText(response.body().getData().getReleaseDate());
                    // The HTML text itself is loaded, not a URL, and as is: loadData would read a
                    // '#' or '%' in it as URL escapes. UTF-8 lets non-ASCII text display correctly.
                    activityNeiCanWebViewData.loadDataWithBaseURL(null, response.body().getData().getContent(), "text/html", "UTF-8", null);
                }
            }

            @Override
            public void onFailure(Call<BeanDellNeiCanContent> call, Throwable t) {
                Toast.makeText(mContext,"获取内参详情失败,请联系您的专属客服",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     *  设置进度条
     */
    private void setProgressBarPlan() {
        //显示进度
        activityNeiCanWebViewData.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // newProgress runs from 0 to 100. The bar follows it and is hidden once loading
                // reaches 100.
                activityNeiCanProgressBar.setProgress(newProgress);
                if (newProgress==100){
                    activityNeiCanProgressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(webView, newProgress);
            }
        });

        activityNeiCanWebViewData.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // The bar is shown again at the start of every page load, so it reappears after an
                // earlier load hid it at 100.
                activityNeiCanProgressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, url, favicon);
            }
        });
    }

    /**
     * 添加监听
     */
    @Override
    public void addListener() {
        //立即开户
        activityNeiCanOpenAccount.setOnClickListener(view -> {
            Intent intent = new Intent(mContext,ActivityWebView.class);
            Bundle bundle = new Bundle();
            // Each extra falls back to its default when the preference is not stored.
            // String.valueOf turns whatever type getParam returns into text.
            bundle.putString("Url", String.valueOf(UtilsSharedPreferences.getParam(mContext,"ADPicActionUrl","http://account.example/Mobile/app/StockAccount?appid=YOUR_APP_ID")));
            bundle.putString("Title", String.valueOf(UtilsSharedPreferences.getParam(mContext,"ADPicTitle","我要开户")));
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }

    /**
     *  监听手机的返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Closes with a fade. break only leaves the switch, so the event still goes on to
            // super.onKeyDown below.
            case KeyEvent.KEYCODE_BACK:
                //定义动画使用默认的属性转身
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Destoying the Activity
                finish();
                docID = "";
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     *  监听toolbar
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen the same way the back key does, including the fade
            // and clearing docID.
            case android.R.id.home:
                // app icon in action bar clicked; go home
                //定义动画使用默认的属性转身
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Destoying the Activity
                finish();
                docID = "";
                break;
            case R.id.id_qun:
                // Opens a random web view with the URL and title held in AdapterMainActivity's
                // static fields.
                UtilsRandomSelect.startRandomWebView(this, AdapterMainActivity.bannerContentActionUrlNative, AdapterMainActivity.bannerContentTitle);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     *  加载工具项
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //加载menu文件到布局
        getMenuInflater().inflate(R.menu.menu_one_toolbar, menu);
        // Returning true makes the inflated menu appear in the toolbar.
        return true;
    }

}
