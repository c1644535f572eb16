/*
 * Does exact decimal rounding with BigDecimal; non-numeric input throws NumberFormatException.
 */
package com.selrotec.cnggpa.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UtilsRounding {

    // 四舍五入保留 places 位小数
    public static String getRounding(String num, int places) {
        // For example, ("2.345", 2) gives "2.35" under HALF_UP.
        return new BigDecimal(num).setScale(places, RoundingMode.HALF_UP).toString();
    }

    // 换算成亿，保留两位小数
    public static String getBilion(String num) {
        // For example, "123456789" / 100000000 = 1.23456789, which rounds to "1.23亿".
        return new BigDecimal(num).divide(new BigDecimal("100000000"), 2, RoundingMode.HALF_UP).toString() + "亿";
    }
}
