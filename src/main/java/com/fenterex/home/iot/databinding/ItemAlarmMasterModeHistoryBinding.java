/*
 * Binds the item_alarm_master_mode_history layout, a LinearLayout row with action, date and time
 * text and a bottom divider. inflate builds the view and delegates to bind. bind resolves the four
 * children by id in declaration order and builds the binding only when all are found; otherwise it
 * reports the first missing id through a NullPointerException.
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

public final class ItemAlarmMasterModeHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  public ItemAlarmMasterModeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerBottom, @NonNull TextView tvAction, @NonNull TextView tvDate,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.tvAction = tvAction;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmMasterModeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmMasterModeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; when it is true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_alarm_master_mode_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmMasterModeHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dividerBottom;
      // The divider is kept as a plain View, so no cast is needed and any view type with this id
      // is accepted.
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = (TextView) rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemAlarmMasterModeHistoryBinding((LinearLayout) rootView, dividerBottom, tvAction,
          tvDate, tvTime);
    }
    // Reached only through a break, so id names the lookup that returned null; for example, it is
    // tvTime if the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
