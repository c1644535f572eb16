/*
 * Exercises the app's start, its main screen and its tap routes under Robolectric, with HTTP sent
 * through a local BackendServer used as a proxy. Most tests go through startApp, which runs the
 * splash, waits for its handoff and then builds a fresh MainActivity. Every built controller is
 * kept in mains so closeMains can tear it down after the test. Tests switch pages with page, bring
 * rows on screen with row and tap with click. They compare flattened texts and the intents that
 * taps start against the server's data. Logging in is simulated by writing a user id and token
 * into shared preferences.
 */
package com.selrotec.cnggpa;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrotec.cnggpa.stub.BackendServer;
import com.selrotec.cnggpa.utils.UtilsHomeTopLeftRight;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanFragmentNewsPageListViewTwo;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyIndexData;
import com.selrotec.cnggpa.view.activity.ActivityAGu;
import com.selrotec.cnggpa.view.activity.ActivityLogin;
import com.selrotec.cnggpa.view.activity.ActivityRegister;
import com.selrotec.cnggpa.view.activity.ActivityStudent;
import com.selrotec.cnggpa.view.activity.ActivityWebView;
import com.selrotec.cnggpa.view.activity.Gu.ChartActivity;
import com.selrotec.cnggpa.view.activity.Gu.ReviewActivity;
import com.selrotec.cnggpa.view.activity.IContentActivity;
import com.selrotec.cnggpa.view.activity.MainActivity;
import com.selrotec.cnggpa.view.adapter.AdapterFragmentNewsPageListViewTwo;
import com.selrotec.cnggpa.view.adapter.AdapterMainActivity;
import com.selrotec.cnggpa.view.views.MineViewFlipper;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (splash, main screen, ad), the seven pages on the stand-in's data, and the action routes. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {
    /**
     * Base of the page links in the served data; expected URLs are built from it.
     */
    private static final String WEB = "http://web.stockapp.example/page/";
    /**
     * Every main screen a test builds, in build order, so none outlives its test.
     */
    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    /**
     * Runs after every test, including failed ones; the pause, stop, destroy order walks back from
     * the resumed state that setup leaves.
     */
    @After
    public void closeMains() {
        // Destroying unregisters them from the (static) EventBus.
        for (ActivityController<MainActivity> c : mains) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void splashLoadsSettingsAdAndListsThenMainShowsTheAd() throws Exception {
        MainActivity main = startApp();
        // Key and expected value alternate, so the loop steps by two and passes the key as the
        // failure message.
        String[] prefs = {"StockLink", WEB + "stock.html", "LiveUrl", WEB + "live.html", "weihuzhong", "false",
                "ADPicCover", "http://ai.server.example/images/ad.png", "ADPicType", "H5", "ADPicActionUrlNative", WEB + "ad.html",
                "ADPicActionUrl", WEB + "ad.html", "ADPicTitle", "领取牛股"};
        for (int i = 0; i < prefs.length; i += 2) {
            assertEquals(prefs[i], prefs[i + 1], pref(prefs[i], ""));
        }
        assertEquals(true, pref("ShowAcctAndroid", false));
        // Counts in listSizes order: advert positions, index, reviews, videos, then news lists A
        // to F.
        assertEquals("6 5 4 3 3 2 2 2 2 2", listSizes());

        ViewPager pager = main.findViewById(R.id.activityMain_viewpager);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.append(pager.getAdapter().getPageTitle(i)).append(' ');
        }
        assertEquals("首页 视频 指导 行情 要闻 市场 公司 ", titles.toString());

        // The ad: both close controls only dismiss it; a tap on the picture runs the ad's route.
        for (int close : new int[]{R.id.cancle, R.id.adDialog_cancle}) {
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad.isShowing());
            click(ad.findViewById(close));
            assertFalse(ad.isShowing());
            assertNull(nextStarted());
            startMain();
        }
        // While logged out, a tap on the picture still closes the ad but only reaches the login
        // screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.adDialog_image));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertStarted(ActivityLogin.class);
        // After login a fresh main screen shows the ad again, and the same tap now opens its web
        // page with the ad's title.
        login();
        startMain();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.adDialog_image));
        assertWeb(WEB + "ad.html", "领取牛股");
    }

    @Test
    public void failedLoadsLeaveListsEmptyAndTheAppStillOpens() throws Exception {
        // Binding port 0 gets a free port; closing the socket leaves nothing listening there, so
        // every proxied request fails to connect.
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(s.getLocalPort()));
        }
        try {
            MainActivity main = startApp();
            assertEquals("0 0 0 0 0 0 0 0 0 0", listSizes());
            assertEquals("", pref("StockLink", ""));
            assertNull("no ad without a cover", ShadowDialog.getLatestDialog());
            // Page 3 is the quotes page; with no index data its list stays empty.
            assertEquals(0, page(main, 3, R.id.fragmentQuotation_RecyclerView).getAdapter().getItemCount());
        } finally {
            // The proxy port is restored in finally so later tests reach the server again even if
            // an assertion fails.
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void productsEventRebuildsThePages() throws Exception {
        MainActivity main = startApp();
        ViewPager pager = main.findViewById(R.id.activityMain_viewpager);
        ViewGroup oldFlipper = main.findViewById(R.id.fragmentHome_mineViewFlipper);
        waitUntil(() -> oldFlipper.getChildCount() > 0);
        View oldHome = main.findViewById(R.id.fragmentHome_banner);
        // Climbs from the banner to the pager's direct child, which is the whole home page view.
        while (oldHome.getParent() != pager) {
            oldHome = (View) oldHome.getParent();
        }
        // A Boolean true on the default bus makes the main screen replace its pages; the old home
        // page must end up detached.
        EventBus.getDefault().post(true);
        waitUntil(() -> true);
        assertNull(oldHome.getParent());
        View newBanner = main.findViewById(R.id.fragmentHome_banner);
        assertNotNull(newBanner);
        assertTrue(newBanner.isAttachedToWindow());
        // The rebuilt page shows the three notices once.
        ViewGroup flipper = main.findViewById(R.id.fragmentHome_mineViewFlipper);
        waitUntil(() -> flipper.getChildCount() > 0);
        // Three notices, not six: the rebuild does not append to the static title list a second
        // time.
        assertEquals(3, flipper.getChildCount());
        assertEquals(3, AdapterMainActivity.bannerContentTitle.size());
    }

    /**
     * answerAll(500) makes the server answer every request with that status.
     */
    @Test
    public void homePageStaysWhenTheServerAnswersAnErrorStatus() throws Exception {
        answerAll(500);
        MainActivity main = startMain();
        // There is no event to wait for here, so the wait simply runs out two seconds before
        // checking that the flipper stayed empty.
        long end = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.fragmentHome_mineViewFlipper)).getChildCount());
    }

    @Test
    public void noticeFlipperTakesANewIntervalAndDuration() throws Exception {
        MineViewFlipper flipper = startApp().findViewById(R.id.fragmentHome_mineViewFlipper);
        waitUntil(() -> flipper.getChildCount() > 0);
        // One call sets both the in and the out animation's duration.
        flipper.setAnimDuration(200);
        assertEquals(200, flipper.getInAnimation().getDuration());
        assertEquals(200, flipper.getOutAnimation().getDuration());
        // With a 100 ms interval, advancing the main looper clock by exactly that much makes one
        // flip, from child 0 to child 1.
        flipper.setInterval(100);
        // The test's window never reports itself shown; on a device it does and flipping runs.
        flipper.dispatchWindowVisibilityChanged(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, flipper.getDisplayedChild());
    }

    @Test
    public void homeBannerAndNoticesShowTheStandInsItemsAndRunTheirActions() throws Exception {
        MainActivity main = startApp();
        Banner banner = main.findViewById(R.id.fragmentHome_banner);
        ViewGroup bannerPager = (ViewGroup) banner.getChildAt(0);
        // The wait needs both a child in the banner's pager and a loaded picture in it before the
        // tap.
        waitUntil(() -> bannerPager.getChildCount() > 0 && ((ImageView) bannerPager.getChildAt(0)).getDrawable() != null);
        assertTrue(texts(banner).contains("今日牛股推荐"));
        // Logged out, the first banner tap opens only the login screen with a toast.
        click(bannerPager.getChildAt(0));
        assertStarted(ActivityLogin.class);
        assertEquals("需要先登陆才可以进行下一步", ShadowToast.getTextOfLatestToast());
        login();
        click(bannerPager.getChildAt(0));
        // Titles longer than five characters are shortened for the web page.
        assertWeb(WEB + "banner1.html", "今日牛股");

        ViewGroup flipper = main.findViewById(R.id.fragmentHome_mineViewFlipper);
        // Notice rows are checked by index, so at least three must exist.
        waitUntil(() -> flipper.getChildCount() >= 3);
        String[] notices = {"元旦休市安排公告", "今晚八点名师直播解盘", "新用户注册即送三天诊股服务"};
        for (int i = 0; i < 3; i++) {
            assertEquals(notices[i], ((TextView) flipper.getChildAt(i).findViewById(R.id.view_flipper_item_text)).getText().toString());
        }
        // The second notice's route opens the live page.
        click(flipper.getChildAt(1).findViewById(R.id.view_flipper_item_text));
        assertWeb(WEB + "live.html", "直播讲堂");
    }

    @Test
    public void homeIndexCardsShowSignColouredQuotesAndOpenTheChartAfterLogin() throws Exception {
        MainActivity main = startApp();
        TextView priceA = main.findViewById(R.id.fragmentHome_marketa_DealPricea);
        waitUntil(() -> priceA.getText().length() > 0);
        // texts joins the card's visible strings with "|": name, price and signed change.
        assertEquals("上证指数|3245.12|+0.85", texts(main.findViewById(R.id.FragmentHome_marketa)));
        assertEquals("深证成指|10512.66|-0.32", texts(main.findViewById(R.id.FragmentHome_marketb)));
        assertEquals("创业板指|2168.45|+1.26", texts(main.findViewById(R.id.FragmentHome_marketc)));
        // A rising index is drawn in red and a falling one in green.
        assertColour(R.color.red, main.getWindow().getDecorView(), R.id.fragmentHome_marketa_DealPricea, R.id.fragmentHome_marketa_DealMargina);
        assertColour(R.color.green, main.getWindow().getDecorView(), R.id.fragmentHome_marketb_DealPriceb, R.id.fragmentHome_marketb_DealProductb);

        click(main.findViewById(R.id.FragmentHome_marketa));
        assertStarted(ActivityLogin.class);
        assertEquals("需要先登陆才可以查看实时K线走势", ShadowToast.getTextOfLatestToast());
        login();
        click(main.findViewById(R.id.FragmentHome_marketb));
        // The expected values are consistent with each other: mClose minus mPreClose is 10512.66 −
        // 10546.41 = −33.75, and 33.75 / 10546.41 ≈ 0.32%, giving mChange −0.32.
        assertExtras(assertStarted(ChartActivity.class), "mName", "深证成指", "mCode", "sz399001", "mClose", "10512.66",
                "mPrice", "-33.75", "mChange", "-0.32", "mHigh", "10588.20", "mLow", "10490.13", "mOpen", "10550.02",
                "mAmount", "4615.20亿", "mPreClose", "10546.41");
        click(main.findViewById(R.id.FragmentHome_marketc));
        assertExtras(assertStarted(ChartActivity.class), "mName", "创业板指", "mPrice", "+26.98", "mChange", "+1.26");
    }

    @Test
    public void homeButtonsOpenTheirScreensAndTheGuidanceListShows() throws Exception {
        MainActivity main = startApp();
        // Both the button and its surrounding view open the same live page.
        for (int button : new int[]{R.id.fragmengHome_newInveser_button, R.id.fragmengHome_newInveser}) {
            click(main.findViewById(button));
            assertWeb(WEB + "live.html", "直播讲堂");
        }
        // Shown because the served settings set ShowAcctAndroid to true.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragmengHome_openAccount).getVisibility());
        for (int button : new int[]{R.id.fragmengHome_openAccount_button, R.id.fragmengHome_openAccount}) {
            click(main.findViewById(button));
            assertWeb(WEB + "stock.html", "我要领牛股");
        }
        click(main.findViewById(R.id.fragmengHome_student));
        assertStarted(ActivityStudent.class);
        click(main.findViewById(R.id.fragmengHome_LuBo));
        assertStarted(ActivityRegister.class);
        RecyclerView guidance = main.findViewById(R.id.fragmentHome_RecyclerView);
        // Six guidance rows; only the first row's leading texts are compared.
        assertEquals(6, guidance.getAdapter().getItemCount());
        assertTrue(texts(row(guidance, 0)).startsWith("一号分析师|2026-12-17 09:45|半导体板块放量走强"));
    }

    @Test
    public void shortIndexListShowsPlaceholdersAndOpenAccountFollowsItsSetting() throws Exception {
        // Keeps only the first two index entries and turns the open-account setting off, so the
        // third card has no data.
        BackendServer edited = serveEdited(data -> {
            JsonArray index = data.getAsJsonArray("indexData");
            while (index.size() > 2) {
                index.remove(2);
            }
            data.getAsJsonObject("settings").addProperty("showAcctAndroid", false);
        });
        try {
            MainActivity main = startApp();
            TextView priceB = main.findViewById(R.id.fragmentHome_marketb_DealPriceb);
            waitUntil(() -> priceB.getText().length() > 0);
            assertEquals("深证成指|10512.66|-0.32", texts(main.findViewById(R.id.FragmentHome_marketb)));
            // Without a third entry the card shows placeholders and is disabled, so a tap cannot
            // open a chart.
            assertEquals("--/--|--/--|--/--", texts(main.findViewById(R.id.FragmentHome_marketc)));
            assertFalse(main.findViewById(R.id.FragmentHome_marketc).isEnabled());
            assertEquals(View.GONE, main.findViewById(R.id.fragmengHome_openAccount).getVisibility());
        } finally {
            // Stops the edited server first, then points the proxy back at the shared one.
            edited.stop();
            server.useAsProxy();
        }
    }

    @Test
    public void videosPageListsTheMediaAndOpensThePlayUrl() throws Exception {
        // Page 1 is the videos page.
        RecyclerView videos = page(startApp(), 1, R.id.fragment_neican_RecyclerView);
        assertEquals(3, videos.getAdapter().getItemCount());
        View first = row(videos, 0);
        assertEquals("年末行情怎么走？|从资金面和政策面看跨年行情|一号分析师|2026-12-15 20:00:00", texts(first));
        // The expected title is the leading date part of the row's time text, not its headline.
        click(first.findViewById(R.id.layoutCDN_CardView));
        assertWeb(WEB + "video1.html", "2026-12-15");
    }

    @Test
    public void guidancePageShowsRPAndApRowsAndRunsTheirTaps() throws Exception {
        // Page 2 uses the same list id as page 1; page picks the list on the shown page.
        RecyclerView list = page(startApp(), 2, R.id.fragment_neican_RecyclerView);
        View r = row(list, 0);
        assertEquals("一号分析师|2026-12-17 09:45|半导体板块放量走强，关注龙头回踩机会|领取牛股|诊股留言", texts(r));
        // The second row has no image, so its image view is gone.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.layoutR_ImageV).getVisibility());
        click(r.findViewById(R.id.layoutR_Look));
        assertStarted(ActivityLogin.class);
        login();
        // After login, a tap on the row body opens the detail screen with the row's title and
        // time; open then starts that intent to check what it shows.
        click(r.findViewById(R.id.layoutR_LinearLayout));
        IContentActivity detail = open(assertExtras(assertStarted(IContentActivity.class), "ttitle", "指导建议",
                "title", "半导体板块放量走强，关注龙头回踩机会", "time", "2026-12-17 09:45"));
        assertTrue(texts(detail.getWindow().getDecorView()).startsWith("指导建议|半导体板块放量走强，关注龙头回踩机会|2026-12-17 09:45|半导体板块今日放量上涨"));
        // The same Look control that went to login before now opens the row's own link.
        click(r.findViewById(R.id.layoutR_Look));
        assertWeb(WEB + "r1.html", "领取牛股");
        click(r.findViewById(R.id.layoutR_Mark));
        assertWeb(WEB + "stock.html", "诊股留言");

        View p = row(list, 2);
        assertEquals("周四早盘策略：指数震荡蓄势，控制仓位|2026-12-17", texts(p));
        click(p.findViewById(R.id.layoutP_CardView));
        assertWeb(WEB + "p1.html", "今日牛股");
        View ap = row(list, 4);
        assertEquals("免费领取本周金股", texts(ap));
        click(ap.findViewById(R.id.layoutAP_CardView));
        assertWeb(WEB + "ap1.html", "今日牛股");
        // An AP row without a link opens the stock link page.
        click(row(list, 5).findViewById(R.id.layoutAP_CardView));
        assertWeb(WEB + "stock.html", "牛股来了");
    }

    @Test
    public void quotesPageShowsTodaysIndexRowsAndDisablesOlderOnes() throws Exception {
        MainActivity main = startApp();
        // Page 3 lists five index rows.
        RecyclerView quotes = page(main, 3, R.id.fragmentQuotation_RecyclerView);
        assertEquals(5, quotes.getAdapter().getItemCount());
        View up = row(quotes, 0);
        assertEquals("上证指数|sh000001|3245.12|+0.85|3521.80亿", texts(up));
        assertColour(R.color.red, up, R.id.layoutQuotation_Change);
        View down = row(quotes, 1);
        assertEquals("深证成指|sz399001|10512.66|-0.32|4615.20亿", texts(down));
        assertColour(R.color.green, down, R.id.layoutQuotation_Change);
        // Row 4 holds an older entry; it shows placeholders and its card is disabled.
        View old = row(quotes, 4);
        assertEquals("上证50|--/--|--/--|--/--", texts(old));
        assertFalse(old.findViewById(R.id.layoutQuotation_CardView).isEnabled());

        click(up.findViewById(R.id.layoutQuotation_CardView));
        assertStarted(ActivityLogin.class);
        login();
        click(up.findViewById(R.id.layoutQuotation_CardView));
        assertExtras(assertStarted(ChartActivity.class), "mName", "上证指数", "mCode", "sh000001", "mClose", "3245.12",
                "mPrice", "+27.35", "mChange", "+0.85", "mHigh", "3251.40", "mLow", "3210.05", "mOpen", "3219.36",
                "mAmount", "3521.80亿", "mPreClose", "3217.77");
        click(down.findViewById(R.id.layoutQuotation_CardView));
        assertExtras(assertStarted(ChartActivity.class), "mPrice", "-33.75", "mChange", "-0.32");

        // A row that turns stale keeps no code from its last binding.
        List<EntiyIndexData.DataBean> index = MineApplication.getInstance().getmApplicationIndexData();
        // Copies the stale entry over the first one and rebinds, so row 0 goes from live to stale.
        index.set(0, index.get(4));
        quotes.getAdapter().notifyDataSetChanged();
        assertEquals("上证50|--/--|--/--|--/--", texts(row(quotes, 0)));
    }

    @Test
    public void calendarRowWithNoEffectYetShowsUnpublished() {
        // Gson's lenient parsing accepts the unquoted names and single quotes; effect is empty.
        BeanFragmentNewsPageListViewTwo.DataBean entry = new Gson().fromJson("{effect:'',predictTime:'23:59'}", BeanFragmentNewsPageListViewTwo.DataBean.class);
        // getView with no recycled view and no parent inflates a fresh row.
        View v = new AdapterFragmentNewsPageListViewTwo(RuntimeEnvironment.getApplication(), List.of(entry)).getView(0, null, null);
        assertEquals("未公布", ((TextView) v.findViewById(R.id.item_listView_two_fragment_newspage_Effect)).getText().toString());
    }

    @Test
    public void newsPagesListArticlesAndOpenTheirLinks() throws Exception {
        MainActivity main = startApp();
        // Pages 4 to 6 are the news pages; no login is set before the first article's tap.
        RecyclerView a = page(main, 4, R.id.fragment_neican_RecyclerView);
        assertEquals(3, a.getAdapter().getItemCount());
        View article = row(a, 0);
        assertEquals("两市成交额连续五日超万亿|2026-12-17|市场观察", texts(article));
        ImageView cover = article.findViewById(R.id.minZhongA_CoverUrl);
        waitUntil(() -> cover.getDrawable() != null);
        click(article);
        assertWeb(WEB + "n8a.html", "资讯详情");

        String[][] bc = {{"新手必读：K线的四个价格|开盘、收盘、最高、最低|2026-12-14|投资学堂", "n9a.html"},
                {"央行开展逆回购操作维护流动性|2026-12-17|财经快讯", "n7a.html"}};
        for (int i = 0; i < 2; i++) {
            View first = row(page(main, 5 + i, R.id.fragment_neican_RecyclerView), 0);
            assertEquals(bc[i][0], texts(first));
            // Clearing the user id logs out before each tap, so pages 5 and 6 show their login
            // gate again.
            UtilsSharedPreferences.setParam(main, "UserID", "");
            click(first);
            assertStarted(ActivityLogin.class);
            login();
            click(first);
            assertWeb(WEB + bc[i][1], "资讯详情");
        }
    }

    @Test
    public void routesGoWhereTheTableSays() {
        MainActivity main = startMain();
        login();
        String url = WEB + "x.html";
        // With a login set, both ACC and NEW open the same screen.
        assertStarted(route(main, "ACC", url, "练习"), ActivityAGu.class);
        assertStarted(route(main, "NEW", url, "练习"), ActivityAGu.class);
        assertWeb(route(main, "FB", url, "活动"), url, "活动");
        assertWeb(route(main, "H5", url, "活动"), url, "活动");
        assertWeb(route(main, "LIVE", url, "直播"), url, "直播讲堂");
        // GROUP builds its link by embedding the given key in a fixed URI.
        assertEquals("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DgKey",
                route(main, "GROUP", "gKey", "加群").getDataString());
        // QG puts the given number into a chat URI as an ACTION_VIEW intent.
        Intent chat = route(main, "QG", "10001", "客服");
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", chat.getDataString());
        assertStarted(route(main, "REG", url, "注册"), ActivityRegister.class);
        assertStarted(route(main, "RK", url, "榜单"), ReviewActivity.class);
        // WECHAT copies the given id to the clipboard, shows a toast, and starts a fixed component
        // of another package in a new task.
        Intent weChat = route(main, "WECHAT", "wx_stock", "微信");
        assertEquals("wx_stock", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("复制微信号成功", ShadowToast.getTextOfLatestToast());
        assertEquals("com.tencent.mm/com.tencent.mm.ui.LauncherUI", weChat.getComponent().flattenToString());
        assertTrue((weChat.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void routesOfEmptyLinksLoginGateLongTitlesAndMissingQq() {
        MainActivity main = startMain();
        String url = WEB + "x.html";
        // No link: the stock link page (its fallback when unset), even for a logged-out user.
        assertWeb(route(main, "REG", "", "注册"), "http://stock.example/Mobile/app/StockAccount?appid=APP_ID", "牛股来了");
        UtilsSharedPreferences.setParam(main, "StockLink", url);
        // A null link is treated like an empty one and falls back to the StockLink page set just
        // above.
        assertWeb(route(main, "ACC", null, "练习"), url, "牛股来了");
        // A link with no login: only the login screen.
        assertStarted(route(main, "FB", url, "活动"), ActivityLogin.class);
        assertEquals("需要先登陆才可以进行下一步", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        login();
        // The long title is replaced by a fixed short one.
        assertWeb(route(main, "H5", url, "十分长的活动标题"), url, "今日牛股");
        // Without QQ nothing handles its links: the taps do nothing and the app goes on.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        UtilsHomeTopLeftRight.setAction("GROUP", "gKey", "加群", main);
        UtilsHomeTopLeftRight.setAction("QG", "10001", "客服", main);
        assertNull(nextStarted());
    }

    // ---------------------------------------------------------------- helpers

    private static Intent route(MainActivity main, String type, String url, String title) {
        UtilsHomeTopLeftRight.setAction(type, url, title, main);
        Intent started = nextStarted();
        assertNotNull(type + " started nothing", started);
        return started;
    }

    /** Opens the app from its launcher and returns the main screen the splash hands over to. */
    private MainActivity startApp() throws Exception {
        open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.selrotec.cnggpa"));
        Intent[] next = new Intent[1];
        // Polls until the splash starts its next screen, holding the intent in a one-element array
        // for the lambda.
        waitUntil(() -> (next[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // A new main screen is built without the splash's intent; only the class it named is
        // checked.
        return startMain();
    }

    /**
     * Built with no intent and registered in mains so closeMains tears it down; it also re-shows
     * the ad.
     */
    private MainActivity startMain() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        mains.add(c);
        return c.get();
    }

    /** Runs a second stand-in on the stand-in's data as edited; the caller stops it and restores the first. */
    private static BackendServer serveEdited(Consumer<JsonObject> edit) throws Exception {
        // The default data file is read relative to the working directory and edited as a JSON
        // tree.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        Path file = Paths.get("target/edited-backend-data.json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // The property is cleared in finally, so it does not outlive this one start even if
        // starting throws.
        System.setProperty("backend.data", file.toString());
        try {
            // Port 0 lets the system pick a free port.
            BackendServer s = BackendServer.start(0);
            s.useAsProxy();
            return s;
        } finally {
            System.clearProperty("backend.data");
        }
    }

    /** Shows the page at position and returns its list (with its rows laid out when it has any). */
    private static RecyclerView page(MainActivity main, int position, int listId) {
        ViewPager pager = main.findViewById(R.id.activityMain_viewpager);
        // False switches pages without smooth scrolling.
        pager.setCurrentItem(position, false);
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                // The pager lays its pages side by side; the shown page is the child whose left
                // edge equals the pager's scroll offset and whose width is non-zero. Several pages
                // share a list id, so findViewById on the pager could return another page's list.
                if (child.getLeft() == pager.getScrollX() && child.getWidth() > 0) {
                    list[0] = child.findViewById(listId);
                }
            }
            // Done once the list is found and is either empty or has rows laid out.
            return list[0] != null && (list[0].getAdapter().getItemCount() == 0 || list[0].getChildCount() > 0);
        });
        return list[0];
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first ensures a holder exists for rows below the visible part.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The tests treat a non-empty user id with a token as logged in; setting the id to "" logs out
     * again.
     */
    private static void login() {
        UtilsSharedPreferences.setParam(RuntimeEnvironment.getApplication(), "UserID", "1");
        UtilsSharedPreferences.setParam(RuntimeEnvironment.getApplication(), "Token", "t");
    }

    private static Object pref(String key, Object def) {
        return UtilsSharedPreferences.getParam(RuntimeEnvironment.getApplication(), key, def);
    }

    /**
     * performClick returns true only when a click listener ran; the wait then lets the work that
     * click queued run.
     */
    private static void click(View v) {
        assertTrue(v.performClick());
        waitUntil(() -> true);
    }

    /**
     * Takes the next started intent and checks its screen class by name.
     */
    private static Intent assertStarted(Class<?> screen) {
        return assertStarted(nextStarted(), screen);
    }

    private static Intent assertStarted(Intent started, Class<?> screen) {
        assertNotNull("nothing started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static Intent assertWeb(String url, String title) {
        return assertWeb(nextStarted(), url, title);
    }

    /**
     * A web page is the web view screen carrying both the Url and Title extras.
     */
    private static Intent assertWeb(Intent started, String url, String title) {
        return assertExtras(assertStarted(started, ActivityWebView.class), "Url", url, "Title", title);
    }

    /**
     * Keys and values alternate; getStringExtra gives null for a missing key, so a missing extra
     * fails too.
     */
    private static Intent assertExtras(Intent intent, String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            assertEquals(keysAndValues[i], keysAndValues[i + 1], intent.getStringExtra(keysAndValues[i]));
        }
        return intent;
    }

    /**
     * Resolves the colour resource to its value and compares it with each view's current text
     * colour.
     */
    private static void assertColour(int colour, View root, int... ids) {
        for (int id : ids) {
            assertEquals(RuntimeEnvironment.getApplication().getColor(colour), ((TextView) root.findViewById(id)).getCurrentTextColor());
        }
    }

    /** Sizes of the lists the splash fills: advert positions, index, reviews, videos, news A to F. */
    private static String listSizes() {
        MineApplication app = MineApplication.getInstance();
        List<?>[] lists = {app.getmApplicationGetAdver(), app.getmApplicationIndexData(), app.getmApplicationReview(),
                app.getmVideoListData(), app.getmApplicationMineZhongA(), app.getmApplicationMineZhongB(), app.getmApplicationMineZhongC(),
                app.getmApplicationMineZhongD(), app.getmApplicationMineZhongE(), app.getmApplicationMineZhongF()};
        StringBuilder out = new StringBuilder();
        for (List<?> list : lists) {
            out.append(' ').append(list.size());
        }
        // Each size is written with a leading space, which substring(1) drops; ten lists always
        // give a non-empty string.
        return out.substring(1);
    }

    /** The visible non-empty texts under v, in layout order, joined by "|". */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        // substring(1) drops the first "|"; the empty check avoids calling it on an empty builder,
        // where it would throw.
        return out.length() == 0 ? "" : out.substring(1);
    }

    /**
     * Pre-order walk: a view's own text comes before its children's, and a view that is not
     * VISIBLE hides its whole subtree.
     */
    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append('|').append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
