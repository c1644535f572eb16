/*
 * Base activity that builds each subclass screen in a fixed sequence and registers itself as the
 * receiver of network change events. onCreate sets window options, then calls setLayout, setView
 * and setData in that order, so subclasses look up views in setView and use them in setData. The
 * static mINetEvent points at the most recently created instance until that instance is destroyed.
 * onNetChange turns a network type into a short toast.
 */
package com.selrotec.cnggpa.view.activity.Gu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.selrotec.cnggpa.utils.UtilsToast;
import com.selrotec.cnggpa.view.activity.broadcast.INetEvent;

public abstract class GuBaseActivity extends AppCompatActivity implements INetEvent,android.view.View.OnClickListener{
    public static INetEvent mINetEvent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The newest activity replaces any earlier one as the single receiver of network events.
        mINetEvent = this;
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The title feature has to be requested before setContentView adds content, so these
        // window calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(setLayout());
        setView();
        setData();
    }
    protected abstract int setLayout();
    protected abstract void setView();
    protected abstract void setData();
    protected <T extends View> T fvbi(int ViewId) {
        return findViewById(ViewId);
    }
    protected void toClass(Context context, Class<? extends GuBaseActivity> activity) {
        startActivity(new Intent(context,activity));
    }
    protected void toClass(Context context, Class<? extends GuBaseActivity> activity, Bundle bundle) {
        Intent intent = new Intent(context, activity);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    protected void toClass(Context context, Class<? extends GuBaseActivity> activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, activity);
        intent.putExtras(bundle);
        startActivityForResult(intent,requestCode);
    }
    /**
     * -1 is treated as no connection; any type other than the three handled here produces no
     * toast.
     */
    public void onNetChanged(int netType) {
        switch (netType) {
            case -1:
                UtilsToast.showToast(this, "当前为无网络", Toast.LENGTH_SHORT,0);
                break;
            case ConnectivityManager.TYPE_MOBILE:
                UtilsToast.showToast(this, "当前为移动网络", Toast.LENGTH_SHORT,0);
                break;
            case ConnectivityManager.TYPE_WIFI:
                UtilsToast.showToast(this, "当前为无线网络", Toast.LENGTH_SHORT,0);
                break;
        }
    }
    @Override
    public void onNetChange(int netType) {
        onNetChanged(netType);
    }
    //点击返回键退出activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and still passes the key on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so destroying an older activity does not drop a
        // newer one's registration.
        if (mINetEvent == this) {
            mINetEvent = null;
        }
    }
}
