/*
 * Keeps references to the views of the activity_my_friends_list layout: a RecyclerView, an
 * empty-data view, and three text views for a friend count and two help-amount totals. The inflate
 * overloads create the tree from that layout and give its root to bind. bind finds each required
 * view by id in a fixed order and throws, naming the first one missing. getRoot returns the top
 * FrameLayout so the caller can install it.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.EmptyDataView;

public final class ActivityMyFriendsListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EmptyDataView emptyDataView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFriendsCount;

  @NonNull
  public final TextView tvFriendsTotalExperienceHelpAmount;

  @NonNull
  public final TextView tvFriendsTotalTreasureHelpAmount;

  /**
   * Accepts and stores the views without checks; the null checks are in bind.
   */
  public ActivityMyFriendsListBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyDataView emptyDataView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvFriendsCount, @NonNull TextView tvFriendsTotalExperienceHelpAmount,
      @NonNull TextView tvFriendsTotalTreasureHelpAmount) {
    this.rootView = rootView;
    this.emptyDataView = emptyDataView;
    this.recyclerView = recyclerView;
    this.tvFriendsCount = tvFriendsCount;
    this.tvFriendsTotalExperienceHelpAmount = tvFriendsTotalExperienceHelpAmount;
    this.tvFriendsTotalTreasureHelpAmount = tvFriendsTotalTreasureHelpAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from the parent
    // while leaving attachment to the step below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_friends_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.emptyDataView;
      // If a view with this id exists but is not an EmptyDataView, the cast throws
      // ClassCastException before the null check runs.
      EmptyDataView emptyDataView = (EmptyDataView) rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvFriendsCount;
      TextView tvFriendsCount = (TextView) rootView.findViewById(id);
      if (tvFriendsCount == null) {
        break missingId;
      }

      id = R.id.tvFriendsTotalExperienceHelpAmount;
      TextView tvFriendsTotalExperienceHelpAmount = (TextView) rootView.findViewById(id);
      if (tvFriendsTotalExperienceHelpAmount == null) {
        break missingId;
      }

      id = R.id.tvFriendsTotalTreasureHelpAmount;
      TextView tvFriendsTotalTreasureHelpAmount = (TextView) rootView.findViewById(id);
      if (tvFriendsTotalTreasureHelpAmount == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityMyFriendsListBinding((FrameLayout) rootView, emptyDataView, recyclerView,
          tvFriendsCount, tvFriendsTotalExperienceHelpAmount, tvFriendsTotalTreasureHelpAmount);
    }
    // For a missing recyclerView, the message ends in "id/recyclerView", the name of the id
    // assigned just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
