/*
 * Shows a vertical list backed by ARRVAdapter under a toolbar whose up arrow closes the screen.
 * setView wires the toolbar and an optional button. The button's visibility follows the stored
 * "ShowAcctAndroid" flag, and a click opens ActivityWebView with a link and title read from
 * preferences. setData then attaches the layout manager, adapter and item animator to the list
 * found in setView.
 */
package com.selrotec.cnggpa.view.activity.Gu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.selrotec.cnggpa.BaseActivityNewGu;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.view.activity.ActivityWebView;
import com.selrotec.cnggpa.view.adapter.ARRVAdapter;

public class ReviewActivity extends BaseActivityNewGu {
    private Toolbar        activityReviewToolbar;
    private RecyclerView   activityReviewRecyclerView;
    @Override
    protected int setLayout() {
        return R.layout.activity_review;
    }
    @Override
    protected void setView() {
        activityReviewToolbar = fvbi(R.id.activityReview_Toolbar);
        setSupportActionBar(activityReviewToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        activityReviewRecyclerView = fvbi(R.id.activityReview_RecyclerView);
        // The flag is compared as text, so either a stored Boolean true or the string "true" shows
        // the button; an absent value hides it.
        if (String.valueOf(UtilsSharedPreferences.getParam(this, "ShowAcctAndroid", false)).equals("true")) {
            findViewById(R.id.activityReiew_qun).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.activityReiew_qun).setVisibility(View.GONE);
        }
        findViewById(R.id.activityReiew_qun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReviewActivity.this, ActivityWebView.class);
                Bundle bundle = new Bundle();
                // Link and title fall back to built-in defaults when preferences hold none; they
                // are read at click time, so a later preference change takes effect without
                // recreating the screen.
                bundle.putString("Url", String.valueOf(UtilsSharedPreferences.getParam(ReviewActivity.this, "StockLink", "http://stock.example/Mobile/app/StockAccount?appid=APP_ID_PLACEHOLDER")));
                bundle.putString("Title", String.valueOf(UtilsSharedPreferences.getParam(ReviewActivity.this,"ADPicTitle","我要领牛股")));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    @Override
    protected void setData() {
        // The adapter is given only the context; this activity passes it no items.
        ARRVAdapter         adapter         = new ARRVAdapter(this);
        LinearLayoutManager layoutManager   = new LinearLayoutManager(this);
        activityReviewRecyclerView.setLayoutManager(layoutManager);
        activityReviewRecyclerView.setAdapter(adapter);
        activityReviewRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow finishes the screen; the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onClick(View v) {

    }
}
