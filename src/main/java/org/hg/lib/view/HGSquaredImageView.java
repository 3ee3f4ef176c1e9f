/*
 * Gives the image view a height of its measured width times mHeightScale.
 */
package org.hg.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.hg.lib.R;

/**
 * 可以设置宽高比的ImageView
 */
public class HGSquaredImageView extends HGNetworkImageView {

    public float mHeightScale = 1;

    public HGSquaredImageView(Context context, AttributeSet attr) {
        super(context, attr);
        init(attr);
    }

    private void init(AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.HGSquaredImageView);
        // Without the attribute the scale stays 1, a square.
        mHeightScale = ta.getFloat(R.styleable.HGSquaredImageView_hg_heightScale, 1);
        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int onMeasureWidth = getMeasuredWidth();
        int newMeasureHeight = (int) (onMeasureWidth * mHeightScale);
        // Only the recorded height is replaced, with no second measure pass: width 200 with scale
        // 1.5 gives 300.
        setMeasuredDimension(getMeasuredWidth(), newMeasureHeight);
    }

}
