/*
 * Binds the activity_select_aftersale_type layout, exposing its root LinearLayout, two
 * LinearLayouts named btnRepairDoor and btnReturnDoor, and nine other views. inflate builds the
 * tree, and bind resolves all eleven children by id in field order and passes them with the root
 * to the constructor. A missing child stops the search and raises a NullPointerException carrying
 * that child's resource name, so a binding exists only when every view was found.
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
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivitySelectAftersaleTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with this id in the XML must be a LinearLayout or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnRepairDoor;

  @NonNull
  public final LinearLayout btnReturnDoor;

  @NonNull
  public final HGNetworkImageView ivGoodsPicture;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvRepairDesc;

  @NonNull
  public final TextView tvRequireReturn;

  @NonNull
  public final TextView tvReturnDoorDesc;

  @NonNull
  public final HGRoundRectBgTextView tvSelectedSku;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Parameters follow field order. Nothing is checked here, so views passed directly bypass the
   * null checks that bind performs.
   */
  public ActivitySelectAftersaleTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnRepairDoor, @NonNull LinearLayout btnReturnDoor,
      @NonNull HGNetworkImageView ivGoodsPicture, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvRepairDesc,
      @NonNull TextView tvRequireReturn, @NonNull TextView tvReturnDoorDesc,
      @NonNull HGRoundRectBgTextView tvSelectedSku, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnRepairDoor = btnRepairDoor;
    this.btnReturnDoor = btnReturnDoor;
    this.ivGoodsPicture = ivGoodsPicture;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvRepairDesc = tvRepairDesc;
    this.tvRequireReturn = tvRequireReturn;
    this.tvReturnDoorDesc = tvReturnDoorDesc;
    this.tvSelectedSku = tvSelectedSku;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAftersaleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAftersaleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attachment is done by addView below so that
    // bind receives the layout's own root rather than the parent, and it needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.activity_select_aftersale_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAftersaleTypeBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id set.
    int id;
    // For example, if the layout lacked tvRepairDesc, five lookups run and id holds
    // R.id.tvRepairDesc at the break. tvRequireReturn and the views after it are never searched.
    missingId: {
      id = R.id.btnRepairDoor;
      // findViewById checks rootView itself and then its descendants. If two views share an id,
      // only one of them is returned.
      LinearLayout btnRepairDoor = rootView.findViewById(id);
      if (btnRepairDoor == null) {
        break missingId;
      }

      id = R.id.btnReturnDoor;
      LinearLayout btnReturnDoor = rootView.findViewById(id);
      if (btnReturnDoor == null) {
        break missingId;
      }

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

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvRepairDesc;
      TextView tvRepairDesc = rootView.findViewById(id);
      if (tvRepairDesc == null) {
        break missingId;
      }

      id = R.id.tvRequireReturn;
      TextView tvRequireReturn = rootView.findViewById(id);
      if (tvRequireReturn == null) {
        break missingId;
      }

      id = R.id.tvReturnDoorDesc;
      TextView tvReturnDoorDesc = rootView.findViewById(id);
      if (tvReturnDoorDesc == null) {
        break missingId;
      }

      id = R.id.tvSelectedSku;
      HGRoundRectBgTextView tvSelectedSku = rootView.findViewById(id);
      if (tvSelectedSku == null) {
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

      // Every lookup succeeded. The root cast throws ClassCastException if the tree's top view is
      // not a LinearLayout.
      return new ActivitySelectAftersaleTypeBinding((LinearLayout) rootView, btnRepairDoor,
          btnReturnDoor, ivGoodsPicture, tvGoodsName, tvGoodsPrice, tvRepairDesc, tvRequireReturn,
          tvReturnDoorDesc, tvSelectedSku, tvTotalCount, tvTotalPrice);
    }
    // Resolved only on failure, so a successful bind does no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
