/*
 * Keeps a private copy of the candles, scales every price into the space between a top and a
 * bottom text margin, and splits the full width evenly between candles. onDraw draws the grid with
 * price labels, then the candles, then, when crossHairMoveMode is non-zero and a touch is active,
 * a crosshair at that candle's close. onTouchEvent maps the finger's x to a candle index in
 * touchIndex and triggers a redraw; lifting the finger or cancelling clears it.
 */
package com.selrotec.cnggpa.view.activity.Gu.kline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * K线图：蜡烛按数据的价格范围缩放到整个视图，十字线模式下触摸显示所在K线
 */
public class KLineView extends View {
    /**
     * Four intervals give five horizontal lines, for i from 0 to 4.
     */
    private static final int GRID_LINES = 4;
    private List<KData> kDataList = new ArrayList<>();
    /**
     * 0 不显示十字线，其他值时触摸显示十字线
     */
    private int crossHairMoveMode;
    /**
     * Set to -1 when no candle is touched; it is also reset whenever new data arrives.
     */
    private int touchIndex = -1;
    private float density;
    private Paint candlePaint;
    private Paint gridPaint;
    private Paint textPaint;
    private Paint crossPaint;

    public KLineView(Context context) {
        this(context, null);
    }

    public KLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke widths and the text size are multiplied by density, turning dp values into
        // pixels.
        density = getResources().getDisplayMetrics().density;
        candlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        candlePaint.setStrokeWidth(density);
        gridPaint = new Paint();
        gridPaint.setColor(Color.LTGRAY);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
        crossPaint = new Paint();
        crossPaint.setColor(Color.DKGRAY);
        crossPaint.setStrokeWidth(density);
    }

    public void setCrossHairMoveMode(int crossHairMoveMode) {
        this.crossHairMoveMode = crossHairMoveMode;
    }

    /**
     * Copying the list means later changes by the caller do not show until this is called again.
     */
    public void initKDataList(List<KData> list) {
        kDataList = new ArrayList<>(list);
        touchIndex = -1;
        invalidate();
    }

    /**
     * Returns the internal copy, so changes to it show on the next redraw.
     */
    public List<KData> getKDataList() {
        return kDataList;
    }

    private float chartTop() {
        // Leaves one text line plus 4 px at the top for the highest price label.
        return textPaint.getTextSize() + 4;
    }

    private float chartBottom() {
        return getHeight() - textPaint.getTextSize() - 4;
    }

    private float candleWidth() {
        // Every candle gets an equal share of the full width, e.g. 300 px over 60 candles gives 5
        // px each; callers check for an empty list first.
        return (float) getWidth() / kDataList.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty list shows a loading message instead of a chart, which also keeps the get(0)
        // below from running.
        if (kDataList.isEmpty()) {
            String text = "正在加载...";
            canvas.drawText(text, (getWidth() - textPaint.measureText(text)) / 2, getHeight() / 2, textPaint);
            return;
        }
        double max = kDataList.get(0).getHigh();
        double min = kDataList.get(0).getLow();
        for (KData k : kDataList) {
            max = Math.max(max, k.getHigh());
            min = Math.min(min, k.getLow());
        }
        // When every high and low is equal, range falls back to 1, so toY never divides by zero.
        double range = max > min ? max - min : 1;
        float top = chartTop();
        float height = chartBottom() - top;
        // 网格和价格
        for (int i = 0; i <= GRID_LINES; i++) {
            // With top 14 and height 200, the lines fall at 14, 64, 114, 164 and 214, labelled
            // from max down to min.
            float y = top + height * i / GRID_LINES;
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
            double price = max - range * i / GRID_LINES;
            canvas.drawText(String.format("%.2f", price), 2, y - 2, textPaint);
        }
        // 蜡烛
        float cw = candleWidth();
        // Each side of the body loses 15% of the slot, e.g. 10 px gives a 1.5 px gap and a 7 px
        // body; slots of 3 px or less get no gap.
        float gap = cw > 3 ? cw * 0.15f : 0;
        for (int i = 0; i < kDataList.size(); i++) {
            KData k = kDataList.get(i);
            // Red when the candle closes at or above its open, green when it closes lower.
            candlePaint.setColor(k.getClose() >= k.getOpen() ? Color.RED : Color.rgb(0, 150, 0));
            float x = i * cw;
            float cx = x + cw / 2;
            canvas.drawLine(cx, toY(k.getHigh(), max, range, top, height), cx,
                    toY(k.getLow(), max, range, top, height), candlePaint);
            float bodyTop = toY(Math.max(k.getOpen(), k.getClose()), max, range, top, height);
            float bodyBottom = toY(Math.min(k.getOpen(), k.getClose()), max, range, top, height);
            // The body is at least 1 px tall, so a candle whose open equals its close still shows.
            canvas.drawRect(x + gap, bodyTop, x + cw - gap, Math.max(bodyBottom, bodyTop + 1), candlePaint);
        }
        // 十字线
        if (crossHairMoveMode != 0 && touchIndex >= 0 && touchIndex < kDataList.size()) {
            KData k = kDataList.get(touchIndex);
            float cx = touchIndex * cw + cw / 2;
            float cy = toY(k.getClose(), max, range, top, height);
            canvas.drawLine(cx, top, cx, top + height, crossPaint);
            canvas.drawLine(0, cy, getWidth(), cy, crossPaint);
            String label = String.format("%.2f", k.getClose());
            canvas.drawText(label, getWidth() - textPaint.measureText(label) - 2, cy - 2, textPaint);
        }
    }

    private float toY(double price, double max, double range, float top, float height) {
        // Price max maps to top and max minus range maps to top plus height; e.g. max 110, range
        // 20, top 14, height 200 put price 100 at 14 + 10/20 × 200 = 114.
        return (float) (top + (max - price) / range * height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With the crosshair off or no data, the event goes to the default View handling and is
        // not consumed here.
        if (crossHairMoveMode == 0 || kDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Stops a parent such as a scrolling container from taking over the drag while the
                // crosshair is shown.
                getParent().requestDisallowInterceptTouchEvent(true);
                touchIndex = (int) (event.getX() / candleWidth());
                // Clamps into range: x = -5 with 5 px candles gives -1, raised to 0; an x past the
                // right edge gives the last index.
                touchIndex = Math.max(0, Math.min(kDataList.size() - 1, touchIndex));
                break;
            default:
                // Up, cancel and any other action clear the crosshair.
                touchIndex = -1;
                break;
        }
        invalidate();
        return true;
    }
}
