/*
 * Binds the ten child views of the activity_withdraw layout to typed final fields under a
 * LinearLayout root: two clickable controls, a container, three library edit texts, an image view
 * and three text views. The inflate overloads inflate the layout with attaching turned off,
 * optionally add it to the given parent, and pass the root to bind. bind finds each child by id in
 * declaration order and builds the holder only when all ten are present. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgButton;
import org.hg.lib.view.HGRoundRectBgEditText;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as TextView although named as a button, so any TextView subclass, Button included,
   * satisfies the cast in bind.
   */
  @NonNull
  public final TextView btnAll;

  @NonNull
  public final HGRoundRectBgButton btnWithdraw;

  @NonNull
  public final LinearLayout containerReadProtocol;

  /**
   * The three edit text fields share the library edit text type; each must be that type or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final HGRoundRectBgEditText etAlipayAccount;

  @NonNull
  public final HGRoundRectBgEditText etAlipayName;

  @NonNull
  public final HGRoundRectBgEditText etAmount;

  @NonNull
  public final ImageView ivReadProtocol;

  @NonNull
  public final TextView tvAgreeFreezeProtocol;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceType;

  /**
   * Copies each argument into its field with no validation; bind is what guarantees none is null.
   */
  public ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAll,
      @NonNull HGRoundRectBgButton btnWithdraw, @NonNull LinearLayout containerReadProtocol,
      @NonNull HGRoundRectBgEditText etAlipayAccount, @NonNull HGRoundRectBgEditText etAlipayName,
      @NonNull HGRoundRectBgEditText etAmount, @NonNull ImageView ivReadProtocol,
      @NonNull TextView tvAgreeFreezeProtocol, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceType) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnWithdraw = btnWithdraw;
    this.containerReadProtocol = containerReadProtocol;
    this.etAlipayAccount = etAlipayAccount;
    this.etAlipayName = etAlipayName;
    this.etAmount = etAmount;
    this.ivReadProtocol = ivReadProtocol;
    this.tvAgreeFreezeProtocol = tvAgreeFreezeProtocol;
    this.tvBalance = tvBalance;
    this.tvBalanceType = tvBalanceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back even when a parent is given. A true
    // attachToParent with a null parent makes the addView call below fail.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first miss; each sets id first, so id
    // always names the view being checked.
    missingId: {
      id = R.id.btnAll;
      TextView btnAll = (TextView) rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      HGRoundRectBgButton btnWithdraw = (HGRoundRectBgButton) rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.containerReadProtocol;
      LinearLayout containerReadProtocol = (LinearLayout) rootView.findViewById(id);
      if (containerReadProtocol == null) {
        break missingId;
      }

      id = R.id.etAlipayAccount;
      HGRoundRectBgEditText etAlipayAccount = (HGRoundRectBgEditText) rootView.findViewById(id);
      if (etAlipayAccount == null) {
        break missingId;
      }

      id = R.id.etAlipayName;
      HGRoundRectBgEditText etAlipayName = (HGRoundRectBgEditText) rootView.findViewById(id);
      if (etAlipayName == null) {
        break missingId;
      }

      id = R.id.etAmount;
      HGRoundRectBgEditText etAmount = (HGRoundRectBgEditText) rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ivReadProtocol;
      // A plain ImageView cast; any ImageView subclass with this id is accepted.
      ImageView ivReadProtocol = (ImageView) rootView.findViewById(id);
      if (ivReadProtocol == null) {
        break missingId;
      }

      id = R.id.tvAgreeFreezeProtocol;
      TextView tvAgreeFreezeProtocol = (TextView) rootView.findViewById(id);
      if (tvAgreeFreezeProtocol == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = (TextView) rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceType;
      // Last of the ten lookups; reaching it means the nine earlier views were found.
      TextView tvBalanceType = (TextView) rootView.findViewById(id);
      if (tvBalanceType == null) {
        break missingId;
      }

      // The root cast to LinearLayout must match the top element of the layout.
      return new ActivityWithdrawBinding((LinearLayout) rootView, btnAll, btnWithdraw,
          containerReadProtocol, etAlipayAccount, etAlipayName, etAmount, ivReadProtocol,
          tvAgreeFreezeProtocol, tvBalance, tvBalanceType);
    }
    // Example: if etAmount and tvBalance are both absent, the block is left at etAmount, so the
    // message names only etAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
