/*
 * ConstraintLayout whose rounded-rect background comes from HGRoundRectBgPresenter. The presenter
 * is created once the superclass constructor has returned and reads the XML attributes in init.
 */
package org.hg.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;

// 圆角矩形背景的约束布局
public class HGRoundRectBgConstraintLayout extends ConstraintLayout {

  public final HGRoundRectBgPresenter presenter = new HGRoundRectBgPresenter(this);

  public HGRoundRectBgConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    presenter.init(attrs);
  }

  /**
   * The color is taken as a boxed Integer and passed as is.
   */
  public void setSolidColor(int state, Integer color) {
    presenter.setSolidColor(state, color);
  }

  public void setSolidColorResourceId(@ColorRes int resourceId) {
    presenter.setSolidColorResourceId(resourceId);
  }
}
