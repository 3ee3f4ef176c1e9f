/*
 * Binds the question item layout, a ConstraintLayout root with a goods image and three text views,
 * to final fields. The inflate overloads create the layout and call bind. bind reuses the root as
 * containerOfItem and then resolves four children by id in order. It returns the holder when all
 * four are present and otherwise throws with the first missing id's resource name.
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

public final class ItemMyQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set by bind to the root itself, so both fields name the same view for a bound holder.
   */
  @NonNull
  public final ConstraintLayout containerOfItem;

  @NonNull
  public final HGNetworkImageView ivGoodsPicture;

  @NonNull
  public final TextView tvAnswersCount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvQuestionsTitle;

  public ItemMyQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerOfItem, @NonNull HGNetworkImageView ivGoodsPicture,
      @NonNull TextView tvAnswersCount, @NonNull TextView tvCreateTime,
      @NonNull TextView tvQuestionsTitle) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.ivGoodsPicture = ivGoodsPicture;
    this.tvAnswersCount = tvAnswersCount;
    this.tvCreateTime = tvCreateTime;
    this.tvQuestionsTitle = tvQuestionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the code below while parent still shapes layout params;
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_my_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, ahead of every id
      // check.
      ConstraintLayout containerOfItem = (ConstraintLayout) rootView;

      id = R.id.ivGoodsPicture;
      HGNetworkImageView ivGoodsPicture = rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.tvAnswersCount;
      TextView tvAnswersCount = rootView.findViewById(id);
      if (tvAnswersCount == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvQuestionsTitle;
      TextView tvQuestionsTitle = rootView.findViewById(id);
      if (tvQuestionsTitle == null) {
        break missingId;
      }

      // All four lookups succeeded to reach this point, so the holder never carries a null child.
      return new ItemMyQuestionBinding((ConstraintLayout) rootView, containerOfItem,
          ivGoodsPicture, tvAnswersCount, tvCreateTime, tvQuestionsTitle);
    }
    // Example: if ivGoodsPicture and tvAnswersCount exist but tvCreateTime does not, id is
    // R.id.tvCreateTime and tvQuestionsTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
