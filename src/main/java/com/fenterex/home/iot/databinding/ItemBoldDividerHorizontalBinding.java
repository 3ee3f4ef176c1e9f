/*
 * Wraps the item_bold_divider_horizontal layout, whose root view is the only thing it holds, so
 * bind does no child lookups and accepts any View as root.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class ItemBoldDividerHorizontalBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemBoldDividerHorizontalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoldDividerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoldDividerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by addView only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bold_divider_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoldDividerHorizontalBinding bind(@NonNull View rootView) {
    // With no child IDs to check, the only failure bind reports is a null root, thrown immediately
    // with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBoldDividerHorizontalBinding(rootView);
  }
}
