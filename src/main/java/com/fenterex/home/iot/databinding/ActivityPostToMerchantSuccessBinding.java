/*
 * Wraps the activity_post_to_merchant_success layout, exposing only its LinearLayout root through
 * the usual inflate and bind entry points.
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

public final class ActivityPostToMerchantSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityPostToMerchantSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostToMerchantSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostToMerchantSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_to_merchant_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostToMerchantSuccessBinding bind(@NonNull View rootView) {
    // This is the only null guard here. With no child lookups, nothing else dereferences rootView,
    // and casting null succeeds, so a null would otherwise yield a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LinearLayout.
    return new ActivityPostToMerchantSuccessBinding((LinearLayout) rootView);
  }
}
