/*
 * Keeps references to two text views, tvMyQuestions and tvMyAnswers, and the ViewPager of the
 * activity_my_questions_answers layout. inflate builds the tree and passes its root to bind, which
 * finds the three views by id, the answers label first, and throws naming the first one not found.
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
import androidx.viewpager.widget.ViewPager;

import com.fenterex.home.iot.R;

public final class ActivityMyQuestionsAnswersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMyAnswers;

  @NonNull
  public final TextView tvMyQuestions;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores its arguments without checking them; bind is what makes sure the views exist.
   */
  public ActivityMyQuestionsAnswersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMyAnswers, @NonNull TextView tvMyQuestions,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tvMyAnswers = tvMyAnswers;
    this.tvMyQuestions = tvMyQuestions;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQuestionsAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQuestionsAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since attaching is done with addView on it.
    View root = inflater.inflate(R.layout.activity_my_questions_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQuestionsAnswersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The answers label is checked before the questions label, so if both are missing the
      // message names tvMyAnswers.
      id = R.id.tvMyAnswers;
      TextView tvMyAnswers = (TextView) rootView.findViewById(id);
      if (tvMyAnswers == null) {
        break missingId;
      }

      id = R.id.tvMyQuestions;
      TextView tvMyQuestions = (TextView) rootView.findViewById(id);
      if (tvMyQuestions == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Only a tree whose top view is a LinearLayout passes this cast.
      return new ActivityMyQuestionsAnswersBinding((LinearLayout) rootView, tvMyAnswers,
          tvMyQuestions, viewPager);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
