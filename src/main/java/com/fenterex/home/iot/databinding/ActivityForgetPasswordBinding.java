/*
 * Wraps the activity_forget_password layout: a root LinearLayout plus a button, a text view, three
 * edit texts and an ImageView, each kept in a public final field. Instances come from bind,
 * reached directly or through either inflate overload. bind looks up the six children in a fixed
 * order and stops at the first one it cannot find, throwing instead of returning a partly filled
 * binding. getRoot hands back the same LinearLayout that bind was given.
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

import org.hg.lib.view.HGRoundRectBgButton;
import org.hg.lib.view.HGRoundRectBgEditText;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnRegister;

  @NonNull
  public final HGRoundRectBgTextView btnSendVerificationCode;

  @NonNull
  public final HGRoundRectBgEditText etPassword;

  @NonNull
  public final HGRoundRectBgEditText etUsername;

  @NonNull
  public final HGRoundRectBgEditText etVerificationCode;

  @NonNull
  public final ImageView ivShowPassword;

  public ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnRegister,
      @NonNull HGRoundRectBgTextView btnSendVerificationCode,
      @NonNull HGRoundRectBgEditText etPassword, @NonNull HGRoundRectBgEditText etUsername,
      @NonNull HGRoundRectBgEditText etVerificationCode, @NonNull ImageView ivShowPassword) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnSendVerificationCode = btnSendVerificationCode;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.etVerificationCode = etVerificationCode;
    this.ivShowPassword = ivShowPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as the rootView field; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root is
    // neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnRegister;
      HGRoundRectBgButton btnRegister = (HGRoundRectBgButton) rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSendVerificationCode;
      // Each lookup first assigns id, so if the result is null, the value left in id is exactly
      // the one that failed. Moving a find above its id assignment would report the previous view
      // instead.
      HGRoundRectBgTextView btnSendVerificationCode = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (btnSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.etPassword;
      HGRoundRectBgEditText etPassword = (HGRoundRectBgEditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      HGRoundRectBgEditText etUsername = (HGRoundRectBgEditText) rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      HGRoundRectBgEditText etVerificationCode = (HGRoundRectBgEditText) rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      ImageView ivShowPassword = (ImageView) rootView.findViewById(id);
      if (ivShowPassword == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnRegister,
          btnSendVerificationCode, etPassword, etUsername, etVerificationCode, ivShowPassword);
    }
    // The exception carries the resource name. For example, a layout without ivShowPassword fails
    // after the five earlier views are found and reports ivShowPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
