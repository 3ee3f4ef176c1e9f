// Stand-in for the Tuya UI specs' MultiLineChart: a scrollable chart drawing one coloured line per series over x labels.
package com.tuya.smart.uispecs.component.multiLineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

public class MultiLineChart extends YAxisView {
    private boolean mShowGrid, mShowTips;
    private int mGridColor = Color.LTGRAY, mXAxisTextColor = Color.GRAY, mXAxisInterval = 1;
    private float mWidth, mXAxisPerWidth = 40;
    private String mYAxisUnit = "";
    private Map<String, String[]> mPoints = new HashMap<>();
    private Map<String, String> mColors = new HashMap<>();

    public MultiLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static float num(String s) {
        try {
            return Float.parseFloat(s);
        } catch (RuntimeException e) {
            return Float.NaN;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) dp(Math.max(mWidth, mXAxisPerWidth * (mXItem.length + 1))), bottomHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bottom = top() + dp(mHeight), step = dp(mXAxisPerWidth);
        mPaint.setStrokeWidth(1);
        if (mShowGrid) {
            mPaint.setColor(mGridColor);
            for (int i = 0; i < mYItem.length; i++) canvas.drawLine(0, yAt(i, mYItem.length), getWidth(), yAt(i, mYItem.length), mPaint);
        }
        mPaint.setColor(mAxisLineColor);
        canvas.drawLine(0, bottom, getWidth(), bottom, mPaint);
        mPaint.setColor(mXAxisTextColor);
        mPaint.setTextSize(dp(mXAxisFontSize));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mXItem.length; i += Math.max(1, mXAxisInterval)) canvas.drawText(mXItem[i], step * (i + 1), bottom + dp(mXAxisFontSize) * 1.5f, mPaint);
        if (!mYAxisUnit.isEmpty()) {
            mPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(mYAxisUnit, dp(2), top() - dp(2), mPaint);
        }
        // The value range: the numeric y labels, else the points themselves.
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (String s : mYItem) if (!Float.isNaN(num(s))) { min = Math.min(min, num(s)); max = Math.max(max, num(s)); }
        if (min > max) for (String[] vs : mPoints.values()) for (String s : vs) if (!Float.isNaN(num(s))) { min = Math.min(min, num(s)); max = Math.max(max, num(s)); }
        if (min > max) return;
        float range = max > min ? max - min : 1;
        mPaint.setStrokeWidth(dp(2));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (Map.Entry<String, String[]> e : mPoints.entrySet()) {
            String c = mColors.get(e.getKey());
            mPaint.setColor(c == null ? Color.BLUE : Color.parseColor(c));
            float px = Float.NaN, py = 0;
            for (int i = 0; i < e.getValue().length; i++) {
                float v = num(e.getValue()[i]);
                if (Float.isNaN(v)) { px = Float.NaN; continue; }
                float x = step * (i + 1), y = bottom - (v - min) / range * dp(mHeight);
                if (!Float.isNaN(px)) canvas.drawLine(px, py, x, y, mPaint);
                canvas.drawCircle(x, y, dp(2.5f), mPaint);
                if (mShowTips) canvas.drawText(e.getValue()[i], x, y - dp(5), mPaint);
                px = x;
                py = y;
            }
        }
    }

    public void setIsShowGrid(boolean show) {
        mShowGrid = show;
        invalidate();
    }

    public void setGridColor(int color) {
        mGridColor = color;
        invalidate();
    }

    /** Least width of the chart in dp. */
    public void setWidth(float width) {
        mWidth = width;
        requestLayout();
    }

    /** Distance between x labels in dp. */
    public void setXAxisPerWidth(float width) {
        mXAxisPerWidth = width;
        requestLayout();
    }

    public void setXAxisTextColor(int color) {
        mXAxisTextColor = color;
        invalidate();
    }

    /** Draw every n-th x label. */
    public void setXAxisInterval(int interval) {
        mXAxisInterval = interval;
        invalidate();
    }

    public void setYAxisUnit(String unit) {
        mYAxisUnit = unit == null ? "" : unit;
        invalidate();
    }

    /** Whether each point shows its value. */
    public void setIsShowTips(boolean show) {
        mShowTips = show;
        invalidate();
    }

    /** The series: name to y values, one per x label. */
    public void setPointsMap(Map<String, String[]> points) {
        mPoints = points == null ? new HashMap<>() : points;
        invalidate();
    }

    /** The series' colours, "#RRGGBB" by name. */
    public void setPointsColorMap(Map<String, String> colors) {
        mColors = colors == null ? new HashMap<>() : colors;
        invalidate();
    }
}
