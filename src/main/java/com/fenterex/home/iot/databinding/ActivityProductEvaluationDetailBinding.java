/*
 * Binds the activity_product_evaluation_detail layout. inflate produces its root, and bind
 * resolves the HGNetworkImageView and two TextViews under it by id, in that order. A missing view
 * stops the lookups and raises a NullPointerException carrying that view's resource name.
 * Otherwise all three views plus the LinearLayout root are stored in final fields.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;

public final class ActivityProductEvaluationDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGNetworkImageView ivEvaluatorHead;

  @NonNull
  public final TextView tvEvaluationText;

  @NonNull
  public final TextView tvEvaluatorName;

  public ActivityProductEvaluationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HGNetworkImageView ivEvaluatorHead, @NonNull TextView tvEvaluationText,
      @NonNull TextView tvEvaluatorName) {
    this.rootView = rootView;
    this.ivEvaluatorHead = ivEvaluatorHead;
    this.tvEvaluationText = tvEvaluationText;
    this.tvEvaluatorName = tvEvaluatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back even when a parent is given. addView
    // then attaches that root, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_product_evaluation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductEvaluationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.ivEvaluatorHead;
      HGNetworkImageView ivEvaluatorHead = rootView.findViewById(id);
      if (ivEvaluatorHead == null) {
        break missingId;
      }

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

      // All three lookups returned non-null. The root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ActivityProductEvaluationDetailBinding((LinearLayout) rootView, ivEvaluatorHead,
          tvEvaluationText, tvEvaluatorName);
    }
    // id still holds the failed lookup's id. For example, it is R.id.tvEvaluationText when
    // ivEvaluatorHead was found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
