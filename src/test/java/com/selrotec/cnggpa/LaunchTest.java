/*
 * Starts the app from its launcher intent, waits for the splash screen to start the next screen,
 * and checks that it chose the main screen after filling the index and news lists and the
 * maintenance preference. The main screen is then built from that same intent and waited on until
 * its first index price shows. It prints the page titles and visible texts, then draws the whole
 * window into a PNG under target. open, waitUntil and nextStarted are inherited from AppTest;
 * native graphics mode makes the drawing produce real pixels.
 */
package com.selrotec.cnggpa;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotec.cnggpa.utils.UtilsSharedPreferences;
import com.selrotec.cnggpa.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The start: the launcher opens, the splash loads from the backend stand-in and hands over. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends AppTest {

    @Test
    public void launcherLoadsAndOpensMainScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.selrotec.cnggpa");
        open(launch);
        Intent[] next = new Intent[1];
        // The one-element array carries the intent out of the lambda, whose captured locals must
        // be effectively final; polling ends at the first non-null result.
        waitUntil(() -> (next[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MineApplication app = MineApplication.getInstance();
        assertFalse(app.getmApplicationIndexData().isEmpty());
        assertFalse(app.getmApplicationMineZhongA().isEmpty());
        // The flag is stored as the string "false", so comparing against a boolean would not
        // match.
        assertEquals("false", UtilsSharedPreferences.getParam(app, "weihuzhong", ""));

        // Building from next[0] gives the main screen the same intent and extras the splash sent;
        // setup takes it through create, start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.activityMain_viewpager);
        assertEquals(7, pager.getAdapter().getCount());
        View root = main.getWindow().getDecorView();
        waitUntil(() -> !text(main.findViewById(R.id.fragmentHome_marketa_DealPricea)).isEmpty());
        // Extra rounds of an already-true wait plus short sleeps let work queued after the first
        // price appeared finish before the window is captured.
        for (int i = 0; i < 5; i++) {
            waitUntil(() -> true);
            Thread.sleep(100);
        }

        System.out.println("== Main screen ==");
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("tab " + i + ": " + pager.getAdapter().getPageTitle(i));
        }
        dump(pager.getChildAt(0), "");
        // createBitmap throws on a zero width or height, so this relies on setup having laid out
        // the decor view.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-screen.png");
        controller.destroy();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * A view that is not VISIBLE hides its whole subtree; each level adds one space of indent.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + " ");
            }
        }
    }
}
