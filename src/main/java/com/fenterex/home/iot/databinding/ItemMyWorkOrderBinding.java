/*
 * Holds typed references to the views of the item_my_work_order layout, so a caller can fill one
 * work-order row without repeated lookups. Both inflate methods build the view tree and pass it to
 * bind. bind finds each child by id, stops at the first one that is missing, and passes the rest
 * to the constructor. bind can also be called directly on a tree inflated elsewhere. The root view
 * is also used as containerOfItem, so those two fields refer to the same object, and all fields
 * are final once the binding is built.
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
import org.hg.lib.view.HGRoundRectBgConstraintLayout;
import org.hg.lib.view.HGRoundRectBgLinearLayout;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ItemMyWorkOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as containerOfItem, because bind casts the root for
   * both fields.
   */
  @NonNull
  public final HGRoundRectBgConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerOfButtons;

  @NonNull
  public final HGRoundRectBgLinearLayout containerOfCompleted;

  @NonNull
  public final HGRoundRectBgConstraintLayout containerOfItem;

  @NonNull
  public final View dividerCenter;

  @NonNull
  public final HGNetworkImageView ivGoodsPicture;

  @NonNull
  public final HGRoundRectBgTextView tvButton1;

  @NonNull
  public final HGRoundRectBgTextView tvButton2;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSkus;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * Stores the given references without any check; bind is the route that confirms each view
   * exists before calling this.
   */
  public ItemMyWorkOrderBinding(@NonNull HGRoundRectBgConstraintLayout rootView,
      @NonNull LinearLayout containerOfButtons,
      @NonNull HGRoundRectBgLinearLayout containerOfCompleted,
      @NonNull HGRoundRectBgConstraintLayout containerOfItem, @NonNull View dividerCenter,
      @NonNull HGNetworkImageView ivGoodsPicture, @NonNull HGRoundRectBgTextView tvButton1,
      @NonNull HGRoundRectBgTextView tvButton2, @NonNull TextView tvGoodsAmount,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsSkus, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.containerOfButtons = containerOfButtons;
    this.containerOfCompleted = containerOfCompleted;
    this.containerOfItem = containerOfItem;
    this.dividerCenter = dividerCenter;
    this.ivGoodsPicture = ivGoodsPicture;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSkus = tvGoodsSkus;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public HGRoundRectBgConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root element of the layout are not
    // generated for it, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so its LayoutParams are built from the
    // layout's attributes. Attaching by hand below means the returned root is the item view itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_my_work_order, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorkOrderBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // Each lookup assigns id before searching, so the code after the block knows which view was
    // absent. For example, if tvGoodsSkus is missing, id ends as R.id.tvGoodsSkus and the searches
    // for tvOrderNo and tvOrderStatus never run.
    missingId: {
      id = R.id.containerOfButtons;
      LinearLayout containerOfButtons = rootView.findViewById(id);
      if (containerOfButtons == null) {
        break missingId;
      }

      id = R.id.containerOfCompleted;
      HGRoundRectBgLinearLayout containerOfCompleted = rootView.findViewById(id);
      if (containerOfCompleted == null) {
        break missingId;
      }

      // Not looked up by id: the root itself serves as the item container. The cast throws
      // ClassCastException if the layout's root is of another type.
      HGRoundRectBgConstraintLayout containerOfItem = (HGRoundRectBgConstraintLayout) rootView;

      id = R.id.dividerCenter;
      View dividerCenter = rootView.findViewById(id);
      if (dividerCenter == null) {
        break missingId;
      }

      id = R.id.ivGoodsPicture;
      HGNetworkImageView ivGoodsPicture = rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.tvButton1;
      HGRoundRectBgTextView tvButton1 = rootView.findViewById(id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tvButton2;
      HGRoundRectBgTextView tvButton2 = rootView.findViewById(id);
      if (tvButton2 == null) {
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

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root is cast again for the rootView
      // field, so rootView and containerOfItem end up as the same reference.
      return new ItemMyWorkOrderBinding((HGRoundRectBgConstraintLayout) rootView, containerOfButtons,
          containerOfCompleted, containerOfItem, dividerCenter, ivGoodsPicture, tvButton1,
          tvButton2, tvGoodsAmount, tvGoodsName, tvGoodsPrice, tvGoodsSkus, tvOrderNo,
          tvOrderStatus);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
