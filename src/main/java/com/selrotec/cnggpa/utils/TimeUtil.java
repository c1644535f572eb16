package com.selrotec.cnggpa.utils;

import java.util.Calendar;

public class TimeUtil {

    /**
     * True when the current time lies in [startH:startM, endH:endM). An end of 24:00 counts as
     * the end of the day.
     */
    public static boolean isNowBetween(int startH, int startM, int endH, int endM) {
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return minutes >= startH * 60 + startM && minutes < endH * 60 + endM;
    }
}
