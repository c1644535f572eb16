/*
 * Shows one teacher's detail page. It reads an id and title from the launch extras, fetches the
 * teacher record over Retrofit, and renders its HTML description in a WebView. Web client
 * callbacks drive a progress bar, and they hand tel and wechat links to other apps. A button opens
 * a join dialog sized to the screen. Back and the toolbar up arrow first step back through the
 * WebView history before closing the screen.
 */
package com.selrotec.cnggpa.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrotec.cnggpa.BaseActivity;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsRandomSelect;
import com.selrotec.cnggpa.utils.UtilsWhereAreWeGoing;
import com.selrotec.cnggpa.utils.retrofit.RetrofitUtils;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanTeacherData;
import com.selrotec.cnggpa.view.adapter.AdapterMainActivity;
import com.selrotec.cnggpa.view.views.JoinZhanDuiDialog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityTeacher extends BaseActivity {
    @BindView(R.id.toolbar_activity_teacher)
    Toolbar toolbarActivityTeacher;
    @BindView(R.id.activityTeacher_Data)
    WebView activityTeacherData;
    @BindView(R.id.activityTeacher_Title)
    TextView activityTeacherTitle;
    @BindView(R.id.activityTeacher_progressBar)
    ProgressBar activityTeacherProgressBar;
    @BindView(R.id.activityTeacher_Open)
    Button activityTeacherOpen;
    /**
     * Read from the launch extras in getIntents. It is reused as the key for the detail request
     * and for the join dialog, so it must be set before either of them runs.
     */
    private String insID;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_one_toolbar, menu);
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must come first: every later step touches the bound views, which stay null until
        // then.
        ButterKnife.bind(this);

        // Runs before getTeacherData because the request needs insID.
        getIntents();

        setToolBar();

        // The web clients are attached before any content loads, so the first load already drives
        // the progress bar.
        setProgressBarPlan();

        getTeacherData();
    }

    private void setProgressBarPlan() {
        activityTeacherData.setWebChromeClient(new WebChromeClient() {

            @Override

            public void onProgressChanged(WebView view, int newProgress) {

                activityTeacherProgressBar.setProgress(newProgress);

                // The bar is hidden only when a load reaches 100; onPageStarted shows it again for
                // the next navigation.
                if (newProgress == 100) {

                    activityTeacherProgressBar.setVisibility(View.GONE);
                }

                super.onProgressChanged(view, newProgress);

            }

        });
        activityTeacherData.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                activityTeacherProgressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, bitmap);
                // Checked on every page start, including links followed from the loaded
                // description. A tel URI is handed unchanged to the dialer and this screen closes.
                if (url.startsWith("tel")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    finish();
                }
                // This check is a separate if, not an else. The six-letter prefix is cut off, so
                // wechatabc123 passes abc123 on, and then the activity finishes.
                if (url.startsWith("wechat")) {
                    String wechatNum = url.substring(6);
                    UtilsWhereAreWeGoing.tryToDo(mContext, "WECHAT", wechatNum, "");
                    finish();
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    private void getTeacherData() {
        // The call is asynchronous, and its result arrives in the callbacks below, on which the
        // WebView content depends.
        RetrofitUtils.getTeacherDataCall(insID).enqueue(new Callback<BeanTeacherData>() {
            @Override
            public void onResponse(Call<BeanTeacherData> call, Response<BeanTeacherData> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    // The description is loaded as is (loadData would read a '#' or '%' in it as
                    // URL escapes), and non-ASCII text in it decodes as UTF-8.
                    activityTeacherData.loadDataWithBaseURL(null, response.body().getData().getDescription(), "text/html", "UTF-8", null);
                } else {
                    // On a failed result or an HTTP error only a toast is shown, and the WebView stays empty.
                    Toast.makeText(mContext, "获取讲师详情失败,请重试", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<BeanTeacherData> call, Throwable t) {
                // Network and conversion failures end here and show the same message as an
                // unsuccessful response.
                Toast.makeText(mContext, "获取讲师详情失败,请重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void getIntents() {
        // The launching intent must carry extras. Title is written straight to the title view
        // rather than to the action bar title.
        Bundle bundle = getIntent().getExtras();
        insID = bundle.getString("insID");
        activityTeacherTitle.setText(bundle.getString("Title"));

    }

    private void setToolBar() {
        setSupportActionBar(toolbarActivityTeacher);
        // The up arrow reaches onOptionsItemSelected as android.R.id.home. The built-in title is
        // hidden, so only the bound title view shows text.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }


    @Override
    public void addListener() {

    }

    @OnClick(R.id.activityTeacher_Open)
    public void onViewClicked() {
        // The dialog gets the same insID as the detail request. It is shown first and then
        // resized, so on a 1080 by 1920 display it ends up 864 wide and 1152 high.
        JoinZhanDuiDialog joinZhanDuiDialog = new JoinZhanDuiDialog(this,insID);
        joinZhanDuiDialog.setCanceledOnTouchOutside(false);
        joinZhanDuiDialog.show();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = joinZhanDuiDialog.getWindow().getAttributes(); // 获取对话框当前的参数值

        lp.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6

        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8

        joinZhanDuiDialog.getWindow().setAttributes(lp); // 设置生效
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history, and from API 16 on that consumes the key. On older
        // versions the event falls through to super.onKeyDown. With no history the activity sets a
        // fade transition and finishes.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (activityTeacherData != null && activityTeacherData.canGoBack()) {
                activityTeacherData.goBack();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    return true;
            } else {
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow follows the same steps as the back key, including the API 16 check.
            case android.R.id.home:
                if (activityTeacherData != null && activityTeacherData.canGoBack()) {
                    activityTeacherData.goBack();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        return true;
                } else {
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    finish();
                }
                break;

            // Opens a web page with the URL and title held in static fields of
            // AdapterMainActivity.
            case R.id.id_qun:
                UtilsRandomSelect.startRandomWebView(this, AdapterMainActivity.bannerContentActionUrlNative, AdapterMainActivity.bannerContentTitle);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
