/*
 * Binds a layout whose root is a TitleBar, held as both rootView and titleBar with no child
 * lookup. inflate inflates the layout unattached and then calls bind.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.TitleBar;

public final class LayoutTitleBarWithElevationBinding implements ViewBinding {
  @NonNull
  public final TitleBar rootView;

  @NonNull
  public final TitleBar titleBar;

  public LayoutTitleBarWithElevationBinding(@NonNull TitleBar rootView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public TitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarWithElevationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarWithElevationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_bar_with_elevation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarWithElevationBinding bind(@NonNull View rootView) {
    // Fails fast on a null root with the message rootView. The cast below throws
    // ClassCastException for a root that is not a TitleBar.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TitleBar titleBar = (TitleBar) rootView;

    return new LayoutTitleBarWithElevationBinding((TitleBar) rootView, titleBar);
  }
}
