/*
 * Binds the activity_device_type_list layout, whose only named child is a RecyclerView: inflate
 * creates the tree, and bind finds the list by id and wraps it with the root, throwing with the
 * id's resource name if the list is absent.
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

public final class ActivityDeviceTypeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityDeviceTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does it only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_device_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTypeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view to report.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // A single lookup, so any failure message can only name recyclerView, ending in
      // ":id/recyclerView".
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityDeviceTypeListBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
