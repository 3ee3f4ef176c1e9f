/*
 * Binds the activity_settings layout to its root LinearLayout, a logout button and a RecyclerView.
 * inflate creates the tree and bind finds both children by id. If either is absent, bind throws a
 * NullPointerException naming the first one not found.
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnLogout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind checks these two views for null. A caller using this constructor directly must
   * supply non-null views itself.
   */
  public ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnLogout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off lets the inflater apply the root's XML layout
    // attributes while still returning the root itself. addView attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btnLogout;
      HGRoundRectBgButton btnLogout = rootView.findViewById(id);
      // For example, a layout that has recyclerView but no btnLogout fails here. The message names
      // btnLogout, and recyclerView is never searched.
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root, so the layout's top element must be a LinearLayout or a subclass of it.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnLogout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
