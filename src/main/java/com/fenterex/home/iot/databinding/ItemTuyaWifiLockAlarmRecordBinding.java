/*
 * Holds the views of a door lock alarm record list item: a bottom divider and three texts for
 * date, text and time. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up the four children by ID in order and returns the holder only if all are found;
 * otherwise it throws with the missing ID's resource name.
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

/**
 * 门锁报警记录列表item
 */
public final class ItemTuyaWifiLockAlarmRecordBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; bind requires the passed view to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  public ItemTuyaWifiLockAlarmRecordBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerBottom, @NonNull TextView tvDate, @NonNull TextView tvText,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.tvDate = tvDate;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuyaWifiLockAlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuyaWifiLockAlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned; attaching happens only through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tuya_wifi_lock_alarm_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuyaWifiLockAlarmRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first null among these four lookups breaks out, so only the earliest missing view is
      // reported.
      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast is the last check made; a root of another type throws ClassCastException instead
      // of the missing-view exception.
      return new ItemTuyaWifiLockAlarmRecordBinding((LinearLayout) rootView, dividerBottom, tvDate,
          tvText, tvTime);
    }
    // Reached only by a break, with id set to the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
