/*
 * Binds the item_answer_reply layout, whose ConstraintLayout root also serves as the item
 * container. inflate creates the view and passes it to bind. bind takes the container straight
 * from the root and then looks up the avatar and three text views by id. If any of those four is
 * missing, bind throws a NullPointerException naming its id. Otherwise it returns a binding in
 * which rootView and containerOfItem are the same object.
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

public final class ItemAnswerReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerOfItem;

  @NonNull
  public final HGNetworkImageView ivUserAvatar;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvUserReplyTime;

  /**
   * bind passes the root for containerOfItem, but the constructor itself does not require the two
   * to be the same view.
   */
  public ItemAnswerReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerOfItem, @NonNull HGNetworkImageView ivUserAvatar,
      @NonNull TextView tvReplyContent, @NonNull TextView tvUserNickname,
      @NonNull TextView tvUserReplyTime) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.ivUserAvatar = ivUserAvatar;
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
  public static ItemAnswerReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answer_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerReplyBinding bind(@NonNull View rootView) {
    // The root view itself is the item container
    ConstraintLayout containerOfItem = (ConstraintLayout) rootView;
    // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with a
    // ClassCastException even if every child id is present.
    int id;
    missingId: {
      // No lookup is made for containerOfItem, so the layout needs no child with that id; the
      // checks start with the avatar.
      id = R.id.ivUserAvatar;
      HGNetworkImageView ivUserAvatar = (HGNetworkImageView) rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = (TextView) rootView.findViewById(id);
      if (tvReplyContent == null) {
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

      return new ItemAnswerReplyBinding((ConstraintLayout) rootView, containerOfItem, ivUserAvatar,
          tvReplyContent, tvUserNickname, tvUserReplyTime);
    }
    // For example, with only tvUserNickname missing, the avatar and content lookups pass and this
    // message names tvUserNickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
