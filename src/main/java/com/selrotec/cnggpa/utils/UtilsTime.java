/*
 * Converts between date strings and times using the device's default time zone.
 */
package com.selrotec.cnggpa.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilsTime {

    // "yyyy-MM-dd HH:mm:ss" 转为毫秒时间戳
    public static long dateToStampB(String dateTime) throws ParseException {
        // Throws ParseException when the text does not start with this pattern.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime();
    }

    // 今天的日期，如 20170801
    public static String getNowDate() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }
}
