/*
 * Holds the shape and color settings that drive a view's background and turns them into drawables
 * set on that view. init reads the settings from XML, and the setters update them later; each path
 * ends in resetBackground, which picks a plain GradientDrawable, a RippleDrawable or a
 * StateListDrawable. The choice depends on whether a pressed or disabled color exists and on the
 * platform level. The drawables are rebuilt from the fields on every change, so they always mirror
 * the current field values. The view is the only shared state, and its background is replaced
 * outright on each rebuild.
 */
package org.hg.lib.view;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import org.hg.lib.R;

public class HGRoundRectBgPresenter {
    public final View view;
    /**
     * The corner radii are in pixels. Each corner's radius is used for both its x and y values.
     */
    public int mCornersRadiusTopLeft;
    public int mCornersRadiusTopRight;
    public int mCornersRadiusBottomRight;
    public int mCornersRadiusBottomLeft;
    public int mSolidColor;
    public int mStrokeWidth;
    public int mStrokeColor;
    public int mDashWidth;
    public int mDashGap;
    /**
     * A null value means the pressed state is not used. This field and mDisabledSolidColor
     * together decide which kind of background resetBackground builds.
     */
    public Integer mPressedSolidColor;
    public Integer mDisabledSolidColor;

    /**
     * When the start and end colors are equal, the fill falls back to mSolidColor and no gradient
     * is drawn.
     */
    public int mGradientStartColor;
    public int mGradientEndColor;
    public int mGradientOrientation; //gradient 方向


    public HGRoundRectBgPresenter(View view) {
        this.view = view;
    }

    public void init(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // The styled attributes must be recycled before the background is built, and the early
        // return above skips both steps.
        TypedArray typedArray = view.getContext().obtainStyledAttributes(attrs, R.styleable.HGRoundedRectView);

        mSolidColor = typedArray.getColor(R.styleable.HGRoundedRectView_hg_solidColor, Color.TRANSPARENT);
        int cornersRadius = typedArray.getDimensionPixelSize(R.styleable.HGRoundedRectView_hg_cornersRadius, 0);
        // Each corner defaults to the shared radius. For example, hg_cornersRadius 8px with
        // hg_cornersRadiusTopLeft 0 gives TL 0 and 8 for the other three corners.
        mCornersRadiusTopLeft = typedArray.getDimensionPixelSize(R.styleable.HGRoundedRectView_hg_cornersRadiusTopLeft, cornersRadius);
        mCornersRadiusTopRight = typedArray.getDimensionPixelSize(R.styleable.HGRoundedRectView_hg_cornersRadiusTopRight, cornersRadius);
        mCornersRadiusBottomRight = typedArray.getDimensionPixelSize(R.styleable.HGRoundedRectView_hg_cornersRadiusBottomRight, cornersRadius);
        mCornersRadiusBottomLeft = typedArray.getDimensionPixelSize(R.styleable.HGRoundedRectView_hg_cornersRadiusBottomLeft, cornersRadius);
        mStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.HGRoundedRectView_hg_strokeWidth, 0);
        mStrokeColor = typedArray.getColor(R.styleable.HGRoundedRectView_hg_strokeColor, Color.TRANSPARENT);
        mDashWidth = typedArray.getDimensionPixelSize(R.styleable.HGRoundedRectView_hg_dashWidth, 0);
        mDashGap = typedArray.getDimensionPixelSize(R.styleable.HGRoundedRectView_hg_dashGap, 0);
        // hasValue separates "not set" (null) from an explicit color, including transparent, so
        // only an attribute actually present enables the stateful background.
        if (typedArray.hasValue(R.styleable.HGRoundedRectView_hg_pressedSolidColor)) {
            mPressedSolidColor = typedArray.getColor(R.styleable.HGRoundedRectView_hg_pressedSolidColor, Color.TRANSPARENT);
        } else {
            mPressedSolidColor = null;
        }
        if (typedArray.hasValue(R.styleable.HGRoundedRectView_hg_disabledSolidColor)) {
            mDisabledSolidColor = typedArray.getColor(R.styleable.HGRoundedRectView_hg_disabledSolidColor, Color.TRANSPARENT);
        } else {
            mDisabledSolidColor = null;
        }
        mGradientOrientation = typedArray.hasValue(R.styleable.HGRoundedRectView_hg_gradientOrientation) ?
                typedArray.getInt(R.styleable.HGRoundedRectView_hg_gradientOrientation, 0) : 0;

        // Both gradient ends default to the solid color, which keeps them equal, so
        // obtainNormalBackground uses the solid fill unless a gradient color is given.
        mGradientStartColor = typedArray.hasValue(R.styleable.HGRoundedRectView_hg_gradientStartColor) ?
                typedArray.getColor(R.styleable.HGRoundedRectView_hg_gradientStartColor, mSolidColor) : mSolidColor;

        mGradientEndColor = typedArray.hasValue(R.styleable.HGRoundedRectView_hg_gradientEndColor) ?
                typedArray.getColor(R.styleable.HGRoundedRectView_hg_gradientEndColor, mSolidColor) : mSolidColor;

        typedArray.recycle();
        resetBackground();
    }


    public void setCornersRadius(int radius) {
        setCornersRadius(radius, radius, radius, radius);
    }

    /**
     * The equality check avoids rebuilding and re-setting the background when nothing changed.
     */
    public void setCornersRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        if (mCornersRadiusTopLeft == topLeft &&
                mCornersRadiusTopRight == topRight &&
                mCornersRadiusBottomRight == bottomRight &&
                mCornersRadiusBottomLeft == bottomLeft) {
            return;
        }
        mCornersRadiusTopLeft = topLeft;
        mCornersRadiusTopRight = topRight;
        mCornersRadiusBottomRight = bottomRight;
        mCornersRadiusBottomLeft = bottomLeft;
        resetBackground();
    }

    public void setSolidColorResourceId(int colorRes) {
        setSolidColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    /**
     * This routes through resetBackgroundColor with the current stroke color, so only the fill
     * changes. An equal color returns without rebuilding.
     */
    public void setSolidColor(int solidColor) {
        resetBackgroundColor(solidColor, mStrokeColor);
    }

    public void setGradientColor(@ColorInt int gradientStartColor, @ColorInt int gradientEndColor) {
        if (gradientStartColor == mGradientStartColor && gradientEndColor == mGradientEndColor) {
            return;
        }
        mGradientStartColor = gradientStartColor;
        mGradientEndColor = gradientEndColor;
        resetBackground();
    }


    public void setSolidColor(int solidColor, Integer pressedSolidColor) {
        // The pressed color is compared with the null-safe equals below, so going from null to a
        // color, or from a color to null, counts as a change.
        if (mSolidColor == solidColor && equals(mPressedSolidColor, pressedSolidColor)) {
            return;
        }
        mSolidColor = solidColor;
        mPressedSolidColor = pressedSolidColor;
        resetBackground();
    }

    /**
     * Unboxes before comparing so that two Integer objects holding the same value match. Comparing
     * with == on boxed values would test identity instead.
     */
    public static boolean equals(Integer a, Integer b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.intValue() == b.intValue();
    }

    public void resetBackgroundColor(int solidColor, int strokeColor) {
        if (mSolidColor == solidColor && mStrokeColor == strokeColor) {
            return;
        }
        mSolidColor = solidColor;
        mStrokeColor = strokeColor;
        resetBackground();
    }

    public void setStrokeColorResourceId(int colorRes) {
        this.mStrokeColor = ContextCompat.getColor(view.getContext(), colorRes);
        resetBackground();
    }


    public void resetBackground() {
        // With neither optional color set, a single shape is enough and no state handling is
        // needed.
        if (mPressedSolidColor == null
                && mDisabledSolidColor == null) {
            view.setBackground(obtainNormalBackground());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the pressed color becomes the ripple color, and a disabled
            // color lives in the ripple's content layer.
            RippleDrawable rippleBg = obtainRippleDrawable();
            view.setBackground(rippleBg);
        } else {
            // StateListDrawable uses the first entry that matches, so the empty catch-all state
            // must be added last. If it came first, it would match every state and hide the
            // disabled and pressed shapes.
            StateListDrawable stateListDrawable = new StateListDrawable();
            if (mDisabledSolidColor != null) {
                stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, obtainDisabledBackground());
            }
            if (mPressedSolidColor != null) {
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, obtainPressedBackground());
            }
            stateListDrawable.addState(new int[]{}, obtainNormalBackground());
            view.setBackground(stateListDrawable);
        }
    }

    /**
     * A new drawable is built on every call, so callers can change one copy without affecting the
     * others.
     */
    private GradientDrawable obtainNormalBackground() {
        GradientDrawable drawable = new GradientDrawable();
        if (mGradientStartColor != mGradientEndColor) {
            GradientDrawable.Orientation orientation = getOrientation(mGradientOrientation);
            drawable.setOrientation(orientation);
            int[] colors = new int[]{mGradientStartColor, mGradientEndColor};
            drawable.setColors(colors);
        } else {
            drawable.setColor(mSolidColor);
        }
        // GradientDrawable takes eight values, an x,y pair per corner in order TL, TR, BR, BL. For
        // example, radii 4,8,0,2 become {4,4,8,8,0,0,2,2}.
        drawable.setCornerRadii(new float[]{
                mCornersRadiusTopLeft, mCornersRadiusTopLeft,
                mCornersRadiusTopRight, mCornersRadiusTopRight,
                mCornersRadiusBottomRight, mCornersRadiusBottomRight,
                mCornersRadiusBottomLeft, mCornersRadiusBottomLeft});
        // A dash width of 0 gives a solid stroke, and a stroke width of 0 draws no outline.
        drawable.setStroke(mStrokeWidth, mStrokeColor, mDashWidth, mDashGap);
        return drawable;
    }

    private Drawable obtainPressedBackground() {
        GradientDrawable drawable = new GradientDrawable();
        // This is only called when mPressedSolidColor is non-null, because unboxing a null would
        // throw.
        drawable.setColor(mPressedSolidColor);
        drawable.setCornerRadii(new float[]{
                mCornersRadiusTopLeft, mCornersRadiusTopLeft,
                mCornersRadiusTopRight, mCornersRadiusTopRight,
                mCornersRadiusBottomRight, mCornersRadiusBottomRight,
                mCornersRadiusBottomLeft, mCornersRadiusBottomLeft});
        drawable.setStroke(mStrokeWidth, mStrokeColor, mDashWidth, mDashGap);
        return drawable;
    }

    private Drawable obtainDisabledBackground() {
        GradientDrawable drawable = new GradientDrawable();
        // This is only called when mDisabledSolidColor is non-null.
        drawable.setColor(mDisabledSolidColor);
        drawable.setCornerRadii(new float[]{
                mCornersRadiusTopLeft, mCornersRadiusTopLeft,
                mCornersRadiusTopRight, mCornersRadiusTopRight,
                mCornersRadiusBottomRight, mCornersRadiusBottomRight,
                mCornersRadiusBottomLeft, mCornersRadiusBottomLeft});
        drawable.setStroke(mStrokeWidth, mStrokeColor, mDashWidth, mDashGap);
        return drawable;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private RippleDrawable obtainRippleDrawable() {
        // without a pressed color the ripple stays invisible
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{new int[]{}},
                new int[]{mPressedSolidColor != null ? mPressedSolidColor : Color.TRANSPARENT});
        // This content layer switches to the disabled shape when the view is disabled and
        // otherwise shows the normal shape.
        StateListDrawable stateListDrawable = new StateListDrawable();
        if (mDisabledSolidColor != null) {
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, obtainDisabledBackground());
        }
        stateListDrawable.addState(new int[]{}, obtainNormalBackground());
        // The mask reuses the normal shape so the ripple is clipped to the same rounded corners.
        // Its opaque fill marks the whole shape as the ripple area, and the transparent stroke
        // color keeps the outline out of the mask's color.
        GradientDrawable maskDrawable = obtainNormalBackground();
        maskDrawable.setStroke(mStrokeWidth, 0);
        maskDrawable.setColor(0xFF000000);
        return new RippleDrawable(colorStateList, stateListDrawable, maskDrawable);
    }

    /**
     * Maps the attribute code to a gradient direction, turning in 45-degree steps from
     * top-to-bottom at 0 to top-left-to-bottom-right at 7. The default label falls through into
     * case 0, so any unknown code gives TOP_BOTTOM.
     */
    public static GradientDrawable.Orientation getOrientation(int code) {
        GradientDrawable.Orientation orientation;
        switch (code) {
            default:
            case 0:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 1:
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
            case 2:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 3:
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case 4:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 5:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case 6:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 7:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
        }
        return orientation;
    }

}
