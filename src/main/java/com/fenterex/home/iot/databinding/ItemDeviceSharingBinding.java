/*
 * Binds the views of the device-sharing list row (a LinearLayout root holding a SwipeLayout, a
 * delete TextView and two account TextViews) to final fields, so callers reach them without their
 * own lookups. Either inflate overload ends in bind, which finds each required child by ID and
 * builds the binding only when every one is present. Otherwise it throws before any binding
 * exists, so each field of a returned instance is non-null.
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

import com.daimajia.swipe.SwipeLayout;
import com.fenterex.home.iot.R;

public final class ItemDeviceSharingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountType;

  public ItemDeviceSharingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountType) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.swipeLayout = swipeLayout;
    this.tvAccount = tvAccount;
    this.tvAccountType = tvAccountType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but with attach set to false, so parent can supply
    // layout params while the call still returns the inflated row rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.item_device_sharing, parent, false);
    // Parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSharingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and breaks out of this block on the first null result.
    // Code after the block therefore always sees the ID of the first missing view in lookup order.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      return new ItemDeviceSharingBinding((LinearLayout) rootView, btnDelete, swipeLayout,
          tvAccount, tvAccountType);
    }
    // getResourceName turns the stored int into a readable "package:type/entry" name so the
    // NullPointerException names the missing view. The root itself is cast to LinearLayout only on
    // success, and a root of another type fails with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
