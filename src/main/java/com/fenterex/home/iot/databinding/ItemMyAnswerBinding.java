/*
 * Binds the answer item layout to typed fields: a root ConstraintLayout, an avatar image, a
 * question label and four text views. Inflation always runs through bind. bind first takes the
 * root itself as containerOfItem, then resolves the six child ids in order. It returns a fully
 * populated holder or throws with the name of the first id it did not find. When the holder is
 * built by bind, rootView and containerOfItem are the same object, so changes made through either
 * field affect one view.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ItemMyAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled by bind with the root itself rather than a child found by id.
   */
  @NonNull
  public final ConstraintLayout containerOfItem;

  @NonNull
  public final HGNetworkImageView ivUserAvatar;

  @NonNull
  public final HGRoundRectBgTextView labelQuestion;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvUserReplyTime;

  public ItemMyAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerOfItem, @NonNull HGNetworkImageView ivUserAvatar,
      @NonNull HGRoundRectBgTextView labelQuestion, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvReplyContent, @NonNull TextView tvUserNickname,
      @NonNull TextView tvUserReplyTime) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.ivUserAvatar = ivUserAvatar;
    this.labelQuestion = labelQuestion;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvReplyContent = tvReplyContent;
    this.tvUserNickname = tvUserNickname;
    this.tvUserReplyTime = tvUserReplyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies layout params;
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_my_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any lookup runs, and no missing-view message is produced for it.
      ConstraintLayout containerOfItem = (ConstraintLayout) rootView;

      id = R.id.ivUserAvatar;
      HGNetworkImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.labelQuestion;
      HGRoundRectBgTextView labelQuestion = rootView.findViewById(id);
      if (labelQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = rootView.findViewById(id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvUserNickname;
      TextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tvUserReplyTime;
      TextView tvUserReplyTime = rootView.findViewById(id);
      if (tvUserReplyTime == null) {
        break missingId;
      }

      // Every argument is non-null here, because any lookup that returned null has already left
      // the block.
      return new ItemMyAnswerBinding((ConstraintLayout) rootView, containerOfItem, ivUserAvatar,
          labelQuestion, tvQuestionTitle, tvReplyContent, tvUserNickname, tvUserReplyTime);
    }
    // Example: if only tvUserReplyTime is absent, the five earlier lookups succeed and id ends as
    // R.id.tvUserReplyTime, which the message then names; when several views are missing, the
    // order of the blocks decides which one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
