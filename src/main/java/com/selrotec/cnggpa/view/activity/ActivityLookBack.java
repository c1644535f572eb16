/*
 * Shows a list of past trades fetched from the server; tapping a row opens the analyst page for
 * that row's admin. initView binds the views, sets up the toolbar and the image shortcut, then
 * starts an asynchronous Retrofit request. Only a successful response attaches the layout manager
 * and a LookBackAdapter built on the returned data list. Each row's holder forwards its click
 * through the OnItemClickListener interface back to the activity, which maps the admin name to a
 * fixed title and id and starts ActivityTeacher. Failures end in a toast and an empty list.
 */
package com.selrotec.cnggpa.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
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
import com.selrotec.cnggpa.utils.retrofit.RetrofitAPI;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanLookBack;
import com.selrotec.cnggpa.view.adapter.AdapterMainActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ActivityLookBack extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in initView; the list has no adapter until the request succeeds.
     */
    @BindView(R.id.activityLookBack_recyclerView)
    RecyclerView activityLookBackRecyclerView;
    @BindView(R.id.activityLookBack_toolbar)
    Toolbar activityLookBackToolBar;
    @BindView(R.id.activityLookBack_Qun)
    ImageView activityLookBackQun;

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_back;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before the toolbar and image fields are used below, since they are null until
        // bound.
        ButterKnife.bind(this);
        setSupportActionBar(activityLookBackToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.app_color));
        // Asynchronous: initView returns before the data arrives, and the adapter is attached
        // later inside the callback.
        getLookBackDatas();
        activityLookBackQun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads AdapterMainActivity's static banner URL and title at click time, so the
                // shortcut opens whatever those fields hold then.
                UtilsRandomSelect.startRandomWebView(ActivityLookBack.this, AdapterMainActivity.bannerContentActionUrlNative, AdapterMainActivity.bannerContentTitle);
            }
        });
    }

    @Override
    public void addListener() {

    }

    //获取菜单按钮点击事件
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up arrow finishes the activity with a fade; every item, including home, still
        // reaches the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //获取服务器战绩回顾数据
    private void getLookBackDatas() {
        // A new Retrofit client is built on each call, and Gson converts the JSON body into
        // BeanLookBack.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.stockapp.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
        Call<BeanLookBack> call = retrofitAPI.getLookBackData("SelroTecA");
        // enqueue runs the request off the main thread, and Retrofit on Android posts both
        // callbacks back to it, so views can be touched directly inside them.
        call.enqueue(new retrofit2.Callback<BeanLookBack>() {
            @Override
            public void onResponse(Call<BeanLookBack> call, final Response<BeanLookBack> response) {
                // The layout manager and adapter are attached only when the body reports success.
                // Otherwise (an HTTP error or empty body too) a toast is shown and the list stays empty.
                if (response.body() != null && response.body().isSuccess()) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityLookBack.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    activityLookBackRecyclerView.setLayoutManager(linearLayoutManager);
                    LookBackAdapter lookBackAdapter = new LookBackAdapter(response.body().getData());
                    // The listener reads the row from response.body() again; that is the same list
                    // the adapter was built on, so adapter positions index it correctly.
                    lookBackAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void OnItemListener(View view, int position) {
                            // Maps the row's admin name to a title and id, and any unknown name
                            // falls back to the first analyst. For example, a row whose admin is
                            // 三号分析师 opens ActivityTeacher with that title and the third id.
                            switch (response.body().getData().get(position).getAdmin()) {
                                case "一号分析师":
                                    startTeacherActivity(view, "一号分析师", "20594a54-6406-4465-8e2d-94f79eb39bf2");
                                    break;
                                case "二号分析师":
                                    startTeacherActivity(view, "二号分析师", "ce34631f-a3ca-443c-a6b3-1843c74f79f9");
                                    break;
                                case "三号分析师":
                                    startTeacherActivity(view, "三号分析师", "861e3bd9-c617-4467-860e-a42bd0c09583");
                                    break;
                                case "四号分析师":
                                    startTeacherActivity(view, "四号分析师", "1c84729a-25da-4a53-af4e-7c0f5bbc63fe");
                                    break;
                                default:
                                    startTeacherActivity(view, "一号分析师", "20594a54-6406-4465-8e2d-94f79eb39bf2");
                                    break;
                            }
                        }
                    });
                    activityLookBackRecyclerView.setAdapter(lookBackAdapter);
                } else {
                    Toast.makeText(mContext, "获取战绩回顾列表失败", Toast.LENGTH_SHORT).show();
                }
            }

            // On a network failure the same toast is shown and the list stays empty.
            @Override
            public void onFailure(Call<BeanLookBack> call, Throwable t) {
                Toast.makeText(mContext, "获取战绩回顾列表失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void startTeacherActivity(View v, String name, String ID) {
        // Starts ActivityTeacher from mContext, passing the id under key insID and the display
        // name under key Title.
        Intent intent = new Intent(mContext, ActivityTeacher.class);
        Bundle bundle = new Bundle();
        bundle.putString("insID", ID);
        bundle.putString("Title", name);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    //战绩回顾列表的adapter
    class LookBackAdapter extends RecyclerView.Adapter<LookBackAdapter.LookBackHoler> {
        /**
         * The constructor replaces this with the caller's list by reference; getItemCount and
         * onBindViewHolder both read that same list.
         */
        private List<BeanLookBack.DataBean> beanLookBackDataList = new ArrayList<>();
        private OnItemClickListener mOnItemClickListener;

        LookBackAdapter(List<BeanLookBack.DataBean> beanLookBackDataList) {
            this.beanLookBackDataList = beanLookBackDataList;
        }


        @Override
        public LookBackHoler onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false so the RecyclerView adds the row itself.
            View view = LayoutInflater.from(ActivityLookBack.this).inflate(R.layout.item_activity_lookback, parent, false);
            return new LookBackHoler(view);
        }

        @Override
        public void onBindViewHolder(LookBackHoler holder, final int position) {
            // Copies the bean's fields into the row's TextViews. The earn label is a fixed string
            // rather than data, and the percent value gets a % suffix, so 12.5 shows as 12.5%.
            holder.itemLookbackDealProduct.setText(beanLookBackDataList.get(position).getDealProduct());
            holder.itemLookbackDealType.setText(beanLookBackDataList.get(position).getDealType());
            holder.itemLookbackCycle.setText(beanLookBackDataList.get(position).getCycle());
            holder.itemLookbackEarn.setText("获利");
            holder.itemLookbackOpenTime.setText(beanLookBackDataList.get(position).getOpenTime());
            holder.itemLookbackOpenPrice.setText(beanLookBackDataList.get(position).getOpenPrice());
            holder.itemLookbackWinPrice.setText(beanLookBackDataList.get(position).getWinPrice());
            holder.itemLookbackPercent.setText(beanLookBackDataList.get(position).getPercent()+"%");
            holder.itemLookbackLosePrice.setText(beanLookBackDataList.get(position).getLosePrice());
            holder.itemLookbackSoldPrice.setText(beanLookBackDataList.get(position).getSoldPrice());
            holder.itemLookbackEarnPoint.setText(beanLookBackDataList.get(position).getEarnPoint());
            holder.itemLookbackSoldTime.setText(beanLookBackDataList.get(position).getSoldTime());
            holder.itemLookbackAdmin.setText(beanLookBackDataList.get(position).getAdmin());
        }


        @Override
        public int getItemCount() {
            return beanLookBackDataList.size();
        }

        //自定义接口回调
        void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
            this.mOnItemClickListener = mOnItemClickListener;
        }

        class LookBackHoler extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.item_lookback_DealProduct)
            TextView itemLookbackDealProduct;
            @BindView(R.id.item_lookback_DealType)
            TextView itemLookbackDealType;
            @BindView(R.id.item_lookback_Cycle)
            TextView itemLookbackCycle;
            @BindView(R.id.item_lookback_Earn)
            TextView itemLookbackEarn;
            @BindView(R.id.item_lookback_OpenTime)
            TextView itemLookbackOpenTime;
            @BindView(R.id.item_lookback_OpenPrice)
            TextView itemLookbackOpenPrice;
            @BindView(R.id.item_lookback_WinPrice)
            TextView itemLookbackWinPrice;
            @BindView(R.id.item_lookback_Percent)
            TextView itemLookbackPercent;
            @BindView(R.id.item_lookback_LosePrice)
            TextView itemLookbackLosePrice;
            @BindView(R.id.item_lookback_SoldPrice)
            TextView itemLookbackSoldPrice;
            @BindView(R.id.item_lookback_EarnPoint)
            TextView itemLookbackEarnPoint;
            @BindView(R.id.item_lookback_SoldTime)
            TextView itemLookbackSoldTime;
            @BindView(R.id.item_lookback_Admin)
            TextView itemLookbackAdmin;

            /**
             * Binds the row's TextViews and makes the whole row clickable, with this holder as its
             * listener.
             */
            LookBackHoler(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's current position in the adapter; it is passed
                // on so the activity can index the response list.
                mOnItemClickListener.OnItemListener(v, getAdapterPosition());
            }
        }

    }

    //自定义接口
    interface OnItemClickListener {
        /**
         * Single callback from a tapped row to the activity, carrying the clicked row view and its
         * adapter position.
         */
        void OnItemListener(View view, int position);
    }

}
