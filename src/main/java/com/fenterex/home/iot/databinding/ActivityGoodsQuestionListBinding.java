/*
 * Wraps the goods question list layout, exposing its ask button, ask container, question input and
 * list as final fields. inflate always ends in bind, which looks up the four views in declaration
 * order. If any is absent, bind throws before the constructor runs, so a returned binding is
 * complete.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgButton;
import org.hg.lib.view.HGRoundRectBgEditText;

public final class ActivityGoodsQuestionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnAskQuestion;

  @NonNull
  public final LinearLayout containerOfAsk;

  @NonNull
  public final HGRoundRectBgEditText etQuestionContent;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityGoodsQuestionListBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnAskQuestion, @NonNull LinearLayout containerOfAsk,
      @NonNull HGRoundRectBgEditText etQuestionContent, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAskQuestion = btnAskQuestion;
    this.containerOfAsk = containerOfAsk;
    this.etQuestionContent = etQuestionContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The view is added by hand afterwards, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsQuestionListBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, so the code after the labelled block can report which lookup
    // broke out.
    int id;
    missingId: {
      id = R.id.btnAskQuestion;
      HGRoundRectBgButton btnAskQuestion = rootView.findViewById(id);
      if (btnAskQuestion == null) {
        break missingId;
      }

      id = R.id.containerOfAsk;
      LinearLayout containerOfAsk = rootView.findViewById(id);
      if (containerOfAsk == null) {
        break missingId;
      }

      id = R.id.etQuestionContent;
      HGRoundRectBgEditText etQuestionContent = rootView.findViewById(id);
      if (etQuestionContent == null) {
        break missingId;
      }

      // R.id.recyclerView is also used by the detail and rating list bindings. The lookup is
      // scoped to this rootView, so it finds this layout's list.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityGoodsQuestionListBinding((LinearLayout) rootView, btnAskQuestion,
          containerOfAsk, etQuestionContent, recyclerView);
    }
    // Turns the failing id into its full resource name. A missing etQuestionContent, for example,
    // gives a message ending in id/etQuestionContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
