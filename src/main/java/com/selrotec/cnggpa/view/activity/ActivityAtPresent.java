/*
 * Shows the list of deals currently held in a RecyclerView, with the data fetched asynchronously
 * over Retrofit. initView binds the views, reads the stored user id, prompts the user to log in or
 * register when that id is empty, sets up the toolbar and then starts the request. The request's
 * callback builds a PresentAdapter from the response data. While userId is empty, the adapter
 * masks the open, win and lose prices with asterisks, and it reads the activity's userId field
 * each time a row is bound. Tapping the image opens a web view with the URL and title held as
 * statics on AdapterMainActivity, and the toolbar's up item closes the screen with a fade.
 */
package com.selrotec.cnggpa.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotec.cnggpa.BaseActivity;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsRandomSelect;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.utils.retrofit.RetrofitAPI;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanAtPresentData;
import com.selrotec.cnggpa.view.adapter.AdapterMainActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ActivityAtPresent extends BaseActivity {
    @BindView(R.id.activityAtPresent_recyclerView)
    RecyclerView activityAtPresentRecyclerView;
    @BindView(R.id.activityAtPresent_toolbar)
    Toolbar activityAtPresentToolBar;
    @BindView(R.id.activityAtPresent_qun)
    ImageView activityAtPresentQun;

    @Override
    public int getLayoutId() {
        return R.layout.activity_at_present;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Assigns the @BindView fields; the toolbar and image view used below are not set until
        // this runs.
        ButterKnife.bind(this);

        //获取登录信息
        userId = String.valueOf(UtilsSharedPreferences.getParam(mContext, "UserID", ""));

        // Must come after userId is read, since the dialog appears only when the id is empty.
        setDialog();

        setSupportActionBar(activityAtPresentToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The default title is hidden, so only the up arrow remains, and onOptionsItemSelected
            // handles it as android.R.id.home.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.app_color));

        // Starts the request; the list has no adapter and shows nothing until the callback sets
        // one.
        getAtPresentDatas();

        activityAtPresentQun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsRandomSelect.startRandomWebView(ActivityAtPresent.this, AdapterMainActivity.bannerContentActionUrlNative, AdapterMainActivity.bannerContentTitle);
            }
        });
    }

    /**
     * 判断是否登录,并给用户不同的选择
     */
    public String userId = "";

    /**
     * Shows the prompt only when userId is empty: the register button opens ActivityRegister and
     * the login button opens ActivityLogin, while a user with a stored id sees no dialog.
     */
    private void setDialog() {
        if (userId.equals("")) {
            new AlertDialog.Builder(mContext)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle("温馨提示 ：")
                    .setMessage("您需要登录之后才能看到具体的报价信息哦")
                    .setNegativeButton("注册", (dialog, which) -> startActivity(new Intent(ActivityAtPresent.this, ActivityRegister.class)))
                    .setPositiveButton("登录", (dialog, which) -> startActivity(new Intent(ActivityAtPresent.this, ActivityLogin.class)))
                    .create().show();
        }
    }

    //获取当前持单列表
    private void getAtPresentDatas() {
        // A new Retrofit instance and API proxy are built on each call; the Gson converter turns
        // the JSON body into BeanAtPresentData.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://quotes.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
        Call<BeanAtPresentData> atPresentDataCall = retrofitAPI.getPresentData("SelroTecA");
        // On Android, enqueue runs the request off the main thread and delivers onResponse or
        // onFailure on the main thread, which is why the callbacks can touch views directly.
        atPresentDataCall.enqueue(new Callback<BeanAtPresentData>() {
            @Override
            public void onResponse(Call<BeanAtPresentData> call, Response<BeanAtPresentData> response) {
                // A null body, as on a non-2xx reply, or a body whose success flag is false ends
                // in the same toast as onFailure.
                if (response.body() != null && response.body().isSuccess()) {

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityAtPresent.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    activityAtPresentRecyclerView.setLayoutManager(linearLayoutManager);

                    // The adapter stores the list reference that getData returns, without copying
                    // it, and reads from it on every bind.
                    PresentAdapter presentAdapter = new PresentAdapter(response.body().getData());
                    presentAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int postion) {
                            response.body().getData().get(postion).getDealProduct();
                        }
                    });
                    activityAtPresentRecyclerView.setAdapter(presentAdapter);

                } else {
                    Toast.makeText(mContext, "获取当前持单列表失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BeanAtPresentData> call, Throwable t) {
                // Covers network and conversion errors; the list is left without an adapter.
                Toast.makeText(mContext, "获取当前持单列表失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void addListener() {

    }

    /**
     * Adapter with one row per DataBean in the response list, each shown through a
     * PresentViewHoler.
     */
    class PresentAdapter extends RecyclerView.Adapter<PresentAdapter.PresentViewHoler> {

        private List<BeanAtPresentData.DataBean> beanAtPresentDataList = new ArrayList<>();

        PresentAdapter(List<BeanAtPresentData.DataBean> beanAtPresentDataList) {
            this.beanAtPresentDataList = beanAtPresentDataList;
        }

        @Override
        public PresentViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent is still
            // passed so the row's layout params are applied.
            return new PresentViewHoler(LayoutInflater.from(ActivityAtPresent.this).inflate(R.layout.item_activity_atpresent, parent, false));
        }

        @Override
        public void onBindViewHolder(PresentViewHoler holer, int position) {
            holer.itemAtPresentCycle.setText(beanAtPresentDataList.get(position).getCycle());
            holer.itemAtPresentDealProduct.setText(beanAtPresentDataList.get(position).getDealProduct());
            holer.itemAtPresentDealType.setText(beanAtPresentDataList.get(position).getDealType());

            // Prices are masked when no user id is stored: each becomes a run of asterisks of the
            // same length, so 3.25 shows as ****. Cycle, product, type, open time and percent
            // always show in full.
            if (userId.equals("")) {
                // Each field gets its own StringBuffer because getLengthStars overwrites its
                // argument in place.
                StringBuffer losePriceStar = new StringBuffer(beanAtPresentDataList.get(position).getLosePrice());
                holer.itemAtPresentLosePrice.setText(getLengthStars(losePriceStar));

                StringBuffer WinPriceStar = new StringBuffer(beanAtPresentDataList.get(position).getWinPrice());
                holer.itemAtPresentWinPrice.setText(getLengthStars(WinPriceStar));

                StringBuffer OpenPriceStar = new StringBuffer(beanAtPresentDataList.get(position).getOpenPrice());
                holer.itemAtPresentOpenPrice.setText(getLengthStars(OpenPriceStar));
            } else {
                holer.itemAtPresentLosePrice.setText(beanAtPresentDataList.get(position).getLosePrice());
                holer.itemAtPresentWinPrice.setText(beanAtPresentDataList.get(position).getWinPrice());
                holer.itemAtPresentOpenPrice.setText(beanAtPresentDataList.get(position).getOpenPrice());
            }

            holer.itemAtPresentOpenTime.setText(beanAtPresentDataList.get(position).getOpenTime());
            // A % sign is appended to the value, so 12.5 is shown as 12.5%.
            holer.itemAtPresentPercent.setText(beanAtPresentDataList.get(position).getPercent() + "%");
        }

        @Override
        public int getItemCount() {
            // The row count follows the list passed to the constructor.
            return beanAtPresentDataList.size();
        }

        /**
         * Holds the row's TextViews and passes a tap anywhere on the row to the adapter's
         * onItemClickListener, together with the row's adapter position.
         */
        class PresentViewHoler extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.item_atPresent_DealProduct)
            TextView itemAtPresentDealProduct;
            @BindView(R.id.item_atPresent_DealType)
            TextView itemAtPresentDealType;
            @BindView(R.id.item_atPresent_Cycle)
            TextView itemAtPresentCycle;
            @BindView(R.id.item_atPresent_OpenTime)
            TextView itemAtPresentOpenTime;
            @BindView(R.id.item_atPresent_OpenPrice)
            TextView itemAtPresentOpenPrice;
            /**
             * textView4, textView2 and textView3 are bound but never written in onBindViewHolder,
             * so they keep the text set in the row layout.
             */
            @BindView(R.id.textView4)
            TextView textView4;
            @BindView(R.id.item_atPresent_WinPrice)
            TextView itemAtPresentWinPrice;
            @BindView(R.id.textView2)
            TextView textView2;
            @BindView(R.id.item_atPresent_Percent)
            TextView itemAtPresentPercent;
            @BindView(R.id.textView3)
            TextView textView3;
            @BindView(R.id.item_atPresent_LosePrice)
            TextView itemAtPresentLosePrice;

            PresentViewHoler(View itemView) {
                super(itemView);
                // Binding has to happen here, in the constructor, because onBindViewHolder writes
                // to these fields right after the holder is created.
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's current index in the adapter's data, which
                // the listener uses to index the response list.
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        /**
         * Set in getAtPresentDatas before the adapter is attached; every row tap goes through it.
         */
        OnItemClickListener onItemClickListener;

        void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
    }


    /**
     * Called on a row tap with the clicked view and its adapter position.
     */
    interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    //Toolbar操作
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled here; every item, handled or not, is still passed
        // on to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                // The fade animations are set just before finish so that they apply to this
                // activity's exit.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces every character of text with '*' in place and returns the result, keeping the
     * length: "1.5" gives "***", and an empty buffer gives an empty string.
     */
    private String getLengthStars(StringBuffer text) {
        for (int i = 0; i < text.length(); i++) {
            text.setCharAt(i, '*');
        }
        return String.valueOf(text);
    }

}
