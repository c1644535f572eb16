/*
 * Builds the pages of the main screen's ViewPager. instantiateItem picks a page builder by
 * position, inflates that page's layout, fills it and adds it to the container, and
 * getItemPosition makes every page rebuild when the data changes. Most pages are a RecyclerView
 * wired to a list adapter. The home page also binds index cards, a text flipper, an image banner
 * and a list, and their data arrive through Retrofit callbacks and an RxJava observable that write
 * into views held in fields. Because those views and many lists are instance fields, each callback
 * updates whatever view the latest builder stored, and lists that a handler does not clear grow
 * with every response. A nested pager adapter builds the optional-products pages; its first page
 * shows tiles in a FlexboxLayout, using the user's saved products or a default set.
 */
package com.selrotec.cnggpa.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.flexbox.FlexboxLayout;
import com.selrotec.cnggpa.MineApplication;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.TimeUtil;
import com.selrotec.cnggpa.utils.UtilsGlide;
import com.selrotec.cnggpa.utils.UtilsHomeTopLeftRight;
import com.selrotec.cnggpa.utils.UtilsRounding;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.utils.UtilsTencent;
import com.selrotec.cnggpa.utils.UtilsToast;
import com.selrotec.cnggpa.utils.UtilsWhereAreWeGoing;
import com.selrotec.cnggpa.utils.greendao.entiy.HomeBannerDatasDao;
import com.selrotec.cnggpa.utils.greendao.entiy.HomeProductsADao;
import com.selrotec.cnggpa.utils.greendao.entiy.HomeProductsBDao;
import com.selrotec.cnggpa.utils.greendao.entiy.HomeProductsCDao;
import com.selrotec.cnggpa.utils.retrofit.RetrofitAPI;
import com.selrotec.cnggpa.utils.retrofit.RetrofitTool;
import com.selrotec.cnggpa.utils.retrofit.RetrofitUtils;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanAddUserProduct;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanBannerContent;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanBannerPic;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanBigData;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanDelNeiCan;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanExChangeProducts;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanFragmengHomeMarket;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanFragmentNewsPageListViewTwo;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanGetExChange;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanUserProducts;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyIndexData;
import com.selrotec.cnggpa.utils.retrofit.bean.PostBeanUserProducts;
import com.selrotec.cnggpa.view.activity.ActivityLogin;
import com.selrotec.cnggpa.view.activity.ActivityNeiCan;
import com.selrotec.cnggpa.view.activity.ActivityProducts;
import com.selrotec.cnggpa.view.activity.ActivityRegister;
import com.selrotec.cnggpa.view.activity.ActivitySplash;
import com.selrotec.cnggpa.view.activity.ActivityStudent;
import com.selrotec.cnggpa.view.activity.ActivityWebView;
import com.selrotec.cnggpa.view.activity.Gu.ChartActivity;
import com.selrotec.cnggpa.view.activity.chart.ActivityChart;
import com.selrotec.cnggpa.view.views.ListViewForScrollView;
import com.selrotec.cnggpa.view.views.MineViewFlipper;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.transformer.CubeOutTransformer;
import com.youth.banner.transformer.DepthPageTransformer;
import com.youth.banner.transformer.FlipHorizontalTransformer;
import com.youth.banner.transformer.FlipVerticalTransformer;
import com.youth.banner.transformer.ScaleInOutTransformer;
import com.youth.banner.transformer.StackTransformer;
import com.youth.banner.transformer.TabletTransformer;
import com.youth.banner.transformer.ZoomInTransformer;
import com.youth.banner.transformer.ZoomOutSlideTransformer;
import com.youth.banner.transformer.ZoomOutTranformer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 主页面的ViewpagerAdapter
 */
public class AdapterMainActivity extends PagerAdapter {
    /**
     * One title per outer page. Its size is the page count, and instantiateItem maps each index to
     * a page builder.
     */
    private List<String> mTitle = null;
    /**
     * Used to inflate layouts, read resources and preferences, and start activities. Every
     * startActivity call here runs without FLAG_ACTIVITY_NEW_TASK, so this should be an Activity
     * context, or those calls throw.
     */
    private Context mContext = null;

    /**
     * These three lists are parallel: index i in each belongs to the same banner-content item.
     * They are static, so every instance of this adapter shares them; each banner-content
     * response clears and refills them.
     */
    public static List<String> bannerContentTitle = new ArrayList<>();
    public static List<String> bannerContentActionUrlNative = new ArrayList<>();
    public static List<String> bannerContentType = new ArrayList<>();
    /**
     * The three product DAOs come from MineApplication.daoSession in the constructor. That session
     * must already exist when the adapter is built, or the constructor throws a
     * NullPointerException.
     */
    private final HomeProductsADao homeProductsADao;
    private final HomeProductsBDao homeProductsBDao;
    private final HomeProductsCDao homeProductsCDao;

    /**
     * The title list is kept by reference, not copied, so later changes to the caller's list
     * change the page count on the next notifyDataSetChanged.
     */
    public AdapterMainActivity(List<String> mTitle, Context mContext) {
        this.mTitle = mTitle;
        this.mContext = mContext;
        notifyDataSetChanged();
        homeProductsADao = MineApplication.daoSession.getHomeProductsADao();
        homeProductsBDao = MineApplication.daoSession.getHomeProductsBDao();
        homeProductsCDao = MineApplication.daoSession.getHomeProductsCDao();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the title list. For example, with 7 titles position 9
        // reads title 2, while positions 0 to 6 read their own titles.
        return mTitle.get(position % mTitle.size());
    }

    @Override
    public int getCount() {
        // The pager shows exactly one page per title, so pages 7 and up exist only if the caller
        // passes more than seven titles.
        return mTitle.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key object, so identity comparison
        // is enough to match a view to its key.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that every page is stale after notifyDataSetChanged. Each
        // visible page is then destroyed and rebuilt through instantiateItem, which re-runs its
        // network requests.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the view that instantiateItem added, so removing it undoes that add.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Page map: 0 is home, 1 is the video list, 2 is the AdapterNewGuA list, 3 is quotes, 4 to
        // 6 are getMinZhongData type ids "8", "9" and "7", and any higher position falls back to
        // quotes.
        View view = null;
        if (position == 0) {
            view = getFragmentHome(container);
        } else if (position == 1) {
            view = getVideoList(container);
        } else if (position == 2) {
            view = getNewGuA(container);
        } else if (position == 3) {
            view = getQuote(container);
        } else if (position == 4) {
            // Only ids "8", "9" and "7" are passed from here, so getMinZhongData returns a view
            // for each of these pages.
            view = getMinZhongData(container, "8");
        } else if (position == 5) {
            view = getMinZhongData(container, "9");
        } else if (position == 6) {
            view = getMinZhongData(container, "7");
        } else {
            view = getQuote(container);
        }
        // PagerAdapter leaves adding the page to the container up to the adapter; without this
        // line the page is built but never shown.
        container.addView(view);
        return view;
    }

    private View getVideoList(ViewGroup container) {
        // Reuses the fragment_nei_can layout, which only needs to hold one RecyclerView, and fills
        // it with FVRVAdapter. Items come from that adapter, not from a request made here.
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_nei_can, container, false);
        RecyclerView fragment_neican_RecyclerView = view.findViewById(R.id.fragment_neican_RecyclerView);
        FVRVAdapter mAdapterVideo = new FVRVAdapter(this.mContext);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        fragment_neican_RecyclerView.setLayoutManager(layoutManager);
        fragment_neican_RecyclerView.setAdapter(mAdapterVideo);
        fragment_neican_RecyclerView.setItemAnimator(new DefaultItemAnimator());
        return view;
    }

    private View getNewGuA(ViewGroup container) {
        // Same layout and RecyclerView wiring as getVideoList, with AdapterNewGuA as the data
        // source.
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_nei_can, container, false);
        RecyclerView fragment_neican_RecyclerView = view.findViewById(R.id.fragment_neican_RecyclerView);
        AdapterNewGuA mAdapterNewGuA = new AdapterNewGuA(this.mContext);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        fragment_neican_RecyclerView.setLayoutManager(layoutManager);
        fragment_neican_RecyclerView.setAdapter(mAdapterNewGuA);
        fragment_neican_RecyclerView.setItemAnimator(new DefaultItemAnimator());
        return view;
    }

    private View getWebView(ViewGroup container) {
        // Builds a page around one WebView. It sets three listeners and a group of settings, and
        // its last step loads the start URL from the "jianGuUrl" preference.
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_web, container, false);
        final WebView mWebView = view.findViewById(R.id.fragment_WebView);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                //证书有误时不继续加载
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL returns false, which leaves the load to the WebView itself.
                if (url == null) return false;
                try {
                    // Web links are loaded inside this same WebView rather than handed to a
                    // browser, and returning true marks them as handled.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    } else if (url.startsWith("tel")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mContext.startActivity(intent);
                        return true;
                    } else if (url.startsWith("wechat")) {
                        // substring(6) drops the six letters "wechat" and keeps the rest, so
                        // "wechatXYZ" passes "XYZ" with the action "WECHAT". This branch falls
                        // through to the final return true.
                        String toWeChatAddress = url.substring(6);
                        UtilsWhereAreWeGoing.tryToDo(mContext, "WECHAT", toWeChatAddress, "");
                    }

                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    // A failure while handing off a URL makes the method return false, which gives
                    // the URL back to the WebView.
                    return false;
                }
                // Reached by the "wechat" branch and by any scheme not matched above, so the
                // WebView does not load those URLs itself.
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                //在加载页面的时候调用
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                //页面加载完毕调用，QQ群链接跳转到QQ
                super.onPageFinished(webView, url);
                // A page whose URL carries this group-link marker is treated as a join request.
                // Everything after the first "=" is the key, so "...qr?k=abc" gives "abc". The key
                // goes to the group-join helper, and the WebView then returns to its start page.
                if (url.contains("cgi-bin/qm/qr?k=")) {
                    String groupKey = url.substring(url.indexOf("=") + 1);
                    UtilsTencent.joinQQGroup(groupKey, mContext);
                    // Reloads the same preference URL as the initial load, so the user is not left
                    // on the group-link page.
                    mWebView.loadUrl(String.valueOf(UtilsSharedPreferences.getParam(mContext, "jianGuUrl", "http://v.vendor.example/")));
                }
            }
        });


        mWebView.setWebChromeClient(new WebChromeClient() {
            View myNormalView;
            View myVideoView;

            @Override
            public void onHideCustomView() { //退出全屏时候
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                //newProgress是网页加载的进度
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
            }

            @Override
            public View getVideoLoadingProgressView() {
                // Supplies an empty, full-size FrameLayout as the video loading view, so nothing
                // is drawn while a video loads.
                FrameLayout frameLayout = new FrameLayout(mContext);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(null, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }
        });


        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {      //判断是否是.apk结尾的链接，如果是的话则交给系统打开
                // Only URLs ending in ".apk" are passed to the system with ACTION_VIEW; every
                // other download is dropped without feedback.
                if (url.endsWith(".apk")) {
                    Uri uri = Uri.parse(url);// 激活系统的应用浏览器浏览页面
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(intent);
                }
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        // All three file-access switches are off, so pages in this WebView cannot read local
        // files, whether directly or from file URLs.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);  //支持缩放
        webSettings.setBuiltInZoomControls(true);  //出现缩放工具
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);   // 关闭webview中缓存
        webSettings.setAppCacheEnabled(true);                   // 开启AppCache
        webSettings.setDomStorageEnabled(true);
        // JavaScript and DOM storage are both on, since the loaded pages rely on script;
        // geolocation is allowed as well.
        webSettings.setJavaScriptEnabled(true);                // 设置支持JavaScript
        webSettings.setGeolocationEnabled(true);                // 设置开启定位功能
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // The start page comes from the "jianGuUrl" preference and falls back to the fixed default
        // when that key is absent.
        mWebView.loadUrl(String.valueOf(UtilsSharedPreferences.getParam(mContext, "jianGuUrl", "http://v.vendor.example/")));
        return view;
    }

    private View getMinZhongData(ViewGroup container, String typeID) {
        // Picks one of six list adapters by type id. Apart from the adapter class, every branch
        // builds the same layout and vertical RecyclerView.
        if (typeID.equals("8")) {
            AdapterMinZhongA mAdapterMinZhong = new AdapterMinZhongA(this.mContext);
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_nei_can, container, false);
            RecyclerView fragment_neican_RecyclerView = view.findViewById(R.id.fragment_neican_RecyclerView);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
            fragment_neican_RecyclerView.setLayoutManager(layoutManager);
            fragment_neican_RecyclerView.setAdapter(mAdapterMinZhong);
            fragment_neican_RecyclerView.setItemAnimator(new DefaultItemAnimator());
            return view;
        } else if (typeID.equals("9")) {
            AdapterMinZhongB mAdapterMinZhong = new AdapterMinZhongB(this.mContext);
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_nei_can, container, false);
            RecyclerView fragment_neican_RecyclerView = view.findViewById(R.id.fragment_neican_RecyclerView);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
            fragment_neican_RecyclerView.setLayoutManager(layoutManager);
            fragment_neican_RecyclerView.setAdapter(mAdapterMinZhong);
            fragment_neican_RecyclerView.setItemAnimator(new DefaultItemAnimator());
            return view;

        } else if (typeID.equals("7")) {
            AdapterMinZhongC mAdapterMinZhong = new AdapterMinZhongC(this.mContext);
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_nei_can, container, false);
            RecyclerView fragment_neican_RecyclerView = view.findViewById(R.id.fragment_neican_RecyclerView);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
            fragment_neican_RecyclerView.setLayoutManager(layoutManager);
            fragment_neican_RecyclerView.setAdapter(mAdapterMinZhong);
            fragment_neican_RecyclerView.setItemAnimator(new DefaultItemAnimator());
            return view;

        } else if (typeID.equals("11")) {
            AdapterMinZhongD mAdapterMinZhong = new AdapterMinZhongD(this.mContext);
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_nei_can, container, false);
            RecyclerView fragment_neican_RecyclerView = view.findViewById(R.id.fragment_neican_RecyclerView);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
            fragment_neican_RecyclerView.setLayoutManager(layoutManager);
            fragment_neican_RecyclerView.setAdapter(mAdapterMinZhong);
            fragment_neican_RecyclerView.setItemAnimator(new DefaultItemAnimator());
            return view;

        } else if (typeID.equals("12")) {
            AdapterMinZhongE mAdapterMinZhong = new AdapterMinZhongE(this.mContext);
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_nei_can, container, false);
            RecyclerView fragment_neican_RecyclerView = view.findViewById(R.id.fragment_neican_RecyclerView);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
            fragment_neican_RecyclerView.setLayoutManager(layoutManager);
            fragment_neican_RecyclerView.setAdapter(mAdapterMinZhong);
            fragment_neican_RecyclerView.setItemAnimator(new DefaultItemAnimator());
            return view;

        } else if (typeID.equals("13")) {
            AdapterMinZhongF mAdapterMinZhong = new AdapterMinZhongF(this.mContext);
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_nei_can, container, false);
            RecyclerView fragment_neican_RecyclerView = view.findViewById(R.id.fragment_neican_RecyclerView);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
            fragment_neican_RecyclerView.setLayoutManager(layoutManager);
            fragment_neican_RecyclerView.setAdapter(mAdapterMinZhong);
            fragment_neican_RecyclerView.setItemAnimator(new DefaultItemAnimator());
            return view;

        }
        // Reached only for an id other than the six handled above; a null here would make
        // container.addView fail in instantiateItem.
        return null;
    }

    /**
     * Holds the RecyclerView of the latest quote page only. Pages 3 and 7 and up all call
     * getQuote, so each new call replaces the previous reference.
     */
    private RecyclerView fragmentQuotation_RecyclerView;

    private View getQuote(ViewGroup container) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_quotation, container, false);
        // The list comes from FQRVAdapter; this method does no request of its own.
        fragmentQuotation_RecyclerView = view.findViewById(R.id.fragmentQuotation_RecyclerView);
        FQRVAdapter mAdapterQuote = new FQRVAdapter(this.mContext);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        fragmentQuotation_RecyclerView.setLayoutManager(layoutManager);
        fragmentQuotation_RecyclerView.setAdapter(mAdapterQuote);
        fragmentQuotation_RecyclerView.setItemAnimator(new DefaultItemAnimator());
        return view;
    }

    /**
     * Shared by getPushListData and getFragmentNeiCan. Their callbacks set the adapter on
     * whichever RecyclerView was stored last, so two pending requests both land on the newest
     * view.
     */
    private RecyclerView fragment_neican_RecyclerView;
    /**
     * Never cleared, so each successful push-list response appends its "P" items after the ones
     * from earlier responses.
     */
    private List<BeanDelNeiCan.DataBean> pushListData = new ArrayList<>();

    private View getPushListData(ViewGroup container) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_nei_can, container, false);
        fragment_neican_RecyclerView = view.findViewById(R.id.fragment_neican_RecyclerView);
        getPushListDatas();
        return view;
    }

    private void getPushListDatas() {
        // Enqueued asynchronously with the fixed app id. Because the callback runs later, the page
        // view is returned empty and filled only when the response arrives.
        Call<BeanDelNeiCan> getDellNeiCanCall = RetrofitUtils.getDellNeiCan("SelroTecA");
        getDellNeiCanCall.enqueue(new Callback<BeanDelNeiCan>() {
            @Override
            public void onResponse(Call<BeanDelNeiCan> call, Response<BeanDelNeiCan> response) {
                // A missing body or a body flagged unsuccessful leaves the list empty; failures
                // are ignored in onFailure.
                if (response.body() != null && response.body().isSuccess()) {
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        // Keeps only items whose type is exactly "P". The equals call assumes
                        // getType is not null for every item.
                        if (response.body().getData().get(i).getType().equals("P")) {
                            pushListData.add(response.body().getData().get(i));
                        }
                    }
                    final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    fragment_neican_RecyclerView.setLayoutManager(layoutManager);
                    AdapterFragmentInforMationNeiCan inforMationNeiCan = new AdapterFragmentInforMationNeiCan(mContext, pushListData);
                    inforMationNeiCan.setOnItemClickListener((view, position) -> {
                        String titles = "福利快讯通";
                        // Titles longer than 8 characters are replaced by the fixed caption;
                        // shorter ones are used as they are. For example, a 10-character title
                        // opens with the fixed caption, while a 5-character title keeps its own
                        // text.
                        if (pushListData.get(position).getTitle().length() > 8) {
                            titles = "福利快讯通";

                        } else {
                            titles = pushListData.get(position).getTitle();
                        }
                        // Opens the item's native action URL as an "H5" target. String.valueOf
                        // turns a null URL into the text "null" instead of failing.
                        UtilsWhereAreWeGoing.tryToDo(mContext,
                                "H5", String.valueOf(pushListData.get(position).getActionUrlNative()),
                                titles);
                    });
                    fragment_neican_RecyclerView.setAdapter(inforMationNeiCan);
                }
            }

            @Override
            public void onFailure(Call<BeanDelNeiCan> call, Throwable t) {

            }
        });
    }

    /**
     * Like pushListData, this list is appended to on every successful response and never cleared.
     */
    private List<BeanDelNeiCan.DataBean> neiCanListData = new ArrayList<>();

    private View getFragmentNeiCan(ViewGroup container) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_nei_can, container, false);
        fragment_neican_RecyclerView = view.findViewById(R.id.fragment_neican_RecyclerView);
        getFragmentNeiCanDatas();

        return view;
    }

    private void getFragmentNeiCanDatas() {
        Call<BeanDelNeiCan> getDellNeiCanCall = RetrofitUtils.getDellNeiCan("SelroTecA");
        getDellNeiCanCall.enqueue(new Callback<BeanDelNeiCan>() {
            @Override
            public void onResponse(Call<BeanDelNeiCan> call, Response<BeanDelNeiCan> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        // Keeps only "R" items, so the click check below always passes for rows in
                        // this list.
                        if (response.body().getData().get(i).getType().equals("R")) {
                            neiCanListData.add(response.body().getData().get(i));
                        }
                    }
                    final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    fragment_neican_RecyclerView.setLayoutManager(layoutManager);
                    AdapterFragmentInforMationNeiCan inforMationNeiCan = new AdapterFragmentInforMationNeiCan(mContext, neiCanListData);
                    inforMationNeiCan.setOnItemClickListener((view, position) -> {
                        if (neiCanListData.get(position).getType().equals("R")) {
                            // The detail screen gets the document id under the "docID" key, which
                            // ActivityNeiCan reads to load that article.
                            Intent intent = new Intent(mContext, ActivityNeiCan.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("docID", neiCanListData.get(position).getID());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    });
                    fragment_neican_RecyclerView.setAdapter(inforMationNeiCan);
                }
            }

            @Override
            public void onFailure(Call<BeanDelNeiCan> call, Throwable t) {

            }
        });
    }

    /**
     * Receives the big-data list once its request answers. Each call to getFragmentBigData
     * replaces it, so the callback fills the newest view.
     */
    private RecyclerView fragmentHome_recyclerView_bigData;
    private List<BeanBigData.DataBean> bigListData = new ArrayList<>();

    private View getFragmentBigData(ViewGroup container) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_big_data, container, false);
        fragmentHome_recyclerView_bigData = view.findViewById(R.id.fragment_bigData_RecyclerView);
        getFragmentBigDatas();
        return view;
    }

    private void getFragmentBigDatas() {
        Call<BeanBigData> data = RetrofitUtils.getFragmentHomeBigData("SelroTecA");
        data.enqueue(new Callback<BeanBigData>() {
            @Override
            public void onResponse(Call<BeanBigData> call, Response<BeanBigData> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    // addAll with no clear, so a second response shows its rows after the first
                    // response's rows.
                    bigListData.addAll(response.body().getData());
                    final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    fragmentHome_recyclerView_bigData.setLayoutManager(layoutManager);
                    final AdapterFragmentHomeBigData adapterFragmentHomeBigData = new AdapterFragmentHomeBigData(mContext, bigListData);
                    fragmentHome_recyclerView_bigData.setAdapter(adapterFragmentHomeBigData);
                    // The click uses the tapped row's position to look up an action URL and title
                    // in the static banner-content lists, not in bigListData, with action type
                    // "FB".
                    adapterFragmentHomeBigData.setOnItemClickListener((view, position) -> UtilsWhereAreWeGoing.tryToDo(mContext, "FB", bannerContentActionUrlNative.get(position), bannerContentTitle.get(position)));
                }
            }

            @Override
            public void onFailure(Call<BeanBigData> call, Throwable t) {
                // Only this request reports a failure to the user; most other requests in this
                // adapter ignore onFailure.
                Toast.makeText(mContext, "获取重磅数据列表失败，请联系您的客服。", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private ListView fragmentCalendarListView;

    private View getFragmentCalendar(ViewGroup container) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_calendar, container, false);
        // Stored in a field because getFragmentCalendarDatas sets the adapter and the click
        // listener on it later.
        fragmentCalendarListView = view.findViewById(R.id.fragment_calendar_listview);
        getFragmentCalendarDatas();

        return view;
    }

    /**
     * The three home widgets are kept in fields because the banner-content and banner-picture
     * callbacks fill them after getFragmentHome has returned.
     */
    private MineViewFlipper fragmentHomeViewFlipper;
    private Banner fragmentHomeBanner;
    private ListViewForScrollView fragmentHomeListView;

    private View getFragmentHome(ViewGroup container) {
        // The "weihuzhong" flag is read as an Object and compared with the String "false". Only a
        // stored String "false" or the absent default builds the home page.
        Object weihuzhong = UtilsSharedPreferences.getParam(mContext, "weihuzhong", "false");
        if (weihuzhong.equals("false")) {
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_home, container, false);
            fragmentHomeViewFlipper = view.findViewById(R.id.fragmentHome_mineViewFlipper);
            fragmentHomeBanner = view.findViewById(R.id.fragmentHome_banner);
            // These card and text fields must be bound before initHomeProductsDatas runs below,
            // because its onNext writes straight into them on the main thread.
            FragmentHome_marketa = view.findViewById(R.id.FragmentHome_marketa);
            FragmentHome_marketb = view.findViewById(R.id.FragmentHome_marketb);
            FragmentHome_marketc = view.findViewById(R.id.FragmentHome_marketc);
            dealProductsa = view.findViewById(R.id.fragmentHome_marketa_DealProducta);
            dealPricesa = view.findViewById(R.id.fragmentHome_marketa_DealPricea);
            dealMargina = view.findViewById(R.id.fragmentHome_marketa_DealMargina);
            dealProductsb = view.findViewById(R.id.fragmentHome_marketb_DealProductb);
            dealPricesb = view.findViewById(R.id.fragmentHome_marketb_DealPriceb);
            dealMarginb = view.findViewById(R.id.fragmentHome_marketb_DealMarginb);
            dealProductsc = view.findViewById(R.id.fragmentHome_marketc_DealProductc);
            dealPricesc = view.findViewById(R.id.fragmentHome_marketc_DealPricec);
            dealMarginc = view.findViewById(R.id.fragmentHome_marketc_DealMarginc);

            //FragmengHome_newInveser
            view.findViewById(R.id.fragmengHome_newInveser_button).setOnClickListener((View v) -> {
                // The live-class URL and the account URL are read from preferences on each click,
                // so a value saved later takes effect without rebuilding the page.
                startActivityWebView(String.valueOf(UtilsSharedPreferences.getParam(mContext, "LiveUrl", "http://ei.vendor.example/Mobile/app/StockAccount?appid=SelroTecA"))
                        , "直播讲堂");
            });

            view.findViewById(R.id.fragmengHome_openAccount_button).setOnClickListener((View v) -> startActivityWebView(String.valueOf(UtilsSharedPreferences.getParam(mContext, "StockLink", "http://ei.vendor.example/Mobile/app/StockAccount?appid=SelroTecA")), "我要领牛股"));

            view.findViewById(R.id.fragmengHome_newInveser).setOnClickListener((View v) -> {
                startActivityWebView(String.valueOf(UtilsSharedPreferences.getParam(mContext, "LiveUrl", "http://ei.vendor.example/Mobile/app/StockAccount?appid=SelroTecA")), "直播讲堂");
            });
            //fragmengHome_openAccount
            if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "ShowAcctAndroid", false)).equals("true")) {
                view.findViewById(R.id.fragmengHome_openAccount).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.fragmengHome_openAccount).setVisibility(View.GONE);
            }

            view.findViewById(R.id.fragmengHome_openAccount).setOnClickListener((View v) -> {
                startActivityWebView(String.valueOf(UtilsSharedPreferences.getParam(mContext, "StockLink", "http://ei.vendor.example/Mobile/app/StockAccount?appid=SelroTecA")), "我要领牛股");
            });

            //student
            view.findViewById(R.id.fragmengHome_student).setOnClickListener((v) -> mContext.startActivity(new Intent(mContext, ActivityStudent.class)));
            //fragmengHome_LuBo
            view.findViewById(R.id.fragmengHome_LuBo).setOnClickListener((View v) -> mContext.startActivity(new Intent(mContext, ActivityRegister.class)));
            // Starts four loads that run independently: index cards through RxJava, the flipper
            // text and the banner through Retrofit, and the news list straight from an adapter.
            // Their completion order is not fixed.
            initHomeProductsDatas();
            getBannerContent();
            getBannerPic();
            getHomeListDates(view);
            return view;
        } else {
            //维护中时故意抛出空指针
            String notes = null;
            notes.trim();
        }
        return null;
    }

    private void getHomeListDates(View view) {
        // The home page's own news list uses AdapterNewGuA, the same adapter as page 2, so both
        // show the same kind of items.
        RecyclerView fragmentHome_RecyclerView = view.findViewById(R.id.fragmentHome_RecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setAutoMeasureEnabled(true);
        fragmentHome_RecyclerView.setLayoutManager(layoutManager);
        //recyclerview高度固定的设置
        fragmentHome_RecyclerView.setHasFixedSize(true);
        //嵌套scrollview 需设置
        fragmentHome_RecyclerView.setNestedScrollingEnabled(false);
        AdapterNewGuA adapterNewGuA = new AdapterNewGuA(mContext);
        // This new LinearLayoutManager replaces the one set a few lines above, so this manager is
        // the one the list ends up using.
        fragmentHome_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        fragmentHome_RecyclerView.setAdapter(adapterNewGuA);
        fragmentHome_RecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void startActivityWebView(final String url, final String title) {
        // ActivityWebView reads the address from the "Url" extra and the page title from the
        // "Title" extra.
        Intent webViewIntent = new Intent(mContext, ActivityWebView.class);
        Bundle linkBundle = new Bundle();
        linkBundle.putString("Url", String.valueOf(url));
        linkBundle.putString("Title", String.valueOf(title));
        webViewIntent.putExtras(linkBundle);
        mContext.startActivity(webViewIntent);
    }

    //获取首页重点产品
    private CardView FragmentHome_marketa;
    private CardView FragmentHome_marketb;
    private CardView FragmentHome_marketc;
    private TextView dealPricesa;
    private TextView dealPricesb;
    private TextView dealPricesc;
    private TextView dealMargina;
    private TextView dealMarginb;
    private TextView dealMarginc;
    private ImageView dealArrowsa;
    private ImageView dealArrowsb;
    private ImageView dealArrowsc;
    private TextView dealProductsa;
    private TextView dealProductsb;
    private TextView dealProductsc;

    /**
     * Fills the three index cards from one response. Element 0 goes to card A, element 1 to card B
     * and element 2 to card C, and each card has its own size check, so a short list fills the
     * cards it can and marks the rest with placeholders.
     */
    private void initHomeProductsDatas() {
        // The request runs on the io scheduler and results arrive on the main thread, which is
        // required because onNext changes views.
        RetrofitTool.getInstance().getIndexData().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyIndexData>() {
                    //获取A产品套餐数据
                    @Override
                    public void onNext(EntiyIndexData entiyIndexData) {
                        // Card A needs at least one element. An empty or null list sets its three
                        // texts to "--/--" and disables the card.
                        if (entiyIndexData.getData() != null && entiyIndexData.getData().size() != 0) {
                            FragmentHome_marketa.setEnabled(true);
                            // A change starting with "-" colors the card green and shows the text
                            // unchanged; any other value is colored red with a "+" added. For
                            // example, "-0.35" shows as "-0.35" in green, and "0.42" shows as
                            // "+0.42" in red.
                            if (String.valueOf(entiyIndexData.getData().get(0).getChange()).startsWith("-")) {
                                dealMargina.setTextColor(mContext.getResources().getColor(R.color.green));
                                dealProductsa.setTextColor(mContext.getResources().getColor(R.color.green));
                                dealPricesa.setTextColor(mContext.getResources().getColor(R.color.green));
                                dealMargina.setText(String.valueOf(entiyIndexData.getData().get(0).getChange()));
                            } else {
                                dealMargina.setTextColor(mContext.getResources().getColor(R.color.red));
                                dealPricesa.setTextColor(mContext.getResources().getColor(R.color.red));
                                dealProductsa.setTextColor(mContext.getResources().getColor(R.color.red));
                                dealMargina.setText("+" + entiyIndexData.getData().get(0).getChange());
                            }
                            dealPricesa.setText(String.valueOf(entiyIndexData.getData().get(0).getClose()));
                            dealProductsa.setText(String.valueOf(entiyIndexData.getData().get(0).getName()));
                            // The listener holds on to this response, so a click opens the chart
                            // for the values current at the last onNext, not for values fetched at
                            // click time.
                            FragmentHome_marketa.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An empty "UserID" preference means no one is logged in. The
                                    // click then shows a toast and opens the login screen instead
                                    // of the chart.
                                    if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "UserID", "")).equals("")) {
                                        UtilsToast.showToast(mContext, "需要先登陆才可以查看实时K线走势", Toast.LENGTH_SHORT, 0);
                                        mContext.startActivity(new Intent(mContext, ActivityLogin.class));
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("mName", String.valueOf(entiyIndexData.getData().get(0).getName()));
                                        // Newlines are removed from the code before it is passed
                                        // on, so a code such as "000001\n" arrives as "000001".
                                        bundle.putString("mCode", String.valueOf(entiyIndexData.getData().get(0).getCode()).replace("\n", ""));
                                        bundle.putString("mClose", UtilsRounding.getRounding(String.valueOf(entiyIndexData.getData().get(0).getClose()), 2));
                                        // close minus preClose is formatted with
                                        // UtilsRounding.getRounding at 2 places and parsed back
                                        // only to test its sign. For example, 3100.50 - 3090.25 =
                                        // 10.25 is not negative, so mPrice becomes "+10.25". Both
                                        // prices must parse as doubles, or the click throws
                                        // NumberFormatException.
                                        if (Float.parseFloat(UtilsRounding.getRounding((Double.parseDouble(entiyIndexData.getData().get(0).getClose()) - Double.parseDouble(entiyIndexData.getData().get(0).getPreClose())) + "", 2)) >= 0) {
                                            bundle.putString("mPrice", "+" + UtilsRounding.getRounding((Double.parseDouble(entiyIndexData.getData().get(0).getClose()) - Double.parseDouble(entiyIndexData.getData().get(0).getPreClose())) + "", 2));
                                        } else {
                                            bundle.putString("mPrice", String.valueOf(UtilsRounding.getRounding((Double.parseDouble(entiyIndexData.getData().get(0).getClose()) - Double.parseDouble(entiyIndexData.getData().get(0).getPreClose())) + "", 2)));
                                        }
                                        if (String.valueOf(entiyIndexData.getData().get(0).getChange()).startsWith("-")) {
                                            bundle.putString("mChange", String.valueOf(entiyIndexData.getData().get(0).getChange()));
                                        } else {
                                            bundle.putString("mChange", "+" + entiyIndexData.getData().get(0).getChange());
                                        }

                                        bundle.putString("mHigh", UtilsRounding.getRounding(String.valueOf(entiyIndexData.getData().get(0).getHigh()), 2));
                                        bundle.putString("mLow", UtilsRounding.getRounding(String.valueOf(entiyIndexData.getData().get(0).getLow()), 2));
                                        bundle.putString("mOpen", UtilsRounding.getRounding(String.valueOf(entiyIndexData.getData().get(0).getOpen()), 2));
                                        // The amount goes through UtilsRounding.getBilion, while
                                        // the prices above use two-place rounding.
                                        bundle.putString("mAmount", UtilsRounding.getBilion(String.valueOf(entiyIndexData.getData().get(0).getAmount())));
                                        bundle.putString("mPreClose", UtilsRounding.getRounding(String.valueOf(entiyIndexData.getData().get(0).getPreClose()), 2));
                                        Intent intent = new Intent(mContext, ChartActivity.class);
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            // The placeholders and the disabled card tell the user that index 0 is
                            // missing; a listener set by an earlier response stays attached.
                            dealProductsa.setText("--/--");
                            dealPricesa.setText("--/--");
                            dealMargina.setText("--/--");
                            FragmentHome_marketa.setEnabled(false);
                        }
                        //获取C产品套餐数据
                        if (entiyIndexData.getData() != null && entiyIndexData.getData().size() > 2) {
                            FragmentHome_marketc.setEnabled(true);
                            if (String.valueOf(entiyIndexData.getData().get(2).getChange()).startsWith("-")) {
                                dealMarginc.setTextColor(mContext.getResources().getColor(R.color.green));
                                dealPricesc.setTextColor(mContext.getResources().getColor(R.color.green));
                                dealProductsc.setTextColor(mContext.getResources().getColor(R.color.green));
                                dealMarginc.setText(String.valueOf(entiyIndexData.getData().get(2).getChange()));
                            } else {
                                dealMarginc.setTextColor(mContext.getResources().getColor(R.color.red));
                                dealPricesc.setTextColor(mContext.getResources().getColor(R.color.red));
                                dealProductsc.setTextColor(mContext.getResources().getColor(R.color.red));
                                dealMarginc.setText("+" + entiyIndexData.getData().get(2).getChange());
                            }
                            dealPricesc.setText(String.valueOf(entiyIndexData.getData().get(2).getClose()));
                            dealProductsc.setText(String.valueOf(entiyIndexData.getData().get(2).getName()));
                            FragmentHome_marketc.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "UserID", "")).equals("")) {
                                        UtilsToast.showToast(mContext, "需要先登陆才可以查看实时K线走势", Toast.LENGTH_SHORT, 0);
                                        mContext.startActivity(new Intent(mContext, ActivityLogin.class));
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("mName", String.valueOf(entiyIndexData.getData().get(2).getName()));
                                        bundle.putString("mCode", String.valueOf(entiyIndexData.getData().get(2).getCode()).replace("\n", ""));
                                        bundle.putString("mClose", UtilsRounding.getRounding(String.valueOf(entiyIndexData.getData().get(2).getClose()), 2));
                                        if (Float.parseFloat(UtilsRounding.getRounding((Double.parseDouble(entiyIndexData.getData().get(2).getClose()) - Double.parseDouble(entiyIndexData.getData().get(2).getPreClose())) + "", 2)) >= 0) {
                                            bundle.putString("mPrice", "+" + UtilsRounding.getRounding((Double.parseDouble(entiyIndexData.getData().get(2).getClose()) - Double.parseDouble(entiyIndexData.getData().get(2).getPreClose())) + "", 2));
                                        } else {
                                            bundle.putString("mPrice", String.valueOf(UtilsRounding.getRounding((Double.parseDouble(entiyIndexData.getData().get(2).getClose()) - Double.parseDouble(entiyIndexData.getData().get(2).getPreClose())) + "", 2)));
                                        }

                                        if (String.valueOf(entiyIndexData.getData().get(2).getChange()).startsWith("-")) {
                                            bundle.putString("mChange", String.valueOf(entiyIndexData.getData().get(2).getChange()));
                                        } else {
                                            bundle.putString("mChange", "+" + entiyIndexData.getData().get(2).getChange());
                                        }

                                        bundle.putString("mHigh", UtilsRounding.getRounding(String.valueOf(entiyIndexData.getData().get(2).getHigh()), 2));
                                        bundle.putString("mLow", UtilsRounding.getRounding(String.valueOf(entiyIndexData.getData().get(2).getLow()), 2));
                                        bundle.putString("mOpen", UtilsRounding.getRounding(String.valueOf(entiyIndexData.getData().get(2).getOpen()), 2));
                                        bundle.putString("mAmount", UtilsRounding.getBilion(String.valueOf(entiyIndexData.getData().get(2).getAmount())));
                                        bundle.putString("mPreClose", UtilsRounding.getRounding(String.valueOf(entiyIndexData.getData().get(2).getPreClose()), 2));
                                        Intent intent = new Intent(mContext, ChartActivity.class);
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            dealProductsc.setText("--/--");
                            dealPricesc.setText("--/--");
                            dealMarginc.setText("--/--");
                            FragmentHome_marketc.setEnabled(false);
                        }

                        //获取B产品套餐数据
                        if (entiyIndexData.getData() != null && entiyIndexData.getData().size() > 1) {
                            FragmentHome_marketb.setEnabled(true);
                            if (String.valueOf(entiyIndexData.getData().get(1).getChange()).startsWith("-")) {
                                dealMarginb.setTextColor(mContext.getResources().getColor(R.color.green));
                                dealProductsb.setTextColor(mContext.getResources().getColor(R.color.green));
                                dealPricesb.setTextColor(mContext.getResources().getColor(R.color.green));

                                dealMarginb.setText(String.valueOf(entiyIndexData.getData().get(1).getChange()));
                            } else {
                                dealMarginb.setTextColor(mContext.getResources().getColor(R.color.red));
                                dealProductsb.setTextColor(mContext.getResources().getColor(R.color.red));
                                dealPricesb.setTextColor(mContext.getResources().getColor(R.color.red));
                                dealMarginb.setText("+" + entiyIndexData.getData().get(1).getChange());
                            }
                            dealPricesb.setText(String.valueOf(entiyIndexData.getData().get(1).getClose()));
                            dealProductsb.setText(String.valueOf(entiyIndexData.getData().get(1).getName()));
                            FragmentHome_marketb.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "UserID", "")).equals("")) {
                                        UtilsToast.showToast(mContext, "需要先登陆才可以查看实时K线走势", Toast.LENGTH_SHORT, 0);
                                        mContext.startActivity(new Intent(mContext, ActivityLogin.class));
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("mName", String.valueOf(entiyIndexData.getData().get(1).getName()));
                                        bundle.putString("mCode", String.valueOf(entiyIndexData.getData().get(1).getCode()).replace("\n", ""));
                                        bundle.putString("mClose", UtilsRounding.getRounding(String.valueOf(entiyIndexData.getData().get(1).getClose()), 2));
                                        if (Float.parseFloat(UtilsRounding.getRounding((Double.parseDouble(entiyIndexData.getData().get(1).getClose()) - Double.parseDouble(entiyIndexData.getData().get(1).getPreClose())) + "", 2)) >= 0) {
                                            bundle.putString("mPrice", "+" + UtilsRounding.getRounding((Double.parseDouble(entiyIndexData.getData().get(1).getClose()) - Double.parseDouble(entiyIndexData.getData().get(1).getPreClose())) + "", 2));
                                        } else {
                                            bundle.putString("mPrice", String.valueOf(UtilsRounding.getRounding((Double.parseDouble(entiyIndexData.getData().get(1).getClose()) - Double.parseDouble(entiyIndexData.getData().get(1).getPreClose())) + "", 2)));
                                        }

                                        if (String.valueOf(entiyIndexData.getData().get(1).getChange()).startsWith("-")) {
                                            bundle.putString("mChange", String.valueOf(entiyIndexData.getData().get(1).getChange()));
                                        } else {
                                            bundle.putString("mChange", "+" + entiyIndexData.getData().get(1).getChange());
                                        }
                                        bundle.putString("mHigh", UtilsRounding.getRounding(String.valueOf(entiyIndexData.getData().get(1).getHigh()), 2));
                                        bundle.putString("mLow", UtilsRounding.getRounding(String.valueOf(entiyIndexData.getData().get(1).getLow()), 2));
                                        bundle.putString("mOpen", UtilsRounding.getRounding(String.valueOf(entiyIndexData.getData().get(1).getOpen()), 2));
                                        bundle.putString("mAmount", UtilsRounding.getBilion(String.valueOf(entiyIndexData.getData().get(1).getAmount())));

                                        bundle.putString("mPreClose", UtilsRounding.getRounding(String.valueOf(entiyIndexData.getData().get(1).getPreClose()), 2));
                                        Intent intent = new Intent(mContext, ChartActivity.class);
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            dealProductsb.setText("--/--");
                            dealPricesb.setText("--/--");
                            dealMarginb.setText("--/--");
                            FragmentHome_marketb.setEnabled(false);
                        }


                    }

                    // Errors are ignored, so the cards keep whatever they showed before, whether
                    // layout defaults or an earlier response.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Builds one flipper row per banner-content item. Rows go into mineViewFlipperViews, which
     * this method clears first, and the whole list is handed to the flipper.
     */
    private void initCustomViewFlipper() {
        // Clearing first keeps the flipper from repeating rows when the banner content is fetched
        // again.
        mineViewFlipperViews.clear();
        //自定义VIewFlipper 实例
        for (int i = 0; i < bannerContentActionUrlNative.size(); i++) {
            // Inflated with no parent, so the row gets no layout params from a container; the
            // flipper places it.
            LinearLayout flipperItem = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.viewflipper_item, null);
            final TextView mTextView = flipperItem.findViewById(R.id.view_flipper_item_text);
            final int index = i;
            // The same index reads all three parallel lists, so the lists must stay the same
            // length.
            flipperItem.findViewById(R.id.view_flipper_item_text).setOnClickListener(v -> UtilsHomeTopLeftRight.setAction(bannerContentType.get(index), bannerContentActionUrlNative.get(index), bannerContentTitle.get(index), mContext));
            mTextView.setText(bannerContentTitle.get(i));
            mTextView.setTextColor(mContext.getResources().getColor(R.color.red));
            mineViewFlipperViews.add(flipperItem);
        }
        // Needs fragmentHomeViewFlipper to be set, which happens in getFragmentHome before the
        // banner-content request starts.
        fragmentHomeViewFlipper.setViews(mineViewFlipperViews);
    }

    private TabLayout optionalTabLayout;
    private ViewPager optionalViewPager;
    /**
     * Rows built by initCustomViewFlipper, rebuilt in full each time banner content arrives.
     */
    private List<View> mineViewFlipperViews = new ArrayList<>();
    private List<String> bannerPicTitle = new ArrayList<>();
    private List<String> bannerPicType = new ArrayList<>();
    private List<String> bannerPicUrl = new ArrayList<>();
    private List<String> bannerPicActionUrlNative = new ArrayList<>();
    /**
     * Filled by BannerTransformers.setTransformer, which appends 24 entries and never clears. Each
     * call to setBannerDatas grows the list by 24, but indices 0 to 23 always hold the first
     * table, and those are the only ones read.
     */
    private List<Class<? extends ViewPager.PageTransformer>> transformers = new ArrayList<>();
    /**
     * Read from MineApplication.daoSession during field initialization, which runs before the
     * constructor body, so the session must exist by then as well.
     */
    private HomeBannerDatasDao homeBannerDatasDao = MineApplication.daoSession.getHomeBannerDatasDao();
    private ProgressBar optionalProgressBar;

    /**
     * Builds the optional-products page: a TabLayout over an inner ViewPager, with a progress bar
     * that the first inner page shows while products load.
     */
    private View getFragmentOptional(ViewGroup container) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_optional, container, false);
        //获取TabLayout
        optionalTabLayout = view.findViewById(R.id.fragmentOptional_tablayout);
        //获取ViewPager
        optionalViewPager = view.findViewById(R.id.fragmentOptional_viewpager);
        optionalProgressBar = view.findViewById(R.id.fragmentOptional_progressBar);
        // The three lists are instance fields, so they are requested only while all of them are
        // still empty; later builds reuse the titles already fetched.
        if (mOptionTitle.size() == 0 && mOptionExchangeCode.size() == 0 && mOptionSqunum.size() == 0) {
            getExChangeDatas();
        } else {
            setMineUpWithViewPager(mOptionTitle);
        }

        return view;
    }

    //获取用户自选或者用户选择增加的产品
    String[] pCodes = {"HLEURUSD", "HLGBPUSD", "ZSUSD", "HLUSDCAD", "HLUSDCAD", "HLUSDJPY"};
    private List<String> pOptionCodesList = Arrays.asList(pCodes);
    /**
     * One tab title per exchange plus the "自选" page at index 0; mOptionExchangeCode and
     * mOptionSqunum hold one entry per exchange from the response.
     */
    List<String> mOptionTitle = new ArrayList<>();
    List<String> mOptionExchangeCode = new ArrayList<>();
    List<Integer> mOptionSqunum = new ArrayList<>();

    /**
     * Appends every exchange in the response to the three lists, then builds the inner pager.
     * Nothing is shown on failure.
     */
    private void getExChangeDatas() {
        Call<BeanGetExChange> getExChange = RetrofitUtils.getExChange("SelroTecA");
        getExChange.enqueue(new Callback<BeanGetExChange>() {
            @Override
            public void onResponse(Call<BeanGetExChange> call, Response<BeanGetExChange> response) {
                // A missing body returns early, so the lists stay empty and the next build of the
                // page requests them again.
                if (response.body() == null) {
                    return;
                }
                if (response.body().isSuccess()) {
                    for (BeanGetExChange.DataBean data : response.body().getData()) {
                        mOptionExchangeCode.add(data.getExchangeCode());
                        mOptionTitle.add(data.getName());
                        mOptionSqunum.add(Integer.valueOf(data.getSeqNum()));
                    }
                    // If the response titles lack "自选", it is inserted at index 0 of the title
                    // list only. The exchange codes are not shifted, which is why getOtherView
                    // reads index position - 1.
                    if (mOptionTitle.contains("自选")) {
                        setMineUpWithViewPager(mOptionTitle);
                    } else {
                        mOptionTitle.add(0, "自选");
                        setMineUpWithViewPager(mOptionTitle);
                    }

                } else {
                    // An unsuccessful body shows its own message text as a toast.
                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BeanGetExChange> call, Throwable t) {

            }
        });
    }

    /**
     * A new inner adapter is built on each call around the given title list, and the tab strip is
     * then tied to the pager so there is one tab per title.
     */
    private void setMineUpWithViewPager(List<String> mOptionTitle) {
        //适配产品数据
        FragmentOptionalPagerPagerAdapter fragmentOptionalPagerAdapter = new FragmentOptionalPagerPagerAdapter(mOptionTitle);
        optionalViewPager.setAdapter(fragmentOptionalPagerAdapter);
        // Has to run after setAdapter, since setupWithViewPager takes its tabs from the pager's
        // adapter titles.
        optionalTabLayout.setupWithViewPager(optionalViewPager);

    }

    /**
     * Builds an exchange page. Page 0 is the "自选" page, so page i reads the exchange code at i -
     * 1; for example, page 3 uses mOptionExchangeCode.get(2).
     */
    private View getOtherView(ViewGroup container, int position) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.layout_fragment_exchange_products, container, false);
        RecyclerView fragmentOptional_RecyclerView_exChangeProducts = view.findViewById(R.id.fragmentOptional_RecyclerView_exChangeProducts);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentOptional_RecyclerView_exChangeProducts.setLayoutManager(linearLayoutManager);
        getExChangeContentDatas("SelroTecA", mOptionExchangeCode.get(position - 1), fragmentOptional_RecyclerView_exChangeProducts);
        return view;
    }

    /**
     * Requests one exchange's products and sets the adapter on the given RecyclerView when they
     * arrive, so each page fills its own list rather than a shared field.
     */
    private void getExChangeContentDatas(String appid, String exchangeCode, final RecyclerView fragmentOptional_RecyclerView_exChangeProducts) {
        Call<BeanExChangeProducts> exChangeProducts = RetrofitUtils.getExChangeProducts(appid, exchangeCode);
        exChangeProducts.enqueue(new Callback<BeanExChangeProducts>() {
            @Override
            public void onResponse(Call<BeanExChangeProducts> call, Response<BeanExChangeProducts> response) {
                // A missing body leaves the page with a layout manager and no adapter, so it stays
                // blank.
                if (response.body() == null) {
                    return;
                }
                AdapterFragmentOptionalExChangeProductsData adapterFragmentOptionalExChangeProductsData = new AdapterFragmentOptionalExChangeProductsData(mContext, response.body().getData());
                fragmentOptional_RecyclerView_exChangeProducts.setAdapter(adapterFragmentOptionalExChangeProductsData);
                // Clicks read the product from the same response at the tapped position and open
                // ActivityChart with the "stockId" and "stockName" extras.
                adapterFragmentOptionalExChangeProductsData.setOnItemClickListener((view, position) -> {
                    Intent intent = new Intent();
                    //需要传走的值
                    intent.putExtra("stockId", response.body().getData().get(position).getCode());
                    intent.putExtra("stockName", response.body().getData().get(position).getName());
                    intent.setClass(mContext, ActivityChart.class);
                    mContext.startActivity(intent);
                });
            }

            @Override
            public void onFailure(Call<BeanExChangeProducts> call, Throwable t) {

            }
        });
    }

    /**
     * An inner (non-static) class, so its pages call the outer adapter's getUserProducts and
     * getOtherView and share its context and lists. It does not override getItemPosition, so pages
     * are kept across data changes.
     */
    private class FragmentOptionalPagerPagerAdapter extends PagerAdapter {
        private List<String> mTitle = null;

        private FragmentOptionalPagerPagerAdapter(List<String> mTitle) {
            this.mTitle = mTitle;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position % mTitle.size());
        }

        @Override
        public int getCount() {
            return mTitle.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            // Page 0 always shows the user's products; every other page is one exchange from
            // mOptionExchangeCode.
            if (position == 0) {
                view = getUserProducts(container);
            } else {
                view = getOtherView(container, position);
            }
            container.addView(view);
            return view;
        }
    }

    /**
     * Chooses between the default product set and the user's saved products based on whether a
     * "UserID" is stored. Both paths show optionalProgressBar, which getFragmentOptional bound
     * before this inner page could exist.
     */
    private View getUserProducts(ViewGroup container) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.layout_fragment_exchange, container, false);
        final FlexboxLayout flexbox_layout = view.findViewById(R.id.flexbox_layout);
        // Prepending "" turns any stored value into a String, so a stored number compares like
        // text.
        String userID = "" + UtilsSharedPreferences.getParam(mContext, "UserID", "");
        String Token = "" + UtilsSharedPreferences.getParam(mContext, "Token", "");
        if (userID.equals("")) {
            optionalProgressBar.setVisibility(View.VISIBLE);
            getNormalOptionalProducts(flexbox_layout);
        } else {
            optionalProgressBar.setVisibility(View.VISIBLE);
            getUserProduct(flexbox_layout, userID, Token);
        }
        return view;
    }

    private void getNormalOptionalProducts(FlexboxLayout flexbox_layout) {
        // With the shared list from ActivitySplash empty, each of the six passes enqueues one
        // quote request for a code from pOptionCodesList and calls setProductsData on the
        // still-empty shared list. With the list filled, the six tiles are drawn and followed by
        // the add tile.
        if (ActivitySplash.listBeanOptionalNormal.size() == 0) {
            for (int i = 0; i < 6; i++) {
                getProductsPic(pOptionCodesList.get(i));
                setProductsData(flexbox_layout, ActivitySplash.listBeanOptionalNormal);
            }
        } else {
            setProductsData(flexbox_layout, ActivitySplash.listBeanOptionalNormal);
            setAddView(flexbox_layout);
        }
    }

    /**
     * Appends the add tile at the end of the flexbox. Without a stored "UserID" it opens login;
     * with one it opens the product picker.
     */
    private void setAddView(FlexboxLayout flexbox_layout) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_products_add, flexbox_layout, false);
        CardView fragmentOptional_add = view.findViewById(R.id.fragmentOptional_add);
        if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "UserID", "")).equals("")) {
            fragmentOptional_add.setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, ActivityLogin.class));
            });
        } else {
            fragmentOptional_add.setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, ActivityProducts.class));
            });
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Integer division happens before the multiply. For example, a 1080 px screen gives 1080 /
        // 25 = 43, then 43 * 7 = 301 px per side, slightly smaller than the 344 px product tiles.
        layoutParams.width = MineApplication.SCREEN_WIDTH / 25 * 7;
        layoutParams.height = MineApplication.SCREEN_WIDTH / 25 * 7;
        view.setLayoutParams(layoutParams);
        flexbox_layout.addView(view);
    }

    /**
     * Draws one square tile per product, each colored by the sign of its MP value, and then hides
     * the progress bar.
     */
    private void setProductsData(FlexboxLayout flexbox_layout, final List<BeanFragmengHomeMarket.DataBean> beanFragmengHomeMarketBean) {
        // Draws nothing unless the list holds exactly six items; any other size leaves the flexbox
        // as it is and the progress bar visible.
        if (beanFragmengHomeMarketBean.size() == 6) {
            for (int i = 0; i < beanFragmengHomeMarketBean.size(); i++) {
                View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_products_gridview, flexbox_layout, false);
                TextView FragmentOptional_Name = view.findViewById(R.id.FragmentOptional_Name);
                TextView FragmentOptional_DealPrice = view.findViewById(R.id.FragmentOptional_DealPrice);
                ImageView fragmentHome_DealArrows = view.findViewById(R.id.fragmentHome_DealArrows);
                TextView FragmentOptional_DealMargin = view.findViewById(R.id.FragmentOptional_DealMargin);
                TextView FragmentOptional_DealMP = view.findViewById(R.id.FragmentOptional_DealMP);

                CardView FragmentOptional_market = view.findViewById(R.id.FragmentOptional_market);
                // MP decides the color for the whole tile. A leading "-" gives green text and a
                // down arrow, and anything else, including a null MP printed as "null", gives red
                // text and an up arrow.
                if (!String.valueOf(beanFragmengHomeMarketBean.get(i).getMP()).startsWith("-")) {
                    setTextContentAndColor(beanFragmengHomeMarketBean.get(i).getName(), R.color.red, mContext, FragmentOptional_Name);
                    setTextContentAndColor(beanFragmengHomeMarketBean.get(i).getSellPrice(), R.color.red, mContext, FragmentOptional_DealPrice);
                    setTextContentAndColor(beanFragmengHomeMarketBean.get(i).getMargin(), R.color.red, mContext, FragmentOptional_DealMargin);
                    setTextContentAndColor(beanFragmengHomeMarketBean.get(i).getMP(), R.color.red, mContext, FragmentOptional_DealMP);
                    fragmentHome_DealArrows.setImageResource(R.drawable.arrows_up);
                } else {
                    setTextContentAndColor(beanFragmengHomeMarketBean.get(i).getName(), R.color.green, mContext, FragmentOptional_Name);
                    setTextContentAndColor(beanFragmengHomeMarketBean.get(i).getSellPrice(), R.color.green, mContext, FragmentOptional_DealPrice);
                    setTextContentAndColor(beanFragmengHomeMarketBean.get(i).getMargin(), R.color.green, mContext, FragmentOptional_DealMargin);
                    setTextContentAndColor(beanFragmengHomeMarketBean.get(i).getMP(), R.color.green, mContext, FragmentOptional_DealMP);
                    fragmentHome_DealArrows.setImageResource(R.drawable.arrows_down);
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Tiles are 8/25 of the screen width, so three fit in a row with room to spare.
                layoutParams.width = MineApplication.SCREEN_WIDTH / 25 * 8;
                layoutParams.height = MineApplication.SCREEN_WIDTH / 25 * 8;
                view.setLayoutParams(layoutParams);
                // The loop index is copied into a local so the lambda can capture it, letting each
                // tile open its own product.
                int index = i;
                FragmentOptional_market.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    //需要传走的值
                    intent.putExtra("stockId", beanFragmengHomeMarketBean.get(index).getCode());
                    intent.putExtra("stockName", beanFragmengHomeMarketBean.get(index).getName());
                    intent.setClass(mContext, ActivityChart.class);
                    mContext.startActivity(intent);
                });
                flexbox_layout.addView(view);
            }
            optionalProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the quotes returned by getProductsPic, one element per successful response, in
     * whatever order the responses arrive.
     */
    private List<BeanFragmengHomeMarket.DataBean> listOptionalNormal = new ArrayList<>();

    private void getProductsPic(String code) {
        Call<BeanFragmengHomeMarket> beanFragmengHomeMarketCall = RetrofitUtils.getFragmentHomeMarket(code);
        beanFragmengHomeMarketCall.enqueue(new Callback<BeanFragmengHomeMarket>() {
            @Override
            public void onResponse(Call<BeanFragmengHomeMarket> call, Response<BeanFragmengHomeMarket> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    // Only successful bodies are appended, so after six requests this list holds
                    // at most six items.
                    listOptionalNormal.add(response.body().getData());
                }

            }

            @Override
            public void onFailure(Call<BeanFragmengHomeMarket> call, Throwable t) {

            }
        });
    }

    /**
     * Removes every view first, so repeated loads do not stack a second set of tiles. The request
     * result then decides between the user's list and the default set.
     */
    private void getUserProduct(final FlexboxLayout flexbox_layout, String userID, String Token) {
        flexbox_layout.removeAllViews();
        Call<BeanUserProducts> getUserProducts = RetrofitUtils.getUserProducts(userID, Token);
        getUserProducts.enqueue(new Callback<BeanUserProducts>() {
            @Override
            public void onResponse(Call<BeanUserProducts> call, Response<BeanUserProducts> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    // A null data list falls back to the default tiles and also posts the product
                    // "XHAU" for this user, with the stored id and token.
                    if (response.body().getData() == null) {
                        getNormalOptionalProducts(flexbox_layout);
                        PostBeanUserProducts addUserProducts = new PostBeanUserProducts("" + UtilsSharedPreferences.getParam(mContext, "UserID", ""), "XHAU", "" + UtilsSharedPreferences.getParam(mContext, "Token", ""));
                        addUserProducts(addUserProducts);
                    } else {
                        // Saved lists of 0, 1 or 2 products show the default set instead; three or
                        // more are shown as the user's own tiles.
                        if (response.body().getData().size() == 0 || response.body().getData().size() == 1 || response.body().getData().size() == 2) {
                            getNormalOptionalProducts(flexbox_layout);
                        } else {
                            setUserProducts(response, flexbox_layout);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BeanUserProducts> call, Throwable t) {

            }
        });
    }

    /**
     * Draws one tile per saved product in response order, using color_red and color_green rather
     * than the red and green of the default tiles, and then appends the add tile last.
     */
    private void setUserProducts(Response<BeanUserProducts> response, FlexboxLayout flexbox_layout) {
        for (final BeanUserProducts.DataBean data : response.body().getData()) {
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_products_gridview, flexbox_layout, false);
            TextView FragmentOptional_Name = view.findViewById(R.id.FragmentOptional_Name);
            TextView FragmentOptional_DealPrice = view.findViewById(R.id.FragmentOptional_DealPrice);
            ImageView fragmentHome_DealArrows = view.findViewById(R.id.fragmentHome_DealArrows);
            TextView FragmentOptional_DealMargin = view.findViewById(R.id.FragmentOptional_DealMargin);
            TextView FragmentOptional_DealMP = view.findViewById(R.id.FragmentOptional_DealMP);
            CardView FragmentOptional_market = view.findViewById(R.id.FragmentOptional_market);
            // A tile is red with an up arrow unless its MP text starts with "-"; for example,
            // "-1.2%" gives green and a down arrow.
            if (!String.valueOf(data.getMP()).startsWith("-")) {
                setTextContentAndColor(data.getName(), R.color.color_red, mContext, FragmentOptional_Name);
                setTextContentAndColor(data.getSellPrice(), R.color.color_red, mContext, FragmentOptional_DealPrice);
                setTextContentAndColor(data.getMargin(), R.color.color_red, mContext, FragmentOptional_DealMargin);
                setTextContentAndColor(data.getMP(), R.color.color_red, mContext, FragmentOptional_DealMP);
                fragmentHome_DealArrows.setImageResource(R.drawable.arrows_up);
            } else {
                setTextContentAndColor(data.getName(), R.color.color_green, mContext, FragmentOptional_Name);
                setTextContentAndColor(data.getSellPrice(), R.color.color_green, mContext, FragmentOptional_DealPrice);
                setTextContentAndColor(data.getMargin(), R.color.color_green, mContext, FragmentOptional_DealMargin);
                setTextContentAndColor(data.getMP(), R.color.color_green, mContext, FragmentOptional_DealMP);
                fragmentHome_DealArrows.setImageResource(R.drawable.arrows_down);
            }
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = MineApplication.SCREEN_WIDTH / 25 * 8;
            layoutParams.height = MineApplication.SCREEN_WIDTH / 25 * 8;
            view.setLayoutParams(layoutParams);
            FragmentOptional_market.setOnClickListener(v -> {
                Intent intent = new Intent();
                //需要传走的值
                intent.putExtra("stockId", data.getCode());
                intent.putExtra("stockName", data.getName());
                intent.setClass(mContext, ActivityChart.class);
                mContext.startActivity(intent);
            });
            flexbox_layout.addView(view);
        }
        // The progress bar is hidden only after every tile has been added, and the add tile goes
        // after them so it stays last.
        optionalProgressBar.setVisibility(View.GONE);
        setAddView(flexbox_layout);
    }

    /**
     * Sets both text and color; the color goes through ContextCompat so it resolves the same way
     * on every API level.
     */
    private void setTextContentAndColor(String text, int colorId, Context mContext, TextView textView) {
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(mContext, colorId));
    }

    /**
     * Posts the product addition and ignores both the result and any failure, so the caller does
     * not wait for it.
     */
    private void addUserProducts(PostBeanUserProducts addUserProducts) {
        Call<BeanAddUserProduct> postAddUserProducts = RetrofitUtils.postAddUserProducts(addUserProducts);
        postAddUserProducts.enqueue(new Callback<BeanAddUserProduct>() {
            @Override
            public void onResponse(Call<BeanAddUserProduct> call, Response<BeanAddUserProduct> response) {
            }

            @Override
            public void onFailure(Call<BeanAddUserProduct> call, Throwable t) {

            }
        });
    }

    /**
     * Requests the banner content with its own Retrofit instance built against the fixed base URL.
     * Results refill the three static lists, and the flipper is then rebuilt from them.
     */
    private void getBannerContent() {
        // Builds its own Retrofit client with a Gson converter instead of using RetrofitUtils,
        // then requests banner content for the fixed app id.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://ai.vendor.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        RetrofitAPI api = retrofit.create(RetrofitAPI.class);
        Call<BeanBannerContent> beanBannerContentCall = api.getBannerContentCall("SelroTecA");
        beanBannerContentCall.enqueue(new Callback<BeanBannerContent>() {
            @Override
            public void onResponse(Call<BeanBannerContent> call, Response<BeanBannerContent> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    // All three static lists are cleared together and refilled in the same loop,
                    // which keeps index i pointing at the same item in each list.
                    bannerContentTitle.clear();
                    bannerContentActionUrlNative.clear();
                    bannerContentType.clear();
                    for (BeanBannerContent.DataBean data : response.body().getData()) {
                        bannerContentTitle.add(data.getTitle());
                        bannerContentActionUrlNative.add(data.getActionUrlNative());
                        bannerContentType.add(data.getType());
                    }
                    // Runs only after a successful response, so the flipper keeps its earlier rows
                    // when a request fails.
                    initCustomViewFlipper();
                }
            }

            @Override
            public void onFailure(Call<BeanBannerContent> call, Throwable t) {

            }
        });
    }

    //设置Banner动画
    private class BannerTransformers {
        //设置viewpager 滑动的动画，分别对应一天24小时的动画切换
        private void setTransformer() {
            //0点设置的动画
            transformers.add(CubeOutTransformer.class);
            //1点
            transformers.add(ZoomInTransformer.class);
            //2点
            transformers.add(ZoomInTransformer.class);
            //3点
            transformers.add(ZoomOutTranformer.class);
            //4点
            transformers.add(CubeOutTransformer.class);
            //5点
            transformers.add(CubeOutTransformer.class);
            //6点
            transformers.add(FlipHorizontalTransformer.class);
            //7点
            transformers.add(FlipVerticalTransformer.class);
            //8点
            transformers.add(CubeOutTransformer.class);
            //9点
            transformers.add(CubeOutTransformer.class);
            //10点
            transformers.add(ScaleInOutTransformer.class);
            //11点
            transformers.add(StackTransformer.class);
            //12点
            transformers.add(TabletTransformer.class);
            //13点
            transformers.add(ZoomInTransformer.class);
            //14点
            transformers.add(ZoomOutTranformer.class);
            //15点
            transformers.add(ZoomOutSlideTransformer.class);
            //16点
            transformers.add(CubeOutTransformer.class);
            //17点
            transformers.add(CubeOutTransformer.class);
            //18点
            transformers.add(ZoomInTransformer.class);
            //19点
            transformers.add(CubeOutTransformer.class);
            //20点
            transformers.add(DepthPageTransformer.class);
            //21点
            transformers.add(ZoomOutTranformer.class);
            //22点
            transformers.add(CubeOutTransformer.class);
            //23点
            transformers.add(CubeOutTransformer.class);
        }
    }

    /**
     * Requests the banner images with a separate Retrofit client built the same way, then fills
     * four parallel lists and starts the banner.
     */
    private void getBannerPic() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://ai.vendor.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        RetrofitAPI api = retrofit.create(RetrofitAPI.class);
        Call<BeanBannerPic> beanBannerPicCall = api.getBannerPicCall("SelroTecA");
        beanBannerPicCall.enqueue(new Callback<BeanBannerPic>() {
            @Override
            public void onResponse(Call<BeanBannerPic> call, Response<BeanBannerPic> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    // Clearing before refill keeps the four lists the same length, which the
                    // banner click handler depends on when it reads all of them at one position.
                    bannerPicTitle.clear();
                    bannerPicType.clear();
                    bannerPicActionUrlNative.clear();
                    bannerPicUrl.clear();
                    for (BeanBannerPic.DataBean data : response.body().getData()) {
                        bannerPicTitle.add(data.getTitle());
                        bannerPicType.add(data.getType());
                        bannerPicActionUrlNative.add(data.getActionUrlNative());
                        bannerPicUrl.add(data.getCover());
                    }
                    // Passes the field lists themselves, so the click handler reads whatever these
                    // lists hold at click time.
                    setBannerDatas(bannerPicUrl, bannerPicTitle, bannerPicType, bannerPicActionUrlNative);
                }

            }

            @Override
            public void onFailure(Call<BeanBannerPic> call, Throwable t) {

            }
        });
    }

    //配置Banner动画，她会根据当前时间自动设置动画
    private void setBannerDatas(final List<String> bannerPicUrl, final List<String> bannerPicTitle, final List<String> bannerPicTypes, final List<String> bannerPicActionUrlNatives) {
        //动画设置
        new BannerTransformers().setTransformer();
        // For each i from 0 to 23, the window i:00 to i+1:00 goes to TimeUtil.isNowBetween, and
        // a true result applies transformers.get(i). For example, a true result for i = 12 picks
        // TabletTransformer. The table is filled on the line above; this runs on the main thread.
        for (int i = 0; i < 24; i++) {
            if (TimeUtil.isNowBetween(i, 0, i + 1, 0)) {
                // Needs transformers to hold at least 24 entries, which the setTransformer call
                // just above guarantees.
                fragmentHomeBanner.setBannerAnimation(transformers.get(i));
            }
        }
        //设置数据源图片集合地址
        fragmentHomeBanner.setImages(bannerPicUrl).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner image is loaded by UtilsGlide from the cover path taken from
                // bannerPicUrl.
                UtilsGlide.setImage(mContext, path, imageView);
            }
        })
                .setBannerTitles(bannerPicTitle)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE)
                //点击item时调用
                .setOnBannerListener((int position) -> {
                    // The tapped position indexes the type, action URL and title lists that were
                    // filled together, so all three describe the same banner.
                    UtilsHomeTopLeftRight.setAction(bannerPicTypes.get(position), bannerPicActionUrlNatives.get(position), bannerPicTitle.get(position), mContext);
                })

                .start();
    }


    /**
     * Opens ActivityChart with the same "stockId" and "stockName" extras that the product tiles
     * pass.
     */
    private void startActivityForChart(String mID, String mName) {
        Intent intent = new Intent();
        intent.putExtra("stockId", mID);
        intent.putExtra("stockName", mName);
        intent.setClass(mContext, ActivityChart.class);
        mContext.startActivity(intent);
    }


    private void getFragmentCalendarDatas() {
        // A third Retrofit client, built for the calendar service, fetches the calendar for the
        // date stored under "CURRENT_DATA", or for the fixed default when that key is absent.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://appapi.kxt.com")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        RetrofitAPI api = retrofit.create(RetrofitAPI.class);
        Call<BeanFragmentNewsPageListViewTwo> beanFragmentNewsPageListViewTwoCall = api.getNewsPageListViewTwoCall("" + UtilsSharedPreferences.getParam(mContext, "CURRENT_DATA", "2017-08-01"));
        beanFragmentNewsPageListViewTwoCall.enqueue(new Callback<BeanFragmentNewsPageListViewTwo>() {
            @Override
            public void onResponse(Call<BeanFragmentNewsPageListViewTwo> call, Response<BeanFragmentNewsPageListViewTwo> response) {
                // Only HTTP 200 fills the list; any other status shows the network toast instead.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    AdapterFragmentNewsPageListViewTwo adapterFragmentNewsPageListViewTwo = new AdapterFragmentNewsPageListViewTwo(mContext, response.body().getData());
                    fragmentCalendarListView.setAdapter(adapterFragmentNewsPageListViewTwo);
                    adapterFragmentNewsPageListViewTwo.notifyDataSetChanged();
                } else {
                    Toast.makeText(mContext, "请检查您得网络链接", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BeanFragmentNewsPageListViewTwo> call, Throwable t) {

            }
        });

        // Set at once, before the response arrives, so taps do nothing both before and after the
        // list fills.
        fragmentCalendarListView.setOnItemClickListener((parent, view, position, id) -> {
        });
    }

}
