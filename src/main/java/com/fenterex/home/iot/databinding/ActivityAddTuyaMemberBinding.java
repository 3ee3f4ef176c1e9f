/*
 * Binds R.layout.activity_add_tuya_member to final fields: an invite button, a role container with
 * its arrow and text, and two EditTexts. inflate creates the view tree and defers to bind, which
 * resolves the six children one by one. bind throws a NullPointerException naming the first id it
 * cannot find, so a binding from bind never holds a null field.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgButton;

/**
 * Has no behavior beyond holding references; getRoot returns the same LinearLayout given to the
 * constructor.
 */
public final class ActivityAddTuyaMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnInviteMember;

  @NonNull
  public final LinearLayout containerMemberRole;

  @NonNull
  public final EditText etMemberAccount;

  @NonNull
  public final EditText etMemberNickname;

  @NonNull
  public final ImageView ivMemberRoleArrow;

  @NonNull
  public final TextView tvMemberRole;

  /**
   * The public constructor does no checks itself; nulls passed here directly would be stored
   * as-is.
   */
  public ActivityAddTuyaMemberBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnInviteMember,
      @NonNull LinearLayout containerMemberRole, @NonNull EditText etMemberAccount,
      @NonNull EditText etMemberNickname, @NonNull ImageView ivMemberRoleArrow,
      @NonNull TextView tvMemberRole) {
    this.rootView = rootView;
    this.btnInviteMember = btnInviteMember;
    this.containerMemberRole = containerMemberRole;
    this.etMemberAccount = etMemberAccount;
    this.etMemberNickname = etMemberNickname;
    this.ivMemberRoleArrow = ivMemberRoleArrow;
    this.tvMemberRole = tvMemberRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTuyaMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTuyaMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so the same bind call serves both cases;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_tuya_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTuyaMemberBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. If btnInviteMember and containerMemberRole are found
    // but etMemberAccount is not, the break leaves id at R.id.etMemberAccount for the message.
    missingId: {
      id = R.id.btnInviteMember;
      HGRoundRectBgButton btnInviteMember = rootView.findViewById(id);
      if (btnInviteMember == null) {
        break missingId;
      }

      id = R.id.containerMemberRole;
      LinearLayout containerMemberRole = rootView.findViewById(id);
      if (containerMemberRole == null) {
        break missingId;
      }

      id = R.id.etMemberAccount;
      EditText etMemberAccount = rootView.findViewById(id);
      if (etMemberAccount == null) {
        break missingId;
      }

      id = R.id.etMemberNickname;
      EditText etMemberNickname = rootView.findViewById(id);
      if (etMemberNickname == null) {
        break missingId;
      }

      id = R.id.ivMemberRoleArrow;
      ImageView ivMemberRoleArrow = rootView.findViewById(id);
      if (ivMemberRoleArrow == null) {
        break missingId;
      }

      id = R.id.tvMemberRole;
      TextView tvMemberRole = rootView.findViewById(id);
      if (tvMemberRole == null) {
        break missingId;
      }

      return new ActivityAddTuyaMemberBinding((LinearLayout) rootView, btnInviteMember,
          containerMemberRole, etMemberAccount, etMemberNickname, ivMemberRoleArrow, tvMemberRole);
    }
    // Converts the numeric id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
