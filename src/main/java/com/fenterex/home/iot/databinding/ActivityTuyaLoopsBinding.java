/*
 * Binds a layout whose LinearLayout root holds a TextView and a RecyclerView, both required.
 * inflate builds the tree and passes it to bind; bind looks both children up by id, throws
 * NullPointerException naming the first one missing, and otherwise builds the instance whose
 * getRoot returns the outer view.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class ActivityTuyaLoopsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelOnce;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores both children and the root as given; bind is the path that ensures none is null.
   */
  public ActivityTuyaLoopsBinding(@NonNull LinearLayout rootView, @NonNull TextView labelOnce,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.labelOnce = labelOnce;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaLoopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is inflated with attachToRoot
   * false and then added once by addView.
   */
  @NonNull
  public static ActivityTuyaLoopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tuya_loops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing both ids, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityTuyaLoopsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.labelOnce;
      TextView labelOnce = rootView.findViewById(id);
      if (labelOnce == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityTuyaLoopsBinding((LinearLayout) rootView, labelOnce, recyclerView);
    }
    // Example: a tree without labelOnce fails the first lookup, so recyclerView is never checked
    // and the message ends with labelOnce's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
