/*
 * Banner whose height is its measured width times mHeightScale. The scale comes from the
 * SquaredBanner styleable and defaults to 1, which gives a square.
 */
package com.fenterex.home.iot.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.fenterex.home.iot.R;
import com.youth.banner.Banner;

public class SquaredBanner extends Banner {

    public float mHeightScale = 1f;

    public SquaredBanner(Context context) {
        super(context);
        init(null);
    }

    public SquaredBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SquaredBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        if(null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SquaredBanner);
            // Reads index 0 of the styleable; the current value 1 stays when the attribute is
            // missing. Built in code, with attrs null, the banner keeps 1.
            mHeightScale = typedArray.getFloat(0, mHeightScale);
            typedArray.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // First pass finds the width, second pass forces the height. A width of 1080 with scale
        // 0.5 gives exactly 540; the cast cuts off fractions.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                (int)(getMeasuredWidth() * mHeightScale), MeasureSpec.EXACTLY));
    }
}
