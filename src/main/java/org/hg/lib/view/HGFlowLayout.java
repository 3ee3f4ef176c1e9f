/*
 * Places children left to right and wraps to a new line when the next child would not fit in the
 * width minus padding, with a horizontal gap between items in a line and a vertical gap between
 * lines. onMeasure measures each child and adds up line widths and heights to size the layout when
 * it is not given an exact size. onLayout repeats the same wrapping on the real width, fills
 * mAllViews and mLineHeight, then places each child. Both passes cast child params to
 * MarginLayoutParams, which generateLayoutParams supplies for inflated children.
 */
package org.hg.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.R;

// 自适应多行流式布局
public class HGFlowLayout extends ViewGroup {

  /**
   * Pixel gaps; they stay 0 when no attributes are given.
   */
  public int mItemSpaceHorizontal;
  public int mItemSpaceVertical;

  /**
   * Per-line child lists and heights, rebuilt on every layout pass.
   */
  public List<List<View>> mAllViews = new ArrayList<>();
  public List<Integer> mLineHeight = new ArrayList<>();

  public HGFlowLayout(Context context) {
    this(context, null);
  }

  public HGFlowLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HGFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    if (null == attrs) return;
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
      R.styleable.HGFlowLayout);

    mItemSpaceHorizontal = typedArray.getDimensionPixelSize(
      R.styleable.HGFlowLayout_hg_item_space_horizontal, mItemSpaceHorizontal);
    mItemSpaceVertical = typedArray.getDimensionPixelSize(
      R.styleable.HGFlowLayout_hg_item_space_vertical, mItemSpaceVertical);
    typedArray.recycle();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);

    int lineWidth = 0, lineHeight = 0;
    int viewWidth = 0, viewHeight = 0;
    // True only for the very first child; after a wrap, the new line's first child is counted
    // without a gap by the wrap branch.
    boolean isInLineFirst = true;
    int lineCount = 0;
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View childView = getChildAt(i);
      this.measureChild(childView, widthMeasureSpec, heightMeasureSpec);

      MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();

      int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      int childHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
      int spaceHorizontal = isInLineFirst ? 0 : mItemSpaceHorizontal;

      // Example: 300 px available, gap 10, widths 120, 120, 100: 120 fits; 120+120+10 = 250 fits;
      // 250+100+10 = 360 overflows, so the line of 250 is closed and 100 starts the next.
      if (lineWidth + childWidth + spaceHorizontal > widthSize - getPaddingLeft() - getPaddingRight()) {
        //换行
        lineCount += 1;
        viewWidth = Math.max(viewWidth, lineWidth);
        viewHeight += lineHeight;
        lineWidth = childWidth;
        lineHeight = childHeight;
      } else {
        lineWidth += childWidth + spaceHorizontal;
        lineHeight = Math.max(lineHeight, childHeight);
      }

      //最后一行记录一下
      if (i == childCount - 1) {
        lineCount += 1;
        viewWidth = Math.max(lineWidth, viewWidth);
        viewHeight += lineHeight;
      }
      isInLineFirst = false;
    }

    // Gaps go only between lines: 3 lines add 2 vertical gaps.
    if (lineCount > 1) {
      viewHeight += (lineCount - 1) * mItemSpaceVertical;
    }

    int width;
    int height;
    // EXACTLY takes the given size; other modes use content plus padding, not capped at the
    // AT_MOST size.
    if (widthMode == MeasureSpec.EXACTLY) {
      width = widthSize;
    } else {
      width = viewWidth + getPaddingLeft() + getPaddingRight();
    }
    if (heightMode == MeasureSpec.EXACTLY) {
      height = heightSize;
    } else {
      height = viewHeight + getPaddingTop() + getPaddingBottom();
    }
    setMeasuredDimension(width, height);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    // onLayout can run many times, so the previous pass's lines are cleared.
    mAllViews.clear();
    mLineHeight.clear();

    int width = getWidth();
    List<View> lineViews = new ArrayList<>();

    int lineWidth = 0, lineHeight = 0;
    boolean isInFirstLine = true;
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View childView = getChildAt(i);
      MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();

      int childWidth = childView.getMeasuredWidth();
      int childHeight = childView.getMeasuredHeight();

      // Same fit test as onMeasure, but against the actual width of the layout.
      if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin + (isInFirstLine ? 0 : mItemSpaceHorizontal) > width - getPaddingLeft() - getPaddingRight()) {
        mLineHeight.add(lineHeight);
        mAllViews.add(lineViews);
        lineWidth = childWidth + lp.leftMargin + lp.rightMargin;
        lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
        lineViews = new ArrayList<>();
      } else {
        lineWidth += childWidth + lp.leftMargin + lp.rightMargin + (isInFirstLine ? 0 : mItemSpaceHorizontal);
      }
      // A line is as tall as its tallest child, margins included.
      lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
      lineViews.add(childView);
      isInFirstLine = false;
    }
    // The open line is stored after the loop; with no children this is a single empty line of
    // height 0.
    mLineHeight.add(lineHeight);
    mAllViews.add(lineViews);

    int cursorLeft = getPaddingLeft(), lineTop = getPaddingTop();
    int lineCount = mAllViews.size();
    for (int i = 0; i < lineCount; i++) {
      List<View> lineView = mAllViews.get(i);
      lineHeight = mLineHeight.get(i);
      for (int j = 0; j < lineView.size(); j++) {
        View childView = lineView.get(j);
        // GONE children are not placed but were still counted when the lines were formed.
        if (childView.getVisibility() == View.GONE) {
          continue;
        }
        MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
        // Every item except the first in a line is shifted right by the horizontal gap.
        int gap = j > 0 ? mItemSpaceHorizontal : 0;
        int childLeft = cursorLeft + lp.leftMargin + gap;
        int childTop = lineTop + lp.topMargin;
        int childRight = childLeft + childView.getMeasuredWidth();
        int childBottom = childTop + childView.getMeasuredHeight();
        childView.layout(childLeft, childTop, childRight, childBottom);
        // The cursor moves past the child, its margins and its gap.
        cursorLeft += childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + gap;
      }
      cursorLeft = getPaddingLeft();
      // Each new line restarts at the left padding and moves down by the line height plus the
      // vertical gap.
      lineTop += lineHeight + mItemSpaceVertical;
    }
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    // Children inflated from XML get MarginLayoutParams, so the casts in both passes succeed.
    return new MarginLayoutParams(getContext(), attrs);
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }
}
