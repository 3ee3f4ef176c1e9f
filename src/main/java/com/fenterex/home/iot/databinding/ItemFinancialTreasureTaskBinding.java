/*
 * Wraps the root LinearLayout of the item_financial_treasure_task layout and exposes ten of its
 * descendant views as final fields, so callers can reach them without repeated lookups. The two
 * inflate methods both lead to bind, and a caller that already has the view tree can call bind
 * directly. bind resolves every child by id in a fixed order and builds the instance only if all
 * of them are found. Otherwise it throws an exception that names the first absent id.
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
import org.hg.lib.view.HGRoundRectBgButton;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ItemFinancialTreasureTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnClick;

  @NonNull
  public final ConstraintLayout containerOfItem;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final HGNetworkImageView ivPhoto;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOneLabelOne;

  @NonNull
  public final TextView tvOneLabelTwo;

  @NonNull
  public final HGRoundRectBgTextView tvTwoLabelOne;

  @NonNull
  public final HGRoundRectBgTextView tvTwoLabelTwo;

  /**
   * Stores the given references without checking them; bind is the path that ensures each one is
   * non-null and of the right type.
   */
  public ItemFinancialTreasureTaskBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnClick, @NonNull ConstraintLayout containerOfItem,
      @NonNull View dividerBottom, @NonNull HGNetworkImageView ivPhoto, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvOneLabelOne, @NonNull TextView tvOneLabelTwo,
      @NonNull HGRoundRectBgTextView tvTwoLabelOne, @NonNull HGRoundRectBgTextView tvTwoLabelTwo) {
    this.rootView = rootView;
    this.btnClick = btnClick;
    this.containerOfItem = containerOfItem;
    this.dividerBottom = dividerBottom;
    this.ivPhoto = ivPhoto;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOneLabelOne = tvOneLabelOne;
    this.tvOneLabelTwo = tvOneLabelTwo;
    this.tvTwoLabelOne = tvTwoLabelOne;
    this.tvTwoLabelTwo = tvTwoLabelTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinancialTreasureTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the parent is never touched, and the root gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinancialTreasureTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so here the parent
    // only supplies layout params and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_financial_treasure_task, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinancialTreasureTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before it searches, so a null result breaks out with id still holding the
    // missing view's id. The order also decides which id is reported: if tvMoney and tvName are
    // both absent, tvMoney is named.
    missingId: {
      id = R.id.btnClick;
      HGRoundRectBgButton btnClick = rootView.findViewById(id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.containerOfItem;
      ConstraintLayout containerOfItem = rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      HGNetworkImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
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

      id = R.id.tvOneLabelOne;
      TextView tvOneLabelOne = rootView.findViewById(id);
      if (tvOneLabelOne == null) {
        break missingId;
      }

      id = R.id.tvOneLabelTwo;
      TextView tvOneLabelTwo = rootView.findViewById(id);
      if (tvOneLabelTwo == null) {
        break missingId;
      }

      id = R.id.tvTwoLabelOne;
      HGRoundRectBgTextView tvTwoLabelOne = rootView.findViewById(id);
      if (tvTwoLabelOne == null) {
        break missingId;
      }

      id = R.id.tvTwoLabelTwo;
      HGRoundRectBgTextView tvTwoLabelTwo = rootView.findViewById(id);
      if (tvTwoLabelTwo == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemFinancialTreasureTaskBinding((LinearLayout) rootView, btnClick,
          containerOfItem, dividerBottom, ivPhoto, tvMoney, tvName, tvOneLabelOne, tvOneLabelTwo,
          tvTwoLabelOne, tvTwoLabelTwo);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // with something like ":id/tvMoney".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
