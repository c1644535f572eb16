/*
 * Holds app-wide static values: request paths that start as empty strings, a decimal-place
 * setting, a click counter and two widths. Every field is public, static and not final, so any
 * class may reassign it at run time, and no synchronization guards those writes. The values last
 * only for the life of the process and return to their initial values after a restart.
 */
package com.selrotec.cnggpa.utils;

/**
 * Shared values of the chart package. The API_URL_* fields start empty because CommonUtils.init
 * appends each one to its own prefix.
 */
public class Constants {

    /**
     * Stays an empty string until something assigns it, so a read before then yields a blank
     * value.
     */
    public static String API_URL = "";

    /**
     * Each request path below follows the same rule: it is empty until assigned and is shared by
     * every reader.
     */
    public static String API_URL_GETNEWSLIST = "";
    public static String API_URL_GETOUTLINELIST = "";
    public static String API_URL_GETCANDLESTICK = "";
    public static String API_URL_GETFUTURETREND = "";
    public static String API_URL_GETBOURSELIST = "";
    public static String API_URL_GETBATCHFUTURES = "";
    public static String API_URL_GETEXCHANGERATE = "";
    public static String API_URL_GETCONVERSTIONLIST = "";
    public static String API_URL_GETFUTUREDETAIL = "";
    public static String API_URL_GETNOTIFICATION = "";
    public static String API_URL_SETQUOTA = "";
    public static String API_URL_GETQUOTA = "";
    public static String API_URL_GETBACKQUOTA = "";
    public static String API_URL_DELQUOTA = "";
    public static String API_URL_FORGETPASSWORD = "";
    public static String API_URL_CHANGEAGENTCODE = "";
    public static String API_URL_CHANGEPASSWORD = "";
    public static String API_URL_GETAGENTNAME = "";
    public static String API_URL_POSTFEEDBACK = "";
    public static String API_URL_DELETEQUOTA = "";
    public static String API_URL_GETLASTDAYFUTURE = "";
    public static String API_URL_GETACCOUNTING = "";
    public static String API_URL_SETACCOUNTING = "";
    public static String API_URL_DELACCOUNTING = "";
    public static String API_URL_GETGUIDE = "";
    public static String API_URL_SETFOCUSFUTURE = "";
    public static String API_URL_GETSELECTEDSTOCK = "";
    public static String API_URL_GETNEWSCOUNT = "";
    public static String API_URL_GETABOUTUS = "";
    public static String API_URL_REGISTERTHIRDACCOUNT = "";
    public static String API_URL_REGISTER = "";
    public static String API_URL_LOGIN = "";
    public static String API_URL_GETLIVEINFO = "";
    public static String API_URL_POSTOPENACCOUNT = "";

    // 小数位数（2 或 4）
    public static int decimal_format;
    // 弹窗连续点击计数
    public static int SINGLE_CLICK_COUNT = 0;
    /**
     * Both widths are 0 until some code assigns them.
     */
    public static int PROGRAM_LEFT_WIDTH;
    public static int HOTITEM_LEFT_WIDTH;
}
