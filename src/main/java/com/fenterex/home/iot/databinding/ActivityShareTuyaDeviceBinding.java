/*
 * Wraps the activity_share_tuya_device layout, whose root is a LinearLayout, and keeps typed
 * references to its add-sharing button, empty-data frame and RecyclerView. Both inflate overloads
 * inflate that layout and pass the root to bind. bind looks up the three children by id and then
 * either builds the binding or throws, naming the first id it could not find. All fields are final
 * and are assigned only in the constructor.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class ActivityShareTuyaDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnAddSharing;

  @NonNull
  public final FrameLayout emptyDataView;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityShareTuyaDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddSharing, @NonNull FrameLayout emptyDataView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddSharing = btnAddSharing;
    this.emptyDataView = emptyDataView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareTuyaDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root is created without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareTuyaDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand. The parent is still passed so the
    // inflater can build layout params for the root. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_share_tuya_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareTuyaDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btnAddSharing;
      TextView btnAddSharing = rootView.findViewById(id);
      if (btnAddSharing == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      FrameLayout emptyDataView = rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityShareTuyaDeviceBinding((LinearLayout) rootView, btnAddSharing,
          emptyDataView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
