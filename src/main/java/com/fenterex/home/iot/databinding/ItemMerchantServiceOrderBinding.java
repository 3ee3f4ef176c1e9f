/*
 * Binds the item_merchant_service_order layout: a LinearLayout root plus thirteen referenced views
 * of several library and platform types. inflate creates the layout unattached, adds it to a
 * parent when asked, and passes the root to bind. bind finds twelve of the views by id and takes
 * containerOfOrder from the root itself, so the root is reachable through two fields. The binding
 * is built only when every lookup succeeds; otherwise a NullPointerException names the first
 * missing id.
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

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgTextView;
import org.hg.lib.view.TextViewWithoutFontPadding;

public final class ItemMerchantServiceOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnContactMerchant;

  /**
   * This view is looked up by id like the other children, and its type must be LinearLayout or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout containerOfInstallTime;

  /**
   * This is the same object as rootView. bind does not look it up by id; it casts the root.
   */
  @NonNull
  public final LinearLayout containerOfOrder;

  @NonNull
  public final HGNetworkImageView ivGoodsPicture;

  @NonNull
  public final TextView labelInsuranceExpireAt;

  @NonNull
  public final TextView labelOrderNo;

  /**
   * The layout must declare these two views with the TextViewWithoutFontPadding class or a
   * subclass of it. A plain TextView under these ids fails the implicit cast in bind.
   */
  @NonNull
  public final TextViewWithoutFontPadding tvGoodsName;

  @NonNull
  public final TextViewWithoutFontPadding tvGoodsPrice;

  @NonNull
  public final TextView tvInsuranceExpireAt;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * tvSelectedSku has the same rounded-background type as btnContactMerchant. The remaining text
   * fields are TextView or TextViewWithoutFontPadding.
   */
  @NonNull
  public final HGRoundRectBgTextView tvSelectedSku;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Assigns the views without validation. Only bind makes sure the arguments are non-null and come
   * from one tree.
   */
  public ItemMerchantServiceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgTextView btnContactMerchant,
      @NonNull LinearLayout containerOfInstallTime, @NonNull LinearLayout containerOfOrder,
      @NonNull HGNetworkImageView ivGoodsPicture, @NonNull TextView labelInsuranceExpireAt,
      @NonNull TextView labelOrderNo, @NonNull TextViewWithoutFontPadding tvGoodsName,
      @NonNull TextViewWithoutFontPadding tvGoodsPrice, @NonNull TextView tvInsuranceExpireAt,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderStatus,
      @NonNull HGRoundRectBgTextView tvSelectedSku, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.btnContactMerchant = btnContactMerchant;
    this.containerOfInstallTime = containerOfInstallTime;
    this.containerOfOrder = containerOfOrder;
    this.ivGoodsPicture = ivGoodsPicture;
    this.labelInsuranceExpireAt = labelInsuranceExpireAt;
    this.labelOrderNo = labelOrderNo;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvInsuranceExpireAt = tvInsuranceExpireAt;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvSelectedSku = tvSelectedSku;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the order item root rather than
    // the parent. parent only supplies LayoutParams, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_merchant_service_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantServiceOrderBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in "id".
    int id;
    missingId: {
      id = R.id.btnContactMerchant;
      HGRoundRectBgTextView btnContactMerchant = rootView.findViewById(id);
      if (btnContactMerchant == null) {
        break missingId;
      }

      id = R.id.containerOfInstallTime;
      LinearLayout containerOfInstallTime = rootView.findViewById(id);
      if (containerOfInstallTime == null) {
        break missingId;
      }

      // This is a cast, not a lookup, and id is not updated for it. A ClassCastException here
      // surfaces directly and never reaches the missing-view message. The cast runs only after
      // btnContactMerchant and containerOfInstallTime have been found.
      LinearLayout containerOfOrder = (LinearLayout) rootView;

      id = R.id.ivGoodsPicture;
      HGNetworkImageView ivGoodsPicture = rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.labelInsuranceExpireAt;
      TextView labelInsuranceExpireAt = rootView.findViewById(id);
      if (labelInsuranceExpireAt == null) {
        break missingId;
      }

      id = R.id.labelOrderNo;
      TextView labelOrderNo = rootView.findViewById(id);
      if (labelOrderNo == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextViewWithoutFontPadding tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextViewWithoutFontPadding tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvInsuranceExpireAt;
      TextView tvInsuranceExpireAt = rootView.findViewById(id);
      if (tvInsuranceExpireAt == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvSelectedSku;
      HGRoundRectBgTextView tvSelectedSku = rootView.findViewById(id);
      if (tvSelectedSku == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. Both casts yield the same
      // object, so rootView and containerOfOrder are identical.
      return new ItemMerchantServiceOrderBinding((LinearLayout) rootView, btnContactMerchant,
          containerOfInstallTime, containerOfOrder, ivGoodsPicture, labelInsuranceExpireAt,
          labelOrderNo, tvGoodsName, tvGoodsPrice, tvInsuranceExpireAt, tvOrderNo, tvOrderStatus,
          tvSelectedSku, tvTotalCount);
    }
    // Example: a layout that lacks only tvTotalCount passes the first eleven lookups, and the
    // message names tvTotalCount's resource in the form package:id/tvTotalCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
