/*
 * Exposes only the LinearLayout root of the activity_product_evaluation_list layout, either
 * created by inflate or taken as given by bind.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class ActivityProductEvaluationListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityProductEvaluationListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductEvaluationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductEvaluationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; any attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.activity_product_evaluation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductEvaluationListBinding bind(@NonNull View rootView) {
    // Needed because bind does no child lookups. Without it, a null rootView would pass the cast
    // and produce a binding that returns null from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new ActivityProductEvaluationListBinding((LinearLayout) rootView);
  }
}
