/*
 * Drives the app's screens under Robolectric on a 2000dp-tall screen, starting each one from an
 * intent and checking its title, its list rows and the next intent a tap starts. A few helpers
 * read what a screen shows: rows() flattens each laid-out RecyclerView child into its visible
 * texts, started() asserts the class of the next started intent, and click() performs a click and
 * then lets the looper run. Several tests call splash() first, so the settings and lists are
 * loaded, and login() to write the UserID and Token preferences the screens check. The static
 * notice lists on AdapterMainActivity outlive every activity, so they are emptied around each
 * test.
 */
package com.selrotec.cnggpa;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.utils.UtilsWhereAreWeGoing;
import com.selrotec.cnggpa.utils.retrofit.RetrofitTool;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanLoginAccount;
import com.selrotec.cnggpa.view.activity.ActivityAGu;
import com.selrotec.cnggpa.view.activity.ActivityLogin;
import com.selrotec.cnggpa.view.activity.ActivityMianZe;
import com.selrotec.cnggpa.view.activity.ActivityNeiCan;
import com.selrotec.cnggpa.view.activity.ActivityProducts;
import com.selrotec.cnggpa.view.activity.ActivityStudent;
import com.selrotec.cnggpa.view.activity.ActivityWeChat;
import com.selrotec.cnggpa.view.activity.ActivityWebView;
import com.selrotec.cnggpa.view.activity.IContentActivity;
import com.selrotec.cnggpa.view.activity.MainActivity;
import com.selrotec.cnggpa.view.activity.Gu.ChartActivity;
import com.selrotec.cnggpa.view.activity.Gu.ReviewActivity;
import com.selrotec.cnggpa.view.adapter.AdapterMainActivity;
import com.selrotec.cnggpa.view.adapter.AdapterNewGuA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that intents start, on the backend stand-in's data, and the network notice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ScreensTest extends AppTest {

    /** The notices are static lists that the home page fills: start and leave them empty. */
    @Before
    @After
    public void clearNotices() {
        // Cleared in both phases. A list left over from another test would make the notice taps in
        // the random-notice test open a page before the home page has loaded, where that test
        // expects nothing to start.
        AdapterMainActivity.bannerContentTitle.clear();
        AdapterMainActivity.bannerContentActionUrlNative.clear();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the splash as the launcher does: it loads the settings and lists from the stand-in. */
    private static void splash() throws Exception {
        // The launch intent resolves to the splash screen. The loop then waits for the splash to
        // start its next screen, which must be MainActivity, so later steps see what the splash
        // loaded.
        open(app().getPackageManager().getLaunchIntentForPackage("com.selrotec.cnggpa"));
        // A one-element array, because the lambda can only write into an effectively final holder;
        // this lets the wait condition keep the intent it found.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** An activity to start screens from, as the app's screens do. */
    private static Activity host() {
        // setup() takes the activity through create, start and resume, so it can start other
        // activities as a running screen would.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void login() {
        // An empty UserID counts as logged out; the A-share test sets it to "" for exactly that.
        UtilsSharedPreferences.setParam(app(), "UserID", "1");
        UtilsSharedPreferences.setParam(app(), "Token", "t");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String title(Activity a) {
        // String.valueOf turns a null title into "null", so a missing title fails the assert with
        // a message.
        return String.valueOf(((AppCompatActivity) a).getSupportActionBar().getTitle());
    }

    /** The texts each row of the list shows, in order. */
    private static List<List<String>> rows(RecyclerView list) {
        // Lets queued main-looper work run first, so the adapter's rows are bound before they are
        // read.
        waitUntil(() -> true);
        List<List<String>> rows = new ArrayList<>();
        // Only attached children are read, so a row the layout did not place is missing from the
        // result; the tall screen qualifier keeps every row on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            rows.add(texts);
        }
        return rows;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden labels
        // never reach the row's texts.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        // Depth-first, with children in index order, so the texts come out in layout order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static Intent started(Class<?> type) {
        Intent next = nextStarted();
        // Compares class names, so a missing intent fails as "expected name, got null" instead of
        // throwing on getComponent().
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** Clicks a view, then lets the main looper re-enable butterknife's debounced clicks. */
    private static void click(View v) {
        // performClick() returns false when no click listener is set, so the assert catches a view
        // that was never wired.
        assertTrue(v.performClick());
        waitUntil(() -> true);
    }

    private static android.webkit.WebView innerWebView(ActivityWebView a) {
        com.tencent.smtt.sdk.WebView x5 = a.findViewById(R.id.activityWebView_webView);
        // The layout holds the tencent WebView; its getView() is cast to the system WebView so the
        // Robolectric shadow can be used on it.
        return (android.webkit.WebView) x5.getView();
    }

    private static void back(Activity a) {
        // Only ACTION_DOWN is sent. The screen reacts to it by stepping back in the page history,
        // or by finishing when there is none.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void webViewLoadsUrlWithTitleAndBackStepsThroughHistory() throws Exception {
        // Goes through the app's routing helper with a URL and a title; started() checks that it
        // targets ActivityWebView, and open() runs it.
        UtilsWhereAreWeGoing.startActivityWebView(host(), "http://web.stockapp.example/page/notice1.html", "公告");
        ActivityWebView web = open(started(ActivityWebView.class));
        assertEquals("公告", title(web));
        // no X5 core here: the tencent WebView shows the system WebView, whose shadow records loads
        android.webkit.WebView inner = innerWebView(web);
        assertEquals("http://web.stockapp.example/page/notice1.html", shadowOf(inner).getLastLoadedUrl());

        // the page was shown, then a link in it was followed (the shadow keeps the history)
        shadowOf(inner).pushEntryToHistory("http://web.stockapp.example/page/notice1.html");
        // With two entries, the first back returns to notice1.html and keeps the activity; the
        // second back has nothing left and finishes it.
        shadowOf(inner).pushEntryToHistory("http://web.stockapp.example/page/live.html");
        back(web);
        assertFalse(web.isFinishing());
        assertEquals("http://web.stockapp.example/page/notice1.html", inner.getUrl());
        back(web);
        assertTrue(web.isFinishing());
    }

    @Test
    public void contentScreenShowsTheAdviceItTapped() throws Exception {
        splash();
        Activity host = host();
        // The adapter is shown in a bare RecyclerView on a plain host activity, so its rows can be
        // tapped without the screen that normally holds it.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new AdapterNewGuA(host));
        host.setContentView(list);
        rows(list);
        // The listener sits on the row's inner layout rather than on the row itself, so that view
        // is the one clicked.
        click(list.getChildAt(0).findViewById(R.id.layoutR_LinearLayout));
        IContentActivity content = open(started(IContentActivity.class));
        assertEquals("指导建议", title(content));
        assertEquals("半导体板块放量走强，关注龙头回踩机会", text(content, R.id.iContent_title));
        assertEquals("2026-12-17 09:45", text(content, R.id.iContent_time));
        assertTrue(text(content, R.id.iContent_content).startsWith("半导体板块今日放量上涨"));
    }

    @Test
    public void studentListOpensTheTappedVideo() throws Exception {
        ActivityStudent student = open(new Intent(host(), ActivityStudent.class));
        List<List<String>> rows = rows(student.findViewById(R.id.activityStudent_recyclerView));
        assertEquals(5, rows.size());
        // An exact match, so any other visible TextView in the row layout would fail it.
        assertEquals(List.of("第一课：认识K线", "新手学堂"), rows.get(0));
        // The second row is tapped, and its video URL ends in student2, which ties the row index
        // to the matching video.
        click(((RecyclerView) student.findViewById(R.id.activityStudent_recyclerView)).getChildAt(1));
        Intent video = started(ActivityWebView.class);
        assertEquals("http://ai.server.example/video/student2.mp4", video.getStringExtra("Url"));
        assertEquals("教学视频", video.getStringExtra("Title"));
    }

    @Test
    public void aShareQuotesShowTodaysIndexesAndOpenTheChart() throws Exception {
        splash();
        login();
        // With code "ACC" and a logged-in user, tryToDo opens the quotes screen rather than a web
        // page with the given URL and title.
        UtilsWhereAreWeGoing.tryToDo(host(), "ACC", "http://web.stockapp.example/page/acc.html", "练习牛股");
        ActivityAGu agu = open(started(ActivityAGu.class));
        assertEquals("A股行情", title(agu));
        RecyclerView list = agu.findViewById(R.id.activityAGu_recyclerView);
        List<List<String>> rows = rows(list);
        assertEquals(5, rows.size());
        // containsAll checks the texts but not their order within the row.
        assertTrue(rows.get(0).containsAll(List.of("上证指数", "sh000001", "3245.12", "+0.85")));
        assertTrue(rows.get(1).contains("-0.32"));
        // the last index has no quote of today: placeholders, and the card is off
        assertTrue(rows.get(4).containsAll(List.of("上证50", "--/--")));
        // The card of the row without a quote is disabled, so a tap on it starts nothing.
        assertFalse(list.getChildAt(4).findViewById(R.id.layoutQuotation_CardView).isEnabled());

        click(list.getChildAt(0).findViewById(R.id.layoutQuotation_CardView));
        Intent chart = started(ChartActivity.class);
        assertEquals("上证指数", chart.getStringExtra("mName"));
        assertEquals("sh000001", chart.getStringExtra("mCode"));
        // mPrice carries the change amount (+27.35), not the index level 3245.12 shown in the row.
        assertEquals("+27.35", chart.getStringExtra("mPrice"));
        assertEquals("+0.85", chart.getStringExtra("mChange"));

        // logged out, a tap asks for login instead
        UtilsSharedPreferences.setParam(app(), "UserID", "");
        click(list.getChildAt(1).findViewById(R.id.layoutQuotation_CardView));
        started(ActivityLogin.class);
    }

    @Test
    public void weChatShowsTheNumberAndBothViewsCopyItAndOpenWeChat() throws Exception {
        login();
        // The number arrives in the "WeChat" extra and is shown unchanged.
        ActivityWeChat weChat = open(new Intent(host(), ActivityWeChat.class).putExtra("WeChat", "gushi8888"));
        assertEquals("gushi8888", text(weChat, R.id.activityWeChat_WeChatNum));
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        for (int id : new int[]{R.id.activityWeChat_TopImage, R.id.activityWeChat_WeChatNum}) {
            // The clipboard is cleared on each pass; otherwise the copy from the first view would
            // let the second pass succeed even if that view copied nothing.
            clip.setText("");
            click(weChat.findViewById(id));
            assertEquals("gushi8888", String.valueOf(clip.getText()));
            assertEquals("复制微信号成功", ShadowToast.getTextOfLatestToast());
            // Opening WeChat is checked by the started intent's package alone.
            assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
        }
    }

    @Test
    public void weChatWithoutNumberOrLoginFallsToTheRoutingRules() throws Exception {
        // No "WeChat" extra, so the number text is empty.
        ActivityWeChat weChat = open(new Intent(host(), ActivityWeChat.class));
        assertEquals("", text(weChat, R.id.activityWeChat_WeChatNum));
        // no number: the routing opens the stock page instead of WeChat
        click(weChat.findViewById(R.id.activityWeChat_WeChatNum));
        assertEquals("牛股来了", started(ActivityWebView.class).getStringExtra("Title"));
        // logged out: the routing asks for login first
        weChat = open(new Intent(host(), ActivityWeChat.class).putExtra("WeChat", "gushi8888"));
        click(weChat.findViewById(R.id.activityWeChat_TopImage));
        started(ActivityLogin.class);
    }

    @Test
    public void reviewListShowsRowsAndOpensTheStockLink() throws Exception {
        splash();
        login();
        // Code "RK" opens ReviewActivity for a logged-in user; the masked test shows the same call
        // going to the login screen instead.
        UtilsWhereAreWeGoing.tryToDo(host(), "RK", "http://web.stockapp.example/page/rk.html", "榜单");
        ReviewActivity review = open(started(ReviewActivity.class));
        RecyclerView list = review.findViewById(R.id.activityReview_RecyclerView);
        List<List<String>> rows = rows(list);
        assertEquals(4, rows.size());
        assertTrue(rows.get(0).containsAll(List.of("中芯国际", "688981", "86.52", "+18.6%", "2026-12-10")));
        click(list.getChildAt(0));
        Intent web = started(ActivityWebView.class);
        assertEquals("http://web.stockapp.example/page/stock.html", web.getStringExtra("Url"));
        assertEquals("诊股留言", web.getStringExtra("Title"));
        // the account entry (ShowAcctAndroid is true in the settings)
        View account = review.findViewById(R.id.activityReiew_qun);
        assertEquals(View.VISIBLE, account.getVisibility());
        click(account);
        assertEquals("http://web.stockapp.example/page/stock.html", started(ActivityWebView.class).getStringExtra("Url"));
    }

    @Test
    public void reviewMasksForLoggedOutUsersAndHidesTheAccountEntry() throws Exception {
        splash();
        // Without login, the routing starts ActivityLogin. The screen is then opened directly to
        // check what a logged-out user sees, with ShowAcctAndroid false so the account entry is
        // hidden.
        UtilsWhereAreWeGoing.tryToDo(host(), "RK", "http://web.stockapp.example/page/rk.html", "榜单");
        started(ActivityLogin.class);
        UtilsSharedPreferences.setParam(app(), "ShowAcctAndroid", false);
        ReviewActivity review = open(new Intent(host(), ReviewActivity.class));
        RecyclerView list = review.findViewById(R.id.activityReview_RecyclerView);
        List<List<String>> rows = rows(list);
        // An exact match: the name and code are masked as six asterisks, while price, gain and
        // date still show.
        assertEquals(List.of("******", "******", "86.52", "+18.6%", "2026-12-10"), rows.get(0));
        assertEquals(View.GONE, review.findViewById(R.id.activityReiew_qun).getVisibility());
        click(list.getChildAt(0));
        // The tap both toasts and asks for login.
        assertEquals("需要先登陆才可以查看计划详情", ShadowToast.getTextOfLatestToast());
        started(ActivityLogin.class);
    }

    @Test
    public void disclaimerShowsTheTextAndItsImageOpensTheStockLink() throws Exception {
        // StockLink is stored directly because this test skips splash(); the disclaimer's image
        // opens that URL.
        UtilsSharedPreferences.setParam(app(), "StockLink", "http://web.stockapp.example/page/stock.html");
        ActivityLogin login = open(new Intent(host(), ActivityLogin.class));
        // The agreement link on the login screen is the way into the disclaimer.
        click(login.findViewById(R.id.activityLogin_XieYi));
        ActivityMianZe mianZe = open(started(ActivityMianZe.class));
        String shown = text(mianZe, R.id.activityMianZe_TextView);
        assertTrue(shown.startsWith("免责声明") && shown.contains("投资有风险，入市需谨慎"));
        click(mianZe.findViewById(R.id.activityMianZe_qun));
        Intent web = started(ActivityWebView.class);
        assertEquals("http://web.stockapp.example/page/stock.html", web.getStringExtra("Url"));
        assertEquals("我要领牛股", web.getStringExtra("Title"));
    }

    @Test
    public void qunImageAndMenuOpenANoticeAtRandomAndNothingWithoutNotices() throws Exception {
        splash();
        // Logs in through the app's own Retrofit client and stores the returned userID and token
        // as a signed-in session for the two screens opened next.
        BeanLoginAccount.DataBean user = RetrofitTool.getInstance()
                .getLoginCall("13800000000", "123456", "", "0", "0", "SelroTecA").execute().body().getData();
        UtilsSharedPreferences.setParam(app(), "UserID", user.getUserID());
        UtilsSharedPreferences.setParam(app(), "Token", user.getToken());
        ActivityNeiCan neiCan = open(new Intent(host(), ActivityNeiCan.class).putExtra("docID", "doc-1001"));
        ActivityProducts products = open(new Intent(host(), ActivityProducts.class));
        // The two entry points under test: the menu item on ActivityNeiCan and the image on
        // ActivityProducts. Both are run again after the notices load.
        Runnable[] qun = {() -> shadowOf(neiCan).clickMenuItem(R.id.id_qun),
                () -> products.findViewById(R.id.activityProducts_qun).performClick()};
        for (Runnable tap : qun) {
            tap.run();
            // With the static notice lists still empty, a tap starts nothing.
            assertNull(nextStarted());
        }

        // the home page loads the notices
        open(new Intent(host(), MainActivity.class));
        // Waits until the home page has filled three notices; the title and URL lists line up by
        // index.
        waitUntil(() -> AdapterMainActivity.bannerContentTitle.size() == 3);
        for (Runnable tap : qun) {
            Set<String> opened = new HashSet<>();
            // Thirty taps per entry, and more than one distinct URL must open. If each of the
            // three notices is equally likely, all thirty landing on the same one has a chance of
            // 3·(1/3)^30, about 1.5e-14.
            for (int i = 0; i < 30; i++) {
                tap.run();
                Intent web = started(ActivityWebView.class);
                // indexOf gives -1 for a URL that is not in the list, and get(-1) then throws,
                // which fails the test.
                int n = AdapterMainActivity.bannerContentActionUrlNative.indexOf(web.getStringExtra("Url"));
                assertEquals(AdapterMainActivity.bannerContentTitle.get(n), web.getStringExtra("Title"));
                opened.add(web.getStringExtra("Url"));
            }
            assertTrue(opened.size() > 1);
        }
    }

    @Test
    public void guScreenToastsTheNetworkOnConnectivityChanges() throws Exception {
        // Opens a screen so that something is in the foreground to react to the broadcasts.
        open(new Intent(host(), ActivityMianZe.class));
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Cases are wifi, mobile, a disconnected wifi and no active network; the last two must
        // give the same no-network text.
        Object[][] cases = {
                {ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED), "当前为无线网络"},
                {ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED), "当前为移动网络"},
                {ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED), "当前为无网络"},
                {null, "当前为无网络"},
        };
        for (Object[] c : cases) {
            // Reset first, so the wait below sees only this case's toast.
            ShadowToast.reset();
            // A null entry is allowed here and makes getActiveNetworkInfo() return null.
            shadowOf(cm).setActiveNetworkInfo((NetworkInfo) c[0]);
            // The broadcast carries no extras, so the screen has to read the state from the
            // connectivity service set just above.
            app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            waitUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }
}
