/*
 * Binds the item_answer layout. Its LinearLayout root holds two ConstraintLayout containers, two
 * dividers, an avatar image, two rounded-background text views and four plain text views. inflate
 * creates the view and hands it to bind, which walks eleven ids in a fixed order and keeps each
 * found view in a local. Only after the last check passes does bind build the binding through the
 * constructor. A missing view ends the walk at once and is reported by name through a
 * NullPointerException, so callers never get a partly filled binding.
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
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ItemAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerOfAnswersCount;

  @NonNull
  public final ConstraintLayout containerOfItem;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerHeader;

  @NonNull
  public final HGNetworkImageView ivUserAvatar;

  @NonNull
  public final HGRoundRectBgTextView labelAnswersCount;

  @NonNull
  public final TextView tvAnswersCount;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final HGRoundRectBgTextView tvReplyReply;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvUserReplyTime;

  /**
   * The argument order must match the order bind passes the views in. Several parameters share a
   * type, so swapping two TextView arguments would compile but wire the wrong views.
   */
  public ItemAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerOfAnswersCount,
      @NonNull ConstraintLayout containerOfItem, @NonNull View dividerBottom,
      @NonNull View dividerHeader, @NonNull HGNetworkImageView ivUserAvatar,
      @NonNull HGRoundRectBgTextView labelAnswersCount, @NonNull TextView tvAnswersCount,
      @NonNull TextView tvReplyContent, @NonNull HGRoundRectBgTextView tvReplyReply,
      @NonNull TextView tvUserNickname, @NonNull TextView tvUserReplyTime) {
    this.rootView = rootView;
    this.containerOfAnswersCount = containerOfAnswersCount;
    this.containerOfItem = containerOfItem;
    this.dividerBottom = dividerBottom;
    this.dividerHeader = dividerHeader;
    this.ivUserAvatar = ivUserAvatar;
    this.labelAnswersCount = labelAnswersCount;
    this.tvAnswersCount = tvAnswersCount;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyReply = tvReplyReply;
    this.tvUserNickname = tvUserNickname;
    this.tvUserReplyTime = tvUserReplyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view to it happens below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical id order. If both containerOfAnswersCount and tvUserNickname
      // were missing, only containerOfAnswersCount would be reported, because the first break
      // skips every later check.
      id = R.id.containerOfAnswersCount;
      ConstraintLayout containerOfAnswersCount = (ConstraintLayout) rootView.findViewById(id);
      if (containerOfAnswersCount == null) {
        break missingId;
      }

      id = R.id.containerOfItem;
      ConstraintLayout containerOfItem = (ConstraintLayout) rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      // Both dividers are taken as plain Views, so no cast can fail for them.
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerHeader;
      View dividerHeader = rootView.findViewById(id);
      if (dividerHeader == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      HGNetworkImageView ivUserAvatar = (HGNetworkImageView) rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.labelAnswersCount;
      // If the layout puts another view type under this id, the cast to HGRoundRectBgTextView
      // fails with a ClassCastException, not the missing-id error.
      HGRoundRectBgTextView labelAnswersCount = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (labelAnswersCount == null) {
        break missingId;
      }

      id = R.id.tvAnswersCount;
      TextView tvAnswersCount = (TextView) rootView.findViewById(id);
      if (tvAnswersCount == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = (TextView) rootView.findViewById(id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvReplyReply;
      HGRoundRectBgTextView tvReplyReply = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (tvReplyReply == null) {
        break missingId;
      }

      id = R.id.tvUserNickname;
      TextView tvUserNickname = (TextView) rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tvUserReplyTime;
      TextView tvUserReplyTime = (TextView) rootView.findViewById(id);
      if (tvUserReplyTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a LinearLayout for the
      // cast to hold.
      return new ItemAnswerBinding((LinearLayout) rootView, containerOfAnswersCount, containerOfItem,
          dividerBottom, dividerHeader, ivUserAvatar, labelAnswersCount, tvAnswersCount,
          tvReplyContent, tvReplyReply, tvUserNickname, tvUserReplyTime);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
