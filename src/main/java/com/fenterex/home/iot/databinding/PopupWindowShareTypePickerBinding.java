/*
 * Binds popup_window_share_type_picker, whose HGRoundRectBgLinearLayout root holds three ImageView
 * buttons, the LinearLayout containing them and a plain View named placeholderOfMoment. The
 * inflate overloads create the tree and pass it to bind. bind finds the five children in order and
 * throws on the first absent one, naming its id. Fields are final and set once by the constructor.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgLinearLayout;

public final class PopupWindowShareTypePickerBinding implements ViewBinding {
  @NonNull
  public final HGRoundRectBgLinearLayout rootView;

  @NonNull
  public final ImageView btnMoment;

  @NonNull
  public final ImageView btnQq;

  @NonNull
  public final ImageView btnWechat;

  @NonNull
  public final LinearLayout containerSharingTypes;

  /**
   * Typed as plain View, so any view class carrying this id in the layout satisfies bind.
   */
  @NonNull
  public final View placeholderOfMoment;

  /**
   * Stores its arguments unchecked; only bind verifies that each one was found.
   */
  public PopupWindowShareTypePickerBinding(@NonNull HGRoundRectBgLinearLayout rootView,
      @NonNull ImageView btnMoment, @NonNull ImageView btnQq, @NonNull ImageView btnWechat,
      @NonNull LinearLayout containerSharingTypes, @NonNull View placeholderOfMoment) {
    this.rootView = rootView;
    this.btnMoment = btnMoment;
    this.btnQq = btnQq;
    this.btnWechat = btnWechat;
    this.containerSharingTypes = containerSharingTypes;
    this.placeholderOfMoment = placeholderOfMoment;
  }

  @Override
  @NonNull
  public HGRoundRectBgLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowShareTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowShareTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root is returned; parent only supplies LayoutParams
    // when non-null.
    View root = inflater.inflate(R.layout.popup_window_share_type_picker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowShareTypePickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btnMoment;
      // Checked first, so if several ids are missing the error names btnMoment before any of the
      // others.
      ImageView btnMoment = (ImageView) rootView.findViewById(id);
      if (btnMoment == null) {
        break missingId;
      }

      id = R.id.btnQq;
      ImageView btnQq = (ImageView) rootView.findViewById(id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btnWechat;
      ImageView btnWechat = (ImageView) rootView.findViewById(id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.containerSharingTypes;
      LinearLayout containerSharingTypes = (LinearLayout) rootView.findViewById(id);
      if (containerSharingTypes == null) {
        break missingId;
      }

      id = R.id.placeholderOfMoment;
      // Unlike the other lookups, there is no cast here, because the field accepts any View.
      View placeholderOfMoment = rootView.findViewById(id);
      if (placeholderOfMoment == null) {
        break missingId;
      }

      // The root must be an HGRoundRectBgLinearLayout, or this cast throws ClassCastException even
      // with every child found.
      return new PopupWindowShareTypePickerBinding((HGRoundRectBgLinearLayout) rootView, btnMoment,
          btnQq, btnWechat, containerSharingTypes, placeholderOfMoment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
