/*
 * Wraps the goods question detail layout so callers reach its nine child views and root through
 * typed final fields instead of repeated lookups. Both inflate overloads end in bind. bind finds
 * every required view by id and checks each for null. Only after all checks pass does it call the
 * constructor, so an instance never holds a missing view. getRoot returns the LinearLayout that
 * was inflated or passed to bind, so it can be shown or added to another container.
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

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgButton;
import org.hg.lib.view.HGRoundRectBgEditText;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivityGoodsQuestionDetailBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so a layout whose top element
   * is another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnAnswer;

  @NonNull
  public final LinearLayout containerGoodsDetail;

  @NonNull
  public final LinearLayout containerOfAnswer;

  @NonNull
  public final HGRoundRectBgEditText etAnswerContent;

  @NonNull
  public final HGNetworkImageView ivGoodsPicture;

  @NonNull
  public final HGRoundRectBgTextView labelQuest;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvQuestionContent;

  /**
   * Stores the views as given and checks none of them, so a caller other than bind must supply
   * views that already meet the NonNull contracts.
   */
  public ActivityGoodsQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnAnswer, @NonNull LinearLayout containerGoodsDetail,
      @NonNull LinearLayout containerOfAnswer, @NonNull HGRoundRectBgEditText etAnswerContent,
      @NonNull HGNetworkImageView ivGoodsPicture, @NonNull HGRoundRectBgTextView labelQuest,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGoodsName,
      @NonNull TextView tvQuestionContent) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.containerGoodsDetail = containerGoodsDetail;
    this.containerOfAnswer = containerOfAnswer;
    this.etAnswerContent = etAnswerContent;
    this.ivGoodsPicture = ivGoodsPicture;
    this.labelQuest = labelQuest;
    this.recyclerView = recyclerView;
    this.tvGoodsName = tvGoodsName;
    this.tvQuestionContent = tvQuestionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching. Attaching happens below, so bind gets the same root either way. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_goods_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsQuestionDetailBinding bind(@NonNull View rootView) {
    // id always holds the resource id last looked up, so after a break it names the view that was
    // not found. findViewById searches rootView and all its descendants.
    int id;
    missingId: {
      id = R.id.btnAnswer;
      HGRoundRectBgButton btnAnswer = rootView.findViewById(id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.containerGoodsDetail;
      LinearLayout containerGoodsDetail = rootView.findViewById(id);
      if (containerGoodsDetail == null) {
        break missingId;
      }

      id = R.id.containerOfAnswer;
      LinearLayout containerOfAnswer = rootView.findViewById(id);
      if (containerOfAnswer == null) {
        break missingId;
      }

      id = R.id.etAnswerContent;
      HGRoundRectBgEditText etAnswerContent = rootView.findViewById(id);
      if (etAnswerContent == null) {
        break missingId;
      }

      id = R.id.ivGoodsPicture;
      HGNetworkImageView ivGoodsPicture = rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.labelQuest;
      HGRoundRectBgTextView labelQuest = rootView.findViewById(id);
      if (labelQuest == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvQuestionContent;
      TextView tvQuestionContent = rootView.findViewById(id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast assumes the layout's top element is a
      // LinearLayout.
      return new ActivityGoodsQuestionDetailBinding((LinearLayout) rootView, btnAnswer,
          containerGoodsDetail, containerOfAnswer, etAnswerContent, ivGoodsPicture, labelQuest,
          recyclerView, tvGoodsName, tvQuestionContent);
    }
    // Only the first missing view is reported. If btnAnswer and labelQuest are both absent, the
    // break happens at btnAnswer and the message names it alone, as a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
