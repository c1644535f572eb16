/*
 * Gives every subclass screen one set-up sequence, run once per onCreate, with mContext assigned
 * before any hook runs.
 */
package com.selrotec.cnggpa;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 页面模板：先设置布局，再初始化控件，最后设置监听
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the hooks so that initView and addListener can already use it.
        mContext = this;
        setContentView(getLayoutId());
        initView(savedInstanceState);
        addListener();
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void addListener();
}
