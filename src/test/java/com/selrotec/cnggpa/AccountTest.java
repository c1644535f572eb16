/*
 * Drives the login, register and password-reset screens as a user would: it types into fields,
 * clicks, and reads the toast that each request's answer brings. It then checks what the app saved
 * in shared preferences under UserID and Token. Requests go to the BackendServer that AppTest
 * starts and routes to. Answers arrive on other threads, so toastAfter and waitUntil keep idling
 * the main looper until the expected toast or view state appears. Intents the app starts are
 * popped in order with nextStarted and opened with open, so each flow can be followed across
 * screens. The last test logs in through the server and walks the main screen's pages and the
 * products screen.
 */
package com.selrotec.cnggpa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selrotec.cnggpa.stub.BackendServer;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.view.activity.ActivityLogin;
import com.selrotec.cnggpa.view.activity.ActivityMianZe;
import com.selrotec.cnggpa.view.activity.ActivityProducts;
import com.selrotec.cnggpa.view.activity.ActivityRegister;
import com.selrotec.cnggpa.view.activity.ActivityWebView;
import com.selrotec.cnggpa.view.activity.MainActivity;
import com.selrotec.cnggpa.view.activity.Gu.ChartActivity;
import com.selrotec.cnggpa.view.activity.Gu.ReviewActivity;
import com.selrotec.cnggpa.view.adapter.ARRVAdapter;
import com.selrotec.cnggpa.view.adapter.AdapterMinZhongB;
import com.selrotec.cnggpa.view.adapter.AdapterMinZhongC;
import com.selrotec.cnggpa.view.adapter.AdapterNewGuA;
import com.selrotec.cnggpa.view.adapter.FQRVAdapter;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts: login, register and password reset through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /** A fresh stand-in per test: the reset test changes the preset user's password. */
    @Before
    public void freshServer() {
        // Replacing the static field means AppTest's class-level stop ends the server started by
        // the last test; useAsProxy must follow start again so that requests reach the new
        // instance.
        server.stop();
        server = BackendServer.start(0);
        server.useAsProxy();
    }

    @Test
    public void loginStoresSessionAndCloses() {
        // This phone and password are the account the server starts with; the reset test changes
        // exactly this password.
        ActivityLogin login = loginScreen("13800000000", "123456");
        assertEquals("登录成功", logIn(login));
        assertTrue(login.isFinishing());
        // pref falls back to an empty string, so a non-empty value shows that the login answer was
        // stored.
        assertFalse(pref("UserID").isEmpty());
        assertFalse(pref("Token").isEmpty());
    }

    @Test
    public void loginFailuresShowMessageAndStoreNothing() throws Exception {
        // Each pair leaves one field empty, so the screen must refuse locally: after 300 ms the
        // count must have risen by exactly one toast, the validation message, with no answer toast
        // after it.
        for (String[] bad : new String[][]{{"", "123456"}, {"13800000000", ""}}) {
            int shown = ShadowToast.shownToastCount();
            ActivityLogin login = loginScreen(bad[0], bad[1]);
            click(login.findViewById(R.id.activityLogin_login));
            settle(300);
            assertEquals("one toast, no request answered", shown + 1, ShadowToast.shownToastCount());
            assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
            assertFalse(login.isFinishing());
        }
        // A wrong password does reach the server; logIn returns the toast of its answer.
        ActivityLogin login = loginScreen("13800000000", "654321");
        assertEquals("密码错误", logIn(login));
        assertFalse(login.isFinishing());
        // Empty values prove that a refused login writes no session.
        assertEquals("", pref("UserID"));
        assertEquals("", pref("Token"));
    }

    @Test
    public void loginCardsOpenRegisterResetAndDisclaimer() throws Exception {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        click(login.findViewById(R.id.activityLogin_register));
        // Each click starts one activity, and nextStarted hands them back in that order.
        Intent register = nextStarted();
        assertEquals(ActivityRegister.class.getName(), register.getComponent().getClassName());
        // Register and reset are the same screen; the boolean extra reset picks the mode, and a
        // missing extra reads as false, the register mode.
        assertFalse(register.getBooleanExtra("reset", false));
        click(login.findViewById(R.id.activityLogin_forgetPass));
        Intent reset = nextStarted();
        assertEquals(ActivityRegister.class.getName(), reset.getComponent().getClassName());
        assertTrue(reset.getBooleanExtra("reset", false));
        click(login.findViewById(R.id.activityLogin_XieYi));
        Intent mianZe = nextStarted();
        assertEquals(ActivityMianZe.class.getName(), mianZe.getComponent().getClassName());

        Activity disclaimer = open(mianZe);
        String text = ((TextView) disclaimer.findViewById(R.id.activityMianZe_TextView)).getText().toString();
        assertTrue(text, text.startsWith("免责声明"));
    }

    @Test
    public void registerThenLogIn() throws Exception {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        click(login.findViewById(R.id.activityLogin_register));
        ActivityRegister register = open(nextStarted());
        // Opening the register screen shows a notice dialog whose text fills in afterwards; the
        // wait makes sure it is filled before it is accepted, which the screen records as
        // isLookDone y.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        waitUntil(() -> ((TextView) notice.findViewById(R.id.dialogXuZhi_Content)).length() > 0);
        click(notice.findViewById(R.id.dialogXuZhi_Y));
        assertEquals("y", pref("isLookDone"));

        type(register, R.id.activityRegister_phone, "13900000001");
        assertEquals("验证码已发送", toastAfter(register.findViewById(R.id.activityRegister_getCode)));
        // lastSmsCode returns the code the server issued for this phone, so the test never has to
        // know it.
        type(register, R.id.activityRegister_code, server.lastSmsCode("13900000001"));
        type(register, R.id.activityRegister_password, "pass01");
        assertEquals("注册成功", toastAfter(register.findViewById(R.id.activityRegister_submit)));
        assertTrue(register.isFinishing());

        assertEquals("登录成功", logIn(loginScreen("13900000001", "pass01")));
        assertFalse(pref("UserID").isEmpty());
    }

    @Test
    public void registerFailures() throws Exception {
        // Declining the notice records n, which later blocks submitting.
        ActivityRegister register = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogXuZhi_N));
        assertEquals("n", pref("isLookDone"));
        // empty phone: the code button only toasts
        int shown = ShadowToast.shownToastCount();
        click(register.findViewById(R.id.activityRegister_getCode));
        settle(300);
        // Exactly one more toast, the missing-phone message, with no request answer after it.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(register, R.id.activityRegister_phone, "13900000002");
        assertEquals("验证码已发送", toastAfter(register.findViewById(R.id.activityRegister_getCode)));
        type(register, R.id.activityRegister_code, server.lastSmsCode("13900000002"));
        type(register, R.id.activityRegister_password, "pass02");
        // notice declined: nothing is sent, the notice shows again
        Dialog declined = ShadowDialog.getLatestDialog();
        shown = ShadowToast.shownToastCount();
        click(register.findViewById(R.id.activityRegister_submit));
        settle(300);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("请先阅读并同意注册须知", ShadowToast.getTextOfLatestToast());
        // A new dialog object must appear, not the declined one shown again.
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != declined && again.isShowing());
        click(again.findViewById(R.id.dialogXuZhi_Y));
        // accepted, but a wrong code
        type(register, R.id.activityRegister_code, "00000");
        assertEquals("验证码错误", toastAfter(register.findViewById(R.id.activityRegister_submit)));
        // A wrong code leaves the screen open.
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetPasswordThenOnlyNewOneLogsIn() throws Exception {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        click(login.findViewById(R.id.activityLogin_forgetPass));
        ActivityRegister reset = open(nextStarted());
        // Opened through the forgot-password card, the shared screen shows the reset mode's title
        // in its action bar.
        assertEquals("找回密码", reset.getSupportActionBar().getTitle());
        type(reset, R.id.activityRegister_phone, "13800000000");
        assertEquals("验证码已发送", toastAfter(reset.findViewById(R.id.activityRegister_getCode)));
        type(reset, R.id.activityRegister_code, server.lastSmsCode("13800000000"));
        type(reset, R.id.activityRegister_password, "newpw9");
        assertEquals("密码修改成功", toastAfter(reset.findViewById(R.id.activityRegister_submit)));
        assertTrue(reset.isFinishing());

        // Only the new password works afterwards, which is why freshServer gives every test its
        // own server.
        assertEquals("密码错误", logIn(loginScreen("13800000000", "123456")));
        assertEquals("", pref("UserID"));
        assertEquals("登录成功", logIn(loginScreen("13800000000", "newpw9")));
        assertFalse(pref("Token").isEmpty());
        assertFalse("passwords went in clear", server.sawInClear("ai.server.example"));
    }

    @Test
    public void loggedInGatedTapsOpenTargetsAndProductsLoad() throws Exception {
        // A login through the server, so the session in preferences is one the server accepts for
        // the gated taps below.
        assertEquals("登录成功", logIn(loginScreen("13800000000", "123456")));
        // The launcher intent opens the splash screen, which in turn starts the main screen; a
        // one-element array carries that intent out of the lambda, which may only capture
        // effectively final locals.
        open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.selrotec.cnggpa"));
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        MainActivity main = open(next[0]);
        ViewPager pager = main.findViewById(R.id.activityMain_viewpager);
        // A filled price on the home page means the home quotes have arrived and the cards have
        // data to open.
        waitUntil(() -> ((TextView) main.findViewById(R.id.fragmentHome_marketa_DealPricea)).length() > 0);
        // Each assertOpens expects its target screen; if the gate had failed, the login screen
        // would have started instead and the class name would differ.
        assertOpens(ChartActivity.class, main.findViewById(R.id.FragmentHome_marketa));
        // Switching to each page before calling row brings that page's list into the pager, where
        // row finds it by adapter class.
        pager.setCurrentItem(2);
        assertOpens(ActivityWebView.class, row(main, AdapterNewGuA.class, 0).findViewById(R.id.layoutR_Look));
        pager.setCurrentItem(3);
        assertOpens(ChartActivity.class, row(main, FQRVAdapter.class, 0).findViewById(R.id.layoutQuotation_CardView));
        pager.setCurrentItem(5);
        assertOpens(ActivityWebView.class, row(main, AdapterMinZhongB.class, 0));
        pager.setCurrentItem(6);
        assertOpens(ActivityWebView.class, row(main, AdapterMinZhongC.class, 0));

        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        View reviewRow = row(review, ARRVAdapter.class, 0);
        // The reviewer's name must not be the masked string.
        assertFalse("******".equals(((TextView) reviewRow.findViewById(R.id.layoutReview_Name)).getText().toString()));
        assertOpens(ActivityWebView.class, reviewRow.findViewById(R.id.layoutReview_CardView));

        // choose three products on the products screen, then open it again: it loads them for this user
        ActivityProducts products = Robolectric.buildActivity(ActivityProducts.class).setup().get();
        ViewPager exchanges = products.findViewById(R.id.activityProducts_viewpager);
        // The waits follow the screen's loading: first the pager's adapter, then three product
        // tiles.
        waitUntil(() -> exchanges.getAdapter() != null);
        ViewGroup tiles = products.findViewById(R.id.flexbox_layout);
        waitUntil(() -> tiles.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            click(tiles.getChildAt(i));
        }
        // One second lets the three add requests be answered before a second products screen reads
        // the user's choice back.
        settle(1000);
        ViewGroup chosen = Robolectric.buildActivity(ActivityProducts.class).setup().get().findViewById(R.id.activityProducts_flexboxlayout);
        waitUntil(() -> chosen.getChildCount() == 3);
        // the three adds go out at once, so the server may store them in any order
        Set<String> picked = new HashSet<>(), loaded = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            picked.add(productName(tiles.getChildAt(i)));
            loaded.add(productName(chosen.getChildAt(i)));
        }
        assertEquals(picked, loaded);
        // Null means nothing was started since the last pop, so no step here sent the user to
        // login.
        assertEquals("no login screen", null, nextStarted());
    }

    // helpers

    /** The login screen with phone and password typed in; logIn taps its login card. */
    private static ActivityLogin loginScreen(String phone, String password) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        type(login, R.id.activityLogin_phone, phone);
        type(login, R.id.activityLogin_password, password);
        return login;
    }

    private static String logIn(ActivityLogin login) {
        // The login card's click sends the request; the returned text is the toast of the answer.
        return toastAfter(login.findViewById(R.id.activityLogin_login));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks and idles the looper (Butterknife re-enables its clicks by a post). */
    private static void click(View v) {
        // performClick returns true only when a click listener ran, so a dead button fails here
        // rather than leaving the test waiting for a toast.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and waits for the next toast: the answer of a request. */
    private static String toastAfter(View v) {
        // The count is taken before the click, so a toast already on record is not mistaken for
        // the answer; waitUntil fails the test after its 15-second limit.
        int shown = ShadowToast.shownToastCount();
        click(v);
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the main looper run for a while, so that any answer would have come. */
    private static void settle(long millis) throws InterruptedException {
        // Idles and then sleeps 20 ms as the loop's step, until the deadline; a request answered
        // on another thread posts its toast within that time.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The tap opens the screen (not login). */
    private static void assertOpens(Class<?> screen, View v) {
        // Popping every earlier intent makes the next one popped the one this click starts; if
        // nothing starts, nextStarted gives null and the test fails with an exception.
        while (nextStarted() != null) {
            // drop what was started before
        }
        click(v);
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    /** The view of a row of the list that the given adapter fills, laid out on screen. */
    private static View row(Activity a, Class<?> adapter, int position) {
        // Idling first applies pending adapter updates.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = find(a.getWindow().getDecorView(), adapter);
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView bind its first
        // rows; an unbound position has no holder, and the call fails with an exception.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView find(View v, Class<?> adapter) {
        // Searches the view tree depth-first and returns the first RecyclerView, in child order,
        // whose adapter is of the given class, or null when there is none.
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) v).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String productName(View tile) {
        return ((TextView) tile.findViewById(R.id.text_products)).getText().toString();
    }

    private static String pref(String key) {
        // getParam returns an Object; String.valueOf turns it into the text compared above, with
        // an empty string as the default for a missing key.
        return String.valueOf(UtilsSharedPreferences.getParam(RuntimeEnvironment.getApplication(), key, ""));
    }
}
