/*
 * Gives typed access to the activity_reply_answer layout: a LinearLayout root, a reply button, a
 * user avatar image, a RecyclerView, and three text views for reply content, nickname and reply
 * time. Both inflate overloads end in bind, which looks up the six children by id one at a time.
 * It either constructs the object with all of them or throws a NullPointerException carrying the
 * resource name of the first one it could not find.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgButton;

public final class ActivityReplyAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnReply;

  @NonNull
  public final HGNetworkImageView ivUserAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvUserReplyTime;

  /**
   * Assigns the fields without checking. Instances built through bind carry only non-null views,
   * while direct calls rely on the caller honouring the NonNull annotations.
   */
  public ActivityReplyAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnReply, @NonNull HGNetworkImageView ivUserAvatar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvReplyContent,
      @NonNull TextView tvUserNickname, @NonNull TextView tvUserReplyTime) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.ivUserAvatar = ivUserAvatar;
    this.recyclerView = recyclerView;
    this.tvReplyContent = tvReplyContent;
    this.tvUserNickname = tvUserNickname;
    this.tvUserReplyTime = tvUserReplyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout parameters from that parent, while
    // the false flag keeps the root detached. addView then attaches it only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reply_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The recyclerView lookup uses the same R.id.recyclerView as ActivityRecyclerViewBinding.
    // Because the search covers only this root's tree, a view with that id elsewhere has no effect
    // here.
    missingId: {
      id = R.id.btnReply;
      HGRoundRectBgButton btnReply = rootView.findViewById(id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      HGNetworkImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // Reached only when all six lookups succeeded; the cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new ActivityReplyAnswerBinding((LinearLayout) rootView, btnReply, ivUserAvatar,
          recyclerView, tvReplyContent, tvUserNickname, tvUserReplyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
