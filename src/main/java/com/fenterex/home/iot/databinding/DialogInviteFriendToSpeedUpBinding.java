/*
 * Binds the layout dialog_invite_friend_to_speed_up, a ConstraintLayout root holding a close
 * ImageView, an HGRoundRectBgButton, a background ImageView and a TextView. Callers either go
 * through an inflate overload, which optionally adds the root to a parent and then calls bind, or
 * call bind on an existing root. bind checks the four views in the order btnClose, btnDuobleNow,
 * ivBg, tvSpeedUpMoneyEveryDay and throws a NullPointerException naming the first one absent, so a
 * binding is constructed only when all four are found.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgButton;

public final class DialogInviteFriendToSpeedUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final HGRoundRectBgButton btnDuobleNow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvSpeedUpMoneyEveryDay;

  /**
   * Being public, the constructor can be called with views obtained elsewhere; unlike bind, it
   * does no null checks of its own.
   */
  public DialogInviteFriendToSpeedUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull HGRoundRectBgButton btnDuobleNow,
      @NonNull ImageView ivBg, @NonNull TextView tvSpeedUpMoneyEveryDay) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDuobleNow = btnDuobleNow;
    this.ivBg = ivBg;
    this.tvSpeedUpMoneyEveryDay = tvSpeedUpMoneyEveryDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteFriendToSpeedUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteFriendToSpeedUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated ConstraintLayout is returned here and later cast in
    // bind.
    View root = inflater.inflate(R.layout.dialog_invite_friend_to_speed_up, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteFriendToSpeedUpBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step assigns id and breaks out on null; for example, if only ivBg is missing, btnClose
    // and btnDuobleNow are found, id is left at ivBg, and tvSpeedUpMoneyEveryDay is never looked
    // up.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDuobleNow;
      HGRoundRectBgButton btnDuobleNow = (HGRoundRectBgButton) rootView.findViewById(id);
      if (btnDuobleNow == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvSpeedUpMoneyEveryDay;
      TextView tvSpeedUpMoneyEveryDay = (TextView) rootView.findViewById(id);
      if (tvSpeedUpMoneyEveryDay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogInviteFriendToSpeedUpBinding((ConstraintLayout) rootView, btnClose,
          btnDuobleNow, ivBg, tvSpeedUpMoneyEveryDay);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
