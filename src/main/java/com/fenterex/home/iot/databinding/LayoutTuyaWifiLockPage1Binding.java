/*
 * Wraps the layout_tuya_wifi_lock_page1 view tree in an object that holds typed references to its
 * ConstraintLayout root and four child views. Both inflate overloads end in bind. bind resolves
 * each child by id once and either returns a fully populated instance or throws, so a binding
 * built this way never holds a null view. The fields are final and are set only by the
 * constructor.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class LayoutTuyaWifiLockPage1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClickToUnlock;

  @NonNull
  public final FrameLayout containerOfUnlock;

  @NonNull
  public final ImageView ivBatteryState;

  @NonNull
  public final TextView tvBatteryState;

  public LayoutTuyaWifiLockPage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClickToUnlock, @NonNull FrameLayout containerOfUnlock,
      @NonNull ImageView ivBatteryState, @NonNull TextView tvBatteryState) {
    this.rootView = rootView;
    this.btnClickToUnlock = btnClickToUnlock;
    this.containerOfUnlock = containerOfUnlock;
    this.ivBatteryState = ivBatteryState;
    this.tvBatteryState = tvBatteryState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTuyaWifiLockPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTuyaWifiLockPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so the same root is returned in both cases.
    View root = inflater.inflate(R.layout.layout_tuya_wifi_lock_page1, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTuyaWifiLockPage1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnClickToUnlock;
      // The generic lookup result is cast at this assignment, so a view of another class under
      // this id throws ClassCastException instead of yielding null.
      TextView btnClickToUnlock = rootView.findViewById(id);
      if (btnClickToUnlock == null) {
        break missingId;
      }

      id = R.id.containerOfUnlock;
      FrameLayout containerOfUnlock = rootView.findViewById(id);
      if (containerOfUnlock == null) {
        break missingId;
      }

      id = R.id.ivBatteryState;
      ImageView ivBatteryState = rootView.findViewById(id);
      if (ivBatteryState == null) {
        break missingId;
      }

      id = R.id.tvBatteryState;
      TextView tvBatteryState = rootView.findViewById(id);
      if (tvBatteryState == null) {
        break missingId;
      }

      return new LayoutTuyaWifiLockPage1Binding((ConstraintLayout) rootView, btnClickToUnlock,
          containerOfUnlock, ivBatteryState, tvBatteryState);
    }
    // id still holds the first id that failed. If containerOfUnlock is absent, for example, the
    // message names that resource and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
