/*
 * Makes a LinearLayout whose height follows from its measured width times mHeightScale.
 */
package org.hg.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.hg.lib.R;

/**
 * 可以设置宽高比的LinearLayout
 */
public class HGSquaredLinearLayout extends HGRoundRectBgLinearLayout {

    /**
     * Height as a multiple of width; the default of 1 gives a square.
     */
    public float mHeightScale = 1;

    public HGSquaredLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.HGSquaredLinearLayout);
        mHeightScale = ta.getFloat(R.styleable.HGSquaredLinearLayout_hg_heightScale, mHeightScale);
        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int onMeasureWidth = getMeasuredWidth();
        // The cast truncates: width 301 with scale 0.5 gives 150.
        int newMeasureHeight = (int) (onMeasureWidth * mHeightScale);
        int newMeasureSpecH = MeasureSpec.makeMeasureSpec(newMeasureHeight, MeasureSpec.EXACTLY);
        // The second pass with an EXACTLY height makes the children measure against the derived
        // height.
        super.onMeasure(widthMeasureSpec, newMeasureSpecH);
    }
}
