/*
 * Binds the layout dialog_feedback_success, a LinearLayout root with a confirm TextView and a
 * label TextView. Both inflate overloads end in bind. bind looks up the two views by ID in field
 * order and throws a NullPointerException naming the first one missing; otherwise it wraps the
 * root and both views in a new binding.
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

public final class DialogFeedbackSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView labelClickWechatTopLeftAdd;

  public DialogFeedbackSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView labelClickWechatTopLeftAdd) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.labelClickWechatTopLeftAdd = labelClickWechatTopLeftAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is returned because attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_feedback_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackSuccessBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // btnConfirm is checked first, so a layout missing both views reports btnConfirm.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.labelClickWechatTopLeftAdd;
      TextView labelClickWechatTopLeftAdd = (TextView) rootView.findViewById(id);
      if (labelClickWechatTopLeftAdd == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogFeedbackSuccessBinding((LinearLayout) rootView, btnConfirm,
          labelClickWechatTopLeftAdd);
    }
    // Resolves the ID to its resource name so the message shows a readable name rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
