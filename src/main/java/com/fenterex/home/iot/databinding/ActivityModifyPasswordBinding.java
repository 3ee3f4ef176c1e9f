/*
 * Keeps references to the views of the activity_modify_password layout: the phone,
 * verification-code and two new-password fields, the two show-password icons, and the send-code
 * and confirm buttons. Both inflate overloads build the tree from that layout and pass its root to
 * bind. bind finds each required view by id and throws if one is absent; it also works alone on a
 * tree inflated elsewhere. getRoot returns the top LinearLayout so the caller can install it, for
 * example as an activity's content view.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgButton;
import org.hg.lib.view.HGRoundRectBgEditText;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnConfirm;

  @NonNull
  public final HGRoundRectBgTextView btnSendVerificationCode;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etNewPasswordAgain;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final HGRoundRectBgEditText etVerificationCode;

  @NonNull
  public final ImageView ivShowAgainPassword;

  @NonNull
  public final ImageView ivShowPassword;

  /**
   * Stores the arguments without checking them; only bind makes sure each view was actually found
   * before this runs.
   */
  public ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnConfirm,
      @NonNull HGRoundRectBgTextView btnSendVerificationCode, @NonNull EditText etNewPassword,
      @NonNull EditText etNewPasswordAgain, @NonNull EditText etPhone,
      @NonNull HGRoundRectBgEditText etVerificationCode, @NonNull ImageView ivShowAgainPassword,
      @NonNull ImageView ivShowPassword) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSendVerificationCode = btnSendVerificationCode;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordAgain = etNewPasswordAgain;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.ivShowAgainPassword = ivShowAgainPassword;
    this.ivShowPassword = ivShowPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root attributes become layout params; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first and the order is fixed, so if both btnConfirm and etPhone are
      // absent, only btnConfirm is reported.
      id = R.id.btnConfirm;
      // If a view with this id exists but is not an HGRoundRectBgButton, this line throws
      // ClassCastException rather than the missing-view exception.
      HGRoundRectBgButton btnConfirm = (HGRoundRectBgButton) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSendVerificationCode;
      HGRoundRectBgTextView btnSendVerificationCode = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (btnSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = (EditText) rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etNewPasswordAgain;
      EditText etNewPasswordAgain = (EditText) rootView.findViewById(id);
      if (etNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      HGRoundRectBgEditText etVerificationCode = (HGRoundRectBgEditText) rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.ivShowAgainPassword;
      ImageView ivShowAgainPassword = (ImageView) rootView.findViewById(id);
      if (ivShowAgainPassword == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      ImageView ivShowPassword = (ImageView) rootView.findViewById(id);
      if (ivShowPassword == null) {
        break missingId;
      }

      // Casting the root requires the top view of the tree to be a LinearLayout.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, btnConfirm,
          btnSendVerificationCode, etNewPassword, etNewPasswordAgain, etPhone, etVerificationCode,
          ivShowAgainPassword, ivShowPassword);
    }
    // getResourceName gives a package:type/entry name, so a missing etPhone yields a message
    // ending in "id/etPhone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
