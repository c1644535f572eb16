/*
 * On each connectivity broadcast, works out the network type and passes it to the static
 * GuBaseActivity.mINetEvent listener when one is set. Without a listener the change is simply
 * dropped.
 */
package com.selrotec.cnggpa.view.activity.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selrotec.cnggpa.view.activity.Gu.GuBaseActivity;

/**
 * Tells the current GuBaseActivity about network changes: -1 none, 0 mobile, 1 wifi.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int netType = getNetType(context);
            // The listener is a static field, so the call reaches whichever listener was stored
            // last, or none.
            if (GuBaseActivity.mINetEvent != null) {
                GuBaseActivity.mINetEvent.onNetChange(netType);
            }
        }
    }

    private static int getNetType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() is null with no active network, which is treated like being
        // disconnected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            // TYPE_WIFI is 1 and TYPE_MOBILE is 0, giving the values the class comment lists.
            return ConnectivityManager.TYPE_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return ConnectivityManager.TYPE_MOBILE;
        }
        // Connected networks of other kinds, such as ethernet or VPN, are also reported as -1.
        return -1;
    }
}
