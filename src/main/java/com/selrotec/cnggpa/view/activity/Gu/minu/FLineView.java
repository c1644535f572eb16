/*
 * Draws the points of a caller-supplied FData list as one connected line inside a box set by the
 * four padding values. onDraw finds the value and time ranges, draws five grid lines, then maps
 * each point linearly into the box. It writes the resulting screen position back into each item's
 * floatX and floatY, and prints the maximum above the box and the minimum below it. Until a
 * non-empty list is set, it shows loadingText in the centre.
 */
package com.selrotec.cnggpa.view.activity.Gu.minu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 分时折线：按时间画出FData的值，按数据范围缩放到padding之内
 */
public class FLineView extends View {
    private static final int GRID_LINES = 4;
    private Paint brokenPaint;
    private Paint gridPaint;
    private Paint textPaint;
    /**
     * Pixel insets from each view edge to the plot box; they start at 0, so labels drawn outside
     * the box go off-screen unless padding is set.
     */
    private int basePaddingTop;
    private int basePaddingLeft;
    private int basePaddingRight;
    private int basePaddingBottom;
    private String loadingText = "loading...";
    /**
     * Stored by reference, not copied, and onDraw writes coordinates into its items.
     */
    private List<FData> dataList;

    public FLineView(Context context) {
        this(context, null);
    }

    public FLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        brokenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        brokenPaint.setStyle(Paint.Style.STROKE);
        brokenPaint.setColor(Color.BLUE);
        gridPaint = new Paint();
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(1);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(11 * density);
    }

    /**
     * Exposes the line paint, so callers can change its colour or stroke width.
     */
    public Paint getBrokenPaint() {
        return brokenPaint;
    }

    /**
     * The padding setters return this for chaining but do not redraw, so set them before data
     * arrives or call invalidate.
     */
    public FLineView setBasePaddingTop(int basePaddingTop) {
        this.basePaddingTop = basePaddingTop;
        return this;
    }

    public FLineView setBasePaddingLeft(int basePaddingLeft) {
        this.basePaddingLeft = basePaddingLeft;
        return this;
    }

    public FLineView setBasePaddingRight(int basePaddingRight) {
        this.basePaddingRight = basePaddingRight;
        return this;
    }

    public FLineView setBasePaddingBottom(int basePaddingBottom) {
        this.basePaddingBottom = basePaddingBottom;
        return this;
    }

    public FLineView setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        invalidate();
        return this;
    }

    /**
     * A null or empty list shows loadingText instead of the chart.
     */
    public void setDataList(List<FData> dataList) {
        this.dataList = dataList;
        invalidate();
    }

    public List<FData> getDataList() {
        return dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList == null || dataList.isEmpty()) {
            float w = textPaint.measureText(loadingText);
            canvas.drawText(loadingText, (getWidth() - w) / 2, getHeight() / 2, textPaint);
            return;
        }
        // The plot box, in pixels, after removing the padding from each edge.
        float left = basePaddingLeft;
        float top = basePaddingTop;
        float right = getWidth() - basePaddingRight;
        float bottom = getHeight() - basePaddingBottom;
        // 数据范围
        float min = dataList.get(0).dataY;
        float max = min;
        long start = dataList.get(0).datetime;
        long end = start;
        for (FData d : dataList) {
            min = Math.min(min, d.dataY);
            max = Math.max(max, d.dataY);
            start = Math.min(start, d.datetime);
            end = Math.max(end, d.datetime);
        }
        // A flat series or a single point falls back to a range of 1, so the divisions below never
        // use zero.
        float rangeY = max > min ? max - min : 1;
        float rangeX = end > start ? end - start : 1;
        // 网格
        for (int i = 0; i <= GRID_LINES; i++) {
            float y = top + (bottom - top) * i / GRID_LINES;
            canvas.drawLine(left, y, right, y, gridPaint);
        }
        // 折线
        Path path = new Path();
        for (int i = 0; i < dataList.size(); i++) {
            FData d = dataList.get(i);
            // With left 10, right 310, start 0, end 600000 and datetime 300000, x = 10 + 300 × 0.5
            // = 160.
            d.floatX = left + (right - left) * (d.datetime - start) / rangeX;
            // y is inverted so larger values sit higher: min lands on bottom and max on top.
            d.floatY = bottom - (bottom - top) * (d.dataY - min) / rangeY;
            if (i == 0) {
                path.moveTo(d.floatX, d.floatY);
            } else {
                // Points are joined in list order, not time order, so an unsorted list draws lines
                // that double back.
                path.lineTo(d.floatX, d.floatY);
            }
        }
        canvas.drawPath(path, brokenPaint);
        // 最高、最低
        canvas.drawText(String.format("%.2f", max), left, top - 4, textPaint);
        canvas.drawText(String.format("%.2f", min), left, bottom + textPaint.getTextSize(), textPaint);
    }
}
