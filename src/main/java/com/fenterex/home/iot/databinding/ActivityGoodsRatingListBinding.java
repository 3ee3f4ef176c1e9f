/*
 * Wraps the goods rating list layout: a flow layout of rating labels, a summary rating bar with
 * its label, a satisfaction text and a list. Callers get an instance through inflate or bind. bind
 * checks the five child views one by one and throws NullPointerException naming the first missing
 * one, so no field is null afterwards.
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

import org.hg.lib.view.HGFlowLayout;
import org.hg.lib.view.ratingbar.HGRatingBar;

public final class ActivityGoodsRatingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGFlowLayout flRatingLabels;

  @NonNull
  public final TextView labelRatingSummary;

  /**
   * bind assigns this field from findViewById's generic return. If the layout puts a different
   * class under this id, that assignment throws ClassCastException.
   */
  @NonNull
  public final HGRatingBar rbSummaryRating;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSatisfaction;

  public ActivityGoodsRatingListBinding(@NonNull LinearLayout rootView,
      @NonNull HGFlowLayout flRatingLabels, @NonNull TextView labelRatingSummary,
      @NonNull HGRatingBar rbSummaryRating, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSatisfaction) {
    this.rootView = rootView;
    this.flRatingLabels = flRatingLabels;
    this.labelRatingSummary = labelRatingSummary;
    this.rbSummaryRating = rbSummaryRating;
    this.recyclerView = recyclerView;
    this.tvSatisfaction = tvSatisfaction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsRatingListBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container. The root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsRatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent for layout params only. Attaching happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_rating_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsRatingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flRatingLabels;
      HGFlowLayout flRatingLabels = rootView.findViewById(id);
      if (flRatingLabels == null) {
        break missingId;
      }

      id = R.id.labelRatingSummary;
      TextView labelRatingSummary = rootView.findViewById(id);
      if (labelRatingSummary == null) {
        break missingId;
      }

      id = R.id.rbSummaryRating;
      HGRatingBar rbSummaryRating = rootView.findViewById(id);
      if (rbSummaryRating == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSatisfaction;
      TextView tvSatisfaction = rootView.findViewById(id);
      if (tvSatisfaction == null) {
        break missingId;
      }

      // All lookups have passed. rootView itself is cast, so it must be the LinearLayout at the
      // top of this layout.
      return new ActivityGoodsRatingListBinding((LinearLayout) rootView, flRatingLabels,
          labelRatingSummary, rbSummaryRating, recyclerView, tvSatisfaction);
    }
    // getResourceName turns the value held in id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
