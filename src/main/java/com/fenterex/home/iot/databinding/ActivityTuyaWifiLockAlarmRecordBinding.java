/*
 * Holds typed references to the alarm record screen's two tab labels, the cursor views under each
 * and a ViewPager. The inflate overloads expand activity_tuya_wifi_lock_alarm_record and hand the
 * root to bind. bind resolves the five children by id in field order and builds the holder only if
 * all are present; otherwise it throws, naming the first one absent. getRoot supplies the
 * LinearLayout root.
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
import androidx.viewpager.widget.ViewPager;

import com.fenterex.home.iot.R;

public final class ActivityTuyaWifiLockAlarmRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnAlarmRecord;

  @NonNull
  public final TextView btnDoorbellRecord;

  /**
   * Kept as plain View because bind applies no cast to it, so any view type with this id in the
   * layout is accepted.
   */
  @NonNull
  public final View cursorAlarm;

  @NonNull
  public final View cursorDoorbell;

  @NonNull
  public final ViewPager pager;

  public ActivityTuyaWifiLockAlarmRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAlarmRecord, @NonNull TextView btnDoorbellRecord,
      @NonNull View cursorAlarm, @NonNull View cursorDoorbell, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.btnAlarmRecord = btnAlarmRecord;
    this.btnDoorbellRecord = btnDoorbellRecord;
    this.cursorAlarm = cursorAlarm;
    this.cursorDoorbell = cursorDoorbell;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaWifiLockAlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attach false, so the returned root has no parent and no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaWifiLockAlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. addView below attaches
    // the view once, and the parent here only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_tuya_wifi_lock_alarm_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaWifiLockAlarmRecordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks out with id still holding the id that failed, which the code after
    // the block needs in order to name it. Reaching the return means all five lookups succeeded.
    missingId: {
      id = R.id.btnAlarmRecord;
      TextView btnAlarmRecord = (TextView) rootView.findViewById(id);
      if (btnAlarmRecord == null) {
        break missingId;
      }

      id = R.id.btnDoorbellRecord;
      TextView btnDoorbellRecord = (TextView) rootView.findViewById(id);
      if (btnDoorbellRecord == null) {
        break missingId;
      }

      id = R.id.cursorAlarm;
      View cursorAlarm = rootView.findViewById(id);
      if (cursorAlarm == null) {
        break missingId;
      }

      id = R.id.cursorDoorbell;
      View cursorDoorbell = rootView.findViewById(id);
      if (cursorDoorbell == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new ActivityTuyaWifiLockAlarmRecordBinding((LinearLayout) rootView, btnAlarmRecord,
          btnDoorbellRecord, cursorAlarm, cursorDoorbell, pager);
    }
    // If both buttons and cursorAlarm resolve but cursorDoorbell does not, the pager lookup never
    // runs. The message carries cursorDoorbell's full resource name as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
