/*
 * Binds the layout inflated below to final fields: a LinearLayout root, a next button, a
 * device-name edit text, two label text views and a room-name text view. Callers get an instance
 * in one of two ways. inflate turns the layout into views and hands the root to bind, or bind is
 * called directly on an existing view tree. bind checks all five children before it constructs
 * anything.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgButton;

public final class ActivityRenameTuyaDeviceAfterAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnNext;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final TextView labelDeviceName;

  @NonNull
  public final TextView labelRoomName;

  @NonNull
  public final TextView tvRoomName;

  public ActivityRenameTuyaDeviceAfterAddBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnNext, @NonNull EditText etDeviceName,
      @NonNull TextView labelDeviceName, @NonNull TextView labelRoomName,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etDeviceName = etDeviceName;
    this.labelDeviceName = labelDeviceName;
    this.labelRoomName = labelRoomName;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenameTuyaDeviceAfterAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenameTuyaDeviceAfterAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters derived from
    // the parent. The root is added to the parent only if attachToParent is true, and in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_rename_tuya_device_after_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenameTuyaDeviceAfterAddBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each step overwrites id before its lookup, so after a break id names exactly the view that
    // came back null. For example, a missing labelRoomName leaves id at R.id.labelRoomName even
    // though the three earlier views were found.
    missingId: {
      id = R.id.btnNext;
      HGRoundRectBgButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etDeviceName;
      EditText etDeviceName = rootView.findViewById(id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.labelDeviceName;
      TextView labelDeviceName = rootView.findViewById(id);
      if (labelDeviceName == null) {
        break missingId;
      }

      id = R.id.labelRoomName;
      TextView labelRoomName = rootView.findViewById(id);
      if (labelRoomName == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must itself be a LinearLayout or the
      // cast throws.
      return new ActivityRenameTuyaDeviceAfterAddBinding((LinearLayout) rootView, btnNext,
          etDeviceName, labelDeviceName, labelRoomName, tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
