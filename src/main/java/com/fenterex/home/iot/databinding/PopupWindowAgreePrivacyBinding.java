/*
 * Wraps the popup_window_agree_privacy view tree, holding its FrameLayout root, two
 * HGRoundRectBgTextView fields and one TextView. inflate delegates to bind. bind finds each child
 * by id and returns a binding only when all three are present; an absent one raises
 * NullPointerException carrying its resource name.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgTextView;

public final class PopupWindowAgreePrivacyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnNegative;

  @NonNull
  public final HGRoundRectBgTextView btnPositive;

  @NonNull
  public final TextView tvAgreePolicy;

  /**
   * btnNegative and btnPositive share a type, so their order here must match the call in bind.
   * Swapping them would compile and silently exchange the two views.
   */
  public PopupWindowAgreePrivacyBinding(@NonNull FrameLayout rootView,
      @NonNull HGRoundRectBgTextView btnNegative, @NonNull HGRoundRectBgTextView btnPositive,
      @NonNull TextView tvAgreePolicy) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvAgreePolicy = tvAgreePolicy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowAgreePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowAgreePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Whatever the parent, the layout is inflated unattached, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.popup_window_agree_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowAgreePrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnNegative;
      HGRoundRectBgTextView btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      HGRoundRectBgTextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tvAgreePolicy;
      TextView tvAgreePolicy = rootView.findViewById(id);
      if (tvAgreePolicy == null) {
        break missingId;
      }

      return new PopupWindowAgreePrivacyBinding((FrameLayout) rootView, btnNegative, btnPositive,
          tvAgreePolicy);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
