package com.selrotec.cnggpa.utils;

import android.content.Context;
import android.widget.Toast;

public class UtilsToast {

    /**
     * Shows msg for the given Toast duration. x is not used.
     */
    public static void showToast(Context context, String msg, int duration, int x) {
        Toast.makeText(context, msg, duration).show();
    }
}
