/*
 * Binds the sub-device list item layout, whose root is a SwipeLayout, into a holder for its delete
 * button, content container, divider, check image and two texts. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the children by ID and fails with an exception
 * naming the first one that is absent. The swipeLayout field is not looked up by ID but is the
 * root itself, so it and rootView always refer to the same object.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgButton;

/**
 * 安防报警子设备列表item
 */
public final class ItemTuyaAlarmSubDeviceBinding implements ViewBinding {
  /**
   * Root of the item and the same object as swipeLayout, so swipe handling and getRoot act on one
   * view.
   */
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnDelete;

  @NonNull
  public final ConstraintLayout containerOfItem;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  public ItemTuyaAlarmSubDeviceBinding(@NonNull SwipeLayout rootView,
      @NonNull HGRoundRectBgButton btnDelete, @NonNull ConstraintLayout containerOfItem,
      @NonNull View dividerBottom, @NonNull ImageView ivChecked, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.containerOfItem = containerOfItem;
    this.dividerBottom = dividerBottom;
    this.ivChecked = ivChecked;
    this.swipeLayout = swipeLayout;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuyaAlarmSubDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuyaAlarmSubDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned; parent only supplies layout params, and
    // attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tuya_alarm_sub_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuyaAlarmSubDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the block, so when several views are
      // absent only the earliest one is reported.
      id = R.id.btnDelete;
      HGRoundRectBgButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.containerOfItem;
      ConstraintLayout containerOfItem = rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      // This view is taken from the root by cast rather than by ID, so it has no null check; a
      // root of another type throws ClassCastException here, before tvDesc and tvName are checked.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTuyaAlarmSubDeviceBinding((SwipeLayout) rootView, btnDelete, containerOfItem,
          dividerBottom, ivChecked, swipeLayout, tvDesc, tvName);
    }
    // Reached only through a break, with id holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
