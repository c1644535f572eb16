/*
 * Shows an ad dialog whose picture, click type, action target and title all come from values read
 * through UtilsSharedPreferences. onCreate loads the picture stored under ADPicCover with Glide
 * and sends clicks from the image and both close controls to onClick. Tapping the image dismisses
 * the dialog and passes type, target and title to UtilsHomeTopLeftRight.setAction. Either close
 * control only dismisses.
 */
package com.selrotec.cnggpa.view.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrotec.cnggpa.R;
import com.selrotec.cnggpa.utils.UtilsHomeTopLeftRight;
import com.selrotec.cnggpa.utils.UtilsSharedPreferences;

public class AdDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private ImageView adDialog_image;

    public AdDialog(Context context){
        super(context, R.style.ADDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_ad_dialog);

        adDialog_image = findViewById(R.id.adDialog_image);
        ImageView adDialog_cancle = findViewById(R.id.adDialog_cancle);
        TextView cancle = findViewById(R.id.cancle);

        // String.valueOf turns whatever getParam returns into text, so a missing cover entry
        // becomes its empty default instead of null.
        Glide.with(mContext).load(String.valueOf(UtilsSharedPreferences.getParam(mContext, "ADPicCover", ""))).into(adDialog_image);

        adDialog_image.setOnClickListener(this);
        adDialog_cancle.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.adDialog_image:
                // The dialog closes first, so the action starts with the ad already gone.
                AdDialog.this.dismiss();
                String picType = String.valueOf(UtilsSharedPreferences.getParam(mContext, "ADPicType", "H5"));
                String actionUrlKey = "ADPicActionUrlNative";
                // The native action key is used unless its stored value is empty, and only then
                // does ADPicActionUrl take over. Because this lookup's default is not empty, a
                // missing native entry keeps the native key.
                if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "ADPicActionUrlNative", "http://ads.example/Mobile/app/StockAccount?appid=YOUR_APP_ID")).equals("")){
                    actionUrlKey = "ADPicActionUrl";
                }
                String actionData = String.valueOf(UtilsSharedPreferences.getParam(mContext, actionUrlKey, "http://ads.example/Mobile/app/StockAccount?appid=YOUR_APP_ID"));
                String actionTitle = String.valueOf(UtilsSharedPreferences.getParam(mContext, "ADPicTitle", "领取牛股"));
                UtilsHomeTopLeftRight.setAction(picType, actionData, actionTitle, mContext);
                break;
            case R.id.adDialog_cancle:
            // Both close controls share one branch that only dismisses and reads nothing from
            // preferences.
            case R.id.cancle:
                AdDialog.this.dismiss();
                break;
            default:break;
        }
    }
}
