/*
 * Binds the root of R.layout.layout_express_no_free_try_goods_questions as a NestedScrollView with
 * no child references. inflate creates the view tree and delegates to bind, which checks for null
 * and casts, so bind never returns a binding around a null root.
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

public final class LayoutExpressNoFreeTryGoodsQuestionsBinding implements ViewBinding {

  @NonNull
  public final NestedScrollView rootView;

  public LayoutExpressNoFreeTryGoodsQuestionsBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpressNoFreeTryGoodsQuestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpressNoFreeTryGoodsQuestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_express_no_free_try_goods_questions, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpressNoFreeTryGoodsQuestionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with a ClassCastException, for example when the
    // layout's top element is a different container than this type expects.
    return new LayoutExpressNoFreeTryGoodsQuestionsBinding((NestedScrollView) rootView);
  }
}
