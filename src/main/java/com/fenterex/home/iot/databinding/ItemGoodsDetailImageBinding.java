/*
 * Binds item_goods_detail_image, whose root is an HGNetworkImageView that also serves as ivImage,
 * so both fields hold the same object and bind needs no id lookup.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;

public final class ItemGoodsDetailImageBinding implements ViewBinding {
  @NonNull
  public final HGNetworkImageView rootView;

  @NonNull
  public final HGNetworkImageView ivImage;

  public ItemGoodsDetailImageBinding(@NonNull HGNetworkImageView rootView,
      @NonNull HGNetworkImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public HGNetworkImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params; if attachToParent is true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_goods_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailImageBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    HGNetworkImageView ivImage = (HGNetworkImageView) rootView;

    return new ItemGoodsDetailImageBinding((HGNetworkImageView) rootView, ivImage);
  }
}
