/*
 * Binds the views of R.layout.activity_goods_order_comment, whose root is a ConstraintLayout, into
 * one object whose fields do not change. The inflate overloads inflate that layout detached and
 * pass its root to bind. bind finds each of the 13 required ids in field-name order and builds the
 * binding only if every one is present. Otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.EmptyDataView;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgTextView;
import org.hg.lib.view.ratingbar.HGRatingBar;

public final class ActivityGoodsOrderCommentBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts its argument to this type when it builds the
   * instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnSubmit;

  @NonNull
  public final ScrollView containerOfContent;

  @NonNull
  public final EmptyDataView emptyDataView;

  @NonNull
  public final EditText etCommentContent;

  @NonNull
  public final HGNetworkImageView ivGoodsPicture;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final HGRatingBar rbRatting;

  @NonNull
  public final RecyclerView recyclerViewPictures;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusDesc;

  @NonNull
  public final TextView tvRatingContent;

  @NonNull
  public final TextView tvTextLength;

  /**
   * Stores each argument unchanged; bind is the only caller shown, and it passes views it found
   * under rootView.
   */
  public ActivityGoodsOrderCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HGRoundRectBgTextView btnSubmit, @NonNull ScrollView containerOfContent,
      @NonNull EmptyDataView emptyDataView, @NonNull EditText etCommentContent,
      @NonNull HGNetworkImageView ivGoodsPicture, @NonNull ImageView ivOrderStatus,
      @NonNull HGRatingBar rbRatting, @NonNull RecyclerView recyclerViewPictures,
      @NonNull TextView tvGoodsName, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderStatusDesc, @NonNull TextView tvRatingContent,
      @NonNull TextView tvTextLength) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.containerOfContent = containerOfContent;
    this.emptyDataView = emptyDataView;
    this.etCommentContent = etCommentContent;
    this.ivGoodsPicture = ivGoodsPicture;
    this.ivOrderStatus = ivOrderStatus;
    this.rbRatting = rbRatting;
    this.recyclerViewPictures = recyclerViewPictures;
    this.tvGoodsName = tvGoodsName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusDesc = tvOrderStatusDesc;
    this.tvRatingContent = tvRatingContent;
    this.tvTextLength = tvTextLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityGoodsOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind requires;
    // attaching is done by hand below, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_goods_order_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsOrderCommentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Any failed lookup breaks out here with id still naming that view, which skips the
    // constructor call; with no etCommentContent in the tree, the three earlier lookups succeed
    // and id is R.id.etCommentContent when control leaves the block.
    missingId: {
      id = R.id.btnSubmit;
      HGRoundRectBgTextView btnSubmit = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.containerOfContent;
      ScrollView containerOfContent = (ScrollView) rootView.findViewById(id);
      if (containerOfContent == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      EmptyDataView emptyDataView = (EmptyDataView) rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.etCommentContent;
      EditText etCommentContent = (EditText) rootView.findViewById(id);
      if (etCommentContent == null) {
        break missingId;
      }

      id = R.id.ivGoodsPicture;
      HGNetworkImageView ivGoodsPicture = (HGNetworkImageView) rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.ivOrderStatus;
      ImageView ivOrderStatus = (ImageView) rootView.findViewById(id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.rbRatting;
      // As with every lookup here, a view with this id but of another type fails the cast with
      // ClassCastException before the null check runs.
      HGRatingBar rbRatting = (HGRatingBar) rootView.findViewById(id);
      if (rbRatting == null) {
        break missingId;
      }

      id = R.id.recyclerViewPictures;
      RecyclerView recyclerViewPictures = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewPictures == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = (TextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusDesc;
      TextView tvOrderStatusDesc = (TextView) rootView.findViewById(id);
      if (tvOrderStatusDesc == null) {
        break missingId;
      }

      id = R.id.tvRatingContent;
      TextView tvRatingContent = (TextView) rootView.findViewById(id);
      if (tvRatingContent == null) {
        break missingId;
      }

      id = R.id.tvTextLength;
      TextView tvTextLength = (TextView) rootView.findViewById(id);
      if (tvTextLength == null) {
        break missingId;
      }

      // The root cast runs only after all 13 lookups have passed, so a root of the wrong type
      // fails with ClassCastException instead of the missing-view error.
      return new ActivityGoodsOrderCommentBinding((ConstraintLayout) rootView, btnSubmit,
          containerOfContent, emptyDataView, etCommentContent, ivGoodsPicture, ivOrderStatus,
          rbRatting, recyclerViewPictures, tvGoodsName, tvOrderStatus, tvOrderStatusDesc,
          tvRatingContent, tvTextLength);
    }
    // Converts the numeric id to its resource name so the message is readable; because a
    // NullPointerException is thrown here, bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
