/*
 * Binds the views of a LinearLayout-rooted layout to typed fields: a divider, a QR-code ImageView,
 * an HGNetworkImageView and three TextViews. Callers either inflate the layout with one of the two
 * inflate methods, both of which end in bind, or call bind on a root they already have. bind looks
 * up all six children and either builds the holder or throws.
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
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;

public final class LayoutShareGoodsMomentPictureBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind casts the root to LinearLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerOfGoods;

  @NonNull
  public final ImageView ivDownloadLinkQrCode;

  @NonNull
  public final HGNetworkImageView ivGoodsPicture;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  public LayoutShareGoodsMomentPictureBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerOfGoods, @NonNull ImageView ivDownloadLinkQrCode,
      @NonNull HGNetworkImageView ivGoodsPicture, @NonNull TextView tvGoodsDesc,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.dividerOfGoods = dividerOfGoods;
    this.ivDownloadLinkQrCode = ivDownloadLinkQrCode;
    this.ivGoodsPicture = ivGoodsPicture;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareGoodsMomentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareGoodsMomentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only takes layout params from parent; attaching is done by hand
    // below. With attachToParent true and parent null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_share_goods_moment_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareGoodsMomentPictureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id at the first missing child. For
    // example, if ivGoodsPicture is absent, the two lookups before it succeed, the break runs with
    // id equal to R.id.ivGoodsPicture, and the message names that entry.
    missingId: {
      id = R.id.dividerOfGoods;
      View dividerOfGoods = rootView.findViewById(id);
      if (dividerOfGoods == null) {
        break missingId;
      }

      id = R.id.ivDownloadLinkQrCode;
      ImageView ivDownloadLinkQrCode = rootView.findViewById(id);
      if (ivDownloadLinkQrCode == null) {
        break missingId;
      }

      id = R.id.ivGoodsPicture;
      HGNetworkImageView ivGoodsPicture = rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.tvGoodsDesc;
      TextView tvGoodsDesc = rootView.findViewById(id);
      if (tvGoodsDesc == null) {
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

      return new LayoutShareGoodsMomentPictureBinding((LinearLayout) rootView, dividerOfGoods,
          ivDownloadLinkQrCode, ivGoodsPicture, tvGoodsDesc, tvGoodsName, tvGoodsPrice);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
