/*
 * Static helpers that convert dp to pixels using the display density, read the screen width in
 * pixels, and format numbers with two or four decimals.
 */
package com.selrotec.cnggpa.view.activity.chart;

import android.content.Context;

import com.selrotec.cnggpa.utils.Constants;

import java.text.DecimalFormat;

/**
 * UI相关参数
 */
public final class UIUtil {

    //dpi转px
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.
        return (int) (dpValue * density + 0.5);
    }

    //获取屏幕宽
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    //格式化数字，默认二位小数
    public static String formatNumber(double number) {
        DecimalFormat dfDecimalFormat = new DecimalFormat("0.00");
        // Four decimals only when Constants.decimal_format is exactly 4. Any other value keeps
        // two, so 1.5 prints "1.50".
        if (Constants.decimal_format == 4) {
            dfDecimalFormat = new DecimalFormat("0.0000");
        }
        return dfDecimalFormat.format(number);
    }
}
