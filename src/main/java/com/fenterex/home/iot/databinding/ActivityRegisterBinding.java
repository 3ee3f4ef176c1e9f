/*
 * Binds the activity_register layout to typed fields: a LinearLayout root, a register button, a
 * send-code text view, three edit texts for password, username and verification code, and a
 * show-password image. The one-argument inflate delegates with no parent. The three-argument
 * inflate inflates the layout and optionally attaches it. Both end in bind, which resolves each
 * child by id in a fixed order and constructs the object only when all six are present.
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

public final class ActivityRegisterBinding implements ViewBinding {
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

  /**
   * Stores the views as given, with no lookup or checks; bind verifies each reference before
   * calling this.
   */
  public ActivityRegisterBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout parameters, and addView below does the
    // attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in declaration order. If both btnRegister and etPassword were absent, id
      // still holds btnRegister's id when the block is left, and that id is the one reported.
      id = R.id.btnRegister;
      HGRoundRectBgButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSendVerificationCode;
      HGRoundRectBgTextView btnSendVerificationCode = rootView.findViewById(id);
      if (btnSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.etPassword;
      HGRoundRectBgEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      HGRoundRectBgEditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      HGRoundRectBgEditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      ImageView ivShowPassword = rootView.findViewById(id);
      if (ivShowPassword == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) rootView, btnRegister,
          btnSendVerificationCode, etPassword, etUsername, etVerificationCode, ivShowPassword);
    }
    // getResourceName turns the int id held at the break back into its full resource name for the
    // message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
