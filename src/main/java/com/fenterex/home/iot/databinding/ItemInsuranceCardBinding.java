/*
 * Holds typed references to the views of the item_insurance_card layout, so callers can fill a
 * card without repeating lookups. Callers get an instance through inflate, which builds the layout
 * and hands its root to bind, or they call bind directly on a root that is already inflated. bind
 * resolves all nineteen child views by id and calls the constructor only after that, so an
 * instance either has every field set or is never created. Instances share no state, and each one
 * wraps only the view tree it was bound to.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgTextView;

/**
 * The fields are public and final, so callers read the views directly, and a binding can never be
 * pointed at a different tree once it is built.
 */
public final class ItemInsuranceCardBinding implements ViewBinding {
  /**
   * The root of the inflated card: getRoot returns this same object, and it is the view that bind
   * searched.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final FrameLayout bottomCover;

  /**
   * The field has the library's rounded-background text view type, so the layout must declare that
   * class under this id. Any other class makes bind throw a ClassCastException at the assignment
   * instead of the missing-view exception.
   */
  @NonNull
  public final HGRoundRectBgTextView btnContactMerchant;

  @NonNull
  public final HGNetworkImageView ivProductPicture;

  @NonNull
  public final TextView labelInstallDate;

  @NonNull
  public final View middle;

  @NonNull
  public final LinearLayout middleCover;

  @NonNull
  public final View top;

  @NonNull
  public final ConstraintLayout topCover;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvInstallDate;

  @NonNull
  public final TextView tvInsuranceExpireAt;

  @NonNull
  public final TextView tvInsuranceNo;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductSkus;

  /**
   * Stores the given views without checking them. bind is the path that makes sure each argument
   * is non-null and comes from one tree, so code calling this constructor directly takes on that
   * duty.
   */
  public ItemInsuranceCardBinding(@NonNull LinearLayout rootView, @NonNull View bottom,
      @NonNull FrameLayout bottomCover, @NonNull HGRoundRectBgTextView btnContactMerchant,
      @NonNull HGNetworkImageView ivProductPicture, @NonNull TextView labelInstallDate,
      @NonNull View middle, @NonNull LinearLayout middleCover, @NonNull View top,
      @NonNull ConstraintLayout topCover, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDeviceSn, @NonNull TextView tvInstallDate,
      @NonNull TextView tvInsuranceExpireAt, @NonNull TextView tvInsuranceNo,
      @NonNull TextView tvOrderNo, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductSkus) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomCover = bottomCover;
    this.btnContactMerchant = btnContactMerchant;
    this.ivProductPicture = ivProductPicture;
    this.labelInstallDate = labelInstallDate;
    this.middle = middle;
    this.middleCover = middleCover;
    this.top = top;
    this.topCover = topCover;
    this.tvCreateTime = tvCreateTime;
    this.tvDeviceSn = tvDeviceSn;
    this.tvInstallDate = tvInstallDate;
    this.tvInsuranceExpireAt = tvInsuranceExpireAt;
    this.tvInsuranceNo = tvInsuranceNo;
    this.tvOrderNo = tvOrderNo;
    this.tvProductCount = tvProductCount;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSkus = tvProductSkus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies LayoutParams for the root. Use the
   * three-argument form when the card goes into a ViewGroup.
   */
  @NonNull
  public static ItemInsuranceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Passing parent still lets the inflater build
    // LayoutParams for the root, and attaching is done separately below because inflating with
    // attach set would return the parent rather than the card root that bind needs.
    View root = inflater.inflate(R.layout.item_insurance_card, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first one that is absent. The order only
   * decides which id the error names when several views are missing.
   */
  @NonNull
  public static ItemInsuranceCardBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in "id".
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomCover;
      FrameLayout bottomCover = rootView.findViewById(id);
      if (bottomCover == null) {
        break missingId;
      }

      id = R.id.btnContactMerchant;
      HGRoundRectBgTextView btnContactMerchant = rootView.findViewById(id);
      if (btnContactMerchant == null) {
        break missingId;
      }

      id = R.id.ivProductPicture;
      HGNetworkImageView ivProductPicture = rootView.findViewById(id);
      if (ivProductPicture == null) {
        break missingId;
      }

      id = R.id.labelInstallDate;
      TextView labelInstallDate = rootView.findViewById(id);
      if (labelInstallDate == null) {
        break missingId;
      }

      id = R.id.middle;
      View middle = rootView.findViewById(id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.middleCover;
      LinearLayout middleCover = rootView.findViewById(id);
      if (middleCover == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topCover;
      ConstraintLayout topCover = rootView.findViewById(id);
      if (topCover == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDeviceSn;
      TextView tvDeviceSn = rootView.findViewById(id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tvInstallDate;
      TextView tvInstallDate = rootView.findViewById(id);
      if (tvInstallDate == null) {
        break missingId;
      }

      id = R.id.tvInsuranceExpireAt;
      TextView tvInsuranceExpireAt = rootView.findViewById(id);
      if (tvInsuranceExpireAt == null) {
        break missingId;
      }

      id = R.id.tvInsuranceNo;
      TextView tvInsuranceNo = rootView.findViewById(id);
      if (tvInsuranceNo == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvProductCount;
      TextView tvProductCount = rootView.findViewById(id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductSkus;
      TextView tvProductSkus = rootView.findViewById(id);
      if (tvProductSkus == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a LinearLayout
      // therefore fails with a ClassCastException rather than the missing-view error.
      return new ItemInsuranceCardBinding((LinearLayout) rootView, bottom, bottomCover,
          btnContactMerchant, ivProductPicture, labelInstallDate, middle, middleCover, top, topCover,
          tvCreateTime, tvDeviceSn, tvInstallDate, tvInsuranceExpireAt, tvInsuranceNo, tvOrderNo,
          tvProductCount, tvProductName, tvProductPrice, tvProductSkus);
    }
    // Example: if tvDeviceSn is absent, id holds R.id.tvDeviceSn and the message ends with its
    // resource name in the form package:id/tvDeviceSn. getResourceName itself throws if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
