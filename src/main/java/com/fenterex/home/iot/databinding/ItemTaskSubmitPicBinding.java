/*
 * Wraps the item_task_submit_pic layout: a FrameLayout holding an HGNetworkImageView and a
 * TextView. The inflate methods inflate the layout without attaching, optionally add it to the
 * parent, then pass it to bind. bind looks up both children by ID and builds the binding only if
 * both exist.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;

public final class ItemTaskSubmitPicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HGNetworkImageView ivStep;

  @NonNull
  public final TextView tvStep;

  public ItemTaskSubmitPicBinding(@NonNull FrameLayout rootView,
      @NonNull HGNetworkImageView ivStep, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.ivStep = ivStep;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSubmitPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSubmitPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the returned view is the item's own FrameLayout
    // root.
    View root = inflater.inflate(R.layout.item_task_submit_pic, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSubmitPicBinding bind(@NonNull View rootView) {
    int id;
    // ivStep is checked before tvStep, so if both are absent the exception names ivStep.
    missingId: {
      id = R.id.ivStep;
      // findViewById returns a plain View, so a view with this ID of another type throws
      // ClassCastException rather than being treated as missing.
      HGNetworkImageView ivStep = (HGNetworkImageView) rootView.findViewById(id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = (TextView) rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      return new ItemTaskSubmitPicBinding((FrameLayout) rootView, ivStep, tvStep);
    }
    // Reached only through a break, which leaves id set to the missing child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
