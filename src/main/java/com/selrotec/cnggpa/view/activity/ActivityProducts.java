/*
 * Lets a logged-in user choose watch-list products. The chosen products appear as tiles in the top
 * flexbox, and each exchange becomes a tab whose page lists that exchange's products as tiles.
 * Tapping an exchange tile adds the product both locally and on the server; tapping a chosen tile
 * removes it and shows the exchange tile again. userProductsCode holds the codes of the current
 * choices, and every add, remove and exit check reads it. Leaving by the back key or home button
 * is allowed only with at least three products chosen, and leaving posts a Boolean true on the
 * default EventBus.
 */
package com.selrotec.cnggpa.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.selrotec.cnggpa.BaseActivity;
import com.selrotec.cnggpa.MineApplication;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsRandomSelect;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.utils.retrofit.RetrofitUtils;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanAddUserProduct;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanExChangeProducts;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanGetExChange;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanRemoveUserProducts;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanUserProducts;
import com.selrotec.cnggpa.utils.retrofit.bean.PostBeanUserProducts;
import com.selrotec.cnggpa.view.adapter.AdapterMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityProducts extends BaseActivity{

    @BindView(R.id.activityProducts_toolbar)
    Toolbar activityProductsToolbar;
    @BindView(R.id.activityProducts_flexboxlayout)
    FlexboxLayout activityProductsFlexboxlayout;
    @BindView(R.id.activityProducts_tablayout)
    TabLayout activityProductsTablayout;
    @BindView(R.id.activityProducts_viewpager)
    ViewPager activityProductsViewpager;
    @BindView(R.id.activityProducts_qun)
    ImageView activityProductsQun;

    /**
     * Exchange names in server order, used as the tab titles.
     */
    private List<String> mTitle = new ArrayList<>();

    /**
     * Exchange codes, kept at the same index as their names in mTitle. instantiateItem uses the
     * page position to choose which exchange's products to request.
     */
    private List<String> mExchangeCode = new ArrayList<>();

    /**
     * Codes of the currently chosen products. It grows with each add and shrinks with each
     * removal, and its size is what the three-product minimum is checked against.
     */
    private List<String> userProductsCode = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_products;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both requests below are asynchronous and fill different views, the chosen flexbox and
        // the tab pager, so their replies may arrive in either order.
        ButterKnife.bind(this);

        //获取用户已有自选数据
        getUserProducts();

        //获取全部品种数据
        getAllProducts();

        //设置导航条
        setSupportActionBar(activityProductsToolbar);

        // Null-checked here, unlike in ActivityNeiCan, before the up arrow is shown and the
        // default title hidden.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        //设置点击事件
        activityProductsQun.setOnClickListener(v->{
            // Opens a random web view with the URL and title held in AdapterMainActivity's static
            // fields.
            UtilsRandomSelect.startRandomWebView(ActivityProducts.this, AdapterMainActivity.bannerContentActionUrlNative, AdapterMainActivity.bannerContentTitle);
        });
    }

    /**
     * Left empty because the click handlers are attached in initView and on each tile as it is
     * created.
     */
    @Override
    public void addListener() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Follows the same rule as onKeyDown. With fewer than three products chosen, only
                // a toast appears and the screen stays open.
                if (userProductsCode.size()>=3){
                    //发送品种改变指令
                    EventBus.getDefault().post(true);

                    //执行淡入淡出的效果指令
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                    //销毁当前页
                    finish();
                }else{
                    Toast.makeText(mContext,"您必须至少加入三个品种",Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 获取全部品种数据
     */
    private void getAllProducts() {
        // Loads the list of exchanges for the fixed app id. Each exchange's products are requested
        // later, when its page is built.
        getExChangeDatas("YOUR_APP_ID");
    }

    /**
     * 获取用户已有自选数据
     */
    private void getUserProducts() {
        {
            // Concatenating with "" turns the stored value into a String. If no UserID is stored,
            // the default gives "", which selects the login branch below.
            String mUserID = "" + UtilsSharedPreferences.getParam(mContext, "UserID", "");
            String token = "" + UtilsSharedPreferences.getParam(mContext, "Token","");

            if (mUserID.equals("")){
                Toast.makeText(mContext,"您需要先登录才能添加自选",Toast.LENGTH_SHORT).show();
                // No user products are requested in this branch, so the chosen list stays empty.
                // The exchange tabs still load through getAllProducts.
                startActivity(new Intent(ActivityProducts.this, ActivityLogin.class));
            }else{
                RetrofitUtils.getUserProducts(mUserID,token).enqueue(new Callback<BeanUserProducts>() {
                    @Override
                    public void onResponse(Call<BeanUserProducts> call, Response<BeanUserProducts> response) {
                        if (response.body() == null){
                            onFailure(call, null);
                            return;
                        }
                        // An empty list adds no tiles and leaves userProductsCode at zero.
                        if (response.body().getData().size() != 0){
                            for (BeanUserProducts.DataBean dataBean : response.body().getData()) {
                                // Inflating against the flexbox without attaching gives the view
                                // flexbox layout params, so getLayoutParams below is not null.
                                View chosenView = LayoutInflater.from(mContext).inflate(R.layout.item_products_textview, activityProductsFlexboxlayout, false);
                                ((TextView) chosenView.findViewById(R.id.text_products)).setText(dataBean.getName());

                                ViewGroup.LayoutParams params = chosenView.getLayoutParams();
                                // Each tile is a quarter of MineApplication.SCREEN_WIDTH, so four
                                // fit per row. Integer division drops the remainder: 1080 or 1081
                                // both give 270.
                                params.width = MineApplication.SCREEN_WIDTH /4;
                                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                chosenView.setLayoutParams(params);

                                /**
                                 * 点击事件加上
                                 */
                                chosenView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The code leaves the local list and the tile is hidden
                                        // before the server removal is sent. The tile stays in the
                                        // flexbox, only hidden.
                                        userProductsCode.remove(dataBean.getCode());
                                        chosenView.setVisibility(View.GONE);
                                        removeUserProducts(new PostBeanUserProducts(""+UtilsSharedPreferences.getParam(mContext,"UserID",""),
                                                String.valueOf(dataBean.getCode()),""+UtilsSharedPreferences.getParam(mContext,"Token","")));
                                    }
                                });

                                activityProductsFlexboxlayout.addView(chosenView);

                                //添加数据
                                userProductsCode.add(dataBean.getCode());

                            }
                        }
                    }

                    // Without the user's list the three-product rule cannot be judged, so the
                    // screen reports the failure and closes.
                    @Override
                    public void onFailure(Call<BeanUserProducts> call, Throwable t) {
                        Toast.makeText(mContext, "请检查您得网络链接", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }

        }
    }

    /**
     * 获取交易所数据
     */
    private void getExChangeDatas(String appID) {
        RetrofitUtils.getExChange(appID).enqueue(new Callback<BeanGetExChange>() {
            @Override
            public void onResponse(Call<BeanGetExChange> call, Response<BeanGetExChange> response) {
                // Tabs are built only on success. Otherwise the server message is shown (for an
                // HTTP error or empty body the failure message) and the pager stays without an adapter.
                if (response.body() == null){
                    onFailure(call, null);
                } else if (response.body().isSuccess()){
                    for (BeanGetExChange.DataBean dataBean : response.body().getData()) {
                        // Codes and names are appended in the same order, so index i in both lists
                        // describes the same exchange.
                        mExchangeCode.add(dataBean.getExchangeCode());
                        mTitle.add(dataBean.getName());
                    }

                    // The pager is built only after both lists are filled, because the adapter
                    // reads them by position.
                    setMineUpWithViewPager(mTitle);
                }else{
                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BeanGetExChange> call, Throwable t) {
                Toast.makeText(mContext, "请检查您得网络链接", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 设置标题栏与ViewPager的联动
     */
    private void setMineUpWithViewPager(List<String> mTitle) {
        //给ViewPager设置Adapter
        activityProductsViewpager.setAdapter(new ProductsPagerPagerAdapter(mTitle));
        //将TabLayout和ViewPager关联起来
        activityProductsTablayout.setupWithViewPager(activityProductsViewpager);
    }

    /**
     * 移除用户自选接口
     */
    public void removeUserProducts(PostBeanUserProducts postBeanUserProducts) {
        // The local list and tiles have already changed before this call, and the reply changes
        // nothing on screen whether it succeeds or fails.
        RetrofitUtils.postRemoveUserProducts(postBeanUserProducts).enqueue(new Callback<BeanRemoveUserProducts>() {
            @Override
            public void onResponse(Call<BeanRemoveUserProducts> call, Response<BeanRemoveUserProducts> response) {
                if (response.isSuccessful()){
                }
            }

            @Override
            public void onFailure(Call<BeanRemoveUserProducts> call, Throwable t) {

            }
        });
    }

    /**
     * 添加用户自选接口
     */
    public void addUserProducts(PostBeanUserProducts postBeanUserProducts) {
        // As with removal, the tile and list are updated before this request, and its reply is not
        // acted on.
        RetrofitUtils.postAddUserProducts(postBeanUserProducts).enqueue(new Callback<BeanAddUserProduct>() {
            @Override
            public void onResponse(Call<BeanAddUserProduct> call, Response<BeanAddUserProduct> response) {
                if (response.isSuccessful()){
                }
            }

            @Override
            public void onFailure(Call<BeanAddUserProduct> call, Throwable t) {

            }
        });
    }

    /**
     *  监听手机的返回键
     *  @param keyCode 键码
     *  @param event 事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Example: with one product chosen, the toast asks for 3 - 1 = 2 more. Returning
                // true consumes the key, so super never handles it and the screen stays open.
                if (userProductsCode.size() < 3){
                    Toast t = Toast.makeText(mContext, "您必须至少加入三个品种,还差" + String.valueOf(3-userProductsCode.size()) + "个", Toast.LENGTH_SHORT);
                    //设置Toast显示位置，居中显示
                    t.setGravity(Gravity.CENTER, 0, 0);
                    //显示Toast
                    t.show();
                    return true;
                }else{
                    //发送品种改变指令
                    EventBus.getDefault().post(true);

                    //执行淡入淡出的效果指令
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    // Destoying the Activity
                    finish();
                }
                break;
        }
        // Reached only with three or more products chosen, after finish; the key then goes to
        // super.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * adapter数据
     */
    private class ProductsPagerPagerAdapter extends PagerAdapter {
        /**
         * Refers to the same list object the activity passed in, so it holds the titles added in
         * getExChangeDatas.
         */
        private List<String> mTitle = null;

        private ProductsPagerPagerAdapter(List<String> mTitle) {
            this.mTitle = mTitle;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position is reduced modulo the list size. For example, with three titles,
            // position 2 gives the third title.
            return mTitle.get(position % mTitle.size());
        }

        @Override
        public int getCount() {
            return mTitle.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that the pager no longer keeps; it is the view returned by
            // instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated fresh and fetches its products every time it is instantiated,
            // so a page that leaves the pager's kept range and returns is requested again.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_fragment_exchange, container, false);

            final FlexboxLayout flexbox_layout = view.findViewById(R.id.flexbox_layout);

            // The page position picks the exchange code at the same index as the tab title.
            RetrofitUtils.getExChangeProducts("YOUR_APP_ID",mExchangeCode.get(position)).enqueue(new Callback<BeanExChangeProducts>() {
                @Override
                public void onResponse(Call<BeanExChangeProducts> call, Response<BeanExChangeProducts> response) {
                    // On a failed request or an unsuccessful reply, the page stays empty and no
                    // message is shown.
                    if (response.body() != null && response.body().isSuccess()){
                        // 循环向FlexboxLayout中添加view
                        for (final BeanExChangeProducts.DataBean dataBean : response.body().getData()) {
                            View productView = LayoutInflater.from(mContext).inflate(R.layout.item_products_textview, flexbox_layout, false);
                            ((TextView) productView.findViewById(R.id.text_products)).setText(dataBean.getName());

                            ViewGroup.LayoutParams params = productView.getLayoutParams();
                            params.width = MineApplication.SCREEN_WIDTH /4;
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            productView.setLayoutParams(params);

                            productView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A product already chosen is not added twice. Otherwise the
                                    // tapped tile is hidden in the exchange page, and a fresh tile
                                    // for the same product goes into the chosen flexbox. Tapping
                                    // the fresh tile removes it, as with the tiles from
                                    // getUserProducts, and shows the exchange tile again.
                                    if (userProductsCode.contains(String.valueOf(dataBean.getCode()))) {
                                        return;
                                    }
                                    // v is the exchange tile. It is hidden rather than removed, so
                                    // the chosen tile's listener can show it again.
                                    v.setVisibility(View.GONE);

                                    userProductsCode.add(String.valueOf(dataBean.getCode()));

                                    // Inflated against the page's flexbox only to get flexbox
                                    // layout params. The tile is added to the chosen flexbox
                                    // further down.
                                    View chosenView = LayoutInflater.from(mContext).inflate(R.layout.item_products_textview, flexbox_layout, false);
                                    ((TextView) chosenView.findViewById(R.id.text_products)).setText(dataBean.getName());

                                    ViewGroup.LayoutParams params = chosenView.getLayoutParams();
                                    params.width = MineApplication.SCREEN_WIDTH /4;
                                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    chosenView.setLayoutParams(params);
                                    chosenView.setOnClickListener(view -> {
                                        userProductsCode.remove(String.valueOf(dataBean.getCode()));
                                        chosenView.setVisibility(View.GONE);
                                        v.setVisibility(View.VISIBLE);
                                        removeUserProducts(new PostBeanUserProducts(""+UtilsSharedPreferences.getParam(mContext,"UserID",""),
                                                String.valueOf(dataBean.getCode()),""+UtilsSharedPreferences.getParam(mContext,"Token","")));
                                    });

                                    activityProductsFlexboxlayout.addView(chosenView);
                                    // The server add is sent after the local list and tiles are
                                    // updated.
                                    addUserProducts(new PostBeanUserProducts(""+UtilsSharedPreferences.getParam(mContext,"UserID",""), String.valueOf(dataBean.getCode()),""+UtilsSharedPreferences.getParam(mContext,"Token","")));
                                }
                            });

                            flexbox_layout.addView(productView);
                        }
                    }

                }

                @Override
                public void onFailure(Call<BeanExChangeProducts> call, Throwable t) {

                }
            });

            //这里需要将布局写入到container中
            container.addView(view);
            // The returned view is the object that isViewFromObject compares and destroyItem
            // removes.
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return view == object;
        }
    }

}
