/*
 * Button whose rounded-rect background comes from HGRoundRectBgPresenter. The presenter is created
 * in a field initializer, which runs after super returns, and init(attrs) is called only after
 * that so the view exists.
 */
package org.hg.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

// 圆角矩形背景的按钮
public class HGRoundRectBgButton extends AppCompatButton {

  public final HGRoundRectBgPresenter presenter = new HGRoundRectBgPresenter(this);

  public HGRoundRectBgButton(@NonNull Context context,
    @Nullable AttributeSet attrs) {
    super(context, attrs);
    presenter.init(attrs);
  }

  /**
   * Passes the state and color straight to the presenter.
   */
  public void setSolidColor(int state, int color) {
    presenter.setSolidColor(state, color);
  }

  public void setSolidColorResourceId(int resourceId) {
    presenter.setSolidColorResourceId(resourceId);
  }
}
