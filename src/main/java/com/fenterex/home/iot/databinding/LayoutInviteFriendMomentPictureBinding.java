/*
 * Wraps the root of R.layout.layout_invite_friend_moment_picture as a ConstraintLayout, exposing
 * no child views. inflate inflates against an optional parent and hands the result to bind, which
 * rejects null and casts. getRoot returns the same instance every time.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class LayoutInviteFriendMomentPictureBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  public LayoutInviteFriendMomentPictureBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteFriendMomentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteFriendMomentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's own root rather than parent.
    // That root is what bind expects to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_invite_friend_moment_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteFriendMomentPictureBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutInviteFriendMomentPictureBinding((ConstraintLayout) rootView);
  }
}
