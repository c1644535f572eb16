/*
 * Thin alias for UtilsWhereAreWeGoing.startActivityWebView with the same argument order.
 */
package com.selrotec.cnggpa.utils;

import android.content.Context;

public class UtilsToActivity {

    public static void toWeb(Context context, String url, String title) {
        UtilsWhereAreWeGoing.startActivityWebView(context, url, title);
    }
}
