/*
 * Holds typed references to the views of the item_question layout: two label views and three text
 * views for a question, an answer and a link to all answers. inflate builds the tree and passes it
 * to bind. bind uses the root as containerOfItem, finds the five children by id in a fixed order,
 * and throws on the first missing one. rootView and containerOfItem therefore always refer to the
 * same HGRoundRectBgLinearLayout.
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

import org.hg.lib.view.HGRoundRectBgLinearLayout;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  public final HGRoundRectBgLinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root for this field rather than looking it up.
   */
  @NonNull
  public final HGRoundRectBgLinearLayout containerOfItem;

  @NonNull
  public final HGRoundRectBgTextView labelAnswer;

  @NonNull
  public final HGRoundRectBgTextView labelQuest;

  @NonNull
  public final TextView tvAllAnswers;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestionContent;

  public ItemQuestionBinding(@NonNull HGRoundRectBgLinearLayout rootView,
      @NonNull HGRoundRectBgLinearLayout containerOfItem,
      @NonNull HGRoundRectBgTextView labelAnswer, @NonNull HGRoundRectBgTextView labelQuest,
      @NonNull TextView tvAllAnswers, @NonNull TextView tvAnswer,
      @NonNull TextView tvQuestionContent) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.labelAnswer = labelAnswer;
    this.labelQuest = labelQuest;
    this.tvAllAnswers = tvAllAnswers;
    this.tvAnswer = tvAnswer;
    this.tvQuestionContent = tvQuestionContent;
  }

  @Override
  @NonNull
  public HGRoundRectBgLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. The view is attached by hand when attachToParent is
    // true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Cast before any id is assigned. A root that is not an HGRoundRectBgLinearLayout fails here
      // with ClassCastException, not with the missing-view message.
      HGRoundRectBgLinearLayout containerOfItem = (HGRoundRectBgLinearLayout) rootView;

      id = R.id.labelAnswer;
      HGRoundRectBgTextView labelAnswer = rootView.findViewById(id);
      if (labelAnswer == null) {
        break missingId;
      }

      id = R.id.labelQuest;
      HGRoundRectBgTextView labelQuest = rootView.findViewById(id);
      if (labelQuest == null) {
        break missingId;
      }

      // Lookups go labelAnswer, labelQuest, tvAllAnswers, tvAnswer, tvQuestionContent. If
      // tvAllAnswers and tvAnswer were both missing, id would stop at R.id.tvAllAnswers and only
      // that view would be reported.
      id = R.id.tvAllAnswers;
      TextView tvAllAnswers = rootView.findViewById(id);
      if (tvAllAnswers == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestionContent;
      TextView tvQuestionContent = rootView.findViewById(id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The same root cast fills both rootView and
      // containerOfItem.
      return new ItemQuestionBinding((HGRoundRectBgLinearLayout) rootView, containerOfItem,
          labelAnswer, labelQuest, tvAllAnswers, tvAnswer, tvQuestionContent);
    }
    // Converts the id left by the break into its full resource name, so the exception states which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
