/*
 * Binds item_goods_sku_child, whose root is an HGRoundRectBgTextView that doubles as tvText, so
 * both fields hold one object and no id is searched.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgTextView;

public final class ItemGoodsSkuChildBinding implements ViewBinding {
  @NonNull
  public final HGRoundRectBgTextView rootView;

  @NonNull
  public final HGRoundRectBgTextView tvText;

  public ItemGoodsSkuChildBinding(@NonNull HGRoundRectBgTextView rootView,
      @NonNull HGRoundRectBgTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public HGRoundRectBgTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSkuChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSkuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params; if attachToParent is true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_goods_sku_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSkuChildBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass through and be
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    HGRoundRectBgTextView tvText = (HGRoundRectBgTextView) rootView;

    return new ItemGoodsSkuChildBinding((HGRoundRectBgTextView) rootView, tvText);
  }
}
