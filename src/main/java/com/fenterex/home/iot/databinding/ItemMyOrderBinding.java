/*
 * Binds the order item layout to fourteen final fields: a rounded-background ConstraintLayout
 * root, a button row, a divider, a goods image, three button-like text views and six text views.
 * The inflate overloads build the layout and hand it to bind. bind checks twelve child ids in a
 * fixed order and treats the root itself as containerOfItem. It either returns a complete holder
 * or throws naming the first absent id. When the holder is built by bind, rootView and
 * containerOfItem refer to one view, so styling applied through either field affects the same
 * object.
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
import org.hg.lib.view.HGRoundRectBgConstraintLayout;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ItemMyOrderBinding implements ViewBinding {
  @NonNull
  public final HGRoundRectBgConstraintLayout rootView;

  /**
   * A LinearLayout found by id; the three button fields are looked up separately from the root and
   * are not checked to sit inside it.
   */
  @NonNull
  public final LinearLayout containerOfButtons;

  /**
   * Set by bind to the root, cast to the rounded-background layout type.
   */
  @NonNull
  public final HGRoundRectBgConstraintLayout containerOfItem;

  @NonNull
  public final View dividerCenter;

  @NonNull
  public final HGNetworkImageView ivGoodsPicture;

  /**
   * The three button views share one type and are resolved one after another; each must exist for
   * the holder to be built.
   */
  @NonNull
  public final HGRoundRectBgTextView tvButton1;

  @NonNull
  public final HGRoundRectBgTextView tvButton2;

  @NonNull
  public final HGRoundRectBgTextView tvButton3;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSkus;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  public ItemMyOrderBinding(@NonNull HGRoundRectBgConstraintLayout rootView,
      @NonNull LinearLayout containerOfButtons,
      @NonNull HGRoundRectBgConstraintLayout containerOfItem, @NonNull View dividerCenter,
      @NonNull HGNetworkImageView ivGoodsPicture, @NonNull HGRoundRectBgTextView tvButton1,
      @NonNull HGRoundRectBgTextView tvButton2, @NonNull HGRoundRectBgTextView tvButton3,
      @NonNull TextView tvGoodsAmount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsSkus, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.containerOfButtons = containerOfButtons;
    this.containerOfItem = containerOfItem;
    this.dividerCenter = dividerCenter;
    this.ivGoodsPicture = ivGoodsPicture;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvButton3 = tvButton3;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSkus = tvGoodsSkus;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public HGRoundRectBgConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below so that parent only shapes layout params here;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This lookup comes before the root cast, so a layout missing containerOfButtons reports
      // that id even if the root has the wrong type.
      id = R.id.containerOfButtons;
      LinearLayout containerOfButtons = rootView.findViewById(id);
      if (containerOfButtons == null) {
        break missingId;
      }

      // Once containerOfButtons is found, a root of any other type fails here with
      // ClassCastException before the remaining ten ids are checked.
      HGRoundRectBgConstraintLayout containerOfItem = (HGRoundRectBgConstraintLayout) rootView;

      id = R.id.dividerCenter;
      // Accepted as a plain View, so any widget type carrying this id passes.
      View dividerCenter = rootView.findViewById(id);
      if (dividerCenter == null) {
        break missingId;
      }

      id = R.id.ivGoodsPicture;
      HGNetworkImageView ivGoodsPicture = rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.tvButton1;
      HGRoundRectBgTextView tvButton1 = rootView.findViewById(id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tvButton2;
      HGRoundRectBgTextView tvButton2 = rootView.findViewById(id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tvButton3;
      HGRoundRectBgTextView tvButton3 = rootView.findViewById(id);
      if (tvButton3 == null) {
        break missingId;
      }

      id = R.id.tvGoodsAmount;
      TextView tvGoodsAmount = rootView.findViewById(id);
      if (tvGoodsAmount == null) {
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

      id = R.id.tvGoodsSkus;
      TextView tvGoodsSkus = rootView.findViewById(id);
      if (tvGoodsSkus == null) {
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

      // Every local here is non-null, because each null lookup left the block before this point.
      return new ItemMyOrderBinding((HGRoundRectBgConstraintLayout) rootView, containerOfButtons,
          containerOfItem, dividerCenter, ivGoodsPicture, tvButton1, tvButton2, tvButton3,
          tvGoodsAmount, tvGoodsName, tvGoodsPrice, tvGoodsSkus, tvOrderNo, tvOrderStatus);
    }
    // Example: if tvGoodsPrice and tvOrderNo are both missing, the block is left at tvGoodsPrice,
    // since it is checked first, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
