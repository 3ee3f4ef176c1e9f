/*
 * Holds typed handles to the sixteen child views of the activity_repair_door layout and its
 * LinearLayout root. They cover a submit button, an address container, address and receiver texts,
 * the goods picture, name and price, a picture list, a content edit text with a length text, and
 * total count and price texts. Instances come from bind, reached from either inflate overload or
 * called on an existing tree. bind resolves each child by id in a fixed sequence and throws on the
 * first one that is absent, so an object returned by bind has every field non-null.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgButton;
import org.hg.lib.view.HGRoundRectBgConstraintLayout;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivityRepairDoorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnSubmit;

  @NonNull
  public final HGRoundRectBgConstraintLayout containerOfAddress;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAddressLocation;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final HGNetworkImageView ivGoodsPicture;

  @NonNull
  public final RecyclerView recyclerViewPictures;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverPhone;

  @NonNull
  public final HGRoundRectBgTextView tvSelectedSku;

  @NonNull
  public final TextView tvTextLength;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Takes the root and the sixteen children by position, in the same order as the fields. Many
   * parameters share the TextView type, so swapping two of them still compiles; bind avoids this
   * by passing them in declaration order.
   */
  public ActivityRepairDoorBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnSubmit,
      @NonNull HGRoundRectBgConstraintLayout containerOfAddress, @NonNull EditText etContent,
      @NonNull ImageView ivAddressLocation, @NonNull ImageView ivArrow,
      @NonNull HGNetworkImageView ivGoodsPicture, @NonNull RecyclerView recyclerViewPictures,
      @NonNull TextView tvAddress, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvReceiverName, @NonNull TextView tvReceiverPhone,
      @NonNull HGRoundRectBgTextView tvSelectedSku, @NonNull TextView tvTextLength,
      @NonNull TextView tvTotalCount, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.containerOfAddress = containerOfAddress;
    this.etContent = etContent;
    this.ivAddressLocation = ivAddressLocation;
    this.ivArrow = ivArrow;
    this.ivGoodsPicture = ivGoodsPicture;
    this.recyclerViewPictures = recyclerViewPictures;
    this.tvAddress = tvAddress;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvSelectedSku = tvSelectedSku;
    this.tvTextLength = tvTextLength;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container and no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does the attaching, so the same bind call runs
    // whether or not a parent is supplied. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_repair_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairDoorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The sixteen lookups run in field order, and the first null jumps past the return. If
    // tvGoodsName and tvTotalPrice are both absent, the block is left at tvGoodsName, since it is
    // checked ninth and tvTotalPrice last, so only tvGoodsName is reported.
    missingId: {
      id = R.id.btnSubmit;
      HGRoundRectBgButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.containerOfAddress;
      HGRoundRectBgConstraintLayout containerOfAddress = rootView.findViewById(id);
      if (containerOfAddress == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivAddressLocation;
      ImageView ivAddressLocation = rootView.findViewById(id);
      if (ivAddressLocation == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivGoodsPicture;
      HGNetworkImageView ivGoodsPicture = rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth below the root, not only as direct children.
      id = R.id.recyclerViewPictures;
      RecyclerView recyclerViewPictures = rootView.findViewById(id);
      if (recyclerViewPictures == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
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

      id = R.id.tvReceiverName;
      TextView tvReceiverName = rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tvReceiverPhone;
      TextView tvReceiverPhone = rootView.findViewById(id);
      if (tvReceiverPhone == null) {
        break missingId;
      }

      id = R.id.tvSelectedSku;
      HGRoundRectBgTextView tvSelectedSku = rootView.findViewById(id);
      if (tvSelectedSku == null) {
        break missingId;
      }

      id = R.id.tvTextLength;
      TextView tvTextLength = rootView.findViewById(id);
      if (tvTextLength == null) {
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

      // Reached only when none of the sixteen lookups returned null; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityRepairDoorBinding((LinearLayout) rootView, btnSubmit, containerOfAddress,
          etContent, ivAddressLocation, ivArrow, ivGoodsPicture, recyclerViewPictures, tvAddress,
          tvGoodsName, tvGoodsPrice, tvReceiverName, tvReceiverPhone, tvSelectedSku, tvTextLength,
          tvTotalCount, tvTotalPrice);
    }
    // id still holds the last id assigned, which belongs to the failed lookup. getResourceName
    // converts it to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
