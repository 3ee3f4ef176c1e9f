/*
 * Holds the views of a controller layout: a LinearLayout root plus eleven children, among them
 * four LinearLayouts, three ImageViews, three TextViews and an HGNoSlideViewPager. inflate builds
 * the view tree and passes it on to bind, which finds each child by id in a fixed order and throws
 * on the first that is missing; only a complete set reaches the constructor. getRoot returns the
 * outer view for the host to display.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNoSlideViewPager;

public final class ActivityTuyaAromaControllerBinding implements ViewBinding {
  /**
   * Filled from the view passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAromaLight;

  @NonNull
  public final LinearLayout btnAromaSwitch;

  @NonNull
  public final LinearLayout btnMainSwitch;

  @NonNull
  public final LinearLayout btnTiming;

  @NonNull
  public final ImageView ivMainSwitch;

  @NonNull
  public final ImageView ivSpraySwitch;

  @NonNull
  public final ImageView ivSwitchLight;

  @NonNull
  public final TextView tvMainSwitch;

  @NonNull
  public final TextView tvSpraySwitch;

  @NonNull
  public final TextView tvSwitchLight;

  /**
   * The view with this id must be an HGNoSlideViewPager or a subclass, because findViewById's
   * result is cast to the field's type when bind assigns it.
   */
  @NonNull
  public final HGNoSlideViewPager viewPager;

  /**
   * Copies the references without checks; instances made here rather than through bind can hold
   * nulls despite the annotations.
   */
  public ActivityTuyaAromaControllerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAromaLight, @NonNull LinearLayout btnAromaSwitch,
      @NonNull LinearLayout btnMainSwitch, @NonNull LinearLayout btnTiming,
      @NonNull ImageView ivMainSwitch, @NonNull ImageView ivSpraySwitch,
      @NonNull ImageView ivSwitchLight, @NonNull TextView tvMainSwitch,
      @NonNull TextView tvSpraySwitch, @NonNull TextView tvSwitchLight,
      @NonNull HGNoSlideViewPager viewPager) {
    this.rootView = rootView;
    this.btnAromaLight = btnAromaLight;
    this.btnAromaSwitch = btnAromaSwitch;
    this.btnMainSwitch = btnMainSwitch;
    this.btnTiming = btnTiming;
    this.ivMainSwitch = ivMainSwitch;
    this.ivSpraySwitch = ivSpraySwitch;
    this.ivSwitchLight = ivSwitchLight;
    this.tvMainSwitch = tvMainSwitch;
    this.tvSpraySwitch = tvSpraySwitch;
    this.tvSwitchLight = tvSwitchLight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaAromaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityTuyaAromaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the root is added once, below, and parent only serves to
    // build its layout parameters.
    View root = inflater.inflate(R.layout.activity_tuya_aroma_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, and a missing child throws after any addView
    // has already happened.
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaAromaControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Each failed lookup breaks out of this block, which jumps past the return to the throw with
    // id naming the view that was absent.
    missingId: {
      id = R.id.btnAromaLight;
      LinearLayout btnAromaLight = rootView.findViewById(id);
      if (btnAromaLight == null) {
        break missingId;
      }

      id = R.id.btnAromaSwitch;
      LinearLayout btnAromaSwitch = rootView.findViewById(id);
      if (btnAromaSwitch == null) {
        break missingId;
      }

      id = R.id.btnMainSwitch;
      LinearLayout btnMainSwitch = rootView.findViewById(id);
      if (btnMainSwitch == null) {
        break missingId;
      }

      id = R.id.btnTiming;
      LinearLayout btnTiming = rootView.findViewById(id);
      if (btnTiming == null) {
        break missingId;
      }

      id = R.id.ivMainSwitch;
      ImageView ivMainSwitch = rootView.findViewById(id);
      if (ivMainSwitch == null) {
        break missingId;
      }

      id = R.id.ivSpraySwitch;
      ImageView ivSpraySwitch = rootView.findViewById(id);
      if (ivSpraySwitch == null) {
        break missingId;
      }

      id = R.id.ivSwitchLight;
      ImageView ivSwitchLight = rootView.findViewById(id);
      if (ivSwitchLight == null) {
        break missingId;
      }

      id = R.id.tvMainSwitch;
      TextView tvMainSwitch = rootView.findViewById(id);
      if (tvMainSwitch == null) {
        break missingId;
      }

      id = R.id.tvSpraySwitch;
      TextView tvSpraySwitch = rootView.findViewById(id);
      if (tvSpraySwitch == null) {
        break missingId;
      }

      id = R.id.tvSwitchLight;
      TextView tvSwitchLight = rootView.findViewById(id);
      if (tvSwitchLight == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HGNoSlideViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached once all eleven children have been found; rootView itself must be a
      // LinearLayout for the cast to succeed.
      return new ActivityTuyaAromaControllerBinding((LinearLayout) rootView, btnAromaLight,
          btnAromaSwitch, btnMainSwitch, btnTiming, ivMainSwitch, ivSpraySwitch, ivSwitchLight,
          tvMainSwitch, tvSpraySwitch, tvSwitchLight, viewPager);
    }
    // Example: a tree missing only tvSpraySwitch passes the first eight lookups, stops with id set
    // to R.id.tvSpraySwitch, and throws a message ending in that entry's resource name; the last
    // two ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
