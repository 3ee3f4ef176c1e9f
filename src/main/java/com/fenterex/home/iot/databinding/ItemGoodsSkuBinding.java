/*
 * Binds item_goods_sku, a LinearLayout root that holds an HGFlowLayout found as flOptions and a
 * TextView found as tvSkuName. The inflate methods build the tree and call bind. bind finds both
 * children by id, flOptions first, and throws a NullPointerException that names the first absent
 * one.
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

import org.hg.lib.view.HGFlowLayout;

public final class ItemGoodsSkuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGFlowLayout flOptions;

  @NonNull
  public final TextView tvSkuName;

  public ItemGoodsSkuBinding(@NonNull LinearLayout rootView, @NonNull HGFlowLayout flOptions,
      @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.flOptions = flOptions;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params to the inflated root; attaching is done by
    // addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_goods_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves it pointing at the missing view; if
    // both views are missing, only flOptions is reported.
    missingId: {
      id = R.id.flOptions;
      HGFlowLayout flOptions = rootView.findViewById(id);
      if (flOptions == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView tvSkuName = rootView.findViewById(id);
      if (tvSkuName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemGoodsSkuBinding((LinearLayout) rootView, flOptions, tvSkuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
