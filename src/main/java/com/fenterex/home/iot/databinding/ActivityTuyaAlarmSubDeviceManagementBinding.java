/*
 * Gives typed access to the tab indicator and the view pager of the alarm sub-device management
 * screen. The inflate overloads inflate R.layout.activity_tuya_alarm_sub_device_management and
 * pass the root to bind. bind finds magicIndicator, then pager. It throws on the first that is
 * missing, and otherwise returns a binding whose root is the LinearLayout passed in.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.hg.lib.view.HGNoSlideViewPager;

public final class ActivityTuyaAlarmSubDeviceManagementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final HGNoSlideViewPager pager;

  public ActivityTuyaAlarmSubDeviceManagementBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull HGNoSlideViewPager pager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaAlarmSubDeviceManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaAlarmSubDeviceManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the parent to layout params only; attaching, if asked,
    // happens through the addView call that follows.
    View root = inflater.inflate(R.layout.activity_tuya_alarm_sub_device_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaAlarmSubDeviceManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      HGNoSlideViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityTuyaAlarmSubDeviceManagementBinding((LinearLayout) rootView, magicIndicator,
          pager);
    }
    // id still holds the lookup that failed, so the message names magicIndicator or pager in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
