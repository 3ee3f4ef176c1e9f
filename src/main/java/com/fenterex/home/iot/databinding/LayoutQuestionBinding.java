/*
 * Binds R.layout.layout_question, whose ConstraintLayout root holds an HGRoundRectBgTextView and
 * two TextViews. Creation runs inflate, then bind, then the constructor. bind fetches labelQuest,
 * tvAnswersCount and tvQuestionContent in that order, and either builds the binding from all three
 * or throws for the first one absent. getRoot returns the root the binding was built with.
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

import org.hg.lib.view.HGRoundRectBgTextView;

public final class LayoutQuestionBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView labelQuest;

  @NonNull
  public final TextView tvAnswersCount;

  @NonNull
  public final TextView tvQuestionContent;

  public LayoutQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HGRoundRectBgTextView labelQuest, @NonNull TextView tvAnswersCount,
      @NonNull TextView tvQuestionContent) {
    this.rootView = rootView;
    this.labelQuest = labelQuest;
    this.tvAnswersCount = tvAnswersCount;
    this.tvQuestionContent = tvQuestionContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attachToRoot false, the root gets layout params from parent yet stays
    // detached, so the caller can add it later.
    View root = inflater.inflate(R.layout.layout_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.labelQuest;
      HGRoundRectBgTextView labelQuest = rootView.findViewById(id);
      if (labelQuest == null) {
        break missingId;
      }

      id = R.id.tvAnswersCount;
      // Each step assigns id before its search, keeping id in step with the view being checked. If
      // a find ran before its id assignment, the error would name the previous view.
      TextView tvAnswersCount = rootView.findViewById(id);
      if (tvAnswersCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionContent;
      TextView tvQuestionContent = rootView.findViewById(id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      return new LayoutQuestionBinding((ConstraintLayout) rootView, labelQuest, tvAnswersCount,
          tvQuestionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
