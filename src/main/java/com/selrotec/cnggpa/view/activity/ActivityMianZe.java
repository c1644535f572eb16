/*
 * Shows a disclaimer text loaded from a bundled asset and offers an image shortcut to an in-app
 * web page. setLayout supplies the layout, and setView looks up the views and sets up the toolbar.
 * setData uses those views to attach the click handler and fill the text, so it depends on setView
 * having run first.
 */
package com.selrotec.cnggpa.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotec.cnggpa.BaseActivityNewGu;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;

import java.io.InputStream;

public class ActivityMianZe extends BaseActivityNewGu {
    private Toolbar toolbar;
    private TextView textView;
    private ImageView imageView;

    @Override
    protected int setLayout() {
        return R.layout.activity_mianze;
    }

    @Override
    protected void setView() {
        toolbar = findViewById(R.id.activityMianZe_toolbar);
        textView = findViewById(R.id.activityMianZe_TextView);
        imageView = findViewById(R.id.activityMianZe_qun);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void setData() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityMianZe.this, ActivityWebView.class);
                Bundle bundle = new Bundle();
                // The URL and title are read from shared preferences at click time, with built-in
                // defaults when they are unset; String.valueOf turns the stored values into
                // strings for the bundle.
                bundle.putString("Url", String.valueOf(UtilsSharedPreferences.getParam(ActivityMianZe.this,"StockLink","http://web.stockapp.example/Mobile/app/StockAccount?appid=SelroTecA")));
                bundle.putString("Title", String.valueOf(UtilsSharedPreferences.getParam(ActivityMianZe.this,"ADPicTitle","我要领牛股")));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        setTextData();
    }

    //获取菜单按钮点击事件
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up arrow finishes the screen; the event still goes to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setTextData(){
        // Reads the whole mianze.txt asset into one buffer sized by available() and decodes it as
        // GBK. Any exception while opening or reading is swallowed, leaving the text view
        // unchanged.
        try (InputStream inStream = getResources().getAssets().open("mianze.txt")) {
            byte []buffer = new byte[inStream.available()];
            inStream.read(buffer);
            textView.setText(new String(buffer, "gbk"));
        }catch (Exception e){

        }
    }

    @Override
    public void onClick(View v) {

    }
}
