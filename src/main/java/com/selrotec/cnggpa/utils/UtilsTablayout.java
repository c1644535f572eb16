package com.selrotec.cnggpa.utils;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class UtilsTablayout {

    /**
     * Puts a margin on both sides of every tab, so the indicator is narrower than the tab slot.
     * The tab strip is the private field slidingTabIndicator (support 28); on failure nothing changes.
     */
    public static void setTabMargins(TabLayout tabLayout) {
        try {
            Field field = TabLayout.class.getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
            LinearLayout strip = (LinearLayout) field.get(tabLayout);
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    tabLayout.getResources().getDisplayMetrics());
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tabView = strip.getChildAt(i);
                tabView.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.leftMargin = margin;
                params.rightMargin = margin;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
