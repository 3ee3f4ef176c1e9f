/*
 * Holds typed references to the views of the popup_window_goods_sku layout, so callers reach its
 * amount buttons, texts, picture and SKU container without repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up each required child by id and
 * returns a filled instance, or throws naming the first id it could not find. Callers that already
 * have an inflated tree can call bind directly.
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
import org.hg.lib.view.HGRoundRectBgButton;

public final class PopupWindowGoodsSkuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnAddAmount;

  @NonNull
  public final TextView btnMinusAmount;

  @NonNull
  public final HGRoundRectBgButton btnNext;

  @NonNull
  public final LinearLayout containerOfSkus;

  @NonNull
  public final HGNetworkImageView ivGoodsPicture;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvSelectedSku;

  /**
   * Stores the given views unchecked; only bind guarantees that every argument was actually found
   * under rootView.
   */
  public PopupWindowGoodsSkuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddAmount, @NonNull TextView btnMinusAmount,
      @NonNull HGRoundRectBgButton btnNext, @NonNull LinearLayout containerOfSkus,
      @NonNull HGNetworkImageView ivGoodsPicture, @NonNull TextView tvAmount,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvSelectedSku) {
    this.rootView = rootView;
    this.btnAddAmount = btnAddAmount;
    this.btnMinusAmount = btnMinusAmount;
    this.btnNext = btnNext;
    this.containerOfSkus = containerOfSkus;
    this.ivGoodsPicture = ivGoodsPicture;
    this.tvAmount = tvAmount;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvSelectedSku = tvSelectedSku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowGoodsSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from its layout_ attributes until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowGoodsSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout's own root rather than parent; a
    // non-null parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.popup_window_goods_sku, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowGoodsSkuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // throw, so a returned instance has all eight views.
    missingId: {
      id = R.id.btnAddAmount;
      TextView btnAddAmount = (TextView) rootView.findViewById(id);
      if (btnAddAmount == null) {
        break missingId;
      }

      id = R.id.btnMinusAmount;
      TextView btnMinusAmount = (TextView) rootView.findViewById(id);
      if (btnMinusAmount == null) {
        break missingId;
      }

      id = R.id.btnNext;
      // Lookup order decides the reported id: if btnNext and tvAmount are both absent, id stops at
      // R.id.btnNext and the later lookups never run.
      HGRoundRectBgButton btnNext = (HGRoundRectBgButton) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.containerOfSkus;
      LinearLayout containerOfSkus = (LinearLayout) rootView.findViewById(id);
      if (containerOfSkus == null) {
        break missingId;
      }

      id = R.id.ivGoodsPicture;
      HGNetworkImageView ivGoodsPicture = (HGNetworkImageView) rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = (TextView) rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvSelectedSku;
      TextView tvSelectedSku = (TextView) rootView.findViewById(id);
      if (tvSelectedSku == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new PopupWindowGoodsSkuBinding((LinearLayout) rootView, btnAddAmount, btnMinusAmount,
          btnNext, containerOfSkus, ivGoodsPicture, tvAmount, tvGoodsPrice, tvSelectedSku);
    }
    // getResourceName yields the package:type/entry form, so the message ends in something like
    // :id/btnNext rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
