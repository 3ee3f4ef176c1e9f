/*
 * Wraps one unlock-log list row so code that fills the row uses typed final fields rather than its
 * own ID lookups. The inflate overloads load the row layout and hand the root to bind; bind
 * resolves seven child views in a fixed order and passes them, with the cast root, to the
 * constructor. Views are never looked up again afterwards, so the fields stay valid only for the
 * tree the binding was built from.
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

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ItemTuyaWifiLockUnlockLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerOfItem;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final HGNetworkImageView ivHead;

  @NonNull
  public final HGRoundRectBgTextView tvAssociat;

  @NonNull
  public final HGRoundRectBgTextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnlockText;

  public ItemTuyaWifiLockUnlockLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOfItem, @NonNull View dividerBottom,
      @NonNull HGNetworkImageView ivHead, @NonNull HGRoundRectBgTextView tvAssociat,
      @NonNull HGRoundRectBgTextView tvDate, @NonNull TextView tvTime,
      @NonNull TextView tvUnlockText) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.dividerBottom = dividerBottom;
    this.ivHead = ivHead;
    this.tvAssociat = tvAssociat;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvUnlockText = tvUnlockText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuyaWifiLockUnlockLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form inflates without a parent, so the root's layout_* attributes get no
    // layout params to land in.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuyaWifiLockUnlockLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the inflater never attaches; the parent, if given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_tuya_wifi_lock_unlock_log, parent, false);
    // A null parent with attachToParent true fails here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuyaWifiLockUnlockLogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in declaration order and stop at the first gap; e.g. with both tvDate and tvTime
    // absent, only tvDate is reported, because it is checked first.
    missingId: {
      id = R.id.containerOfItem;
      LinearLayout containerOfItem = rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ivHead;
      HGNetworkImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvAssociat;
      HGRoundRectBgTextView tvAssociat = rootView.findViewById(id);
      if (tvAssociat == null) {
        break missingId;
      }

      id = R.id.tvDate;
      HGRoundRectBgTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnlockText;
      TextView tvUnlockText = rootView.findViewById(id);
      if (tvUnlockText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemTuyaWifiLockUnlockLogBinding((LinearLayout) rootView, containerOfItem,
          dividerBottom, ivHead, tvAssociat, tvDate, tvTime, tvUnlockText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
