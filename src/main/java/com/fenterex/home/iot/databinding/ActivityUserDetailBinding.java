/*
 * Binds the eleven views of the activity_user_detail layout, a button, five LinearLayout
 * containers, an image view and four text views, to typed final fields under a LinearLayout root.
 * The inflate overloads inflate the layout without letting the inflater attach it, optionally add
 * it to the parent themselves, then call bind. bind finds each child by id in declaration order
 * and constructs the holder only after every lookup succeeds. A missing view ends the lookup at
 * once with a NullPointerException naming that id, so later views are never searched.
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

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgButton;

public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands back this exact object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnLogout;

  @NonNull
  public final LinearLayout containerAvatar;

  @NonNull
  public final LinearLayout containerBirthday;

  @NonNull
  public final LinearLayout containerGender;

  @NonNull
  public final LinearLayout containerNickname;

  @NonNull
  public final LinearLayout containerOfMyQrCode;

  @NonNull
  public final HGNetworkImageView ivAvatar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  /**
   * Assigns each argument to its field with no null checks; bind is the path that ensures every
   * argument was found.
   */
  public ActivityUserDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnLogout, @NonNull LinearLayout containerAvatar,
      @NonNull LinearLayout containerBirthday, @NonNull LinearLayout containerGender,
      @NonNull LinearLayout containerNickname, @NonNull LinearLayout containerOfMyQrCode,
      @NonNull HGNetworkImageView ivAvatar, @NonNull TextView tvBirthday,
      @NonNull TextView tvGender, @NonNull TextView tvNickname, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.containerAvatar = containerAvatar;
    this.containerBirthday = containerBirthday;
    this.containerGender = containerGender;
    this.containerNickname = containerNickname;
    this.containerOfMyQrCode = containerOfMyQrCode;
    this.ivAvatar = ivAvatar;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_* attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here because attachToRoot is false. The
    // root is added below only when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step overwrites id before its lookup, so when the block is left early, id names the
    // view that just failed.
    missingId: {
      id = R.id.btnLogout;
      HGRoundRectBgButton btnLogout = (HGRoundRectBgButton) rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      // All five containers are cast to LinearLayout, so changing one of them in the layout to
      // another ViewGroup type makes this cast throw ClassCastException.
      id = R.id.containerAvatar;
      LinearLayout containerAvatar = (LinearLayout) rootView.findViewById(id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.containerBirthday;
      LinearLayout containerBirthday = (LinearLayout) rootView.findViewById(id);
      if (containerBirthday == null) {
        break missingId;
      }

      id = R.id.containerGender;
      LinearLayout containerGender = (LinearLayout) rootView.findViewById(id);
      if (containerGender == null) {
        break missingId;
      }

      id = R.id.containerNickname;
      LinearLayout containerNickname = (LinearLayout) rootView.findViewById(id);
      if (containerNickname == null) {
        break missingId;
      }

      id = R.id.containerOfMyQrCode;
      LinearLayout containerOfMyQrCode = (LinearLayout) rootView.findViewById(id);
      if (containerOfMyQrCode == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // Cast to the library image view type; a plain ImageView with this id would fail the cast.
      HGNetworkImageView ivAvatar = (HGNetworkImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = (TextView) rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = (TextView) rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Last lookup; tvPhone is checked only after the ten views before it were found.
      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root cast also assumes the layout's top element is a LinearLayout.
      return new ActivityUserDetailBinding((LinearLayout) rootView, btnLogout, containerAvatar,
          containerBirthday, containerGender, containerNickname, containerOfMyQrCode, ivAvatar,
          tvBirthday, tvGender, tvNickname, tvPhone);
    }
    // Example: if both btnLogout and tvPhone are absent, the block is left at btnLogout, so only
    // btnLogout is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
