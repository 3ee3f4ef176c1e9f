/*
 * Binds the item_treasure_withdraw_amount_detail layout: a LinearLayout row with an avatar image,
 * title, time and money texts, and a bottom divider. The inflate methods inflate without
 * attaching, add the view to the parent when asked, and pass it to bind. bind finds all five
 * children by ID in order, building the binding only if none is missing, and otherwise throws
 * naming the first absent one.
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

/**
 * Instances only hold references; reading or changing the views' contents is left to callers.
 */
public final class ItemTreasureWithdrawAmountDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final HGNetworkImageView ivAvatar;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemTreasureWithdrawAmountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerBottom, @NonNull HGNetworkImageView ivAvatar,
      @NonNull TextView tvMoney, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.ivAvatar = ivAvatar;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreasureWithdrawAmountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreasureWithdrawAmountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attach false the inflater returns this
    // item's own root, which bind needs.
    View root = inflater.inflate(R.layout.item_treasure_withdraw_amount_detail, parent, false);
    // Requires a non-null parent when true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreasureWithdrawAmountDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so a break leaves the missing child's ID for the
    // error message below.
    missingId: {
      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // A view found under this ID but of another class throws ClassCastException instead of
      // reaching the error path.
      HGNetworkImageView ivAvatar = (HGNetworkImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // tvTitle is checked last, so it is reported only when the other four lookups succeeded.
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five children are found.
      return new ItemTreasureWithdrawAmountDetailBinding((LinearLayout) rootView, dividerBottom,
          ivAvatar, tvMoney, tvTime, tvTitle);
    }
    // For example, if dividerBottom is missing, the break comes at the first check and the message
    // names that resource even if later children are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
