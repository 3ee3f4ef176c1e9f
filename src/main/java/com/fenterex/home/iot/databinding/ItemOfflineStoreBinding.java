/*
 * Holds typed references to the views of the item_offline_store layout. inflate creates the tree
 * and hands it to bind, which looks up each of the four children by id, fails on the first missing
 * one, and otherwise passes them to the constructor. bind also works on a tree inflated elsewhere,
 * as long as its root is a LinearLayout.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class ItemOfflineStoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerOfItem;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView tvMerchantAddress;

  @NonNull
  public final TextView tvMerchantName;

  public ItemOfflineStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOfItem, @NonNull View dividerBottom,
      @NonNull TextView tvMerchantAddress, @NonNull TextView tvMerchantName) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.dividerBottom = dividerBottom;
    this.tvMerchantAddress = tvMerchantAddress;
    this.tvMerchantName = tvMerchantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying LayoutParams. When attachToParent is true the
    // view is added by hand below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_offline_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineStoreBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.containerOfItem;
      // Here containerOfItem is a child found by id, not the root, so the tree must contain a
      // LinearLayout with this id.
      LinearLayout containerOfItem = rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.tvMerchantAddress;
      TextView tvMerchantAddress = rootView.findViewById(id);
      if (tvMerchantAddress == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all four lookups. A root of
      // another type throws ClassCastException here rather than the missing-view exception.
      return new ItemOfflineStoreBinding((LinearLayout) rootView, containerOfItem, dividerBottom,
          tvMerchantAddress, tvMerchantName);
    }
    // id still holds the last value assigned before the break, which is the id of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
