// Stand-in for the com.youth.banner library (1.4.x is not served in any registry), written for this app.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A small carousel: a ViewPager of images filled by the ImageLoader, a bar over the bottom with
 * the current title and dots (or "n/m"), paging on its own every few seconds while attached.
 */
public class Banner extends FrameLayout {
    /**
     * Pages turn every 3000 ms in this stub with no setter for the delay, whereas the library
     * defaults to 2000 ms and lets setDelayTime change it.
     */
    private static final int DELAY_TIME = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewPager viewPager;
    private final LinearLayout bottomBar;
    private final TextView titleView;
    private final TextView numView;
    private final LinearLayout dotsView;

    private List<?> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<String> shownTitles = new ArrayList<>();
    private ImageLoader imageLoader;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private OnBannerListener listener;
    // Set from any thread; views are only touched on the main thread.
    private volatile Class<? extends ViewPager.PageTransformer> transformerClass;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            int count = pageCount();
            if (count > 1) {
                int next = (viewPager.getCurrentItem() + 1) % count;
                // Wrapping from the last page to page 0 jumps back with no animation here, whereas
                // the library pads its pager with extra pages so the loop keeps sliding forward.
                viewPager.setCurrentItem(next, next != 0);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x66000000);
        bottomBar.setPadding(dp(10), dp(4), dp(10), dp(4));
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(14);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        bottomBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        numView = new TextView(context);
        numView.setTextColor(0xFFFFFFFF);
        numView.setTextSize(12);
        bottomBar.addView(numView);
        dotsView = new LinearLayout(context);
        dotsView.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.addView(dotsView);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bottomBar.setVisibility(GONE);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
                schedule();
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** May be called from any thread: the transformer is set on the main thread. */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        transformerClass = transformer;
        handler.post(this::applyTransformer);
        return this;
    }

    /** Shows the images and titles given so far, from the first page; calling it again starts over. */
    public Banner start() {
        handler.removeCallbacks(autoPlay);
        // Copies, because the caller may clear and refill its lists later.
        List<Object> pages = new ArrayList<>(images);
        shownTitles = new ArrayList<>(titles);
        boolean showTitle = bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE || bannerStyle == BannerConfig.NUM_INDICATOR_TITLE;
        boolean showDots = bannerStyle == BannerConfig.CIRCLE_INDICATOR || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE;
        boolean showNum = bannerStyle == BannerConfig.NUM_INDICATOR || bannerStyle == BannerConfig.NUM_INDICATOR_TITLE;
        titleView.setVisibility(showTitle ? VISIBLE : INVISIBLE);
        dotsView.setVisibility(showDots ? VISIBLE : GONE);
        numView.setVisibility(showNum ? VISIBLE : GONE);
        bottomBar.setVisibility(pages.isEmpty() || bannerStyle == BannerConfig.NOT_INDICATOR ? GONE : VISIBLE);
        dotsView.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            dotsView.addView(dot, lp);
        }
        viewPager.setAdapter(new BannerAdapter(pages));
        applyTransformer();
        if (!pages.isEmpty()) {
            showPage(0);
        }
        schedule();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    /**
     * The timer keeps running while the banner is touched and is reset only when a page is
     * selected, whereas the library stops auto play on a finger down and restarts it on release.
     */
    private void schedule() {
        handler.removeCallbacks(autoPlay);
        if (pageCount() > 1 && isAttachedToWindow()) {
            handler.postDelayed(autoPlay, DELAY_TIME);
        }
    }

    private int pageCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    private void applyTransformer() {
        Class<? extends ViewPager.PageTransformer> c = transformerClass;
        if (c == null) {
            return;
        }
        try {
            viewPager.setPageTransformer(true, c.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void showPage(int position) {
        titleView.setText(position < shownTitles.size() ? shownTitles.get(position) : "");
        numView.setText((position + 1) + "/" + pageCount());
        for (int i = 0; i < dotsView.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            dotsView.getChildAt(i).setBackground(d);
        }
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {
        private final List<Object> pages;

        BannerAdapter(List<Object> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), pages.get(position), imageView);
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
