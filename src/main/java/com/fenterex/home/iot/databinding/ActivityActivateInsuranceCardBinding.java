/*
 * Binds R.layout.activity_activate_insurance_card, a ConstraintLayout root with a confirm button,
 * a network image and five text views, to final fields. inflate creates the view tree and
 * delegates to bind, and bind can also wrap a tree inflated elsewhere. Either way all seven
 * children must be found or construction fails.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgButton;

public final class ActivityActivateInsuranceCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnConfirm;

  @NonNull
  public final HGNetworkImageView ivGoodsPicture;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSkus;

  @NonNull
  public final TextView tvSn;

  public ActivityActivateInsuranceCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull HGRoundRectBgButton btnConfirm, @NonNull HGNetworkImageView ivGoodsPicture,
      @NonNull TextView tvGoodsAmount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsSkus, @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivGoodsPicture = ivGoodsPicture;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSkus = tvGoodsSkus;
    this.tvSn = tvSn;
  }

  /**
   * Hands back the ConstraintLayout passed to the constructor, typed as such rather than as View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateInsuranceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateInsuranceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_activate_insurance_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateInsuranceCardBinding bind(@NonNull View rootView) {
    // Checks run in the same order as the fields: btnConfirm, ivGoodsPicture, tvGoodsAmount,
    // tvGoodsName, tvGoodsPrice, tvGoodsSkus, tvSn. If only tvGoodsSkus is absent, five lookups
    // succeed, id is left at R.id.tvGoodsSkus, and the break jumps to the error with that name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      HGRoundRectBgButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivGoodsPicture;
      HGNetworkImageView ivGoodsPicture = rootView.findViewById(id);
      if (ivGoodsPicture == null) {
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

      id = R.id.tvSn;
      TextView tvSn = rootView.findViewById(id);
      if (tvSn == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout.
      return new ActivityActivateInsuranceCardBinding((ConstraintLayout) rootView, btnConfirm,
          ivGoodsPicture, tvGoodsAmount, tvGoodsName, tvGoodsPrice, tvGoodsSkus, tvSn);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
