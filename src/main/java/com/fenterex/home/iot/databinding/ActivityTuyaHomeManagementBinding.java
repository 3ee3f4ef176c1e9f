/*
 * Binds a layout whose LinearLayout root holds two required children, a LinearLayout and a
 * RecyclerView. inflate builds the tree and hands it to bind; bind finds both children by id,
 * throws NullPointerException naming the first one missing, and otherwise builds the instance
 * whose getRoot returns the outer view.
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

public final class ActivityTuyaHomeManagementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCreateHome;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Keeps the references as passed with no checks; only bind ensures both children exist.
   */
  public ActivityTuyaHomeManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCreateHome, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCreateHome = btnCreateHome;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaHomeManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the root is inflated with attachToRoot false
   * and then added once by addView.
   */
  @NonNull
  public static ActivityTuyaHomeManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tuya_home_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaHomeManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.btnCreateHome;
      LinearLayout btnCreateHome = rootView.findViewById(id);
      if (btnCreateHome == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityTuyaHomeManagementBinding((LinearLayout) rootView, btnCreateHome,
          recyclerView);
    }
    // Example: if btnCreateHome is found but recyclerView is not, id holds R.id.recyclerView and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
