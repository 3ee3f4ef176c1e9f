/*
 * Binds the item_device_management layout, a device row with an icon, a name, a check mark and a
 * divider inside a rounded container. inflate builds the tree and passes its root to bind. bind
 * finds five children by ID in order and stores them with the LinearLayout root in final fields.
 * The first missing child ends bind with an exception naming that ID instead of returning a
 * partial holder.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgLinearLayout;

public final class ItemDeviceManagementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgLinearLayout containerOfItem;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final HGNetworkImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public ItemDeviceManagementBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgLinearLayout containerOfItem, @NonNull View divider,
      @NonNull ImageView ivChecked, @NonNull HGNetworkImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.divider = divider;
    this.ivChecked = ivChecked;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and addView attaches it only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // containerOfItem is looked up by ID as a child here and is checked before the other four.
      // If the container is missing, its resource name is what the exception shows.
      id = R.id.containerOfItem;
      HGRoundRectBgLinearLayout containerOfItem = rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // The view with this ID must be an HGNetworkImageView, or the assignment from findViewById
      // throws ClassCastException.
      HGNetworkImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and this cast runs only after all five lookups succeed.
      return new ItemDeviceManagementBinding((LinearLayout) rootView, containerOfItem, divider,
          ivChecked, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
