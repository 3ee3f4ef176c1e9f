/*
 * Holds typed references to the views of the item_accepted_treasure_snapshot_task layout. Either
 * inflate overload creates the layout and hands its root to bind. bind can also wrap a root that
 * was inflated elsewhere. It looks up each required child by id, checks that the view exists, and
 * builds the binding through the constructor. A missing child stops binding with a
 * NullPointerException naming its id, so every field is set once the object exists.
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

public final class ItemAcceptedTreasureSnapshotTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerOfItem;

  @NonNull
  public final HGNetworkImageView ivPhoto;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final HGRoundRectBgTextView tvStatues;

  public ItemAcceptedTreasureSnapshotTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerOfItem, @NonNull HGNetworkImageView ivPhoto,
      @NonNull TextView tvDate, @NonNull TextView tvDetail, @NonNull TextView tvName,
      @NonNull HGRoundRectBgTextView tvStatues) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.ivPhoto = ivPhoto;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvStatues = tvStatues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcceptedTreasureSnapshotTaskBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcceptedTreasureSnapshotTaskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only to build layout params. attachToParent is
    // applied by hand below, and passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_accepted_treasure_snapshot_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcceptedTreasureSnapshotTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the first view not
      // found. Views are checked in this order, so containerOfItem is reported first if several
      // are absent.
      id = R.id.containerOfItem;
      ConstraintLayout containerOfItem = (ConstraintLayout) rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      HGNetworkImageView ivPhoto = (HGNetworkImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatues;
      HGRoundRectBgTextView tvStatues = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (tvStatues == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-id error.
      return new ItemAcceptedTreasureSnapshotTaskBinding((LinearLayout) rootView, containerOfItem,
          ivPhoto, tvDate, tvDetail, tvName, tvStatues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
