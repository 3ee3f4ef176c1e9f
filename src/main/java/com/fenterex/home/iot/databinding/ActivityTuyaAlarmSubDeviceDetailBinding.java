/*
 * Gives typed access to the views of the alarm sub-device detail screen: two row containers, an
 * enabled indicator image and three labels. The inflate overloads inflate
 * R.layout.activity_tuya_alarm_sub_device_detail and pass the root to bind. bind looks up six
 * views in order and builds the object only if all are found. Otherwise it throws, naming the
 * first one missing. Fields are final and set once, so each instance belongs to one inflated tree.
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

import org.hg.lib.view.HGRoundRectBgLinearLayout;

public final class ActivityTuyaAlarmSubDeviceDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgLinearLayout containerDefenseProperty;

  @NonNull
  public final HGRoundRectBgLinearLayout containerOfDeviceName;

  @NonNull
  public final ImageView ivEnabled;

  @NonNull
  public final TextView tvDefenseProperty;

  @NonNull
  public final TextView tvDeviceTypeName;

  @NonNull
  public final TextView tvName;

  /**
   * Stores references without checks; bind is the route that guarantees none of them is null.
   */
  public ActivityTuyaAlarmSubDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgLinearLayout containerDefenseProperty,
      @NonNull HGRoundRectBgLinearLayout containerOfDeviceName, @NonNull ImageView ivEnabled,
      @NonNull TextView tvDefenseProperty, @NonNull TextView tvDeviceTypeName,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.containerDefenseProperty = containerDefenseProperty;
    this.containerOfDeviceName = containerOfDeviceName;
    this.ivEnabled = ivEnabled;
    this.tvDefenseProperty = tvDefenseProperty;
    this.tvDeviceTypeName = tvDeviceTypeName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaAlarmSubDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaAlarmSubDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params; an attachToParent of
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_tuya_alarm_sub_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaAlarmSubDeviceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null. For example, with ivEnabled missing,
    // the two containers are found, id becomes R.id.ivEnabled, and the exception reports that
    // name.
    missingId: {
      id = R.id.containerDefenseProperty;
      HGRoundRectBgLinearLayout containerDefenseProperty = rootView.findViewById(id);
      if (containerDefenseProperty == null) {
        break missingId;
      }

      id = R.id.containerOfDeviceName;
      HGRoundRectBgLinearLayout containerOfDeviceName = rootView.findViewById(id);
      if (containerOfDeviceName == null) {
        break missingId;
      }

      id = R.id.ivEnabled;
      ImageView ivEnabled = rootView.findViewById(id);
      if (ivEnabled == null) {
        break missingId;
      }

      id = R.id.tvDefenseProperty;
      TextView tvDefenseProperty = rootView.findViewById(id);
      if (tvDefenseProperty == null) {
        break missingId;
      }

      id = R.id.tvDeviceTypeName;
      TextView tvDeviceTypeName = rootView.findViewById(id);
      if (tvDeviceTypeName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Argument order must match the constructor; tvDefenseProperty, tvDeviceTypeName and tvName
      // share a type, so swapping them would compile but bind the wrong labels.
      return new ActivityTuyaAlarmSubDeviceDetailBinding((LinearLayout) rootView,
          containerDefenseProperty, containerOfDeviceName, ivEnabled, tvDefenseProperty,
          tvDeviceTypeName, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
