/*
 * Binds the load-more footer layout: state containers, a ProgressBar and a TextView under a
 * LinearLayout root. containerLoadRefresh is not looked up by ID; bind assigns it the root itself,
 * so it and rootView are one object. The other four children are required and checked in
 * declaration order. The first one found missing ends bind with a NullPointerException that names
 * it.
 */
package org.hg.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.hg.lib.R;

/**
 * View Binding for layout_load_more.xml layout
 */
public final class LayoutLoadMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLoadMore;

  /**
   * This is the same object as rootView, so changing its visibility or children affects the whole
   * footer layout.
   */
  @NonNull
  public final LinearLayout containerLoadRefresh;

  @NonNull
  public final LinearLayout containerNoMore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoadMore;

  public LayoutLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLoadMore, @NonNull LinearLayout containerLoadRefresh,
      @NonNull LinearLayout containerNoMore, @NonNull ProgressBar progressBar,
      @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.containerLoadMore = containerLoadMore;
    this.containerLoadRefresh = containerLoadRefresh;
    this.containerNoMore = containerNoMore;
    this.progressBar = progressBar;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached. It is added to parent only when attachToParent is true, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerLoadMore;
      LinearLayout containerLoadMore = rootView.findViewById(id);
      if (containerLoadMore == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root cast stands in for this container.
      // A root that is not a LinearLayout throws a ClassCastException at this point, after
      // containerLoadMore has already been found.
      LinearLayout containerLoadRefresh = (LinearLayout) rootView;

      id = R.id.containerNoMore;
      LinearLayout containerNoMore = rootView.findViewById(id);
      if (containerNoMore == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      TextView tvLoadMore = rootView.findViewById(id);
      if (tvLoadMore == null) {
        break missingId;
      }

      return new LayoutLoadMoreBinding((LinearLayout) rootView, containerLoadMore,
          containerLoadRefresh, containerNoMore, progressBar, tvLoadMore);
    }
    // This is reached only through a break, with id left at the ID that failed. For example, it is
    // progressBar's ID when containerLoadMore and containerNoMore exist but the bar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
