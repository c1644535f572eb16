/*
 * Gives BaseActivity its layout id and, in initView, sets up a toolbar with an up arrow and a
 * vertical list driven by AdapterMinZhongStudent. The up arrow closes the screen, and addListener
 * has nothing to register.
 */
package com.selrotec.cnggpa.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.selrotec.cnggpa.BaseActivity;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.view.adapter.AdapterMinZhongStudent;

/**
 * 新手学堂：assets/student.json 里的教学视频列表，点一行打开视频地址。
 */
public class ActivityStudent extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_student;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.activityStudent_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar was called on
        // the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("新手学堂");
        RecyclerView recyclerView = findViewById(R.id.activityStudent_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes the activity as its context and supplies the rows and their click
        // handling itself.
        recyclerView.setAdapter(new AdapterMinZhongStudent(this));
    }

    @Override
    public void addListener() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen, but the call still falls through to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
