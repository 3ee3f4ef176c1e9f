/*
 * Binds the dialog_merchant_register_success layout, whose root is a LinearLayout, to one
 * ImageView and two TextView fields. inflate creates the view tree and delegates to bind. bind
 * resolves the three children by id in a fixed order and either returns a fully populated binding
 * or throws naming the first id it could not find.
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

public final class DialogMerchantRegisterSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView labelClickWechatTopLeftAdd;

  public DialogMerchantRegisterSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnNext,
      @NonNull TextView labelClickWechatTopLeftAdd) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.labelClickWechatTopLeftAdd = labelClickWechatTopLeftAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMerchantRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMerchantRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind needs for
    // its LinearLayout cast. The optional addView afterwards does the attaching.
    View root = inflater.inflate(R.layout.dialog_merchant_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMerchantRegisterSuccessBinding bind(@NonNull View view) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the missing view's id.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) view.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      // A view found under this id that is not a TextView fails this cast with ClassCastException
      // rather than reaching the missing-view error.
      TextView btnNext = (TextView) view.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.labelClickWechatTopLeftAdd;
      TextView labelClickWechatTopLeftAdd = (TextView) view.findViewById(id);
      if (labelClickWechatTopLeftAdd == null) {
        break missingId;
      }

      return new DialogMerchantRegisterSuccessBinding((LinearLayout) view, btnClose, btnNext,
          labelClickWechatTopLeftAdd);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
