/*
 * Keeps only the root of R.layout.layout_goods_questions, cast to NestedScrollView. Creation
 * always ends in bind: the no-parent inflate forwards to the three-argument one, which inflates,
 * optionally attaches, then binds.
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

public final class LayoutGoodsQuestionsBinding implements ViewBinding {

  @NonNull
  public final NestedScrollView rootView;

  public LayoutGoodsQuestionsBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the result detached. addView below runs only when attaching is requested,
    // and it appends the root as the last child of parent.
    View root = inflater.inflate(R.layout.layout_goods_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsQuestionsBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast and be stored as the root, because casting
    // null never fails.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGoodsQuestionsBinding((NestedScrollView) rootView);
  }
}
