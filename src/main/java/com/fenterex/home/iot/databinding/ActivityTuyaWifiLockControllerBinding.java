/*
 * Gives typed access to the lock controller screen's views. These are four LinearLayout buttons, a
 * latest-unlock-log container with text and time labels, a divider, a ViewPager with its dot
 * indicator, and an included network-unavailable section held as a nested binding. inflate expands
 * activity_tuya_wifi_lock_controller and calls bind. bind checks eleven ids in field order, wraps
 * the included section with LayoutDeviceNetworkUnabledBinding.bind, and builds the holder only
 * when every lookup succeeds. getRoot returns the top LinearLayout.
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

import org.hg.lib.view.HGViewPagerDotsView;

public final class ActivityTuyaWifiLockControllerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * In this layout btnAlarmRecord is a LinearLayout, unlike the TextView of the same id in the
   * alarm record binding, because bind casts the view found here to LinearLayout.
   */
  @NonNull
  public final LinearLayout btnAlarmRecord;

  @NonNull
  public final LinearLayout btnMemberManagement;

  @NonNull
  public final LinearLayout btnMoreSettings;

  @NonNull
  public final LinearLayout btnUnlockLog;

  /**
   * Holds a nested binding object rather than a View. bind builds it from the view found under
   * R.id.containerOfDeviceNetworkUnabled.
   */
  @NonNull
  public final LayoutDeviceNetworkUnabledBinding containerOfDeviceNetworkUnabled;

  @NonNull
  public final LinearLayout containerOfLatestUnlockLog;

  @NonNull
  public final View divider1;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final HGViewPagerDotsView pagerDots;

  @NonNull
  public final TextView tvUnlockText;

  @NonNull
  public final TextView tvUnlockTime;

  public ActivityTuyaWifiLockControllerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAlarmRecord, @NonNull LinearLayout btnMemberManagement,
      @NonNull LinearLayout btnMoreSettings, @NonNull LinearLayout btnUnlockLog,
      @NonNull LayoutDeviceNetworkUnabledBinding containerOfDeviceNetworkUnabled,
      @NonNull LinearLayout containerOfLatestUnlockLog, @NonNull View divider1,
      @NonNull ViewPager pager, @NonNull HGViewPagerDotsView pagerDots,
      @NonNull TextView tvUnlockText, @NonNull TextView tvUnlockTime) {
    this.rootView = rootView;
    this.btnAlarmRecord = btnAlarmRecord;
    this.btnMemberManagement = btnMemberManagement;
    this.btnMoreSettings = btnMoreSettings;
    this.btnUnlockLog = btnUnlockLog;
    this.containerOfDeviceNetworkUnabled = containerOfDeviceNetworkUnabled;
    this.containerOfLatestUnlockLog = containerOfLatestUnlockLog;
    this.divider1 = divider1;
    this.pager = pager;
    this.pagerDots = pagerDots;
    this.tvUnlockText = tvUnlockText;
    this.tvUnlockTime = tvUnlockTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaWifiLockControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaWifiLockControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever the caller asked. When attachToParent is true, addView below
    // adds the root, so it is never added twice.
    View root = inflater.inflate(R.layout.activity_tuya_wifi_lock_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaWifiLockControllerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnAlarmRecord;
      LinearLayout btnAlarmRecord = (LinearLayout) rootView.findViewById(id);
      if (btnAlarmRecord == null) {
        break missingId;
      }

      id = R.id.btnMemberManagement;
      LinearLayout btnMemberManagement = (LinearLayout) rootView.findViewById(id);
      if (btnMemberManagement == null) {
        break missingId;
      }

      id = R.id.btnMoreSettings;
      LinearLayout btnMoreSettings = (LinearLayout) rootView.findViewById(id);
      if (btnMoreSettings == null) {
        break missingId;
      }

      id = R.id.btnUnlockLog;
      LinearLayout btnUnlockLog = (LinearLayout) rootView.findViewById(id);
      if (btnUnlockLog == null) {
        break missingId;
      }

      id = R.id.containerOfDeviceNetworkUnabled;
      // Fetched as plain View. The null check comes before the nested bind call, so that call
      // never receives null from here.
      View containerOfDeviceNetworkUnabled = rootView.findViewById(id);
      if (containerOfDeviceNetworkUnabled == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked. It is therefore created
      // even when a later lookup such as tvUnlockTime fails and this bind throws.
      LayoutDeviceNetworkUnabledBinding binding_containerOfDeviceNetworkUnabled = LayoutDeviceNetworkUnabledBinding.bind(containerOfDeviceNetworkUnabled);

      id = R.id.containerOfLatestUnlockLog;
      LinearLayout containerOfLatestUnlockLog = (LinearLayout) rootView.findViewById(id);
      if (containerOfLatestUnlockLog == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagerDots;
      HGViewPagerDotsView pagerDots = (HGViewPagerDotsView) rootView.findViewById(id);
      if (pagerDots == null) {
        break missingId;
      }

      id = R.id.tvUnlockText;
      TextView tvUnlockText = (TextView) rootView.findViewById(id);
      if (tvUnlockText == null) {
        break missingId;
      }

      id = R.id.tvUnlockTime;
      TextView tvUnlockTime = (TextView) rootView.findViewById(id);
      if (tvUnlockTime == null) {
        break missingId;
      }

      // The sixth constructor argument is the nested binding, not the raw container view found
      // earlier.
      return new ActivityTuyaWifiLockControllerBinding((LinearLayout) rootView, btnAlarmRecord,
          btnMemberManagement, btnMoreSettings, btnUnlockLog, binding_containerOfDeviceNetworkUnabled,
          containerOfLatestUnlockLog, divider1, pager, pagerDots, tvUnlockText, tvUnlockTime);
    }
    // Suppose ten of the eleven views are present and only pagerDots is missing. Then id equals
    // R.id.pagerDots here, and the exception text names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
