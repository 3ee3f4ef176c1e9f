/*
 * Wraps a layout whose root is itself the avatar HGNetworkImageView, so no child lookup happens
 * and rootView and ivSpeedUpFirendAvatar hold the same object.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;

public final class LayoutSpeedFriendBinding implements ViewBinding {
  @NonNull
  public final HGNetworkImageView rootView;

  @NonNull
  public final HGNetworkImageView ivSpeedUpFirendAvatar;

  public LayoutSpeedFriendBinding(@NonNull HGNetworkImageView rootView,
      @NonNull HGNetworkImageView ivSpeedUpFirendAvatar) {
    this.rootView = rootView;
    this.ivSpeedUpFirendAvatar = ivSpeedUpFirendAvatar;
  }

  @Override
  @NonNull
  public HGNetworkImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_speed_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedFriendBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no findViewById call would otherwise fail on a null
    // root. The cast below throws ClassCastException if the root is not an HGNetworkImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HGNetworkImageView ivSpeedUpFirendAvatar = (HGNetworkImageView) rootView;

    return new LayoutSpeedFriendBinding((HGNetworkImageView) rootView, ivSpeedUpFirendAvatar);
  }
}
