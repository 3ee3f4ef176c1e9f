/*
 * Binds the item_delivery_address layout, an address card with receiver name, phone, address, a
 * default-address toggle, edit and delete buttons, and a divider. inflate builds the tree and
 * passes the root to bind. bind resolves eight children by ID in order and takes containerOfItem
 * as the root itself, so rootView and containerOfItem are the same object. The holder's fields are
 * final, and the first missing child aborts bind with an exception naming that ID.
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

import org.hg.lib.view.HGRoundRectBgConstraintLayout;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ItemDeliveryAddressBinding implements ViewBinding {
  @NonNull
  public final HGRoundRectBgConstraintLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnDelete;

  @NonNull
  public final HGRoundRectBgTextView btnEdit;

  @NonNull
  public final LinearLayout btnSetAsDefaultAddress;

  @NonNull
  public final HGRoundRectBgConstraintLayout containerOfItem;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDefaultAddressChecked;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverPhone;

  public ItemDeliveryAddressBinding(@NonNull HGRoundRectBgConstraintLayout rootView,
      @NonNull HGRoundRectBgTextView btnDelete, @NonNull HGRoundRectBgTextView btnEdit,
      @NonNull LinearLayout btnSetAsDefaultAddress,
      @NonNull HGRoundRectBgConstraintLayout containerOfItem, @NonNull View divider,
      @NonNull ImageView ivDefaultAddressChecked, @NonNull TextView tvAddress,
      @NonNull TextView tvReceiverName, @NonNull TextView tvReceiverPhone) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnSetAsDefaultAddress = btnSetAsDefaultAddress;
    this.containerOfItem = containerOfItem;
    this.divider = divider;
    this.ivDefaultAddressChecked = ivDefaultAddressChecked;
    this.tvAddress = tvAddress;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
  }

  @Override
  @NonNull
  public HGRoundRectBgConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only on request. attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before the lookup, so the failure path after the block names the first
      // missing view. For example, with btnEdit and tvAddress both absent, the message names
      // btnEdit because it is checked earlier.
      id = R.id.btnDelete;
      HGRoundRectBgTextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      HGRoundRectBgTextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnSetAsDefaultAddress;
      // The lookup result is assigned as a LinearLayout, so the view with this ID must be a
      // LinearLayout or a subclass, or the assignment throws ClassCastException.
      LinearLayout btnSetAsDefaultAddress = rootView.findViewById(id);
      if (btnSetAsDefaultAddress == null) {
        break missingId;
      }

      // containerOfItem is the root cast rather than a lookup, so it has no ID check and cannot
      // trigger the missing-view path. It throws ClassCastException if the root is another type,
      // after the three button lookups have run.
      HGRoundRectBgConstraintLayout containerOfItem = (HGRoundRectBgConstraintLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivDefaultAddressChecked;
      ImageView ivDefaultAddressChecked = rootView.findViewById(id);
      if (ivDefaultAddressChecked == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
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

      // The root is cast again here. The same cast already ran for containerOfItem, so this one
      // succeeds whenever that one did.
      return new ItemDeliveryAddressBinding((HGRoundRectBgConstraintLayout) rootView, btnDelete,
          btnEdit, btnSetAsDefaultAddress, containerOfItem, divider, ivDefaultAddressChecked,
          tvAddress, tvReceiverName, tvReceiverPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
