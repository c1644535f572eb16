package com.selrotec.cnggpa.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UtilsTencent {

    /**
     * Opens QQ's join-group page for the group key. Returns false when no app handles it.
     */
    public static boolean joinQQGroup(String key, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
