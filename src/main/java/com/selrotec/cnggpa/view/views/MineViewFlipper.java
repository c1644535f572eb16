package com.selrotec.cnggpa.view.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.selrotec.cnggpa.R;

import java.util.List;

/**
 * Marquee-style flipper that cycles through the views given to setViews and reports item clicks.
 */
public class MineViewFlipper extends ViewFlipper {

    /**
     * Nothing in this class sets this to true, so init keeps the durations defined in the anim
     * resources; setAnimDuration applies its own value to the animations.
     */
    private boolean isSetAnimDuration = false; // 是否设置动画时间
    private int interval = 3000; // 动画间隔时间
    private int animDuration = 500; // 动画持续时间

    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public MineViewFlipper(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MineViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Applies interval and the in/out animations. setInterval and setAnimDuration apply later
     * values themselves.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;

        setFlipInterval(interval);

        // 入动画
        Animation in = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) {
            in.setDuration(animDuration);
        }
        setInAnimation(in);

        // 出动画
        Animation out = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) {
            out.setDuration(animDuration);
        }
        setOutAnimation(out);
    }

    public void setViews(final List<View> views) {
        // 为空时不处理
        if (views == null || views.size() == 0) {
            return;
        }

        // 先删除旧的 View
        removeAllViews();
        // 再遍历添加每个 View 到 ViewFlipper
        for (int i = 0; i < views.size(); i++) {
            // Each listener keeps its own index, so a click reports the position in the list given
            // here.
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, views.get(position));
                    }
                }
            });

            ViewGroup viewParent = (ViewGroup) views.get(i).getParent();
            // 先从原父布局中移除
            if (viewParent != null) {
                // addView throws when the view still has a parent.
                viewParent.removeView(views.get(i));
            }
            addView(views.get(i));
        }
        // Flipping starts only once views exist.
        startFlipping();
    }

    /**
     * 设置动画时间
     *
     * @param animDuration 单位 ms 毫秒
     */
    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
        getInAnimation().setDuration(animDuration);
        getOutAnimation().setDuration(animDuration);
    }

    /**
     * 设置轮播间隔时间
     *
     * @param interval 单位 ms 毫秒
     */
    public void setInterval(int interval) {
        this.interval = interval;
        setFlipInterval(interval);
    }

    /**
     * 设置监听事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
