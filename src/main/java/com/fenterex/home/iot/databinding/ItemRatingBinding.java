/*
 * Holds typed references to the views of the R.layout.item_rating layout so callers reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout and
 * then hands its root to bind, or from bind on a root that already exists. bind looks up each
 * required child by ID and constructs the holder only when all eight are found. Otherwise it
 * throws with the missing view's resource name.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.ratingbar.HGRatingBar;

public final class ItemRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HGNetworkImageView ivAvatar;

  @NonNull
  public final HGRatingBar rbRatting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space recyclerViewEnd;

  @NonNull
  public final Space recyclerViewStart;

  @NonNull
  public final TextView tvRatingContent;

  @NonNull
  public final TextView tvRatingDate;

  @NonNull
  public final TextView tvRatorName;

  public ItemRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull HGNetworkImageView ivAvatar, @NonNull HGRatingBar rbRatting,
      @NonNull RecyclerView recyclerView, @NonNull Space recyclerViewEnd,
      @NonNull Space recyclerViewStart, @NonNull TextView tvRatingContent,
      @NonNull TextView tvRatingDate, @NonNull TextView tvRatorName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rbRatting = rbRatting;
    this.recyclerView = recyclerView;
    this.recyclerViewEnd = recyclerViewEnd;
    this.recyclerViewStart = recyclerViewStart;
    this.tvRatingContent = tvRatingContent;
    this.tvRatingDate = tvRatingDate;
    this.tvRatorName = tvRatorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent, and bind needs that root. Passing parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.item_rating, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the ID of
    // the lookup that failed.
    int id;
    // Each check breaks out of this block on the first missing view. The lookups run in a fixed
    // order, so if several views are absent only the first is reported, for example ivAvatar
    // before rbRatting.
    missingId: {
      id = R.id.ivAvatar;
      HGNetworkImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rbRatting;
      HGRatingBar rbRatting = rootView.findViewById(id);
      if (rbRatting == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewEnd;
      Space recyclerViewEnd = rootView.findViewById(id);
      if (recyclerViewEnd == null) {
        break missingId;
      }

      id = R.id.recyclerViewStart;
      Space recyclerViewStart = rootView.findViewById(id);
      if (recyclerViewStart == null) {
        break missingId;
      }

      id = R.id.tvRatingContent;
      TextView tvRatingContent = rootView.findViewById(id);
      if (tvRatingContent == null) {
        break missingId;
      }

      id = R.id.tvRatingDate;
      TextView tvRatingDate = rootView.findViewById(id);
      if (tvRatingDate == null) {
        break missingId;
      }

      id = R.id.tvRatorName;
      TextView tvRatorName = rootView.findViewById(id);
      if (tvRatorName == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeed. The cast requires the root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemRatingBinding((ConstraintLayout) rootView, ivAvatar, rbRatting, recyclerView,
          recyclerViewEnd, recyclerViewStart, tvRatingContent, tvRatingDate, tvRatorName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
