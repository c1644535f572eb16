/*
 * Forwards to UtilsWhereAreWeGoing.tryToDo, moving the context to the first argument.
 */
package com.selrotec.cnggpa.utils;

import android.content.Context;

public class UtilsHomeTopLeftRight {

    // 按类型转跳
    public static void setAction(String type, String actionUrl, String title, Context context) {
        UtilsWhereAreWeGoing.tryToDo(context, type, actionUrl, title);
    }
}
