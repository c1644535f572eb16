/*
 * Shows a list screen with a back arrow: initView installs and titles the toolbar, then gives the
 * list a vertical linear layout and an FQRVAdapter.
 */
package com.selrotec.cnggpa.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.selrotec.cnggpa.BaseActivity;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.view.adapter.FQRVAdapter;

/**
 * A股行情：MineApplication 中的指数行情列表。
 */
public class ActivityAGu extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_agu;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.activityAGu_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("A股行情");
        RecyclerView recyclerView = findViewById(R.id.activityAGu_recyclerView);
        // A layout manager must be set, or the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FQRVAdapter(this));
    }

    @Override
    public void addListener() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home is the up arrow enabled in initView, and finish returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
