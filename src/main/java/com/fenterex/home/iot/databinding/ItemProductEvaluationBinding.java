/*
 * Holds typed references to the views of the item_product_evaluation layout: an avatar image and
 * two text views inside a rounded root. inflate builds the tree and passes it to bind. bind takes
 * the root as containerOfItem, looks up the three children by id in a fixed order, and throws on
 * the first one missing. Because the root is cast for both rootView and containerOfItem, those two
 * fields always refer to the same object.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgConstraintLayout;

public final class ItemProductEvaluationBinding implements ViewBinding {
  @NonNull
  public final HGRoundRectBgConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root for this field instead of searching for it.
   */
  @NonNull
  public final HGRoundRectBgConstraintLayout containerOfItem;

  @NonNull
  public final HGNetworkImageView ivEvaluatorHead;

  @NonNull
  public final TextView tvEvaluationText;

  @NonNull
  public final TextView tvEvaluatorName;

  public ItemProductEvaluationBinding(@NonNull HGRoundRectBgConstraintLayout rootView,
      @NonNull HGRoundRectBgConstraintLayout containerOfItem,
      @NonNull HGNetworkImageView ivEvaluatorHead, @NonNull TextView tvEvaluationText,
      @NonNull TextView tvEvaluatorName) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.ivEvaluatorHead = ivEvaluatorHead;
    this.tvEvaluationText = tvEvaluationText;
    this.tvEvaluatorName = tvEvaluatorName;
  }

  @Override
  @NonNull
  public HGRoundRectBgConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies LayoutParams. When attachToParent is
    // true, the addView call below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_product_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductEvaluationBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Runs before id is assigned. A root of the wrong type throws ClassCastException here, so
      // the missing-view message is never produced for that case.
      HGRoundRectBgConstraintLayout containerOfItem = (HGRoundRectBgConstraintLayout) rootView;

      id = R.id.ivEvaluatorHead;
      HGNetworkImageView ivEvaluatorHead = rootView.findViewById(id);
      if (ivEvaluatorHead == null) {
        break missingId;
      }

      // The lookups run in the order ivEvaluatorHead, tvEvaluationText, tvEvaluatorName. If both
      // text views were missing, only tvEvaluationText would be reported.
      id = R.id.tvEvaluationText;
      TextView tvEvaluationText = rootView.findViewById(id);
      if (tvEvaluationText == null) {
        break missingId;
      }

      id = R.id.tvEvaluatorName;
      TextView tvEvaluatorName = rootView.findViewById(id);
      if (tvEvaluatorName == null) {
        break missingId;
      }

      return new ItemProductEvaluationBinding((HGRoundRectBgConstraintLayout) rootView,
          containerOfItem, ivEvaluatorHead, tvEvaluationText, tvEvaluatorName);
    }
    // Resolves the id left by the break into its resource name, so the NullPointerException names
    // the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
