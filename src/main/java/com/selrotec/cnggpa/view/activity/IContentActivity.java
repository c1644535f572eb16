/*
 * Reads the extras once in initView and puts one string into the toolbar title and three into text
 * views. The up arrow closes the screen.
 */
package com.selrotec.cnggpa.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.selrotec.cnggpa.BaseActivity;
import com.selrotec.cnggpa.R;

/**
 * 图文详情：extras "ttitle"（工具栏标题）、"title"、"time"、"content"。
 */
public class IContentActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_icontent;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every getString below needs this bundle to be non-null; a missing key gives null and an
        // empty field.
        Bundle bundle = getIntent().getExtras();
        Toolbar toolbar = findViewById(R.id.iContent_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(bundle.getString("ttitle"));
        ((TextView) findViewById(R.id.iContent_title)).setText(bundle.getString("title"));
        ((TextView) findViewById(R.id.iContent_time)).setText(bundle.getString("time"));
        ((TextView) findViewById(R.id.iContent_content)).setText(bundle.getString("content"));
    }

    @Override
    public void addListener() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
