/*
 * Holds direct references to the views of the gallery activity layout: a FrameLayout root, a
 * ViewPager and an index TextView. Both inflate overloads end in bind, which can also wrap a view
 * tree inflated elsewhere. bind looks each child up by ID once and throws as soon as a required
 * one is absent, so a returned object always has every field set.
 */
package org.hg.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.hg.lib.R;

/**
 * View Binding for activity_gallery.xml layout
 */
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the same view object as rootView, because bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvIndex;

  public ActivityGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ViewPager pager, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.pager = pager;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that the root's own FrameLayout is
    // returned. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so a break out of this block makes the exception name
    // exactly the missing child. For example, a layout without pager ends with a message carrying
    // pager's resource name.
    missingId: {
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      return new ActivityGalleryBinding((FrameLayout) rootView, frameLayout, pager, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
