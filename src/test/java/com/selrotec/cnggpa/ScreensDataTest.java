/*
 * Robolectric tests that open the app's screens by intent and check what they show and send
 * against the backend's canned data: product selection, the reference detail, the instructor page
 * with its join dialog, the look-back list and the current holdings. Each test opens an activity
 * with open and waits with waitUntil until asynchronous network results reach the views. It then
 * reads them back through the static helpers at the end. Those helpers flatten a view tree to its
 * visible texts, find the system WebView nested inside a wrapper view to read what it loaded, and
 * build intents from key/value string pairs. Both product tests register a Changes subscriber on
 * the default EventBus and unregister it in a finally block, so it cannot outlive the test.
 */
package com.selrotec.cnggpa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.utils.retrofit.RetrofitUtils;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanUserProducts;
import com.selrotec.cnggpa.view.activity.ActivityAtPresent;
import com.selrotec.cnggpa.view.activity.ActivityLogin;
import com.selrotec.cnggpa.view.activity.ActivityLookBack;
import com.selrotec.cnggpa.view.activity.ActivityNeiCan;
import com.selrotec.cnggpa.view.activity.ActivityProducts;
import com.selrotec.cnggpa.view.activity.ActivityRegister;
import com.selrotec.cnggpa.view.activity.ActivityTeacher;
import com.selrotec.cnggpa.view.activity.ActivityWebView;
import com.selrotec.cnggpa.view.views.JoinZhanDuiDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that intents start, on the backend stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class ScreensDataTest extends AppTest {

    /** Item 7: login first; then tabs of exchanges, taps add and remove, and leaving posts the change. */
    @Test
    public void productsScreenEditsTheUsersChosenProducts() throws Exception {
        // Opened while logged out, the screen shows the login toast and starts the login screen;
        // nextStarted hands that intent to logIn, which signs in before products is reopened.
        open(new Intent(RuntimeEnvironment.getApplication(), ActivityProducts.class));
        assertEquals("您需要先登录才能添加自选", ShadowToast.getTextOfLatestToast());
        logIn(nextStarted());

        // openProducts returns only once the first exchange tab has tiles, so the tab checks below
        // see loaded data.
        ActivityProducts products = openProducts();
        TabLayout tabs = products.findViewById(R.id.activityProducts_tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("上海金交所", tabs.getTabAt(0).getText());
        assertEquals("上期所", tabs.getTabAt(1).getText());
        ViewGroup exchange = exchangePage(products);
        assertEquals(List.of("黄金T+D", "白银T+D", "铂金9995"), texts(exchange));
        for (int i = 0; i < 3; i++) {
            exchange.getChildAt(i).performClick();
        }
        // Each tap moves a tile out of the tab and into the chosen strip, so the tab ends empty
        // and the strip holds the three in tap order.
        assertEquals(List.of(), texts(exchange));
        assertEquals(List.of("黄金T+D", "白银T+D", "铂金9995"), texts(chosen(products)));
        // the three adds go out at once, so the server may store them in any order
        waitUntil(() -> Set.copyOf(serverProducts()).equals(Set.of("XHAU", "XAG", "XPT")));

        // Changes is registered only around the back key, so the only Boolean events it records
        // are those posted while leaving.
        Changes changes = new Changes();
        EventBus.getDefault().register(changes);
        try {
            back(products);
        } finally {
            EventBus.getDefault().unregister(changes);
        }
        // Exactly one event, true, is posted. The screen finishes because three products are
        // chosen.
        assertEquals(List.of(true), changes.posted);
        assertTrue(products.isFinishing());

        // The reopened strip is filled from the server's stored list, whose order is not fixed,
        // hence the set comparison.
        ActivityProducts again = openProducts();
        waitUntil(() -> chosen(again).getChildCount() == 3);
        assertEquals(Set.of("黄金T+D", "白银T+D", "铂金9995"), Set.copyOf(texts(chosen(again))));
        // Tapping the first tab tile must leave the chosen count at three.
        exchangePage(again).getChildAt(0).performClick();
        assertEquals(3, chosen(again).getChildCount());
        // Silver is located by its text because the restored order follows the server, not the
        // original taps.
        View silver = chosen(again).getChildAt(texts(chosen(again)).indexOf("白银T+D"));
        silver.performClick();
        assertEquals(Set.of("黄金T+D", "铂金9995"), Set.copyOf(texts(chosen(again))));
        // The removal reaches the server, leaving only the gold and platinum codes.
        waitUntil(() -> Set.copyOf(serverProducts()).equals(Set.of("XHAU", "XPT")));
        assertFalse("user id and token went in clear", server.sawInClear("ai.server.example"));
    }

    /** Leaving needs three chosen: back names the count missing, the up arrow only refuses; no change is posted. */
    @Test
    public void productsScreenKeepsTheUserUntilThreeAreChosen() throws Exception {
        ActivityProducts products = openProducts();
        Changes changes = new Changes();
        EventBus.getDefault().register(changes);
        try {
            // The missing count is three minus the chosen count. With none chosen the toast names
            // 3; after the two taps below it names 1.
            back(products);
            assertEquals("您必须至少加入三个品种,还差3个", ShadowToast.getTextOfLatestToast());
            exchangePage(products).getChildAt(0).performClick();
            exchangePage(products).getChildAt(1).performClick();
            back(products);
            assertEquals("您必须至少加入三个品种,还差1个", ShadowToast.getTextOfLatestToast());
            // The up arrow gives the same refusal, but without the count.
            shadowOf(products).clickMenuItem(android.R.id.home);
            assertEquals("您必须至少加入三个品种", ShadowToast.getTextOfLatestToast());
            // an added tile removes again, and its product is back in the tab
            chosen(products).getChildAt(0).performClick();
            back(products);
            assertEquals("您必须至少加入三个品种,还差2个", ShadowToast.getTextOfLatestToast());
            assertEquals(List.of("白银T+D"), texts(chosen(products)));
            assertEquals(List.of("黄金T+D", "铂金9995"), texts(exchangePage(products)));
        } finally {
            EventBus.getDefault().unregister(changes);
        }
        // Refused exits post no event and leave the activity open.
        assertEquals(List.of(), changes.posted);
        assertFalse(products.isFinishing());
    }

    /** HTTP 500 to all: each screen shows its failure (products closes), a rebuilt products tab stays empty. */
    @Test
    public void screensReportAnHttpError() throws Exception {
        // This screen is opened before the errors start, so its pager already has a page to
        // rebuild later.
        ActivityProducts tabs = openProducts();
        ViewPager pager = tabs.findViewById(R.id.activityProducts_viewpager);
        // From here every request answers HTTP 500. Setting the same adapter again rebuilds the
        // page, whose reload then fails; the last assertion checks the result.
        answerAll(500);
        pager.setAdapter(pager.getAdapter());
        // Each screen class is paired with the failure toast it must show. waitUntil polls because
        // the failure arrives asynchronously.
        Object[][] cases = {{ActivityLookBack.class, "获取战绩回顾列表失败"},
                {ActivityNeiCan.class, "获取内参详情失败,请联系您的专属客服"}, {ActivityTeacher.class, "获取讲师详情失败,请重试"}};
        for (Object[] c : cases) {
            open(intentWith((Class<?>) c[0]));
            waitUntil(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // With a UserID saved, the products screen loads instead of sending the user to login. The
        // load fails, so it shows the network toast and finishes.
        UtilsSharedPreferences.setParam(RuntimeEnvironment.getApplication(), "UserID", "U10000");
        ActivityProducts products = open(new Intent(RuntimeEnvironment.getApplication(), ActivityProducts.class));
        waitUntil(products::isFinishing);
        assertEquals("请检查您得网络链接", ShadowToast.getTextOfLatestToast());
        assertEquals(0, exchangePage(tabs).getChildCount());
    }

    /** Item 8: the reference's title, date and HTML body; the open-account button opens the web page. */
    @Test
    public void neiCanShowsTheReferenceAndOpensTheAccountPage() throws Exception {
        // The docID extra selects the reference. The title is filled asynchronously, so the test
        // waits until it is non-empty.
        ActivityNeiCan neiCan = open(intentWith(ActivityNeiCan.class, "docID", "doc-1002"));
        waitUntil(() -> !text(neiCan, R.id.activityNeiCan_title).isEmpty());
        assertEquals("本周重点关注板块", text(neiCan, R.id.activityNeiCan_title));
        assertEquals("2026-12-14", text(neiCan, R.id.activityNeiCan_date));
        assertEquals("<h3>本周重点关注板块</h3><ul><li>半导体</li><li>新能源车</li><li>高股息银行</li></ul>",
                loaded(neiCan.findViewById(R.id.activityNeiCan_webViewData)));

        // The button starts ActivityWebView with Title and Url extras. Opening that intent must
        // load the same Url into the nested system WebView.
        neiCan.findViewById(R.id.activityNeiCan_openAccount).performClick();
        Intent web = nextStarted();
        assertEquals(ActivityWebView.class.getName(), web.getComponent().getClassName());
        assertEquals("我要开户", web.getStringExtra("Title"));
        String url = "http://account.example/Mobile/app/StockAccount?appid=YOUR_APP_ID";
        assertEquals(url, web.getStringExtra("Url"));
        assertEquals(url, lastUrl(open(web).getWindow().getDecorView()));
    }

    /** Item 9: the instructor's HTML description; the join dialog posts JoinTeam and shows the result. */
    @Test
    public void teacherShowsDescriptionAndJoinsTheTeam() throws Exception {
        // insID selects the instructor. The Title extra is shown straight from the intent, so it
        // is asserted before any wait.
        ActivityTeacher teacher = open(intentWith(ActivityTeacher.class,
                "insID", "861e3bd9-c617-4467-860e-a42bd0c09583", "Title", "三号分析师"));
        assertEquals("三号分析师", text(teacher, R.id.activityTeacher_Title));
        waitUntil(() -> loaded(teacher.findViewById(R.id.activityTeacher_Data)) != null);
        assertEquals("<h3>三号分析师</h3><p>擅长新能源产业链研究与趋势跟踪。</p>", loaded(teacher.findViewById(R.id.activityTeacher_Data)));

        Dialog join = openJoinDialog(teacher);
        EditText name = join.findViewById(R.id.dialogJoinZhanDui_name);
        // the white dialog needs dark text: typed text and hints must not vanish into it
        assertTrue(Color.luminance(name.getCurrentTextColor()) < 0.5f && Color.luminance(name.getCurrentHintTextColor()) < 0.5f);
        // With all three fields filled, the join is posted. On the success toast the progress bar
        // is hidden again and the dialog stays open.
        fill(join, R.id.dialogJoinZhanDui_name, "张三");
        fill(join, R.id.dialogJoinZhanDui_phone, "13900000000");
        fill(join, R.id.dialogJoinZhanDui_qq, "123456");
        join.findViewById(R.id.dialogJoinZhanDui_join).performClick();
        waitUntil(() -> "恭喜您提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, join.findViewById(R.id.progress_joinZhanDui).getVisibility());
        assertTrue(join.isShowing());

        // A tel: link in the description leaves for the dialer with the scheme kept.
        android.webkit.WebView web = systemWebView(teacher.findViewById(R.id.activityTeacher_Data));
        // Calling the client's onPageStarted directly stands for following a tel: link. The client
        // must start ACTION_DIAL with the full URI and finish the teacher screen.
        shadowOf(web).getWebViewClient().onPageStarted(web, "tel:4008001234", null);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        assertTrue(teacher.isFinishing());
    }

    /**
     * Join reports the first empty field (name, phone, QQ) without posting. Started without insID the
     * teacher screen reports the failed load and the backend refuses the join with its message shown.
     */
    @Test
    public void joinChecksFieldsInOrderAndShowsARefusal() throws Exception {
        // Without insID the detail load fails, and loaded returns null because nothing was handed
        // to the system WebView.
        ActivityTeacher teacher = open(intentWith(ActivityTeacher.class, "Title", "一号分析师"));
        waitUntil(() -> "获取讲师详情失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(loaded(teacher.findViewById(R.id.activityTeacher_Data)));

        Dialog join = openJoinDialog(teacher);
        View button = join.findViewById(R.id.dialogJoinZhanDui_join);
        // Each click reports the first empty field in the order name, phone, QQ. The progress bar
        // staying GONE shows that no request went out.
        button.performClick();
        assertEquals("请填写您的姓名", ShadowToast.getTextOfLatestToast());
        fill(join, R.id.dialogJoinZhanDui_name, "张三");
        button.performClick();
        assertEquals("请填写您的手机号", ShadowToast.getTextOfLatestToast());
        fill(join, R.id.dialogJoinZhanDui_phone, "13900000000");
        button.performClick();
        assertEquals("请填写您的QQ号", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, join.findViewById(R.id.progress_joinZhanDui).getVisibility());
        fill(join, R.id.dialogJoinZhanDui_qq, "123456");
        // Now all fields are filled and the request is posted. The backend refuses it, its message
        // is shown, and the progress bar is hidden again.
        button.performClick();
        waitUntil(() -> "请填写完整的信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, join.findViewById(R.id.progress_joinZhanDui).getVisibility());
    }

    /** Item 10: the look-back records; a tap opens that analyst's teacher screen. */
    @Test
    public void lookBackListsRecordsAndOpensTheAnalyst() throws Exception {
        // The wait needs more than one row because row 1, the second of the four records, is read
        // below.
        ActivityLookBack lookBack = open(new Intent(RuntimeEnvironment.getApplication(), ActivityLookBack.class));
        RecyclerView list = lookBack.findViewById(R.id.activityLookBack_recyclerView);
        waitUntil(() -> list.getChildCount() > 1);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(List.of("招商银行", "买入", "中线", "获利", "3.40", "开仓：", "2026-11-20 10:05", "33.50", "平仓：",
                "2026-12-12 13:40", "36.90", "止盈：", "37.00", "仓位：", "10.1%", "止损：", "32.00", "分析师：", "二号分析师"),
                texts(list.getChildAt(1)));

        // The tap starts the teacher screen with that record's insID. Opening it shows the
        // analyst's title and description.
        list.getChildAt(1).performClick();
        Intent next = nextStarted();
        assertEquals("ce34631f-a3ca-443c-a6b3-1843c74f79f9", next.getStringExtra("insID"));
        ActivityTeacher teacher = open(next);
        assertEquals("二号分析师", text(teacher, R.id.activityTeacher_Title));
        waitUntil(() -> loaded(teacher.findViewById(R.id.activityTeacher_Data)) != null);
        assertTrue(loaded(teacher.findViewById(R.id.activityTeacher_Data)).contains("专注金融板块与价值投资"));
    }

    /** Item 11: logged in, the holdings show with their prices and no prompt. */
    @Test
    public void atPresentShowsTheHoldings() throws Exception {
        // A saved UserID counts as logged in, so prices show unmasked and no prompt dialog
        // appears.
        UtilsSharedPreferences.setParam(RuntimeEnvironment.getApplication(), "UserID", "U10000");
        RecyclerView list = holdings();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(List.of("宁德时代", "买入", "中线", "开仓：", "2026-12-08 09:40", "228.50", "止盈：", "260.00",
                "仓位：", "4.2%", "止损：", "215.00"), texts(list.getChildAt(0)));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Logged out, each price is masked from its own value, and the prompt leads to login or register. */
    @Test
    public void atPresentMasksPricesWhenLoggedOut() throws Exception {
        // Each mask's length follows the price it hides, so the three fields get different numbers
        // of stars.
        RecyclerView list = holdings();
        assertEquals(List.of("中国石油", "买入", "短线", "开仓：", "2026-12-14 10:20", "****", "止盈：", "*****",
                "仓位：", "2.6%", "止损：", "***"), texts(list.getChildAt(1)));

        // The prompt's positive button leads to login and its negative button to register.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("您需要登录之后才能看到具体的报价信息哦"));
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        assertEquals(ActivityLogin.class.getName(), nextStarted().getComponent().getClassName());
        // The first click dismissed the prompt, so it is shown again before the second button is
        // clicked.
        prompt.show();
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> true);
        assertEquals(ActivityRegister.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * The back key as the activity receives it. (Robolectric's window is not in touch mode, so the
     * focused TabLayout would turn a dispatched key into a focus move.)
     */
    static void back(Activity screen) {
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    public static class Changes {
        final List<Boolean> posted = new ArrayList<>();

        @Subscribe
        public void onChange(Boolean changed) {
            posted.add(changed);
        }
    }

    /**
     * The wait covers both stages: the pager having a page (exchangePage is null before that) and
     * that page having tiles.
     */
    static ActivityProducts openProducts() throws Exception {
        ActivityProducts products = open(new Intent(RuntimeEnvironment.getApplication(), ActivityProducts.class));
        waitUntil(() -> exchangePage(products) != null && exchangePage(products).getChildCount() > 0);
        return products;
    }

    /** The product tiles of the first exchange tab. */
    static ViewGroup exchangePage(ActivityProducts products) {
        ViewPager pager = products.findViewById(R.id.activityProducts_viewpager);
        // The pager's first child is taken as the first tab's page, and its flexbox holds that
        // exchange's tiles.
        return pager.getChildCount() == 0 ? null : pager.getChildAt(0).findViewById(R.id.flexbox_layout);
    }

    /**
     * The chosen strip belongs to the activity, outside the pager, so it stays when the pages are
     * rebuilt.
     */
    static ViewGroup chosen(ActivityProducts products) {
        return products.findViewById(R.id.activityProducts_flexboxlayout);
    }

    /** The preset user's product codes as the backend holds them, read with the app's own call. */
    static List<String> serverProducts() {
        // UserID and Token are the values saved by login. Concatenating with "" turns whatever
        // getParam returns into a String.
        Object user = UtilsSharedPreferences.getParam(RuntimeEnvironment.getApplication(), "UserID", "");
        Object token = UtilsSharedPreferences.getParam(RuntimeEnvironment.getApplication(), "Token", "");
        List<String> codes = new ArrayList<>();
        try {
            // execute() runs the request synchronously on the calling thread. The IOException is
            // rethrown unchecked so the method can be called inside waitUntil lambdas.
            for (BeanUserProducts.DataBean p : RetrofitUtils.getUserProducts("" + user, "" + token).execute().body().getData()) {
                codes.add(p.getCode());
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        return codes;
    }

    /**
     * More than one row is awaited because callers read rows 0 and 1.
     */
    static RecyclerView holdings() throws Exception {
        ActivityAtPresent atPresent = open(new Intent(RuntimeEnvironment.getApplication(), ActivityAtPresent.class));
        RecyclerView list = atPresent.findViewById(R.id.activityAtPresent_recyclerView);
        waitUntil(() -> list.getChildCount() > 1);
        return list;
    }

    /**
     * The Open button must show a JoinZhanDuiDialog, taken as the latest dialog Robolectric
     * recorded.
     */
    static Dialog openJoinDialog(ActivityTeacher teacher) {
        teacher.findViewById(R.id.activityTeacher_Open).performClick();
        Dialog join = ShadowDialog.getLatestDialog();
        assertTrue(join instanceof JoinZhanDuiDialog && join.isShowing());
        return join;
    }

    static void fill(Dialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    /**
     * The login screen is filled with the backend's account and submitted. The method returns once
     * the screen finishes, which marks success.
     */
    static void logIn(Intent loginIntent) throws Exception {
        ActivityLogin login = open(loginIntent);
        ((EditText) login.findViewById(R.id.activityLogin_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.activityLogin_password)).setText("123456");
        login.findViewById(R.id.activityLogin_login).performClick();
        waitUntil(login::isFinishing);
    }

    /**
     * extras are read as key/value pairs. For example, ("insID", "x", "Title", "y") gives two
     * string extras, no extras gives an empty bundle, and an odd count fails at extras[i + 1].
     */
    static Intent intentWith(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        intent.putExtras(bundle);
        return intent;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The HTML that the tencent WebView handed, as is (not as a data: URL), to the system WebView inside it. */
    static String loaded(View v) {
        android.webkit.WebView web = systemWebView(v);
        // Returns null when no system WebView is found or nothing was loaded into it.
        ShadowWebView.LoadDataWithBaseURL d = web == null ? null : shadowOf(web).getLastLoadDataWithBaseURL();
        return d == null ? null : d.data;
    }

    static String lastUrl(View v) {
        return shadowOf(systemWebView(v)).getLastLoadedUrl();
    }

    /**
     * Depth-first search that returns the first WebView found. A view that is itself a WebView is
     * returned at once, and the loop runs only on ViewGroups.
     */
    private static android.webkit.WebView systemWebView(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView web = systemWebView(((ViewGroup) v).getChildAt(i));
            if (web != null) {
                return web;
            }
        }
        return null;
    }

    /**
     * Texts come in pre-order, parent before children and children by index, so lists compare in
     * on-screen tree order.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden or invisible view skips its whole subtree, so rows or tiles that are not shown
        // add nothing.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out. EditTexts and buttons are TextViews, so their text is
        // included.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
