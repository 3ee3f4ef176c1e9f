/*
 * Binds the activity_welcome layout, a FrameLayout root holding a page-dots view and a ViewPager,
 * to typed final fields. inflate loads the layout without attaching it, adds it to the parent only
 * on request, and passes the root to bind. bind requires both children and throws, naming the
 * first missing id, if either is absent.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGViewPagerDotsView;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings, this root is a FrameLayout, and getRoot
   * returns it with that type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HGViewPagerDotsView pagerDots;

  @NonNull
  public final ViewPager viewPager;

  public ActivityWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull HGViewPagerDotsView pagerDots, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.pagerDots = pagerDots;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself; when attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // pagerDots is looked up before viewPager, so if both are missing only pagerDots is reported.
    missingId: {
      id = R.id.pagerDots;
      HGViewPagerDotsView pagerDots = (HGViewPagerDotsView) rootView.findViewById(id);
      if (pagerDots == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The cast targets the androidx ViewPager class, so a view with this id of another pager
      // class fails with ClassCastException.
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a FrameLayout.
      return new ActivityWelcomeBinding((FrameLayout) rootView, pagerDots, viewPager);
    }
    // Example: a missing viewPager leaves id at R.id.viewPager, and the message ends with its
    // "package:id/viewPager" style resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
