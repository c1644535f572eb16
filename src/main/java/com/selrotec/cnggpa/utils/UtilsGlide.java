package com.selrotec.cnggpa.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selrotec.cnggpa.R;

public class UtilsGlide {

    /**
     * model may be a url String, a resource id or any other model Glide can load.
     */
    public static void setImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    // 加载时先显示占位图
    public static void setImagePlace(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.fenxishi).into(imageView);
    }
}
