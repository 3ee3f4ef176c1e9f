/*
 * Binds the dialog_wechat_copied layout to typed fields. The inflate overloads build the view tree
 * from the layout resource, can add it to a parent, and always hand it to bind. bind looks up each
 * required child by ID and either builds the immutable holder or throws for the first view it
 * cannot find. Callers then reach the close button, the go-to button and the label through the
 * fields, and reach the LinearLayout root through getRoot.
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

public final class DialogWechatCopiedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGotoWechat;

  @NonNull
  public final TextView labelClickWechatTopLeftAdd;

  public DialogWechatCopiedBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnGotoWechat, @NonNull TextView labelClickWechatTopLeftAdd) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGotoWechat = btnGotoWechat;
    this.labelClickWechatTopLeftAdd = labelClickWechatTopLeftAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatCopiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatCopiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching the view. The explicit addView afterwards keeps root as the inflated layout,
    // because inflate with attach set to true would return the parent instead. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wechat_copied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatCopiedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds that view's ID, so the
    // exception names the first missing view. For example, if btnClose is found but btnGotoWechat
    // is not, the message ends with btnGotoWechat's resource name.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGotoWechat;
      TextView btnGotoWechat = rootView.findViewById(id);
      if (btnGotoWechat == null) {
        break missingId;
      }

      id = R.id.labelClickWechatTopLeftAdd;
      TextView labelClickWechatTopLeftAdd = rootView.findViewById(id);
      if (labelClickWechatTopLeftAdd == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new DialogWechatCopiedBinding((LinearLayout) rootView, btnClose, btnGotoWechat,
          labelClickWechatTopLeftAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
