/*
 * Holds typed references to the five required child views of R.layout.item_room_included_device
 * and to its LinearLayout root. inflate creates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind searches the tree for each child by ID in a fixed order. It either
 * constructs the holder with all fields set or throws a NullPointerException naming the first
 * missing view.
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

public final class ItemRoomIncludedDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final View dividerBottom;

  /**
   * This is typed as ImageView, and bind assigns the result of findViewById to that type. A view
   * of another class under R.id.ivDragToSort therefore fails with ClassCastException in bind.
   */
  @NonNull
  public final ImageView ivDragToSort;

  @NonNull
  public final HGNetworkImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public ItemRoomIncludedDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDelete, @NonNull View dividerBottom, @NonNull ImageView ivDragToSort,
      @NonNull HGNetworkImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.dividerBottom = dividerBottom;
    this.ivDragToSort = ivDragToSort;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomIncludedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomIncludedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_included_device, parent, false);
    // This needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomIncludedDeviceBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value survives a break and identifies the
    // missing view.
    int id;
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ivDragToSort;
      ImageView ivDragToSort = rootView.findViewById(id);
      if (ivDragToSort == null) {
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

      // This line is reached only after btnDelete, dividerBottom, ivDragToSort, ivIcon and tvName
      // are all found. The root must be a LinearLayout for the cast to succeed.
      return new ItemRoomIncludedDeviceBinding((LinearLayout) rootView, btnDelete, dividerBottom,
          ivDragToSort, ivIcon, tvName);
    }
    // The message gives the resource name, such as com.fenterex.home.iot:id/tvName, rather than the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
