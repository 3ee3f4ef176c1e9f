/*
 * Binds the merchant-type choice dialog layout, a LinearLayout holding a close ImageView and two
 * FrameLayout choices, one for the service type and one for the shop type. The inflate overloads
 * inflate the layout, optionally add it to a parent, and delegate to bind. bind fetches btnClose,
 * btnTypeService and btnTypeShop in that order and throws a NullPointerException naming the first
 * one not found, so every field of a returned binding is non-null.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class DialogChoiceMerchantTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout btnTypeService;

  @NonNull
  public final FrameLayout btnTypeShop;

  /**
   * Stores the references as given without checking them; only the bind path guarantees that they
   * are present.
   */
  public DialogChoiceMerchantTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull FrameLayout btnTypeService,
      @NonNull FrameLayout btnTypeShop) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnTypeService = btnTypeService;
    this.btnTypeShop = btnTypeShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceMerchantTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceMerchantTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the view is left to the
    // attachToParent branch.
    View root = inflater.inflate(R.layout.dialog_choice_merchant_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceMerchantTypeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The order of lookups decides which ID is named when several are missing: btnClose comes
    // before btnTypeService, which comes before btnTypeShop.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnTypeService;
      FrameLayout btnTypeService = (FrameLayout) rootView.findViewById(id);
      if (btnTypeService == null) {
        break missingId;
      }

      id = R.id.btnTypeShop;
      FrameLayout btnTypeShop = (FrameLayout) rootView.findViewById(id);
      if (btnTypeShop == null) {
        break missingId;
      }

      return new DialogChoiceMerchantTypeBinding((LinearLayout) rootView, btnClose, btnTypeService,
          btnTypeShop);
    }
    // Reached only through a break, when id holds the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
