/*
 * Binds the NestedScrollView root of R.layout.layout_goods_try_illustration without any child
 * lookups. The parent-taking inflate does the work for both overloads, and bind holds the checks,
 * so a root passed to bind directly is treated exactly like a freshly inflated one.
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

public final class LayoutGoodsTryIllustrationBinding implements ViewBinding {

  @NonNull
  public final NestedScrollView rootView;

  public LayoutGoodsTryIllustrationBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsTryIllustrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsTryIllustrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_goods_try_illustration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsTryIllustrationBinding bind(@NonNull View rootView) {
    // Apart from the cast below, which requires a NestedScrollView, this is the only check on the
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGoodsTryIllustrationBinding((NestedScrollView) rootView);
  }
}
