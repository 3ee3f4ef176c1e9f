/*
 * Wraps the popup_window_dropdown_home_select view tree, holding its LinearLayout root, a
 * LinearLayout child and a RecyclerView. Callers get an instance from inflate or bind. bind checks
 * both child ids in order and throws NullPointerException naming the first one not found.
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

public final class PopupWindowDropdownHomeSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so bind needs the view with this id to be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout btnHomeManagement;

  @NonNull
  public final RecyclerView recyclerView;

  public PopupWindowDropdownHomeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnHomeManagement, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnHomeManagement = btnHomeManagement;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowDropdownHomeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowDropdownHomeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_dropdown_home_select, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowDropdownHomeSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnHomeManagement;
      LinearLayout btnHomeManagement = rootView.findViewById(id);
      if (btnHomeManagement == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView and btnHomeManagement are both LinearLayouts. The root is the view passed to
      // bind, cast directly, while the child is found by id beneath it.
      return new PopupWindowDropdownHomeSelectBinding((LinearLayout) rootView, btnHomeManagement,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
