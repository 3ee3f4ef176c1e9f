/*
 * Gives the goods payment screen typed, final references to the views in the
 * activity_goods_payment layout, so callers read fields instead of repeating lookups. Control runs
 * one way: either inflate overload builds the view tree from that layout and passes its root to
 * bind. bind finds each required view by ID and hands them all to the constructor. If any lookup
 * fails, bind throws and no binding is created, so a caller never holds a half-filled instance.
 * The root is exposed through getRoot and must be a LinearLayout.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgConstraintLayout;
import org.hg.lib.view.HGRoundRectBgFrameLayout;
import org.hg.lib.view.HGRoundRectBgLinearLayout;
import org.hg.lib.view.HGRoundRectBgTextView;
import org.hg.lib.view.TextViewWithoutFontPadding;

/**
 * Instances hold no state beyond the final view references set once in the constructor. The views
 * themselves stay mutable, so text, visibility and listeners are changed through these fields
 * after binding.
 */
public final class ActivityGoodsPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, stored as a LinearLayout because bind casts its argument to that
   * type. getRoot returns this same object on every call.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field types mirror the view classes declared in the layout. bind assigns each one from
   * findViewById without checking its type, so a layout element of another class under the same ID
   * fails with a ClassCastException inside bind, at its assignment.
   */
  @NonNull
  public final TextView btnAddAmount;

  @NonNull
  public final HGRoundRectBgFrameLayout btnCommitOrder;

  @NonNull
  public final LinearLayout btnInputCouponCode;

  @NonNull
  public final TextView btnMinusAmount;

  @NonNull
  public final LinearLayout btnPaymentTypeAlipay;

  @NonNull
  public final LinearLayout btnPaymentTypeAlipayStage;

  @NonNull
  public final LinearLayout btnPaymentTypeWechat;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final HGRoundRectBgConstraintLayout containerAgreeFreezeProtocol;

  @NonNull
  public final HGRoundRectBgConstraintLayout containerOfAddress;

  @NonNull
  public final LinearLayout containerOfAlipayStageDetail;

  @NonNull
  public final HGRoundRectBgLinearLayout containerOfCouponCode;

  @NonNull
  public final ConstraintLayout containerOfGoodsPicture;

  @NonNull
  public final HGRoundRectBgLinearLayout containerOfStore;

  @NonNull
  public final LinearLayout containerOfStoreInfo;

  @NonNull
  public final HGRoundRectBgLinearLayout containerPaymentTypes;

  @NonNull
  public final View dividerBottomOfGoodsPicture;

  @NonNull
  public final FrameLayout emptyDataView;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to every view
   * it references, so the receiver details can be shown or hidden in one call.
   */
  @NonNull
  public final Group groupReceiverInfo;

  @NonNull
  public final ImageView ivAddressLocation;

  @NonNull
  public final ImageView ivAgreeFreezeProtocol;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFreezeAlipay;

  /**
   * This is the only view typed as HGNetworkImageView. bind looks it up under that type, so the
   * layout element with this ID must be of that class or a subclass.
   */
  @NonNull
  public final HGNetworkImageView ivGoodsPicture;

  @NonNull
  public final ImageView ivPaymentTypeAlipayChecked;

  @NonNull
  public final ImageView ivPaymentTypeAlipayStageChecked;

  @NonNull
  public final ImageView ivPaymentTypeWechatChecked;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgreeFreezeProtocol;

  @NonNull
  public final TextView tvAlipayStageAmount;

  @NonNull
  public final TextView tvAlipayStageCharge;

  @NonNull
  public final TextView tvAllMomey;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvFreezeMoney;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvNoAddress;

  @NonNull
  public final TextView tvNoStore;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverPhone;

  @NonNull
  public final HGRoundRectBgTextView tvSelectedSku;

  @NonNull
  public final TextViewWithoutFontPadding tvStoreLocation;

  @NonNull
  public final TextViewWithoutFontPadding tvStoreName;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvWrongCouponCode;

  public ActivityGoodsPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddAmount, @NonNull HGRoundRectBgFrameLayout btnCommitOrder,
      @NonNull LinearLayout btnInputCouponCode, @NonNull TextView btnMinusAmount,
      @NonNull LinearLayout btnPaymentTypeAlipay, @NonNull LinearLayout btnPaymentTypeAlipayStage,
      @NonNull LinearLayout btnPaymentTypeWechat, @NonNull TextView btnRetry,
      @NonNull HGRoundRectBgConstraintLayout containerAgreeFreezeProtocol,
      @NonNull HGRoundRectBgConstraintLayout containerOfAddress,
      @NonNull LinearLayout containerOfAlipayStageDetail,
      @NonNull HGRoundRectBgLinearLayout containerOfCouponCode,
      @NonNull ConstraintLayout containerOfGoodsPicture,
      @NonNull HGRoundRectBgLinearLayout containerOfStore,
      @NonNull LinearLayout containerOfStoreInfo,
      @NonNull HGRoundRectBgLinearLayout containerPaymentTypes,
      @NonNull View dividerBottomOfGoodsPicture, @NonNull FrameLayout emptyDataView,
      @NonNull Group groupReceiverInfo, @NonNull ImageView ivAddressLocation,
      @NonNull ImageView ivAgreeFreezeProtocol, @NonNull ImageView ivArrow,
      @NonNull ImageView ivFreezeAlipay, @NonNull HGNetworkImageView ivGoodsPicture,
      @NonNull ImageView ivPaymentTypeAlipayChecked,
      @NonNull ImageView ivPaymentTypeAlipayStageChecked,
      @NonNull ImageView ivPaymentTypeWechatChecked, @NonNull TextView tvAddress,
      @NonNull TextView tvAgreeFreezeProtocol, @NonNull TextView tvAlipayStageAmount,
      @NonNull TextView tvAlipayStageCharge, @NonNull TextView tvAllMomey, @NonNull TextView tvAmount,
      @NonNull TextView tvCouponCode, @NonNull TextView tvFreezeMoney,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvNoAddress,
      @NonNull TextView tvNoStore, @NonNull TextView tvReceiverName, @NonNull TextView tvReceiverPhone,
      @NonNull HGRoundRectBgTextView tvSelectedSku,
      @NonNull TextViewWithoutFontPadding tvStoreLocation,
      @NonNull TextViewWithoutFontPadding tvStoreName, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvWrongCouponCode) {
    this.rootView = rootView;
    this.btnAddAmount = btnAddAmount;
    this.btnCommitOrder = btnCommitOrder;
    this.btnInputCouponCode = btnInputCouponCode;
    this.btnMinusAmount = btnMinusAmount;
    this.btnPaymentTypeAlipay = btnPaymentTypeAlipay;
    this.btnPaymentTypeAlipayStage = btnPaymentTypeAlipayStage;
    this.btnPaymentTypeWechat = btnPaymentTypeWechat;
    this.btnRetry = btnRetry;
    this.containerAgreeFreezeProtocol = containerAgreeFreezeProtocol;
    this.containerOfAddress = containerOfAddress;
    this.containerOfAlipayStageDetail = containerOfAlipayStageDetail;
    this.containerOfCouponCode = containerOfCouponCode;
    this.containerOfGoodsPicture = containerOfGoodsPicture;
    this.containerOfStore = containerOfStore;
    this.containerOfStoreInfo = containerOfStoreInfo;
    this.containerPaymentTypes = containerPaymentTypes;
    this.dividerBottomOfGoodsPicture = dividerBottomOfGoodsPicture;
    this.emptyDataView = emptyDataView;
    this.groupReceiverInfo = groupReceiverInfo;
    this.ivAddressLocation = ivAddressLocation;
    this.ivAgreeFreezeProtocol = ivAgreeFreezeProtocol;
    this.ivArrow = ivArrow;
    this.ivFreezeAlipay = ivFreezeAlipay;
    this.ivGoodsPicture = ivGoodsPicture;
    this.ivPaymentTypeAlipayChecked = ivPaymentTypeAlipayChecked;
    this.ivPaymentTypeAlipayStageChecked = ivPaymentTypeAlipayStageChecked;
    this.ivPaymentTypeWechatChecked = ivPaymentTypeWechatChecked;
    this.tvAddress = tvAddress;
    this.tvAgreeFreezeProtocol = tvAgreeFreezeProtocol;
    this.tvAlipayStageAmount = tvAlipayStageAmount;
    this.tvAlipayStageCharge = tvAlipayStageCharge;
    this.tvAllMomey = tvAllMomey;
    this.tvAmount = tvAmount;
    this.tvCouponCode = tvCouponCode;
    this.tvFreezeMoney = tvFreezeMoney;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvNoAddress = tvNoAddress;
    this.tvNoStore = tvNoStore;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvSelectedSku = tvSelectedSku;
    this.tvStoreLocation = tvStoreLocation;
    this.tvStoreName = tvStoreName;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
    this.tvWrongCouponCode = tvWrongCouponCode;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers that need the root's
   * LinearLayout API, such as its orientation, get it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent is required here, since true would call addView on the null
    // parent. With no parent, the inflater does not turn the root's layout_ attributes into
    // LayoutParams; they are supplied once the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false keeps the inflater's return value equal to the layout root. With true,
    // the inflater returns parent instead, and bind would then search and cast the wrong view.
    // Passing parent still lets the root's layout_ attributes become LayoutParams that fit that
    // parent's type.
    View root = inflater.inflate(R.layout.activity_goods_payment, parent, false);
    // A true flag needs a non-null parent; with a null parent, the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the returned root rather than parent confines the lookups to this layout's own tree,
    // even when parent already holds other views with the same IDs.
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated, whether built by inflate or obtained elsewhere.
   * findViewById searches rootView and all its descendants and returns the first match. A null
   * rootView fails at the first lookup.
   */
  @NonNull
  public static ActivityGoodsPaymentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it still holds the ID of the
    // view that was not found, and the error path after the block can name it.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error path, and only the
    // return at its end skips that path. Example: if btnAddAmount and btnCommitOrder are found but
    // btnInputCouponCode is not, control leaves at the third check with id equal to
    // R.id.btnInputCouponCode, and no later lookups run.
    missingId: {
      // Lookups run in the same order as the constructor parameters. With several views missing,
      // the message names whichever one comes first in this sequence.
      id = R.id.btnAddAmount;
      TextView btnAddAmount = rootView.findViewById(id);
      if (btnAddAmount == null) {
        break missingId;
      }

      id = R.id.btnCommitOrder;
      HGRoundRectBgFrameLayout btnCommitOrder = rootView.findViewById(id);
      if (btnCommitOrder == null) {
        break missingId;
      }

      id = R.id.btnInputCouponCode;
      LinearLayout btnInputCouponCode = rootView.findViewById(id);
      if (btnInputCouponCode == null) {
        break missingId;
      }

      id = R.id.btnMinusAmount;
      TextView btnMinusAmount = rootView.findViewById(id);
      if (btnMinusAmount == null) {
        break missingId;
      }

      id = R.id.btnPaymentTypeAlipay;
      LinearLayout btnPaymentTypeAlipay = rootView.findViewById(id);
      if (btnPaymentTypeAlipay == null) {
        break missingId;
      }

      id = R.id.btnPaymentTypeAlipayStage;
      LinearLayout btnPaymentTypeAlipayStage = rootView.findViewById(id);
      if (btnPaymentTypeAlipayStage == null) {
        break missingId;
      }

      id = R.id.btnPaymentTypeWechat;
      LinearLayout btnPaymentTypeWechat = rootView.findViewById(id);
      if (btnPaymentTypeWechat == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      TextView btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.containerAgreeFreezeProtocol;
      HGRoundRectBgConstraintLayout containerAgreeFreezeProtocol = rootView.findViewById(id);
      if (containerAgreeFreezeProtocol == null) {
        break missingId;
      }

      id = R.id.containerOfAddress;
      HGRoundRectBgConstraintLayout containerOfAddress = rootView.findViewById(id);
      if (containerOfAddress == null) {
        break missingId;
      }

      id = R.id.containerOfAlipayStageDetail;
      LinearLayout containerOfAlipayStageDetail = rootView.findViewById(id);
      if (containerOfAlipayStageDetail == null) {
        break missingId;
      }

      id = R.id.containerOfCouponCode;
      HGRoundRectBgLinearLayout containerOfCouponCode = rootView.findViewById(id);
      if (containerOfCouponCode == null) {
        break missingId;
      }

      id = R.id.containerOfGoodsPicture;
      ConstraintLayout containerOfGoodsPicture = rootView.findViewById(id);
      if (containerOfGoodsPicture == null) {
        break missingId;
      }

      id = R.id.containerOfStore;
      HGRoundRectBgLinearLayout containerOfStore = rootView.findViewById(id);
      if (containerOfStore == null) {
        break missingId;
      }

      id = R.id.containerOfStoreInfo;
      LinearLayout containerOfStoreInfo = rootView.findViewById(id);
      if (containerOfStoreInfo == null) {
        break missingId;
      }

      id = R.id.containerPaymentTypes;
      HGRoundRectBgLinearLayout containerPaymentTypes = rootView.findViewById(id);
      if (containerPaymentTypes == null) {
        break missingId;
      }

      id = R.id.dividerBottomOfGoodsPicture;
      View dividerBottomOfGoodsPicture = rootView.findViewById(id);
      if (dividerBottomOfGoodsPicture == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      FrameLayout emptyDataView = rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.groupReceiverInfo;
      Group groupReceiverInfo = rootView.findViewById(id);
      if (groupReceiverInfo == null) {
        break missingId;
      }

      id = R.id.ivAddressLocation;
      ImageView ivAddressLocation = rootView.findViewById(id);
      if (ivAddressLocation == null) {
        break missingId;
      }

      id = R.id.ivAgreeFreezeProtocol;
      ImageView ivAgreeFreezeProtocol = rootView.findViewById(id);
      if (ivAgreeFreezeProtocol == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivFreezeAlipay;
      ImageView ivFreezeAlipay = rootView.findViewById(id);
      if (ivFreezeAlipay == null) {
        break missingId;
      }

      id = R.id.ivGoodsPicture;
      HGNetworkImageView ivGoodsPicture = rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.ivPaymentTypeAlipayChecked;
      ImageView ivPaymentTypeAlipayChecked = rootView.findViewById(id);
      if (ivPaymentTypeAlipayChecked == null) {
        break missingId;
      }

      id = R.id.ivPaymentTypeAlipayStageChecked;
      ImageView ivPaymentTypeAlipayStageChecked = rootView.findViewById(id);
      if (ivPaymentTypeAlipayStageChecked == null) {
        break missingId;
      }

      id = R.id.ivPaymentTypeWechatChecked;
      ImageView ivPaymentTypeWechatChecked = rootView.findViewById(id);
      if (ivPaymentTypeWechatChecked == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAgreeFreezeProtocol;
      TextView tvAgreeFreezeProtocol = rootView.findViewById(id);
      if (tvAgreeFreezeProtocol == null) {
        break missingId;
      }

      id = R.id.tvAlipayStageAmount;
      TextView tvAlipayStageAmount = rootView.findViewById(id);
      if (tvAlipayStageAmount == null) {
        break missingId;
      }

      id = R.id.tvAlipayStageCharge;
      TextView tvAlipayStageCharge = rootView.findViewById(id);
      if (tvAlipayStageCharge == null) {
        break missingId;
      }

      id = R.id.tvAllMomey;
      TextView tvAllMomey = rootView.findViewById(id);
      if (tvAllMomey == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      TextView tvCouponCode = rootView.findViewById(id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvFreezeMoney;
      TextView tvFreezeMoney = rootView.findViewById(id);
      if (tvFreezeMoney == null) {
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

      id = R.id.tvNoAddress;
      TextView tvNoAddress = rootView.findViewById(id);
      if (tvNoAddress == null) {
        break missingId;
      }

      id = R.id.tvNoStore;
      TextView tvNoStore = rootView.findViewById(id);
      if (tvNoStore == null) {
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

      id = R.id.tvStoreLocation;
      TextViewWithoutFontPadding tvStoreLocation = rootView.findViewById(id);
      if (tvStoreLocation == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextViewWithoutFontPadding tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // This is the last required view. Reaching the return below means all forty-seven lookups
      // returned non-null.
      id = R.id.tvWrongCouponCode;
      TextView tvWrongCouponCode = rootView.findViewById(id);
      if (tvWrongCouponCode == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout is the only check made on the root itself. A root of
      // another class throws a ClassCastException here, even when every child was found.
      return new ActivityGoodsPaymentBinding((LinearLayout) rootView, btnAddAmount, btnCommitOrder,
          btnInputCouponCode, btnMinusAmount, btnPaymentTypeAlipay, btnPaymentTypeAlipayStage,
          btnPaymentTypeWechat, btnRetry, containerAgreeFreezeProtocol, containerOfAddress,
          containerOfAlipayStageDetail, containerOfCouponCode, containerOfGoodsPicture,
          containerOfStore, containerOfStoreInfo, containerPaymentTypes, dividerBottomOfGoodsPicture,
          emptyDataView, groupReceiverInfo, ivAddressLocation, ivAgreeFreezeProtocol, ivArrow,
          ivFreezeAlipay, ivGoodsPicture, ivPaymentTypeAlipayChecked,
          ivPaymentTypeAlipayStageChecked, ivPaymentTypeWechatChecked, tvAddress, tvAgreeFreezeProtocol,
          tvAlipayStageAmount, tvAlipayStageCharge, tvAllMomey, tvAmount, tvCouponCode,
          tvFreezeMoney, tvGoodsName, tvGoodsPrice, tvNoAddress, tvNoStore, tvReceiverName,
          tvReceiverPhone, tvSelectedSku, tvStoreLocation, tvStoreName, tvTotalCount, tvTotalPrice,
          tvWrongCouponCode);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
    // message names the missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller that holds a binding can use every field
    // without null checks. The exception type is NullPointerException even though nothing was
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
