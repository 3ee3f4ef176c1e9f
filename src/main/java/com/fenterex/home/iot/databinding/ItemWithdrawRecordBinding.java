/*
 * Binds one withdrawal record row, whose root is an HGRoundRectBgConstraintLayout holding three
 * label text views and three value text views. The inflate overloads load the row layout,
 * optionally add it to a parent, and delegate to bind. bind resolves all six text views, in a
 * fixed order, before constructing the object, so callers can set the values without null checks.
 * The fields are final and point into the one tree passed to bind.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgConstraintLayout;

public final class ItemWithdrawRecordBinding implements ViewBinding {
  @NonNull
  public final HGRoundRectBgConstraintLayout rootView;

  @NonNull
  public final TextView labelApplyStatus;

  @NonNull
  public final TextView labelApplyTime;

  @NonNull
  public final TextView labelWithdraw;

  @NonNull
  public final TextView tvApplyStatus;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvWithdrawAmount;

  public ItemWithdrawRecordBinding(@NonNull HGRoundRectBgConstraintLayout rootView,
      @NonNull TextView labelApplyStatus, @NonNull TextView labelApplyTime,
      @NonNull TextView labelWithdraw, @NonNull TextView tvApplyStatus,
      @NonNull TextView tvApplyTime, @NonNull TextView tvWithdrawAmount) {
    this.rootView = rootView;
    this.labelApplyStatus = labelApplyStatus;
    this.labelApplyTime = labelApplyTime;
    this.labelWithdraw = labelWithdraw;
    this.tvApplyStatus = tvApplyStatus;
    this.tvApplyTime = tvApplyTime;
    this.tvWithdrawAmount = tvWithdrawAmount;
  }

  @Override
  @NonNull
  public HGRoundRectBgConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_* attributes, since there are no layout
    // params to put them in.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_withdraw_record, parent, false);
    // Any caller passing true must also pass a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawRecordBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Labels are checked before values, so a row lacking both labelApplyTime and tvApplyTime
    // reports labelApplyTime; the failing ID stays in id when the break skips the return.
    missingId: {
      id = R.id.labelApplyStatus;
      TextView labelApplyStatus = rootView.findViewById(id);
      if (labelApplyStatus == null) {
        break missingId;
      }

      id = R.id.labelApplyTime;
      TextView labelApplyTime = rootView.findViewById(id);
      if (labelApplyTime == null) {
        break missingId;
      }

      id = R.id.labelWithdraw;
      TextView labelWithdraw = rootView.findViewById(id);
      if (labelWithdraw == null) {
        break missingId;
      }

      id = R.id.tvApplyStatus;
      TextView tvApplyStatus = rootView.findViewById(id);
      if (tvApplyStatus == null) {
        break missingId;
      }

      id = R.id.tvApplyTime;
      TextView tvApplyTime = rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tvWithdrawAmount;
      TextView tvWithdrawAmount = rootView.findViewById(id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      // The root is cast to HGRoundRectBgConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemWithdrawRecordBinding((HGRoundRectBgConstraintLayout) rootView,
          labelApplyStatus, labelApplyTime, labelWithdraw, tvApplyStatus, tvApplyTime,
          tvWithdrawAmount);
    }
    // The message carries the resource name, e.g. "<package>:id/tvWithdrawAmount", not the bare
    // integer, and getResourceName throws Resources.NotFoundException for an ID it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
