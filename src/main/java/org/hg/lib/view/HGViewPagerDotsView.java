/*
 * Shows one circular dot per ViewPager page and highlights the current one. init(AttributeSet)
 * reads the dot size, spacing and colours. init(ViewPager) builds one dot per adapter item and
 * registers this view as a page listener, so that onPageSelected recolours the dots. The layout
 * editor preview shows three dots.
 */
package org.hg.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.Objects;

import org.hg.lib.R;

public class HGViewPagerDotsView extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * These stay 0 when no attributes are given, which makes the dots zero-sized and transparent.
     */
    public int dotUnselectedColor;
    public int dotSelectedColor;
    public int dotRadius;
    public int dotSpacing;

    public HGViewPagerDotsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
        if (isInEditMode()) {
            // In the editor preview, the middle of three dots is highlighted.
            initDots(3, 1);
        }
    }

    private void init(AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.HGViewPagerDotsView);
        // The 4dp default radius makes each dot 8dp wide.
        dotRadius = ta.getDimensionPixelSize(R.styleable.HGViewPagerDotsView_hg_dotRadius, dp2px(getContext(), 4));
        dotSelectedColor = ta.getColor(R.styleable.HGViewPagerDotsView_hg_dotSelectedColor, Color.argb(255, 112, 112, 112));
        dotUnselectedColor = ta.getColor(R.styleable.HGViewPagerDotsView_hg_dotUnselectedColor, Color.argb(112, 112, 112, 112));
        dotSpacing = ta.getDimensionPixelSize(R.styleable.HGViewPagerDotsView_hg_dotSpacing, dp2px(getContext(), 8));
        ta.recycle();

    }

    public static int dp2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 3dp at density
        // 1.5 is 4.5, which becomes 5 rather than 4.
        return (int) (dpValue * scale + 0.5f);
    }

    public void init(ViewPager viewPager) {
        // Throws NullPointerException if the pager has no adapter yet, and the dot count is read
        // only now, so later changes to the adapter need another call.
        initDots(Objects.requireNonNull(viewPager.getAdapter()).getCount(), viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(this);
    }

    private void initDots(int count, int selectedPos) {
        // Clears the old dots so a repeat call does not stack a second row.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View dotView = new View(getContext());
            LayoutParams layoutParams = new LayoutParams(dotRadius * 2, dotRadius * 2);
            // Every dot except the first gets a left gap: 3 dots of radius 4px with 8px spacing
            // span 8+8+8+8+8 = 40px.
            if (i > 0) layoutParams.leftMargin = dotSpacing;
            dotView.setLayoutParams(layoutParams);
            addView(dotView);
        }
        // If selectedPos matches no child, no dot is highlighted.
        refreshDotBackground(selectedPos);
    }

    private void refreshDotBackground(int selectedPos) {
        // Two drawables are shared by all the dots and rebuilt on every refresh.
        Drawable selectedDrawable = getCircleDrawable(dotSelectedColor);
        Drawable unselectedDrawable = getCircleDrawable(dotUnselectedColor);
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View childAt = getChildAt(i);
            if (i == selectedPos)
                childAt.setBackground(selectedDrawable);
            else
                childAt.setBackground(unselectedDrawable);
        }
    }

    private Drawable getCircleDrawable(int color) {
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(new OvalShape());
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        return shapeDrawable;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Only a page selection recolours the dots; the two scroll callbacks do nothing.
        refreshDotBackground(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

}
