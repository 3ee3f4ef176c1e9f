/*
 * Wraps the root of R.layout.layout_express_goods_try_illustration, which has to be a
 * NestedScrollView and exposes no named children. Both inflate overloads lead into bind, so an
 * inflated root and a root supplied by the caller pass the same null check and cast.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class LayoutExpressGoodsTryIllustrationBinding implements ViewBinding {

  @NonNull
  public final NestedScrollView rootView;

  public LayoutExpressGoodsTryIllustrationBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpressGoodsTryIllustrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpressGoodsTryIllustrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_express_goods_try_illustration, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument inflate always passes
    // false, so its null parent is never used here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpressGoodsTryIllustrationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutExpressGoodsTryIllustrationBinding((NestedScrollView) rootView);
  }
}
