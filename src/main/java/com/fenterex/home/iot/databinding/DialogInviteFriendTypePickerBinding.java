/*
 * Holds typed references to the views of the dialog_invite_friend_type_picker layout: a
 * ConstraintLayout root, four ImageView buttons and a LinearLayout container. Callers get an
 * instance either from inflate, which builds the layout from resources and hands the root to bind,
 * or from bind directly on a view that was already inflated. bind looks up each child by id, stops
 * at the first one absent, and throws with that id's resource name, so a constructed binding never
 * holds a null view.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class DialogInviteFriendTypePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnMoment;

  @NonNull
  public final ImageView btnQq;

  @NonNull
  public final ImageView btnWechat;

  @NonNull
  public final LinearLayout containerSharingTypes;

  public DialogInviteFriendTypePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnMoment, @NonNull ImageView btnQq,
      @NonNull ImageView btnWechat, @NonNull LinearLayout containerSharingTypes) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMoment = btnMoment;
    this.btnQq = btnQq;
    this.btnWechat = btnWechat;
    this.containerSharingTypes = containerSharingTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteFriendTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteFriendTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies the root's layout params and
    // inflate returns the layout root rather than the parent. Attaching is done by hand below.
    // When attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_invite_friend_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteFriendTypePickerBinding bind(@NonNull View view) {
    int id;
    // id is reassigned before every lookup, so on break it still holds the id that was not found.
    // For example, if btnQq is absent, the first two lookups succeed and the message names btnQq.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) view.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMoment;
      ImageView btnMoment = (ImageView) view.findViewById(id);
      if (btnMoment == null) {
        break missingId;
      }

      id = R.id.btnQq;
      ImageView btnQq = (ImageView) view.findViewById(id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btnWechat;
      ImageView btnWechat = (ImageView) view.findViewById(id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.containerSharingTypes;
      LinearLayout containerSharingTypes = (LinearLayout) view.findViewById(id);
      if (containerSharingTypes == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must be given the root of this layout, not
      // some other view that merely contains these ids.
      return new DialogInviteFriendTypePickerBinding((ConstraintLayout) view, btnClose, btnMoment,
          btnQq, btnWechat, containerSharingTypes);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
