/*
 * Binds the item_treasure_task layout: a LinearLayout root with a clickable button, a
 * ConstraintLayout container, an image, money and name texts, two pairs of labels and a bottom
 * divider. The inflate methods inflate the layout without attaching, add it to the parent only on
 * request, and hand it to bind. bind resolves all ten children by ID in a fixed order and builds
 * the binding only when every one is found. Otherwise it throws a NullPointerException carrying
 * the resource name of the first missing child.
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

/**
 * The public final fields are set once in the constructor; callers read them to fill in or listen
 * to the row's views.
 */
public final class ItemTreasureTaskBinding implements ViewBinding {
  /**
   * The LinearLayout that bind receives and getRoot returns; the other fields are views found
   * inside it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnClick;

  /**
   * A ConstraintLayout, unlike the LinearLayout root, so the root and this container are separate
   * views.
   */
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

  public ItemTreasureTaskBinding(@NonNull LinearLayout rootView,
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
  public static ItemTreasureTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreasureTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from the parent while keeping
    // the returned view as the item root that bind expects.
    View root = inflater.inflate(R.layout.item_treasure_task, parent, false);
    // Attaching with a null parent fails at addView, so a true flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreasureTaskBinding bind(@NonNull View rootView) {
    int id;
    // The break target for every lookup below. Because id is assigned before each search, the
    // value left in id after a break is always the ID that returned null.
    missingId: {
      id = R.id.btnClick;
      // The cast fails with ClassCastException if a view with this ID exists but is not an
      // HGRoundRectBgButton; only a missing view takes the break.
      HGRoundRectBgButton btnClick = (HGRoundRectBgButton) rootView.findViewById(id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.containerOfItem;
      ConstraintLayout containerOfItem = (ConstraintLayout) rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      HGNetworkImageView ivPhoto = (HGNetworkImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The order of these checks decides which name is reported. For example, if both tvMoney and
      // tvName are absent, the loop breaks at tvMoney first and tvName is never searched.
      id = R.id.tvMoney;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOneLabelOne;
      TextView tvOneLabelOne = (TextView) rootView.findViewById(id);
      if (tvOneLabelOne == null) {
        break missingId;
      }

      id = R.id.tvOneLabelTwo;
      TextView tvOneLabelTwo = (TextView) rootView.findViewById(id);
      if (tvOneLabelTwo == null) {
        break missingId;
      }

      id = R.id.tvTwoLabelOne;
      HGRoundRectBgTextView tvTwoLabelOne = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (tvTwoLabelOne == null) {
        break missingId;
      }

      id = R.id.tvTwoLabelTwo;
      HGRoundRectBgTextView tvTwoLabelTwo = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (tvTwoLabelTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all ten lookups succeed.
      return new ItemTreasureTaskBinding((LinearLayout) rootView, btnClick, containerOfItem,
          dividerBottom, ivPhoto, tvMoney, tvName, tvOneLabelOne, tvOneLabelTwo, tvTwoLabelOne,
          tvTwoLabelTwo);
    }
    // Converts the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
