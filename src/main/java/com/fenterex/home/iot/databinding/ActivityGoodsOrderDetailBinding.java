/*
 * Holds typed references to the order detail layout's root and its views with ids, so a screen can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view to bind directly. Bind
 * looks up each of the twenty-eight child views by id. It stops at the first one it cannot find
 * and throws; otherwise it hands all of them plus the root to the constructor. Every field is
 * final and set once, so a binding keeps pointing at the same view tree for its whole life.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.EmptyDataView;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgLinearLayout;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivityGoodsOrderDetailBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind casts the view it receives to this type, so the
   * layout's root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The remaining fields are children of rootView found by id; each is non-null when built through
   * bind, because bind refuses to build a binding when any of them is absent.
   */
  @NonNull
  public final HGRoundRectBgTextView btnComment;

  @NonNull
  public final HGRoundRectBgLinearLayout btnDoorInstallInfo;

  @NonNull
  public final HGRoundRectBgLinearLayout btnMerchantInstallInfo;

  @NonNull
  public final HGRoundRectBgTextView btnRequireAfterSale;

  @NonNull
  public final ConstraintLayout containerOfAddress;

  @NonNull
  public final LinearLayout containerOfAfterSale;

  @NonNull
  public final ConstraintLayout containerOfExpressInfo;

  @NonNull
  public final EmptyDataView emptyDataView;

  @NonNull
  public final ImageView ivAddressLocation;

  @NonNull
  public final ImageView ivExpressStatus;

  @NonNull
  public final HGNetworkImageView ivGoodsPicture;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompleteDoorInstallInfo;

  @NonNull
  public final TextView tvExpressStatus;

  @NonNull
  public final TextView tvExpressUpdateTime;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderPaymentTime;

  @NonNull
  public final TextView tvOrderPaymentWay;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusDesc;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverPhone;

  @NonNull
  public final HGRoundRectBgTextView tvSelectedSku;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Only stores the references it is given and checks nothing, so a caller other than bind must
   * supply views that really belong to the same tree as rootView.
   */
  public ActivityGoodsOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull HGRoundRectBgTextView btnComment,
      @NonNull HGRoundRectBgLinearLayout btnDoorInstallInfo,
      @NonNull HGRoundRectBgLinearLayout btnMerchantInstallInfo,
      @NonNull HGRoundRectBgTextView btnRequireAfterSale,
      @NonNull ConstraintLayout containerOfAddress, @NonNull LinearLayout containerOfAfterSale,
      @NonNull ConstraintLayout containerOfExpressInfo, @NonNull EmptyDataView emptyDataView,
      @NonNull ImageView ivAddressLocation, @NonNull ImageView ivExpressStatus,
      @NonNull HGNetworkImageView ivGoodsPicture, @NonNull ImageView ivOrderStatus,
      @NonNull TextView tvAddress, @NonNull TextView tvCompleteDoorInstallInfo,
      @NonNull TextView tvExpressStatus, @NonNull TextView tvExpressUpdateTime,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderPaymentTime, @NonNull TextView tvOrderPaymentWay,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderStatusDesc,
      @NonNull TextView tvReceiverName, @NonNull TextView tvReceiverPhone,
      @NonNull HGRoundRectBgTextView tvSelectedSku, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnDoorInstallInfo = btnDoorInstallInfo;
    this.btnMerchantInstallInfo = btnMerchantInstallInfo;
    this.btnRequireAfterSale = btnRequireAfterSale;
    this.containerOfAddress = containerOfAddress;
    this.containerOfAfterSale = containerOfAfterSale;
    this.containerOfExpressInfo = containerOfExpressInfo;
    this.emptyDataView = emptyDataView;
    this.ivAddressLocation = ivAddressLocation;
    this.ivExpressStatus = ivExpressStatus;
    this.ivGoodsPicture = ivGoodsPicture;
    this.ivOrderStatus = ivOrderStatus;
    this.tvAddress = tvAddress;
    this.tvCompleteDoorInstallInfo = tvCompleteDoorInstallInfo;
    this.tvExpressStatus = tvExpressStatus;
    this.tvExpressUpdateTime = tvExpressUpdateTime;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderPaymentTime = tvOrderPaymentTime;
    this.tvOrderPaymentWay = tvOrderPaymentWay;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusDesc = tvOrderStatusDesc;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvSelectedSku = tvSelectedSku;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout given at construction on every call, so the root handed
    // out and the fields always belong to one tree.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * the caller decides where to place it.
   */
  @NonNull
  public static ActivityGoodsOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // that match that container. Attaching is then done by hand below, so the returned root stays
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_goods_order_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView with findViewById, which searches rootView and its
   * descendants, in a fixed order. For example, if tvGoodsName were absent, the first sixteen
   * lookups would succeed, id would hold R.id.tvGoodsName at the break, and the exception would
   * name that id; the lookups after it would never run.
   */
  @NonNull
  public static ActivityGoodsOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block with its id kept for the error message.
    int id;
    // All the found views are locals of this labeled block, so none of them are visible after it;
    // reaching the code after the block always means a lookup failed.
    missingId: {
      // Each step writes id before the lookup so that, if this lookup fails, the value left in id
      // is the one that identifies the missing view.
      id = R.id.btnComment;
      HGRoundRectBgTextView btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnDoorInstallInfo;
      HGRoundRectBgLinearLayout btnDoorInstallInfo = rootView.findViewById(id);
      if (btnDoorInstallInfo == null) {
        break missingId;
      }

      id = R.id.btnMerchantInstallInfo;
      HGRoundRectBgLinearLayout btnMerchantInstallInfo = rootView.findViewById(id);
      if (btnMerchantInstallInfo == null) {
        break missingId;
      }

      id = R.id.btnRequireAfterSale;
      HGRoundRectBgTextView btnRequireAfterSale = rootView.findViewById(id);
      if (btnRequireAfterSale == null) {
        break missingId;
      }

      id = R.id.containerOfAddress;
      ConstraintLayout containerOfAddress = rootView.findViewById(id);
      if (containerOfAddress == null) {
        break missingId;
      }

      id = R.id.containerOfAfterSale;
      LinearLayout containerOfAfterSale = rootView.findViewById(id);
      if (containerOfAfterSale == null) {
        break missingId;
      }

      id = R.id.containerOfExpressInfo;
      ConstraintLayout containerOfExpressInfo = rootView.findViewById(id);
      if (containerOfExpressInfo == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      EmptyDataView emptyDataView = rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.ivAddressLocation;
      ImageView ivAddressLocation = rootView.findViewById(id);
      if (ivAddressLocation == null) {
        break missingId;
      }

      id = R.id.ivExpressStatus;
      ImageView ivExpressStatus = rootView.findViewById(id);
      if (ivExpressStatus == null) {
        break missingId;
      }

      id = R.id.ivGoodsPicture;
      HGNetworkImageView ivGoodsPicture = rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.ivOrderStatus;
      ImageView ivOrderStatus = rootView.findViewById(id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCompleteDoorInstallInfo;
      TextView tvCompleteDoorInstallInfo = rootView.findViewById(id);
      if (tvCompleteDoorInstallInfo == null) {
        break missingId;
      }

      id = R.id.tvExpressStatus;
      TextView tvExpressStatus = rootView.findViewById(id);
      if (tvExpressStatus == null) {
        break missingId;
      }

      id = R.id.tvExpressUpdateTime;
      TextView tvExpressUpdateTime = rootView.findViewById(id);
      if (tvExpressUpdateTime == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderPaymentTime;
      TextView tvOrderPaymentTime = rootView.findViewById(id);
      if (tvOrderPaymentTime == null) {
        break missingId;
      }

      id = R.id.tvOrderPaymentWay;
      TextView tvOrderPaymentWay = rootView.findViewById(id);
      if (tvOrderPaymentWay == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusDesc;
      TextView tvOrderStatusDesc = rootView.findViewById(id);
      if (tvOrderStatusDesc == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      TextView tvReceiverName = rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tvReceiverPhone;
      TextView tvReceiverPhone = rootView.findViewById(id);
      if (tvReceiverPhone == null) {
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

      // The last lookup; only when it succeeds does control reach the return, which is the single
      // way out of the block that skips the error path.
      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new ActivityGoodsOrderDetailBinding((ConstraintLayout) rootView, btnComment,
          btnDoorInstallInfo, btnMerchantInstallInfo, btnRequireAfterSale, containerOfAddress,
          containerOfAfterSale, containerOfExpressInfo, emptyDataView, ivAddressLocation,
          ivExpressStatus, ivGoodsPicture, ivOrderStatus, tvAddress, tvCompleteDoorInstallInfo,
          tvExpressStatus, tvExpressUpdateTime, tvGoodsName, tvGoodsPrice, tvOrderNo,
          tvOrderPaymentTime, tvOrderPaymentWay, tvOrderStatus, tvOrderStatusDesc, tvReceiverName,
          tvReceiverPhone, tvSelectedSku, tvTotalCount, tvTotalPrice);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:type/entry, which makes the error readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
