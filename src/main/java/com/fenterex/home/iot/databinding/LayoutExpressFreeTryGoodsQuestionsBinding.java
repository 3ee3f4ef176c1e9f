/*
 * Holds the inflated R.layout.layout_express_free_try_goods_questions tree, whose root must be a
 * NestedScrollView and which exposes no child views. Callers either inflate the layout through one
 * of the two inflate overloads, both of which end in bind, or pass an existing root to bind.
 * getRoot then returns that same root.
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

public final class LayoutExpressFreeTryGoodsQuestionsBinding implements ViewBinding {

  @NonNull
  public final NestedScrollView rootView;

  public LayoutExpressFreeTryGoodsQuestionsBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpressFreeTryGoodsQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpressFreeTryGoodsQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the branch below.
    View root = inflater.inflate(R.layout.layout_express_free_try_goods_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpressFreeTryGoodsQuestionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutExpressFreeTryGoodsQuestionsBinding((NestedScrollView) rootView);
  }
}
