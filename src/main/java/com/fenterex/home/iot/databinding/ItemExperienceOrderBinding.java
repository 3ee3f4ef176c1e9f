/*
 * Holds direct references to every view of the experience-order card: goods picture, name and
 * count, the yesterday and total money labels and values, the speed-rate badge, the speed-up
 * friends containers, dividers and action buttons. The root is an HGRoundRectBgConstraintLayout.
 * inflate creates the card from its layout and calls bind. bind resolves all nineteen children by
 * ID in declaration order and stops at the first absent one with a NullPointerException naming it.
 * Because construction happens only after every lookup succeeds, all fields of an instance are
 * non-null and fixed for its lifetime, and callers reuse the binding instead of searching the tree
 * again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgConstraintLayout;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ItemExperienceOrderBinding implements ViewBinding {
  /**
   * Typed as the custom rounded-background layout, so getRoot returns it without a cast. bind
   * requires the inflated root to be that class.
   */
  @NonNull
  public final HGRoundRectBgConstraintLayout rootView;

  /**
   * Declared as plain View, so the layout may use any view type for this ID. Callers get only View
   * methods without casting.
   */
  @NonNull
  public final View btnExperienceProfitDetail;

  @NonNull
  public final HGRoundRectBgTextView btnFreeTryToActivation;

  @NonNull
  public final ImageView btnMoreFriends;

  @NonNull
  public final HGRoundRectBgTextView btnShareToSpeedUp;

  @NonNull
  public final ConstraintLayout containerOfGoods;

  @NonNull
  public final LinearLayout containerOfSpeedUpFriends;

  @NonNull
  public final LinearLayout containerViewSpeedUpFriends;

  /**
   * divider and divider2 are also plain Views, found and null-checked like the rest, even though
   * only their presence is required.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final HGNetworkImageView ivGoodsPicture;

  @NonNull
  public final TextView labelTotalExperienceMoney;

  @NonNull
  public final TextView labelYesterdayExperienceMoney;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNFriendsSpeedUp;

  @NonNull
  public final HGRoundRectBgTextView tvSpeedRate;

  @NonNull
  public final TextView tvTotalExperienceMoney;

  @NonNull
  public final TextView tvYesterdayExperienceMoney;

  public ItemExperienceOrderBinding(@NonNull HGRoundRectBgConstraintLayout rootView,
      @NonNull View btnExperienceProfitDetail, @NonNull HGRoundRectBgTextView btnFreeTryToActivation,
      @NonNull ImageView btnMoreFriends, @NonNull HGRoundRectBgTextView btnShareToSpeedUp,
      @NonNull ConstraintLayout containerOfGoods,
      @NonNull LinearLayout containerOfSpeedUpFriends,
      @NonNull LinearLayout containerViewSpeedUpFriends, @NonNull View divider,
      @NonNull View divider2, @NonNull ImageView ivArrowRight,
      @NonNull HGNetworkImageView ivGoodsPicture, @NonNull TextView labelTotalExperienceMoney,
      @NonNull TextView labelYesterdayExperienceMoney, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvGoodsName, @NonNull TextView tvNFriendsSpeedUp,
      @NonNull HGRoundRectBgTextView tvSpeedRate, @NonNull TextView tvTotalExperienceMoney,
      @NonNull TextView tvYesterdayExperienceMoney) {
    this.rootView = rootView;
    this.btnExperienceProfitDetail = btnExperienceProfitDetail;
    this.btnFreeTryToActivation = btnFreeTryToActivation;
    this.btnMoreFriends = btnMoreFriends;
    this.btnShareToSpeedUp = btnShareToSpeedUp;
    this.containerOfGoods = containerOfGoods;
    this.containerOfSpeedUpFriends = containerOfSpeedUpFriends;
    this.containerViewSpeedUpFriends = containerViewSpeedUpFriends;
    this.divider = divider;
    this.divider2 = divider2;
    this.ivArrowRight = ivArrowRight;
    this.ivGoodsPicture = ivGoodsPicture;
    this.labelTotalExperienceMoney = labelTotalExperienceMoney;
    this.labelYesterdayExperienceMoney = labelYesterdayExperienceMoney;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvNFriendsSpeedUp = tvNFriendsSpeedUp;
    this.tvSpeedRate = tvSpeedRate;
    this.tvTotalExperienceMoney = tvTotalExperienceMoney;
    this.tvYesterdayExperienceMoney = tvYesterdayExperienceMoney;
  }

  @Override
  @NonNull
  public HGRoundRectBgConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExperienceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExperienceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the card itself. When attachToParent is
    // true it is added to parent below, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_experience_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExperienceOrderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently in progress. After a break it tells the throw below
    // which view was missing.
    int id;
    missingId: {
      // Lookups follow field declaration order. If several IDs are missing from the layout, only
      // the first in this order is reported.
      id = R.id.btnExperienceProfitDetail;
      // findViewById infers its return type from the variable. A view of an incompatible class
      // under this ID fails with ClassCastException here, not with the missing-view error.
      View btnExperienceProfitDetail = rootView.findViewById(id);
      if (btnExperienceProfitDetail == null) {
        break missingId;
      }

      id = R.id.btnFreeTryToActivation;
      HGRoundRectBgTextView btnFreeTryToActivation = rootView.findViewById(id);
      if (btnFreeTryToActivation == null) {
        break missingId;
      }

      id = R.id.btnMoreFriends;
      ImageView btnMoreFriends = rootView.findViewById(id);
      if (btnMoreFriends == null) {
        break missingId;
      }

      id = R.id.btnShareToSpeedUp;
      HGRoundRectBgTextView btnShareToSpeedUp = rootView.findViewById(id);
      if (btnShareToSpeedUp == null) {
        break missingId;
      }

      id = R.id.containerOfGoods;
      ConstraintLayout containerOfGoods = rootView.findViewById(id);
      if (containerOfGoods == null) {
        break missingId;
      }

      id = R.id.containerOfSpeedUpFriends;
      LinearLayout containerOfSpeedUpFriends = rootView.findViewById(id);
      if (containerOfSpeedUpFriends == null) {
        break missingId;
      }

      id = R.id.containerViewSpeedUpFriends;
      LinearLayout containerViewSpeedUpFriends = rootView.findViewById(id);
      if (containerViewSpeedUpFriends == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivGoodsPicture;
      HGNetworkImageView ivGoodsPicture = rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.labelTotalExperienceMoney;
      TextView labelTotalExperienceMoney = rootView.findViewById(id);
      if (labelTotalExperienceMoney == null) {
        break missingId;
      }

      id = R.id.labelYesterdayExperienceMoney;
      TextView labelYesterdayExperienceMoney = rootView.findViewById(id);
      if (labelYesterdayExperienceMoney == null) {
        break missingId;
      }

      id = R.id.tvGoodsCount;
      TextView tvGoodsCount = rootView.findViewById(id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvNFriendsSpeedUp;
      TextView tvNFriendsSpeedUp = rootView.findViewById(id);
      if (tvNFriendsSpeedUp == null) {
        break missingId;
      }

      id = R.id.tvSpeedRate;
      HGRoundRectBgTextView tvSpeedRate = rootView.findViewById(id);
      if (tvSpeedRate == null) {
        break missingId;
      }

      id = R.id.tvTotalExperienceMoney;
      TextView tvTotalExperienceMoney = rootView.findViewById(id);
      if (tvTotalExperienceMoney == null) {
        break missingId;
      }

      id = R.id.tvYesterdayExperienceMoney;
      TextView tvYesterdayExperienceMoney = rootView.findViewById(id);
      if (tvYesterdayExperienceMoney == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root cast is the last type
      // check, and any failure before it produces no partial binding.
      return new ItemExperienceOrderBinding((HGRoundRectBgConstraintLayout) rootView,
          btnExperienceProfitDetail, btnFreeTryToActivation, btnMoreFriends, btnShareToSpeedUp,
          containerOfGoods, containerOfSpeedUpFriends, containerViewSpeedUpFriends, divider,
          divider2, ivArrowRight, ivGoodsPicture, labelTotalExperienceMoney,
          labelYesterdayExperienceMoney, tvGoodsCount, tvGoodsName, tvNFriendsSpeedUp, tvSpeedRate,
          tvTotalExperienceMoney, tvYesterdayExperienceMoney);
    }
    // The int ID is turned into its resource name so the message identifies the view. The error is
    // a NullPointerException, not a checked exception, so callers are not forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
