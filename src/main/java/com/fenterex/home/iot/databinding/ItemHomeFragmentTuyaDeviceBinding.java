/*
 * Gives typed access to the views of one item layout: a FrameLayout root holding the
 * containerOfItem LinearLayout, the ivIcon HGNetworkImageView and the tvName TextView. Use bind on
 * a view that is already inflated, or inflate to create one. Both paths end in bind, which checks
 * each required child before building the binding.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;

public final class ItemHomeFragmentTuyaDeviceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerOfItem;

  @NonNull
  public final HGNetworkImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public ItemHomeFragmentTuyaDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerOfItem, @NonNull HGNetworkImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFragmentTuyaDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With this overload parent is null and attach is false, so the root gets no layout params
    // from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFragmentTuyaDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_fragment_tuya_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFragmentTuyaDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If both containerOfItem and ivIcon
      // are missing, only containerOfItem is reported.
      id = R.id.containerOfItem;
      LinearLayout containerOfItem = rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      HGNetworkImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeFragmentTuyaDeviceBinding((FrameLayout) rootView, containerOfItem, ivIcon,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
