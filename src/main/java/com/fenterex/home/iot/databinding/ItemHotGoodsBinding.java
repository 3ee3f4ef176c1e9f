/*
 * Binds the hot goods item layout, an HGRoundRectBgConstraintLayout holding btnBuyNow,
 * ivHotGoodsPicture, tvBuyNumber and the name, description, price, old price and stock TextViews.
 * inflate builds the view tree and passes its root to bind. bind resolves eight children by ID in
 * order and throws on the first one that is missing. containerOfHotGoods is not looked up; it is
 * the root view itself, so rootView and containerOfHotGoods always refer to the same object.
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

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgConstraintLayout;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ItemHotGoodsBinding implements ViewBinding {
  @NonNull
  public final HGRoundRectBgConstraintLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnBuyNow;

  /**
   * Same object as rootView, because bind fills this field from the root, so styling or listeners
   * set through either field act on one view.
   */
  @NonNull
  public final HGRoundRectBgConstraintLayout containerOfHotGoods;

  @NonNull
  public final HGNetworkImageView ivHotGoodsPicture;

  @NonNull
  public final HGRoundRectBgTextView tvBuyNumber;

  @NonNull
  public final TextView tvHotGoodsDesc;

  @NonNull
  public final TextView tvHotGoodsName;

  @NonNull
  public final TextView tvHotGoodsOldPrice;

  @NonNull
  public final TextView tvHotGoodsPrice;

  @NonNull
  public final TextView tvStock;

  public ItemHotGoodsBinding(@NonNull HGRoundRectBgConstraintLayout rootView,
      @NonNull HGRoundRectBgTextView btnBuyNow,
      @NonNull HGRoundRectBgConstraintLayout containerOfHotGoods,
      @NonNull HGNetworkImageView ivHotGoodsPicture, @NonNull HGRoundRectBgTextView tvBuyNumber,
      @NonNull TextView tvHotGoodsDesc, @NonNull TextView tvHotGoodsName,
      @NonNull TextView tvHotGoodsOldPrice, @NonNull TextView tvHotGoodsPrice,
      @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.containerOfHotGoods = containerOfHotGoods;
    this.ivHotGoodsPicture = ivHotGoodsPicture;
    this.tvBuyNumber = tvBuyNumber;
    this.tvHotGoodsDesc = tvHotGoodsDesc;
    this.tvHotGoodsName = tvHotGoodsName;
    this.tvHotGoodsOldPrice = tvHotGoodsOldPrice;
    this.tvHotGoodsPrice = tvHotGoodsPrice;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public HGRoundRectBgConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it. Attaching happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_hot_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBuyNow;
      HGRoundRectBgTextView btnBuyNow = rootView.findViewById(id);
      if (btnBuyNow == null) {
        break missingId;
      }

      // Taken from rootView rather than found by ID, so it needs no null check and leaves id
      // unchanged. A later failure message therefore always names a child lookup, never this
      // field.
      HGRoundRectBgConstraintLayout containerOfHotGoods = (HGRoundRectBgConstraintLayout) rootView;

      id = R.id.ivHotGoodsPicture;
      HGNetworkImageView ivHotGoodsPicture = rootView.findViewById(id);
      if (ivHotGoodsPicture == null) {
        break missingId;
      }

      id = R.id.tvBuyNumber;
      HGRoundRectBgTextView tvBuyNumber = rootView.findViewById(id);
      if (tvBuyNumber == null) {
        break missingId;
      }

      id = R.id.tvHotGoodsDesc;
      TextView tvHotGoodsDesc = rootView.findViewById(id);
      if (tvHotGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tvHotGoodsName;
      TextView tvHotGoodsName = rootView.findViewById(id);
      if (tvHotGoodsName == null) {
        break missingId;
      }

      id = R.id.tvHotGoodsOldPrice;
      TextView tvHotGoodsOldPrice = rootView.findViewById(id);
      if (tvHotGoodsOldPrice == null) {
        break missingId;
      }

      id = R.id.tvHotGoodsPrice;
      TextView tvHotGoodsPrice = rootView.findViewById(id);
      if (tvHotGoodsPrice == null) {
        break missingId;
      }

      // tvStock is the last lookup. Control reaches the constructor only when all eight children
      // are found, so no field of a returned binding is null.
      id = R.id.tvStock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      return new ItemHotGoodsBinding((HGRoundRectBgConstraintLayout) rootView, btnBuyNow,
          containerOfHotGoods, ivHotGoodsPicture, tvBuyNumber, tvHotGoodsDesc, tvHotGoodsName,
          tvHotGoodsOldPrice, tvHotGoodsPrice, tvStock);
    }
    // Reached only through a break, when id holds the ID that failed. For example, if
    // tvHotGoodsPrice is absent, the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
