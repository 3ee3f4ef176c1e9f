/*
 * Wraps the install complete info layout, whose root is a ConstraintLayout, and exposes fourteen
 * child views. These are merchant labels and name, a merchant rating bar, two picture lists, a
 * specials container with its description, and three btn views. The inflate overloads produce a
 * root view and pass it to bind. bind finds each child by id in declaration order and throws
 * NullPointerException naming the first one not found. Only when every lookup succeeds is the
 * constructor called, so all fields are set together and none is null.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgConstraintLayout;
import org.hg.lib.view.HGRoundRectBgTextView;
import org.hg.lib.view.ratingbar.HGRatingBar;

public final class ActivityInstallCompleteInfoBinding implements ViewBinding {
  /**
   * Unlike the list bindings, the root is a ConstraintLayout. bind casts to that type, so the
   * layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnAppraiseService;

  @NonNull
  public final HGRoundRectBgTextView btnContactMerchant;

  /**
   * Declared as plain View, so only View methods such as click listeners are available without a
   * cast. Any view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View btnMerchantDetail;

  /**
   * bind finds views under rootView at any nesting depth, because findViewById searches the whole
   * subtree.
   */
  @NonNull
  public final HGRoundRectBgConstraintLayout containerOfSpecials;

  @NonNull
  public final TextView labelMerchantInfo;

  @NonNull
  public final TextView labelMerchantName;

  @NonNull
  public final TextView labelMerchantRating;

  @NonNull
  public final TextView labelWorkOrderCompleteInfo;

  @NonNull
  public final TextView labelWorkOrderCompleteSpecialInfo;

  @NonNull
  public final HGRatingBar rbMerchantRating;

  @NonNull
  public final RecyclerView recyclerViewPictures;

  @NonNull
  public final RecyclerView recyclerViewSpecialPictures;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final HGRoundRectBgTextView tvSpecialDesc;

  /**
   * Takes fifteen views in the same order as the fields. Several parameters share TextView or
   * RecyclerView types, so swapping two arguments still compiles but binds the wrong views; bind
   * passes them in the right order.
   */
  public ActivityInstallCompleteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HGRoundRectBgTextView btnAppraiseService,
      @NonNull HGRoundRectBgTextView btnContactMerchant, @NonNull View btnMerchantDetail,
      @NonNull HGRoundRectBgConstraintLayout containerOfSpecials,
      @NonNull TextView labelMerchantInfo, @NonNull TextView labelMerchantName,
      @NonNull TextView labelMerchantRating, @NonNull TextView labelWorkOrderCompleteInfo,
      @NonNull TextView labelWorkOrderCompleteSpecialInfo, @NonNull HGRatingBar rbMerchantRating,
      @NonNull RecyclerView recyclerViewPictures,
      @NonNull RecyclerView recyclerViewSpecialPictures, @NonNull TextView tvMerchantName,
      @NonNull HGRoundRectBgTextView tvSpecialDesc) {
    this.rootView = rootView;
    this.btnAppraiseService = btnAppraiseService;
    this.btnContactMerchant = btnContactMerchant;
    this.btnMerchantDetail = btnMerchantDetail;
    this.containerOfSpecials = containerOfSpecials;
    this.labelMerchantInfo = labelMerchantInfo;
    this.labelMerchantName = labelMerchantName;
    this.labelMerchantRating = labelMerchantRating;
    this.labelWorkOrderCompleteInfo = labelWorkOrderCompleteInfo;
    this.labelWorkOrderCompleteSpecialInfo = labelWorkOrderCompleteSpecialInfo;
    this.rbMerchantRating = rbMerchantRating;
    this.recyclerViewPictures = recyclerViewPictures;
    this.recyclerViewSpecialPictures = recyclerViewSpecialPictures;
    this.tvMerchantName = tvMerchantName;
    this.tvSpecialDesc = tvSpecialDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. The view is attached below, so
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_install_complete_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallCompleteInfoBinding bind(@NonNull View rootView) {
    // Holds the id last tried. Any failed lookup breaks out of the labelled block to the error
    // path, with id still naming the missing view.
    int id;
    missingId: {
      id = R.id.btnAppraiseService;
      HGRoundRectBgTextView btnAppraiseService = rootView.findViewById(id);
      if (btnAppraiseService == null) {
        break missingId;
      }

      id = R.id.btnContactMerchant;
      HGRoundRectBgTextView btnContactMerchant = rootView.findViewById(id);
      if (btnContactMerchant == null) {
        break missingId;
      }

      // Looked up as a plain View, so this check catches only absence, not the view's class.
      id = R.id.btnMerchantDetail;
      View btnMerchantDetail = rootView.findViewById(id);
      if (btnMerchantDetail == null) {
        break missingId;
      }

      id = R.id.containerOfSpecials;
      HGRoundRectBgConstraintLayout containerOfSpecials = rootView.findViewById(id);
      if (containerOfSpecials == null) {
        break missingId;
      }

      id = R.id.labelMerchantInfo;
      TextView labelMerchantInfo = rootView.findViewById(id);
      if (labelMerchantInfo == null) {
        break missingId;
      }

      id = R.id.labelMerchantName;
      TextView labelMerchantName = rootView.findViewById(id);
      if (labelMerchantName == null) {
        break missingId;
      }

      id = R.id.labelMerchantRating;
      TextView labelMerchantRating = rootView.findViewById(id);
      if (labelMerchantRating == null) {
        break missingId;
      }

      id = R.id.labelWorkOrderCompleteInfo;
      TextView labelWorkOrderCompleteInfo = rootView.findViewById(id);
      if (labelWorkOrderCompleteInfo == null) {
        break missingId;
      }

      id = R.id.labelWorkOrderCompleteSpecialInfo;
      TextView labelWorkOrderCompleteSpecialInfo = rootView.findViewById(id);
      if (labelWorkOrderCompleteSpecialInfo == null) {
        break missingId;
      }

      id = R.id.rbMerchantRating;
      HGRatingBar rbMerchantRating = rootView.findViewById(id);
      if (rbMerchantRating == null) {
        break missingId;
      }

      // The two RecyclerViews use separate ids, so each must be present in the layout. If either
      // is absent, the whole bind fails.
      id = R.id.recyclerViewPictures;
      RecyclerView recyclerViewPictures = rootView.findViewById(id);
      if (recyclerViewPictures == null) {
        break missingId;
      }

      id = R.id.recyclerViewSpecialPictures;
      RecyclerView recyclerViewSpecialPictures = rootView.findViewById(id);
      if (recyclerViewSpecialPictures == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tvSpecialDesc;
      HGRoundRectBgTextView tvSpecialDesc = rootView.findViewById(id);
      if (tvSpecialDesc == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups return non-null. The ConstraintLayout cast is the
      // last point where bind can fail.
      return new ActivityInstallCompleteInfoBinding((ConstraintLayout) rootView,
          btnAppraiseService, btnContactMerchant, btnMerchantDetail, containerOfSpecials,
          labelMerchantInfo, labelMerchantName, labelMerchantRating, labelWorkOrderCompleteInfo,
          labelWorkOrderCompleteSpecialInfo, rbMerchantRating, recyclerViewPictures,
          recyclerViewSpecialPictures, tvMerchantName, tvSpecialDesc);
    }
    // If tvMerchantName is absent, id still equals R.id.tvMerchantName here and the message ends
    // with id/tvMerchantName. Later views such as tvSpecialDesc are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
