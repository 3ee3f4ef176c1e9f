/*
 * Holds the root LinearLayout, two TextViews and a ViewPager from the
 * activity_experience_withdraw_amount_detail layout. Callers get an instance in one of two ways:
 * from inflate, which inflates the layout and passes the result to bind, or from bind called
 * directly on a view that is already inflated. bind looks up each child by id, and the constructor
 * only stores what it is given.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenterex.home.iot.R;

public final class ActivityExperienceWithdrawAmountDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvActivated;

  @NonNull
  public final TextView tvUnactivated;

  @NonNull
  public final ViewPager viewPager;

  public ActivityExperienceWithdrawAmountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActivated, @NonNull TextView tvUnactivated,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tvActivated = tvActivated;
    this.tvUnactivated = tvUnactivated;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExperienceWithdrawAmountDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperienceWithdrawAmountDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_experience_withdraw_amount_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExperienceWithdrawAmountDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tvActivated;
      TextView tvActivated = (TextView) rootView.findViewById(id);
      if (tvActivated == null) {
        break missingId;
      }

      id = R.id.tvUnactivated;
      TextView tvUnactivated = (TextView) rootView.findViewById(id);
      if (tvUnactivated == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout itself. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityExperienceWithdrawAmountDetailBinding((LinearLayout) rootView, tvActivated,
          tvUnactivated, viewPager);
    }
    // id still holds the last id tried. For example, if tvActivated is found and tvUnactivated is
    // not, the message names tvUnactivated's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
