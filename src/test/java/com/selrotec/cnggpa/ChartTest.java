/*
 * Checks the stock chart screens end to end against the server: quote texts and colours on
 * ChartActivity, the line or candles each scale tab loads, and where they are drawn. Each check
 * fetches the same candles the app asked for with answer and compares them field by field with the
 * data held by FLineView or KLineView. It then renders the window into a bitmap with shot and
 * looks for line or candle pixels at the positions that the views' paddings and scales predict. It
 * also covers ActivityChart's two fragments, the back key, and several smaller chart classes:
 * QuickAction's arrow position, a network check, dialog and list-row handler messages, and a
 * progress dialog. Native graphics mode makes the drawing produce real pixels.
 */
package com.selrotec.cnggpa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyMinsData;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyMinsData.DataBean.CandleBean;
import com.selrotec.cnggpa.view.activity.ActivityAGu;
import com.selrotec.cnggpa.view.activity.ActivityLogin;
import com.selrotec.cnggpa.view.activity.Gu.ChartActivity;
import com.selrotec.cnggpa.view.activity.Gu.kline.KData;
import com.selrotec.cnggpa.view.activity.Gu.kline.KLineView;
import com.selrotec.cnggpa.view.activity.Gu.minu.FData;
import com.selrotec.cnggpa.view.activity.Gu.minu.FLineView;
import com.selrotec.cnggpa.view.activity.MainActivity;
import com.selrotec.cnggpa.view.activity.chart.ActionItem;
import com.selrotec.cnggpa.view.activity.chart.ActivityChart;
import com.selrotec.cnggpa.view.activity.chart.BourseProductListViewItemAdapter;
import com.selrotec.cnggpa.view.activity.chart.ChartActionBarView;
import com.selrotec.cnggpa.view.activity.chart.CommonUtils;
import com.selrotec.cnggpa.view.activity.chart.DialogSetCycleType;
import com.selrotec.cnggpa.view.activity.chart.FragmentChartKLine;
import com.selrotec.cnggpa.view.activity.chart.FragmentChartTrend;
import com.selrotec.cnggpa.view.activity.chart.MyStockVO;
import com.selrotec.cnggpa.view.activity.chart.QuickAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stock charts: ChartActivity (FLineView, KLineView) and ActivityChart with its two fragments. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartTest extends AppTest {
    /**
     * Text colours for a rise and a fall: the rising index summary is expected in RED, the falling
     * one in GREEN.
     */
    private static final int RED = 0xFFE53935, GREEN = 0xFF43A047;

    @Test
    public void indexCardOpensChartAndEachTabDrawsItsScale() throws Exception {
        MainActivity main = open(splash());
        waitUntil(() -> text(main, R.id.fragmentHome_marketa_DealPricea).length() > 0);
        View card = main.findViewById(R.id.FragmentHome_marketb);
        card.performClick();
        // Without a session the card opens login; logIn then writes a session straight into
        // preferences, and waitUntil, with a condition already true, only idles the looper once
        // before the second tap.
        assertEquals(ActivityLogin.class.getName(), nextStarted().getComponent().getClassName());
        logIn();
        waitUntil(() -> true);
        card.performClick();
        ChartActivity chart = open(nextStarted());

        // 深证成指 sz399001: close 10512.66, preClose 10546.41, change -0.32
        assertEquals("深证成指 (sz399001)", text(chart, R.id.activityChart_Title));
        assertEquals("10512.66", text(chart, R.id.layoutChart_Close));
        // The change is close minus preClose, 10512.66 - 10546.41 = -33.75, and -33.75 / 10546.41
        // is -0.32 percent, shown with two decimals.
        assertEquals("-33.75 (-0.32)", text(chart, R.id.layoutChart_PriceAChange));
        assertEquals("10588.20", text(chart, R.id.layoutChart_High));
        assertEquals("10490.13", text(chart, R.id.layoutChart_Low));
        assertEquals("10550.02", text(chart, R.id.layoutChart_Open));
        assertEquals("4615.20亿", text(chart, R.id.layoutChart_Amount));
        assertEquals(GREEN, color(chart, R.id.layoutChart_Close));
        assertEquals(GREEN, color(chart, R.id.layoutChart_PriceAChange));

        KLineView kLine = chart.findViewById(R.id.activityChart_KLineView);
        FLineView fLine = chart.findViewById(R.id.activityChart_FLIneView);
        // The TabLayout's first child is the strip holding the eight tab views, so a tab is
        // clicked by its index there.
        ViewGroup tabs = (ViewGroup) ((TabLayout) chart.findViewById(R.id.activityChart_Tablayout)).getChildAt(0);
        assertEquals(8, tabs.getChildCount());
        // tab 1 first, so that tab 0 is shown again after the candles of another scale
        for (int tab : new int[]{1, 2, 3, 4, 5, 6, 7, 0}) {
            tabs.getChildAt(tab).performClick();
            // Tab index i loads scale i + 1, so tab 0 is the line of scale 1 and tabs 1 to 7 are
            // the candles of scales 2 to 8.
            List<CandleBean> answer = answer(tab + 1, "sz399001");
            assertFalse(answer.isEmpty());
            if (tab == 0) {
                // The line is ready when its list matches the answer in size; the candle view must
                // then be hidden.
                waitUntil(() -> fLine.getDataList() != null && fLine.getDataList().size() == answer.size());
                assertEquals(View.GONE, kLine.getVisibility());
                assertEquals(View.VISIBLE, fLine.getVisibility());
                checkLine(fLine, answer, shot(chart, "chart-tab0"));
            } else {
                List<KData> before = kLine.getKDataList();
                // Waits for a new list object, not a new size, since two scales may return as many
                // candles.
                waitUntil(() -> kLine.getKDataList() != before);
                assertEquals(View.VISIBLE, kLine.getVisibility());
                assertEquals(View.GONE, fLine.getVisibility());
                Bitmap shot = shot(chart, "chart-tab" + tab);
                checkCandles(kLine, answer, shot);
                if (tab == 7) {
                    // Only the last candle tab also checks the cross-hair, reusing its screenshot
                    // as the picture before the touch.
                    checkCrossHair(kLine, chart, shot);
                }
            }
        }
    }

    @Test
    public void risingQuoteRowShowsRedSummary() throws Exception {
        splash();
        logIn();
        ActivityAGu agu = open(new Intent(RuntimeEnvironment.getApplication(), ActivityAGu.class));
        RecyclerView list = agu.findViewById(R.id.activityAGu_recyclerView);
        waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.layoutQuotation_CardView).performClick();
        ChartActivity chart = open(nextStarted());
        assertEquals("上证指数 (sh000001)", text(chart, R.id.activityChart_Title));
        assertEquals("+27.35 (+0.85)", text(chart, R.id.layoutChart_PriceAChange));
        assertEquals(RED, color(chart, R.id.layoutChart_Close));
        assertEquals(RED, color(chart, R.id.layoutChart_PriceAChange));
    }

    @Test
    public void unknownCodeShowsLoadingText() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class);
        // Every extra the screen reads is supplied, with a code the server has no candles for.
        String[][] extras = {{"mName", "无此品种"}, {"mCode", "XX0000"}, {"mClose", "1.00"}, {"mPrice", "+0.00"},
                {"mChange", "+0.00"}, {"mHigh", "1.00"}, {"mLow", "1.00"}, {"mOpen", "1.00"}, {"mAmount", "0"},
                {"mPreClose", "1.00"}};
        for (String[] e : extras) {
            intent.putExtra(e[0], e[1]);
        }
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        FLineView fLine = chart.findViewById(R.id.activityChart_FLIneView);
        waitUntil(() -> fLine.getDataList() != null);
        // An empty list is set rather than left null; the view then draws its loading text, found
        // as dark pixels.
        assertTrue(fLine.getDataList().isEmpty());
        Bitmap shot = shot(chart, "chart-empty-tab0");
        assertTrue("loading text drawn", inkIn(fLine, shot) > 0);

        KLineView kLine = chart.findViewById(R.id.activityChart_KLineView);
        List<KData> before = kLine.getKDataList();
        ViewGroup tabs = (ViewGroup) ((TabLayout) chart.findViewById(R.id.activityChart_Tablayout)).getChildAt(0);
        // Tab 5 asks for scale 6 candles, which for this code also come back empty.
        tabs.getChildAt(5).performClick();
        waitUntil(() -> kLine.getKDataList() != before);
        assertTrue(kLine.getKDataList().isEmpty());
        assertTrue("loading text drawn", inkIn(kLine, shot(chart, "chart-empty-tab5")) > 0);
    }

    @Test
    public void activityChartShowsTrendThenKLine() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityChart.class);
        intent.putExtra("stockId", "XAG");
        intent.putExtra("stockName", "白银T+D");
        ActivityChart chart = Robolectric.buildActivity(ActivityChart.class, intent).setup().get();
        ChartActionBarView bar = chart.findViewById(R.id.actionbar_layout);
        assertEquals(2, bar.getChildCount());
        assertEquals("走势", ((TextView) bar.getChildAt(0).findViewById(R.id.tab_text)).getText().toString());
        assertEquals("K线", ((TextView) bar.getChildAt(1).findViewById(R.id.tab_text)).getText().toString());

        // Idles the looper once so that the first fragment transaction commits.
        waitUntil(() -> true);
        assertTrue(chart.getFragmentManager().findFragmentById(R.id.body_frag) instanceof FragmentChartTrend);
        // FragmentChartTrend returns its FLineView as the whole fragment view, so the fragment's
        // view is cast straight to it.
        FLineView fLine = (FLineView) chart.getFragmentManager().findFragmentById(R.id.body_frag).getView();
        List<CandleBean> trend = answer(1, "XAG");
        waitUntil(() -> fLine.getDataList() != null && fLine.getDataList().size() == trend.size());
        assertEquals(RED, ((TextView) bar.getChildAt(0).findViewById(R.id.tab_text)).getCurrentTextColor());
        checkLine(fLine, trend, shot(chart, "activitychart-trend"));

        bar.getChildAt(1).performClick();
        waitUntil(() -> chart.getFragmentManager().findFragmentById(R.id.body_frag) instanceof FragmentChartKLine);
        KLineView kLine = (KLineView) chart.getFragmentManager().findFragmentById(R.id.body_frag).getView();
        // The K-line fragment's candles are compared with the scale 6 answer.
        List<CandleBean> days = answer(6, "XAG");
        waitUntil(() -> kLine.getKDataList().size() == days.size());
        assertEquals(RED, ((TextView) bar.getChildAt(1).findViewById(R.id.tab_text)).getCurrentTextColor());
        // Selecting a tab turns its text RED and the other tab's text 0xFF616161.
        assertEquals(0xFF616161, ((TextView) bar.getChildAt(0).findViewById(R.id.tab_text)).getCurrentTextColor());
        checkCandles(kLine, days, shot(chart, "activitychart-kline"));

        // Only the back key finishes the chart; a volume key passes without closing it.
        chart.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse("a volume key leaves the chart open", chart.isFinishing());
        chart.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(chart.isFinishing());
    }

    @Test
    public void unusedChartClassesFindTheirViews() {
        // A plain Activity hosts the popups, dialogs and row directly, outside any app screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each of the four constructions takes items both before and after a dismiss that comes
        // before any show.
        for (QuickAction qa : new QuickAction[]{new QuickAction(activity, QuickAction.HORIZONTAL),
                new QuickAction(activity, QuickAction.HORIZONTAL1), new QuickAction(activity, QuickAction.VERTICAL),
                new QuickAction(activity, true, QuickAction.LINEUP)}) {
            qa.addActionItem(new ActionItem(1, "一分钟", null));
            qa.addActionItem(new ActionItem(2, "日K", null));
            qa.dismiss();
            qa.addActionItem(new ActionItem(3, "周K", null));
        }
        // anchor in the lower half: the popup goes above it and the arrow must point at its centre
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        FrameLayout.LayoutParams at = new FrameLayout.LayoutParams(40, 20);
        at.setMargins(200, 300, 0, 0);
        root.addView(anchor, at);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        QuickAction popup = new QuickAction(activity, QuickAction.VERTICAL);
        popup.addActionItem(new ActionItem(1, "一分钟", null));
        popup.show(anchor, 100, 80, true, false);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View arrow = content.findViewById(R.id.arrow_down);
        int[] where = new int[2];
        anchor.getLocationOnScreen(where);
        // The expected arrow centre is the anchor's screen x plus half its 40 px width, minus
        // QuickAction.x; for an anchor at x 200 that is 220 - QuickAction.x, compared with the
        // down arrow's left margin plus half the up arrow's measured width.
        assertEquals(where[0] + 20 - QuickAction.x, ((ViewGroup.MarginLayoutParams) arrow.getLayoutParams()).leftMargin
                + content.findViewById(R.id.arrow_up).getMeasuredWidth() / 2);

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the mobile network info is enough for isNetworkAvailable to report false here.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertFalse("Wi-Fi only, not connected", CommonUtils.isNetworkAvailable(activity));
        List<Message> sent = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The message is copied because the looper recycles it after handleMessage
                // returns.
                sent.add(Message.obtain(msg));
            }
        };
        new DialogSetCycleType(activity, handler).findViewById(R.id.dayBtn).performClick();
        MyStockVO vo = new MyStockVO();
        vo.setStockId("XAG");
        vo.setName("白银T+D");
        ListView list = new ListView(activity);
        // getView with no recycled view inflates a fresh row for the single stock.
        View row = new BourseProductListViewItemAdapter(activity, Collections.singletonList(vo), "XAG", handler)
                .getView(0, null, list);
        assertEquals("白银T+D", ((TextView) row.findViewById(R.id.stock_name)).getText().toString());
        row.findViewById(R.id.layout).performClick();
        // The day button's message comes first, with what set to its view id; the row's message
        // follows, carrying the stock id in its data Bundle.
        waitUntil(() -> sent.size() == 2);
        assertEquals(R.id.dayBtn, sent.get(0).what);
        assertEquals("XAG", sent.get(1).getData().getString("stockId"));
        CommonUtils.showProgressDialog(activity, "加载中");
        // The progress dialog shows the message passed to it in its pb_msg text view.
        assertEquals("加载中", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pb_msg)).getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    /** Runs the splash (which fills MineApplication's lists) and returns the intent it starts. */
    private static Intent splash() throws Exception {
        open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.selrotec.cnggpa"));
        Intent[] next = new Intent[1];
        // The array carries the intent out of the lambda, which can only capture effectively final
        // locals.
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    private static void logIn() {
        // Writes a session into preferences directly, without a request to the server.
        UtilsSharedPreferences.setParam(RuntimeEnvironment.getApplication(), "UserID", "1");
        UtilsSharedPreferences.setParam(RuntimeEnvironment.getApplication(), "Token", "t");
    }

    /** The backend's candles for that scale and code, fetched as the app fetches them. */
    private static List<CandleBean> answer(int scale, String code) throws Exception {
        // Gson parses into the app's own EntiyMinsData bean, so the candles compare field by field
        // with what the views hold.
        URL url = new URL("http://ai.server.example/api/Stock/GetMinsData?scale=" + scale + "&code=" + code);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, EntiyMinsData.class).getData().getCandle();
        }
    }

    /** The view holds the answer's times and open values, drawn as a line inside the paddings. */
    private static void checkLine(FLineView view, List<CandleBean> answer, Bitmap shot) {
        // Candle times are parsed in this pattern in the system zone; the line must hold the same
        // epoch milliseconds, and the open value as its y.
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        List<FData> data = view.getDataList();
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (int i = 0; i < answer.size(); i++) {
            long t = LocalDateTime.parse(answer.get(i).getT(), f).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            assertEquals(t, data.get(i).datetime);
            assertEquals(Float.parseFloat(answer.get(i).getO()), data.get(i).dataY, 0);
            min = Math.min(min, data.get(i).dataY);
            max = Math.max(max, data.get(i).dataY);
        }
        // The x range runs from the 30 px left padding to the width minus the 30 px right padding.
        assertEquals(30, data.get(0).floatX, 0.01);
        assertEquals(view.getWidth() - 30, data.get(data.size() - 1).floatX, 0.01);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (FData d : data) {
            if (d.dataY == max) {
                // The highest value sits on the 50 px top padding and the lowest on the 80 px
                // bottom one; in a 600 px tall view the lowest point is at y 520.
                assertEquals(50, d.floatY, 0.01);
            }
            if (d.dataY == min) {
                assertEquals(view.getHeight() - 80, d.floatY, 0.01);
            }
            boolean drawn = false;
            // Searches the 3 by 3 block around the point, with offsets i % 3 - 1 and i / 3 - 1
            // each running from -1 to 1, for a pixel whose blue exceeds its red by more than 80.
            for (int i = 0; i < 9; i++) {
                int p = shot.getPixel(at[0] + (int) d.floatX + i % 3 - 1, at[1] + (int) d.floatY + i / 3 - 1);
                drawn |= Color.blue(p) - Color.red(p) > 80;
            }
            assertTrue("line drawn at " + d.floatX + "," + d.floatY, drawn);
        }
    }

    /** The view holds the answer's candles, each drawn in its column from its high to its low. */
    private static void checkCandles(KLineView view, List<CandleBean> answer, Bitmap shot) {
        List<KData> data = view.getKDataList();
        assertEquals(answer.size(), data.size());
        double max = -Double.MAX_VALUE, min = Double.MAX_VALUE;
        for (int i = 0; i < answer.size(); i++) {
            CandleBean c = answer.get(i);
            KData k = data.get(i);
            assertEquals(Long.parseLong(c.getT()), k.getTime());
            assertEquals(Double.parseDouble(c.getO()), k.getOpen(), 0);
            assertEquals(Double.parseDouble(c.getC()), k.getClose(), 0);
            assertEquals(Double.parseDouble(c.getH()), k.getHigh(), 0);
            assertEquals(Double.parseDouble(c.getL()), k.getLow(), 0);
            // The highest high and the lowest low across all candles set the price scale.
            max = Math.max(max, k.getHigh());
            min = Math.min(min, k.getLow());
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float text = 10 * view.getResources().getDisplayMetrics().density;
        // Candles fill the height between two bands of 10 dp text plus 4 px; at density 1 in a 400
        // px view, top is 14 and the drawing height is 372.
        float top = text + 4, height = view.getHeight() - 2 * (text + 4);
        // Each candle owns an equal column; with a 1000 px view and 50 candles a column is 20 px,
        // and candle 3 is sampled at x 70.
        float cw = (float) view.getWidth() / data.size();
        for (int i = 0; i < data.size(); i++) {
            KData k = data.get(i);
            boolean up = k.getClose() >= k.getOpen();
            int x = at[0] + (int) (i * cw + cw / 2);
            int first = -1, last = -1;
            for (int y = at[1]; y < at[1] + view.getHeight(); y++) {
                int p = shot.getPixel(x, y);
                // A rising candle counts where red exceeds green by more than 40, and a falling
                // one the other way round, so the first and last such rows are its top and bottom.
                int d = up ? Color.red(p) - Color.green(p) : Color.green(p) - Color.red(p);
                if (d > 40) {
                    first = first < 0 ? y : first;
                    last = y;
                }
            }
            assertTrue("candle " + i + " drawn", first >= 0);
            // Prices map linearly from max at the top to min at the top plus the height; the drawn
            // high and low must lie within 2 px of that.
            assertEquals("high of candle " + i, top + (max - k.getHigh()) / (max - min) * height, first - at[1], 2);
            assertEquals("low of candle " + i, top + (max - k.getLow()) / (max - min) * height, last - at[1], 2);
        }
    }

    /** In the cross-hair mode the screen sets, a touch darkens a vertical line through the touched candle. */
    private static void checkCrossHair(KLineView view, Activity activity, Bitmap before) throws Exception {
        float cw = (float) view.getWidth() / view.getKDataList().size();
        int touched = view.getKDataList().size() / 2;
        // Touches one pixel into the middle candle's column, at half height.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, touched * cw + 1, view.getHeight() / 2f, 0));
        Bitmap shot = shot(activity, "chart-crosshair");
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + (int) (touched * cw + cw / 2);
        // Samples every 10 px, skipping 30 px at each end, and needs one of three neighbouring
        // columns to be more than 20 summed channel levels darker than before the touch.
        for (int y = at[1] + 30; y < at[1] + view.getHeight() - 30; y += 10) {
            boolean darker = false;
            for (int dx = -1; dx <= 1; dx++) {
                darker |= light(shot.getPixel(x + dx, y)) + 20 < light(before.getPixel(x + dx, y));
            }
            assertTrue("cross-hair at " + y, darker);
        }
    }

    private static int light(int p) {
        return Color.red(p) + Color.green(p) + Color.blue(p);
    }

    /** Pixels of the view's part of the screenshot that are not background. */
    private static int inkIn(View view, Bitmap shot) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int ink = 0;
        for (int x = at[0]; x < at[0] + view.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + view.getHeight(); y++) {
                // A red channel under 200 counts as ink.
                ink += Color.red(shot.getPixel(x, y)) < 200 ? 1 : 0;
            }
        }
        return ink;
    }

    private static Bitmap shot(Activity activity, String name) throws Exception {
        // Runs the looper 100 ms ahead so that pending drawing work is done before the window is
        // drawn into the bitmap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // Each picture is also saved under target as a PNG; the directory must exist, or the
        // stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return shot;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int color(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }
}
