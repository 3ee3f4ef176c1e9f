/*
 * Provides a tab title that, on top of the inherited color fading, grows toward full size as its
 * page is entered and shrinks to mMinScale as it is left.
 */
package com.fenterex.home.iot.adapter;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 颜色渐变的同时按进入/离开进度缩放的标题控件.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Sets the scale at full leave and at zero entry; 1.0 is full size.
     */
    public float mMinScale = 0.75F;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Interpolates from mMinScale to 1. For example, with 0.75 and enterPercent 0.5 the scale
        // is 0.75 + 0.25 × 0.5 = 0.875.
        setScaleX(mMinScale + (1.0F - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0F - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Interpolates from 1 down to mMinScale. With 0.75 and leavePercent 1 the scale is 1 −
        // 0.25 = 0.75.
        setScaleX(1.0F + (mMinScale - 1.0F) * leavePercent);
        setScaleY(1.0F + (mMinScale - 1.0F) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

}
