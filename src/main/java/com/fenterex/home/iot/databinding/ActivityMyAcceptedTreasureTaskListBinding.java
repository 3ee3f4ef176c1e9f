/*
 * Keeps references to the views of the activity_my_accepted_treasure_task_list layout: a back
 * icon, a status-bar placeholder, two title labels, a MagicIndicator, an empty-data view and an
 * included swipe-refresh list. The inflate overloads build the tree and pass its root to bind.
 * bind looks up every required view by id, wraps the included list in its own binding class, and
 * throws on the first id it cannot find.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.EmptyDataView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.hg.lib.view.HGRoundRectBgTextView;
import org.hg.lib.view.HGStatusBarPlaceHolder;

public final class ActivityMyAcceptedTreasureTaskListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyDataView emptyDataView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final HGStatusBarPlaceHolder statusBar;

  /**
   * Holds a nested binding rather than a view, so the children of the include are reached through
   * that binding's own fields.
   */
  @NonNull
  public final LayoutSwipeRefreshRecyclerViewBinding swipeRefreshLayout;

  @NonNull
  public final HGRoundRectBgTextView tvTitle1;

  @NonNull
  public final HGRoundRectBgTextView tvTitle2;

  /**
   * Stores its arguments without checking them; bind is what makes sure each one was found.
   */
  public ActivityMyAcceptedTreasureTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyDataView emptyDataView, @NonNull ImageView ivBack,
      @NonNull MagicIndicator magicIndicator, @NonNull HGStatusBarPlaceHolder statusBar,
      @NonNull LayoutSwipeRefreshRecyclerViewBinding swipeRefreshLayout,
      @NonNull HGRoundRectBgTextView tvTitle1, @NonNull HGRoundRectBgTextView tvTitle2) {
    this.rootView = rootView;
    this.emptyDataView = emptyDataView;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.statusBar = statusBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAcceptedTreasureTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAcceptedTreasureTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the next step calls addView on it
    // directly.
    View root = inflater.inflate(R.layout.activity_my_accepted_treasure_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAcceptedTreasureTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.emptyDataView;
      EmptyDataView emptyDataView = (EmptyDataView) rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.statusBar;
      HGStatusBarPlaceHolder statusBar = (HGStatusBarPlaceHolder) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Fetched as a plain View with no cast, since it is only handed to
      // LayoutSwipeRefreshRecyclerViewBinding.bind, which takes a View; a null here still ends the
      // block with this id.
      View swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      // The nested binding is built before tvTitle1 and tvTitle2 are checked, so it is created
      // even when a later lookup then ends the block.
      LayoutSwipeRefreshRecyclerViewBinding binding_swipeRefreshLayout = LayoutSwipeRefreshRecyclerViewBinding.bind(swipeRefreshLayout);

      id = R.id.tvTitle1;
      HGRoundRectBgTextView tvTitle1 = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      HGRoundRectBgTextView tvTitle2 = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root cast means bind accepts only a tree whose top view is a LinearLayout.
      return new ActivityMyAcceptedTreasureTaskListBinding((LinearLayout) rootView, emptyDataView,
          ivBack, magicIndicator, statusBar, binding_swipeRefreshLayout, tvTitle1, tvTitle2);
    }
    // The name comes from the id set by the last assignment; if only tvTitle2 is missing, for
    // example, the message ends in "id/tvTitle2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
