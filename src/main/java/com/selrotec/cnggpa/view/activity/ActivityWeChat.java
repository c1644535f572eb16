/*
 * Binds its views with ButterKnife, shows the number from the "WeChat" extra, and sends clicks on
 * the top image or the number to UtilsWhereAreWeGoing.tryToDo. The number is kept in a field so
 * the click handler can reuse it.
 */
package com.selrotec.cnggpa.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrotec.cnggpa.BaseActivity;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsWhereAreWeGoing;

/**
 * 添加微信：微信号由 extra "WeChat" 传入；点顶部图片或号码都复制号码并打开微信。
 * 字段由 ActivityWeChat_ViewBinding 绑定。
 */
public class ActivityWeChat extends BaseActivity {
    /**
     * The view fields stay null until ButterKnife.bind runs in initView.
     */
    Toolbar activitySuanMingDetailsToolbar;
    ImageView activityWeChatTopImage;
    TextView activityWeChatWeChatNum;
    ImageView activityWeChatErWeiMa;
    ImageView activityWeChatBuZhou;

    private String weChat;

    @Override
    public int getLayoutId() {
        return R.layout.activity_we_chat;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run first, since the toolbar and number fields used below are null before binding.
        ButterKnife.bind(this);
        setSupportActionBar(activitySuanMingDetailsToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("添加微信");
        // Kept in a field because onViewClicked passes the same value to tryToDo later.
        weChat = getIntent().getStringExtra("WeChat");
        activityWeChatWeChatNum.setText(weChat);
    }

    @Override
    public void addListener() {

    }

    /**
     * Both ids share one branch; clicks from any other view fall through the switch and do
     * nothing.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activityWeChat_TopImage:
            case R.id.activityWeChat_WeChatNum:
                // Passes the "WECHAT" key, the stored number and the label "微信"; the copy and the
                // app launch happen inside tryToDo.
                UtilsWhereAreWeGoing.tryToDo(this, "WECHAT", weChat, "微信");
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
