/*
 * Binds the activity_current_tuya_home_device_management layout, exposing a delete button and a
 * RecyclerView alongside the root. inflate builds the tree and hands the root to bind. bind looks
 * up the two ids in order and constructs the binding only when both are found. If either is
 * missing, it throws a NullPointerException naming that id.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgButton;

public final class ActivityCurrentTuyaHomeDeviceManagementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * HGRoundRectBgButton is an imported org.hg.lib.view class; the cast in bind expects exactly
   * that type under this id.
   */
  @NonNull
  public final HGRoundRectBgButton btnDelete;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityCurrentTuyaHomeDeviceManagementBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnDelete, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentTuyaHomeDeviceManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentTuyaHomeDeviceManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always gets the layout root. Attaching afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_current_tuya_home_device_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentTuyaHomeDeviceManagementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view to report.
    int id;
    missingId: {
      id = R.id.btnDelete;
      // If btnDelete is missing, bind stops here and recyclerView is never looked up.
      HGRoundRectBgButton btnDelete = (HGRoundRectBgButton) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityCurrentTuyaHomeDeviceManagementBinding((LinearLayout) rootView, btnDelete,
          recyclerView);
    }
    // The message uses the full resource name, for example one ending in ":id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
