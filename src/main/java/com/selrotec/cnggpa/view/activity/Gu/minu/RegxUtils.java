/*
 * Pulls the first signed decimal number out of free text and returns it as a float, or 0 when the
 * text is null or has no number.
 */
package com.selrotec.cnggpa.view.activity.Gu.minu;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegxUtils {
    /**
     * Optional sign, optional digits and point, then at least one digit: "+1.25%" yields "+1.25",
     * ".5" yields ".5", and "3." yields only "3".
     */
    private static final Pattern NUMBER = Pattern.compile("[-+]?\\d*\\.?\\d+");

    /**
     * 取出文字中的第一个数字，没有时为0
     */
    public static float getPureDouble(String text) {
        if (text == null) {
            return 0;
        }
        Matcher matcher = NUMBER.matcher(text);
        if (matcher.find()) {
            // Only the first match is used, e.g. "涨幅 -0.8% 量 12" gives -0.8.
            return Float.parseFloat(matcher.group());
        }
        return 0;
    }
}
