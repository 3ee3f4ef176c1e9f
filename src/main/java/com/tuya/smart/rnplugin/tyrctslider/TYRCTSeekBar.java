/*
 * Wraps a SeekBar and an ImageView whose drawable level follows the bar's progress, and maps a
 * double range from min to max onto integer steps. Every setter for min, max, value or step reruns
 * updateAll, which recomputes the bar's maximum and position, so the result does not depend on the
 * order of setter calls. A step of 0 divides the range into 128 parts.
 */
package com.tuya.smart.rnplugin.tyrctslider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

@SuppressLint("NewApi")
public class TYRCTSeekBar extends LinearLayout {

    public ImageView ivProgress;
    public SeekBar seekBar;

    public double mMinValue = 0;
    public double mMaxValue = 1;
    public double mValue = 0;
    public double mStep = 0;

    /** 默认滚轮总共的份数，由此值动态设定滚轮上每份的大小，以实现滚轮滚动的平滑  */
    public static final int DEFAULT_TOTAL_STEPS = 128;

    public TYRCTSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public TYRCTSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public TYRCTSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TYRCTSeekBar(Context context) {
        super(context);
        init();
    }

    private void init(){
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View content = mInflater.inflate(R.layout.panel_seekbar_image, null, false);

        ivProgress = (ImageView) content.findViewById(R.id.progress);

        seekBar = (SeekBar) content.findViewById(R.id.seekbar);

        addView(content);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        seekBar.setOnSeekBarChangeListener(l);
    }

    /**
     * Only redraws the image and does not move the bar. Progress is scaled to a drawable level
     * between 0 and 10000: for example, 64 of a maximum of 128 gives 5000. Multiplying before
     * dividing keeps precision in integer math, and the check on a maximum of 0 avoids dividing by
     * zero.
     */
    public void setProgress(int progress) {
        if (seekBar.getMax() != 0) {
            int level = progress * 10000 / seekBar.getMax();

            ivProgress.setImageLevel(level);
            ivProgress.invalidate();
        }
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    /**
     * Enables or disables only the inner SeekBar. The layout's own enabled state is left unchanged
     * because super is not called.
     */
    @Override
    public void setEnabled(boolean enabled) {
        seekBar.setEnabled(enabled);
    }

    /**
     * 设滚轮滚动的最大值
     * @param maxValue
     */
    public void setMaxValue(double maxValue) {
        mMaxValue = maxValue;
        updateAll();
    }

    /**
     * 设滚轮滚动的最小值
     * @param minValue
     */
    public void setMinValue(double minValue) {
        mMinValue = minValue;
        updateAll();
    }

    /**
     * 设定值，即滚轮滚动到的位置 position，由滚轮已滚动步数*每步的值故得  value = position*step + min
     * @param value
     */
    public void setValue(double value) {
        mValue = value;
        updateAll();
    }

    /**
     * 设定滚轮每滚动一步代表的值的变化大小
     * @param step
     */
    public void setStep(double step) {
        mStep = step;
        updateAll();
    }

    /**
     * 计算滚轮现在实际处在的 value
     * @param progress
     * @return
     */
    public double toRealProgress(int progress) {
        // At the maximum position this returns max exactly, because the last step can be partial.
        // For example, a range of 0 to 10 with step 3 gives ceil(10/3) = 4 steps, and 4*3+0 would
        // give 12.
        if (progress == seekBar.getMax()) {
            return mMaxValue;
        }
        return progress * mStep + mMinValue;
    }

    private void updateAll() {
        // A step of 0 is replaced only once. After that mStep is no longer 0, so later range
        // changes keep the derived step. For example, a range of 0 to 1 gets a step of 1/128.
        if (mStep == 0) {
            mStep = (mMaxValue - mMinValue) / DEFAULT_TOTAL_STEPS;
        }
        seekBar.setMax(getTotalSteps());
        updateValue();
    }

    /**
     * Places the bar at the nearest step to mValue and then syncs the image. For example, a value
     * of 0.5 in a range of 0 to 1 with 128 steps gives round(0.5*128) = 64.
     */
    private void updateValue() {
        // 设定滚轮处在的位置即 0-total 之间的 position
        seekBar.setProgress((int) Math.round((mValue - mMinValue) / (mMaxValue - mMinValue) * getTotalSteps()));
        // 根据设定的 position 绘制出相应的颜色渐变
        setProgress(seekBar.getProgress());
    }

    /**
     * 获取滚轮总份数 total
     * @return
     */
    private int getTotalSteps() {
        // Rounds up so that a partial last step still gets a position.
        return (int) Math.ceil((mMaxValue - mMinValue) / mStep);
    }


}
