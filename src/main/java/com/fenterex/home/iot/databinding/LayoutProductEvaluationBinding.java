/*
 * Binds R.layout.layout_product_evaluation, a ConstraintLayout root with an HGNetworkImageView and
 * two TextViews, exposed as final fields. inflate builds the tree and calls bind, which finds each
 * child by id in a fixed order and constructs the binding only after all three are found. The
 * first missing child aborts with an exception naming it. The constructor just stores what it is
 * given, so the non-null guarantee holds only for bindings made through bind.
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

public final class LayoutProductEvaluationBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HGNetworkImageView ivEvaluatorHead;

  @NonNull
  public final TextView tvEvaluationText;

  @NonNull
  public final TextView tvEvaluatorName;

  public LayoutProductEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HGNetworkImageView ivEvaluatorHead, @NonNull TextView tvEvaluationText,
      @NonNull TextView tvEvaluatorName) {
    this.rootView = rootView;
    this.ivEvaluatorHead = ivEvaluatorHead;
    this.tvEvaluationText = tvEvaluationText;
    this.tvEvaluatorName = tvEvaluatorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductEvaluationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ivEvaluatorHead;
      // findViewById is generic, so the result is assigned to the declared type with an implicit
      // cast. A view with this id but a different class fails here with a ClassCastException.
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

      return new LayoutProductEvaluationBinding((ConstraintLayout) rootView, ivEvaluatorHead,
          tvEvaluationText, tvEvaluatorName);
    }
    // id holds the last id tried. For example, if ivEvaluatorHead and tvEvaluationText are found
    // but tvEvaluatorName is not, id is R.id.tvEvaluatorName and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
