/*
 * Binds the vertical friend item layout, a LinearLayout root holding rank, avatar, name and profit
 * views, to final fields. The inflate overloads create the layout and pass it to bind. bind
 * resolves nine children by id in a fixed order and builds the holder only when every lookup
 * succeeds. Otherwise it throws with the resource name of the first id it could not find. No field
 * reuses the root, so the root's own type is only checked by the final cast.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ItemMyFriendVerticalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A FrameLayout found by id; the rank image and rank text are separate fields and are not
   * checked to be its children.
   */
  @NonNull
  public final FrameLayout containerOfRankNo;

  /**
   * Kept as a plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final HGNetworkImageView ivHead;

  @NonNull
  public final ImageView ivRankNo;

  @NonNull
  public final TextView labelYeasterday;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final HGRoundRectBgTextView tvRankNo;

  @NonNull
  public final TextView tvTotalProfit;

  @NonNull
  public final TextView tvYeasterdayProfit;

  public ItemMyFriendVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerOfRankNo, @NonNull View dividerBottom,
      @NonNull HGNetworkImageView ivHead, @NonNull ImageView ivRankNo,
      @NonNull TextView labelYeasterday, @NonNull TextView tvName,
      @NonNull HGRoundRectBgTextView tvRankNo, @NonNull TextView tvTotalProfit,
      @NonNull TextView tvYeasterdayProfit) {
    this.rootView = rootView;
    this.containerOfRankNo = containerOfRankNo;
    this.dividerBottom = dividerBottom;
    this.ivHead = ivHead;
    this.ivRankNo = ivRankNo;
    this.labelYeasterday = labelYeasterday;
    this.tvName = tvName;
    this.tvRankNo = tvRankNo;
    this.tvTotalProfit = tvTotalProfit;
    this.tvYeasterdayProfit = tvYeasterdayProfit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFriendVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFriendVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while parent still supplies layout params; attaching
    // is done below only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_friend_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFriendVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the root and its descendants; a view found with the right id but an
      // incompatible type fails with ClassCastException instead of the missing-view path.
      id = R.id.containerOfRankNo;
      FrameLayout containerOfRankNo = rootView.findViewById(id);
      if (containerOfRankNo == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ivHead;
      HGNetworkImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivRankNo;
      ImageView ivRankNo = rootView.findViewById(id);
      if (ivRankNo == null) {
        break missingId;
      }

      id = R.id.labelYeasterday;
      TextView labelYeasterday = rootView.findViewById(id);
      if (labelYeasterday == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRankNo;
      HGRoundRectBgTextView tvRankNo = rootView.findViewById(id);
      if (tvRankNo == null) {
        break missingId;
      }

      id = R.id.tvTotalProfit;
      TextView tvTotalProfit = rootView.findViewById(id);
      if (tvTotalProfit == null) {
        break missingId;
      }

      id = R.id.tvYeasterdayProfit;
      TextView tvYeasterdayProfit = rootView.findViewById(id);
      if (tvYeasterdayProfit == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ItemMyFriendVerticalBinding((LinearLayout) rootView, containerOfRankNo,
          dividerBottom, ivHead, ivRankNo, labelYeasterday, tvName, tvRankNo, tvTotalProfit,
          tvYeasterdayProfit);
    }
    // Example: with every view present except tvYeasterdayProfit, the eight earlier lookups pass,
    // id stays R.id.tvYeasterdayProfit and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
