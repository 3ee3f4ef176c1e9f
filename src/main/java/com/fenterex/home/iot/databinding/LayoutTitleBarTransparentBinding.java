/*
 * Binds a layout made of a single TitleBarTransparent, which serves as both rootView and titleBar.
 * Either inflate method inflates it unattached and then hands it to bind.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.TitleBarTransparent;

public final class LayoutTitleBarTransparentBinding implements ViewBinding {
  @NonNull
  public final TitleBarTransparent rootView;

  @NonNull
  public final TitleBarTransparent titleBar;

  public LayoutTitleBarTransparentBinding(@NonNull TitleBarTransparent rootView,
      @NonNull TitleBarTransparent titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public TitleBarTransparent getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView call below is the only
    // attach step. It needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_title_bar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarTransparentBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. A root of another type
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TitleBarTransparent titleBar = (TitleBarTransparent) rootView;

    return new LayoutTitleBarTransparentBinding((TitleBarTransparent) rootView, titleBar);
  }
}
