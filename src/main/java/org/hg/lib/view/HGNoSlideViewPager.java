/*
 * ViewPager whose swipe paging can be turned on and off. When slidable is false, both touch
 * handling and interception return false, so the pager neither consumes touches nor takes them
 * from its children. Page changes made in code pass through untouched, since nothing else is
 * overridden.
 */
package org.hg.lib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

// 重写禁止滑动的ViewPager
public class HGNoSlideViewPager extends ViewPager {

  /**
   * Java defaults it to false, so swiping is off until setSlidable(true).
   */
  public boolean slidable;

  public HGNoSlideViewPager(@NonNull Context context,
    @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (slidable) {
      return super.onTouchEvent(ev);
    } else {
      return false;
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (slidable) {
      return super.onInterceptTouchEvent(ev);
    } else {
      return false;
    }
  }

  public void setSlidable(boolean yn) {
    this.slidable = yn;
  }
}
