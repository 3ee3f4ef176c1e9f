/*
 * Holds typed references to the views of the item_room_management layout, so callers reach the
 * name text, the two icons, the divider and the inner container without repeated lookups. Both
 * inflate methods end in bind. Callers may also call bind directly on a view already inflated from
 * that layout. bind returns a binding only when all five children are found.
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

public final class ItemRoomManagementBinding implements ViewBinding {
  /**
   * The layout's top view, kept as the value getRoot returns; bind casts whatever view it receives
   * to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerOfItem;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivDragToSort;

  @NonNull
  public final TextView tvName;

  public ItemRoomManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOfItem, @NonNull View divider, @NonNull ImageView ivChecked,
      @NonNull ImageView ivDragToSort, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.divider = divider;
    this.ivChecked = ivChecked;
    this.ivDragToSort = ivDragToSort;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while returning the inflated item root itself rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.item_room_management, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomManagementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id naming the first
    // missing child in the order listed here.
    missingId: {
      id = R.id.containerOfItem;
      LinearLayout containerOfItem = (LinearLayout) rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = (ImageView) rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivDragToSort;
      ImageView ivDragToSort = (ImageView) rootView.findViewById(id);
      if (ivDragToSort == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRoomManagementBinding((LinearLayout) rootView, containerOfItem, divider,
          ivChecked, ivDragToSort, tvName);
    }
    // Turns the numeric ID into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
