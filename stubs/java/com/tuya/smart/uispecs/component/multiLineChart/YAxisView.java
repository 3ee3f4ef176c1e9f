// Stand-in for the Tuya UI specs' YAxisView: the fixed y axis beside a scrolling line chart, its labels and line.
package com.tuya.smart.uispecs.component.multiLineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class YAxisView extends View {
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mAxisLineColor = Color.GRAY, mYAxisTextColor = Color.GRAY;
    protected float mHeight = 200, mYAxisFontSize = 12, mXAxisFontSize = 12;
    protected String[] mYItem = new String[0], mXItem = new String[0];

    public YAxisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** Top of the plot area: room for half a label. */
    protected float top() {
        return dp(mYAxisFontSize);
    }

    /** The y of label i of n, the first at the bottom. */
    protected float yAt(int i, int n) {
        return top() + dp(mHeight) * (n <= 1 ? 1 : 1 - (float) i / (n - 1));
    }

    protected void drawYLabels(Canvas canvas, float right) {
        mPaint.setColor(mYAxisTextColor);
        mPaint.setTextSize(dp(mYAxisFontSize));
        mPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < mYItem.length; i++) canvas.drawText(mYItem[i], right, yAt(i, mYItem.length) + dp(mYAxisFontSize) / 3, mPaint);
    }

    protected int bottomHeight() {
        return (int) (top() + dp(mHeight) + dp(mXAxisFontSize) * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(dp(mYAxisFontSize));
        float w = 0;
        for (String s : mYItem) w = Math.max(w, mPaint.measureText(s));
        setMeasuredDimension((int) (w + dp(8)), bottomHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawYLabels(canvas, getWidth() - dp(4));
        mPaint.setColor(mAxisLineColor);
        canvas.drawLine(getWidth() - 1, top(), getWidth() - 1, top() + dp(mHeight), mPaint);
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
        invalidate();
    }

    /** Height of the plot area in dp. */
    public void setHeight(float height) {
        mHeight = height;
        requestLayout();
    }

    public void setYItem(String[] items) {
        mYItem = items == null ? new String[0] : items;
        invalidate();
    }

    public void setYAxisTextColor(int color) {
        mYAxisTextColor = color;
        invalidate();
    }

    public void setYAxisFontSize(float size) {
        mYAxisFontSize = size;
        requestLayout();
    }

    public void setXItem(String[] items) {
        mXItem = items == null ? new String[0] : items;
        requestLayout();
    }

    public void setXAxisFontSize(float size) {
        mXAxisFontSize = size;
        requestLayout();
    }
}
