/*
 * EditText whose rounded-rect background comes from HGRoundRectBgPresenter, set up from XML in
 * init and changeable afterwards only by color resource id.
 */
package org.hg.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

// 圆角矩形背景的输入框
public class HGRoundRectBgEditText extends AppCompatEditText {

  public final HGRoundRectBgPresenter presenter = new HGRoundRectBgPresenter(this);

  public HGRoundRectBgEditText(@NonNull Context context,
    @Nullable AttributeSet attrs) {
    super(context, attrs);
    presenter.init(attrs);
  }

  public void setSolidColorResourceId(int resourceId) {
    presenter.setSolidColorResourceId(resourceId);
  }
}
