/*
 * Binds item_goods_vertical, whose HGRoundRectBgConstraintLayout root is also containerOfItem,
 * together with four children found by id. Both inflate methods create the tree and pass it to
 * bind. bind takes the container by a cast, then searches ivGoodsPicture, tvGoodsName,
 * tvGoodsOldPrice and tvGoodsPrice in that order. It builds the instance only when all four exist.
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

public final class ItemGoodsVerticalBinding implements ViewBinding {
  @NonNull
  public final HGRoundRectBgConstraintLayout rootView;

  @NonNull
  public final HGRoundRectBgConstraintLayout containerOfItem;

  @NonNull
  public final HGNetworkImageView ivGoodsPicture;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsOldPrice;

  @NonNull
  public final TextView tvGoodsPrice;

  public ItemGoodsVerticalBinding(@NonNull HGRoundRectBgConstraintLayout rootView,
      @NonNull HGRoundRectBgConstraintLayout containerOfItem,
      @NonNull HGNetworkImageView ivGoodsPicture, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsOldPrice, @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.ivGoodsPicture = ivGoodsPicture;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsOldPrice = tvGoodsOldPrice;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public HGRoundRectBgConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_goods_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is the root itself, so it is taken by a cast before any id is assigned, and
      // a root of another type throws ClassCastException here. No break comes before the next
      // assignment of id, which keeps id definitely assigned at the message below.
      HGRoundRectBgConstraintLayout containerOfItem = (HGRoundRectBgConstraintLayout) rootView;

      id = R.id.ivGoodsPicture;
      HGNetworkImageView ivGoodsPicture = rootView.findViewById(id);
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

      // rootView is passed twice, as the root and as containerOfItem, so both fields hold the same
      // view.
      return new ItemGoodsVerticalBinding((HGRoundRectBgConstraintLayout) rootView, containerOfItem,
          ivGoodsPicture, tvGoodsName, tvGoodsOldPrice, tvGoodsPrice);
    }
    // id holds the first missing of the four views; for example, with tvGoodsName and tvGoodsPrice
    // both absent, the message names tvGoodsName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
