/*
 * Holds typed references to the views of the item_profit_rank layout: a rank number, an icon, a
 * name and an amount. inflate creates the tree and passes it to bind. bind searches for six
 * children by id in a fixed order and builds the binding only if all are found. Unlike the root,
 * containerOfItem is a separate LinearLayout found inside the ConstraintLayout root. The fields
 * are final and hold no other state.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;

public final class ItemProfitRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child found by id, distinct from the ConstraintLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout containerOfItem;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final HGNetworkImageView ivRankIcon;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankNo;

  public ItemProfitRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerOfItem, @NonNull View dividerBottom,
      @NonNull HGNetworkImageView ivRankIcon, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvRankNo) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.dividerBottom = dividerBottom;
    this.ivRankIcon = ivRankIcon;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvRankNo = tvRankNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfitRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfitRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that parent only provides LayoutParams. Attaching by hand below
    // returns the item view itself, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profit_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfitRankBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Six lookups follow in fixed order, and the first null one stops the rest. For example, a
      // missing ivRankIcon means tvMoney, tvName and tvRankNo are never searched, and the message
      // names ivRankIcon.
      id = R.id.containerOfItem;
      LinearLayout containerOfItem = rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ivRankIcon;
      HGNetworkImageView ivRankIcon = rootView.findViewById(id);
      if (ivRankIcon == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRankNo;
      TextView tvRankNo = rootView.findViewById(id);
      if (tvRankNo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded. A root of
      // another type throws ClassCastException here.
      return new ItemProfitRankBinding((ConstraintLayout) rootView, containerOfItem, dividerBottom,
          ivRankIcon, tvMoney, tvName, tvRankNo);
    }
    // id holds the value assigned just before the failed lookup. It is turned into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
