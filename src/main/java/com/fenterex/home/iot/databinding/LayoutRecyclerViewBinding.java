/*
 * Binds R.layout.layout_recycler_view, a FrameLayout root with an EmptyDataView and a
 * RecyclerView. bind looks up emptyDataView first and recyclerView second, and constructs the
 * binding only when both exist. inflate creates the root, optionally adds it to parent and
 * delegates to bind. Callers then reach both children through the final fields without further
 * lookups.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.EmptyDataView;

public final class LayoutRecyclerViewBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EmptyDataView emptyDataView;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyDataView emptyDataView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyDataView = emptyDataView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.emptyDataView;
      EmptyDataView emptyDataView = rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // If both children are missing, only emptyDataView is reported, because the block breaks at
      // the first failed lookup and this one never runs.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutRecyclerViewBinding((FrameLayout) rootView, emptyDataView, recyclerView);
    }
    // The name comes from the root's own Resources in package:type/entry form. For example, when
    // only the list is absent, the name ends in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
