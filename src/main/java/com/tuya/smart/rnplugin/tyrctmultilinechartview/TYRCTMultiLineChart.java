/*
 * Wraps a multi-line chart in a LinearLayout. Every constructor inflates one layout that holds a
 * horizontal scroll view, a MultiLineChart and a YAxisView, and the public setters pass styling
 * and data on to those views. Settings that affect both the plotted area and the separate y-axis
 * strip, such as line color, height, label arrays and font sizes, go to both views so the two stay
 * aligned. The stored index and per-step width together decide how far the scroll view is moved.
 */
package com.tuya.smart.rnplugin.tyrctmultilinechartview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.tuya.smart.uispecs.component.multiLineChart.MultiLineChart;
import com.tuya.smart.uispecs.component.multiLineChart.YAxisView;

import java.util.Map;

@SuppressLint("NewApi")
public class TYRCTMultiLineChart extends LinearLayout {

    /**
     * Set once in init and then used by every setter without a null check.
     */
    public MultiLineChart mChart;
    public HorizontalScrollView mScrollView;
    public YAxisView mYAxisView;
    /**
     * Step to scroll to. Only values above 0 cause a scroll.
     */
    public int mIndex;
    /**
     * Kept here as well as in the chart because scrollTo multiplies it by the index.
     */
    public float mXAxisPerWidth;

    public TYRCTMultiLineChart(Context context) {
        super(context);
        init();
    }

    public TYRCTMultiLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TYRCTMultiLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public TYRCTMultiLineChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super( context, attrs, defStyleAttr, defStyleRes );
        init();
    }

    private void init(){

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null root and added afterwards, so its root view is placed
        // using this LinearLayout's default child parameters.
        View view = inflater.inflate(R.layout.multi_linechat, null, false);

        mScrollView = (HorizontalScrollView)view.findViewById(R.id.scrollView);

        mChart = (MultiLineChart)view.findViewById(R.id.lineChart);

        mYAxisView = (YAxisView)view.findViewById(R.id.yAxisView);

        addView(view);
    }

    /**
     * setIndex and setXAxisPerWidth may be called in either order. Whichever call completes the
     * pair triggers the scroll.
     */
    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
        scrollTo();
    }

    /**
     * Scrolls so that step mIndex is at the left edge. For example, index 3 with a per-step width
     * of 40 gives 40 * (3 - 1) = 80, which is passed through DensityUtil.dip2px before use as the
     * x offset. Index 1 scrolls to 0.
     */
    private void scrollTo(){
        if(mIndex > 0 && mXAxisPerWidth > 0) {
            // post defers the scroll to a later turn of the UI thread's queue instead of doing it
            // inside the setter call.
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    float scrollWidth = mXAxisPerWidth * (mIndex - 1);
                    mScrollView.scrollTo(DensityUtil.dip2px(getContext(), scrollWidth), 0);
                }
            });
        }
    }

    public void setIsShowGrid(boolean isShowGrid) {
        mChart.setIsShowGrid(isShowGrid);
    }

    public void setGridColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // color aborts the setter.
        mChart.setGridColor(Color.parseColor(color));
    }

    public void setAxisLineColor(String color) {
        // If the string is malformed, this first parse throws and neither view is updated.
        mChart.setAxisLineColor(Color.parseColor(color));
        mYAxisView.setAxisLineColor(Color.parseColor(color));
    }

    public void setXAxisWidth(float xAxisWidth) {
        mChart.setWidth(xAxisWidth);
    }

    public void setYAxisHeight(float yAxisHeight) {
        mChart.setHeight(yAxisHeight);
        mYAxisView.setHeight(yAxisHeight);
    }

    public void setYAxisTitleArray(String[] contents) {
        mChart.setYItem(contents);
        // Both views are asked to re-measure because a new label array can change their size. Only
        // this setter requests layout.
        mChart.requestLayout();
        mYAxisView.setYItem(contents);
        mYAxisView.requestLayout();
    }

    public void setYTextColor(String color) {
        mChart.setYAxisTextColor(Color.parseColor(color));
        mYAxisView.setYAxisTextColor(Color.parseColor(color));
    }

    public void setYTextFontSize(float yAxisFontSize) {
        mChart.setYAxisFontSize(yAxisFontSize);
        mYAxisView.setYAxisFontSize(yAxisFontSize);
    }

    public void setXAxisPerWidth(float xAxisPerWidth) {
        mChart.setXAxisPerWidth(xAxisPerWidth);
        // The field is updated before scrollTo, so a pending scroll uses the new width.
        mXAxisPerWidth = xAxisPerWidth;
        scrollTo();
    }


    public void setXAxisTitleArray(String[] contents) {
        mChart.setXItem(contents);
        mYAxisView.setXItem(contents);
    }


    public void setXTextColor(String color) {
        mChart.setXAxisTextColor(Color.parseColor(color));
    }

    public void setXTextFontSize(float xAxisFontSize) {
        mChart.setXAxisFontSize(xAxisFontSize);
        mYAxisView.setXAxisFontSize(xAxisFontSize);
    }

    public void setXAxisInterval(int xAxisInterval) {
        mChart.setXAxisInterval(xAxisInterval);
    }

    public void setYAxisUnit(String yAxisUnit) {
        mChart.setYAxisUnit(yAxisUnit);
    }

    public void setIsShowTips(boolean isShowTips) {
        mChart.setIsShowTips(isShowTips);
    }

    public void setPointsMap(Map<String, String[]> yGroudMap) {
        mChart.setPointsMap(yGroudMap);
    }

    public void setPointsColorMap(Map<String, String> colorMap) {
        // Unlike the single-color setters above, these color strings are handed over unparsed.
        mChart.setPointsColorMap(colorMap);
    }
}
