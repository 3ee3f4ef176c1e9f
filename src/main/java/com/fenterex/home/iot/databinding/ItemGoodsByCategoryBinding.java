/*
 * Binds the item_goods_by_category layout, whose root is an HGRoundRectBgConstraintLayout that
 * also serves as containerOfItem. Both inflate methods create the view tree and hand it to bind.
 * bind checks five children by id in a fixed order and takes the root by a cast, and it builds the
 * instance only when all of them succeed. A missing child stops bind with a NullPointerException
 * that names that child's id.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgConstraintLayout;
import org.hg.lib.view.HGRoundRectBgTextView;
import org.hg.lib.view.HGSquaredImageView;

public final class ItemGoodsByCategoryBinding implements ViewBinding {
  @NonNull
  public final HGRoundRectBgConstraintLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnBuyNow;

  @NonNull
  public final HGRoundRectBgConstraintLayout containerOfItem;

  @NonNull
  public final HGSquaredImageView ivGoodsPicture;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsOldPrice;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvHotGoodsDesc;

  public ItemGoodsByCategoryBinding(@NonNull HGRoundRectBgConstraintLayout rootView,
      @NonNull HGRoundRectBgTextView btnBuyNow,
      @NonNull HGRoundRectBgConstraintLayout containerOfItem,
      @NonNull HGSquaredImageView ivGoodsPicture, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsOldPrice, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvHotGoodsDesc) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.containerOfItem = containerOfItem;
    this.ivGoodsPicture = ivGoodsPicture;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsOldPrice = tvGoodsOldPrice;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvHotGoodsDesc = tvHotGoodsDesc;
  }

  @Override
  @NonNull
  public HGRoundRectBgConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here; the attaching is done by addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_goods_by_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsByCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it naming the absent view. btnBuyNow is
    // checked first, so if btnBuyNow and tvGoodsPrice are both missing, the message names
    // btnBuyNow.
    missingId: {
      id = R.id.btnBuyNow;
      HGRoundRectBgTextView btnBuyNow = rootView.findViewById(id);
      if (btnBuyNow == null) {
        break missingId;
      }

      // containerOfItem is the root itself, taken by a cast rather than by id, so no id is
      // recorded for it. A root of another type fails with ClassCastException rather than with the
      // missing-view message.
      HGRoundRectBgConstraintLayout containerOfItem = (HGRoundRectBgConstraintLayout) rootView;

      id = R.id.ivGoodsPicture;
      HGSquaredImageView ivGoodsPicture = rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsOldPrice;
      TextView tvGoodsOldPrice = rootView.findViewById(id);
      if (tvGoodsOldPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvHotGoodsDesc;
      TextView tvHotGoodsDesc = rootView.findViewById(id);
      if (tvHotGoodsDesc == null) {
        break missingId;
      }

      // Passes rootView twice, as the root and as containerOfItem, so both fields refer to the
      // same view.
      return new ItemGoodsByCategoryBinding((HGRoundRectBgConstraintLayout) rootView, btnBuyNow,
          containerOfItem, ivGoodsPicture, tvGoodsName, tvGoodsOldPrice, tvGoodsPrice,
          tvHotGoodsDesc);
    }
    // getResourceName gives the package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
