/*
 * Binds the two management-option rows of popup_window_home_devices_option so callers can attach
 * handlers to them directly. inflate builds the tree and delegates to bind. bind returns an
 * instance only when both ids are found under the root, and otherwise throws naming the missing
 * one.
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

public final class PopupWindowHomeDevicesOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDeviceManagement;

  @NonNull
  public final LinearLayout btnRoomManagement;

  public PopupWindowHomeDevicesOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDeviceManagement, @NonNull LinearLayout btnRoomManagement) {
    this.rootView = rootView;
    this.btnDeviceManagement = btnDeviceManagement;
    this.btnRoomManagement = btnRoomManagement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowHomeDevicesOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowHomeDevicesOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; parent, if non-null, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.popup_window_home_devices_option, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowHomeDevicesOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btnDeviceManagement;
      // Checked first, so when both rows are absent the error names btnDeviceManagement.
      LinearLayout btnDeviceManagement = (LinearLayout) rootView.findViewById(id);
      if (btnDeviceManagement == null) {
        break missingId;
      }

      id = R.id.btnRoomManagement;
      LinearLayout btnRoomManagement = (LinearLayout) rootView.findViewById(id);
      if (btnRoomManagement == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root element
      // has another type.
      return new PopupWindowHomeDevicesOptionBinding((LinearLayout) rootView, btnDeviceManagement,
          btnRoomManagement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
