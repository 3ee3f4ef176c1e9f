/*
 * Wraps the layout_tuya_wifi_lock_page2 view tree, holding its ConstraintLayout root plus three
 * children, one of them an HGRoundRectBgTextView. inflate inflates the layout and delegates to
 * bind. bind looks up the children by id and builds the binding only if all are present; otherwise
 * it throws NullPointerException naming the missing id.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgTextView;

public final class LayoutTuyaWifiLockPage2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnDynamicPassword;

  @NonNull
  public final LinearLayout containerOfDynamicPassword;

  @NonNull
  public final TextView tvExpireAt;

  /**
   * Stores the given views without checks; only bind verifies them.
   */
  public LayoutTuyaWifiLockPage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull HGRoundRectBgTextView btnDynamicPassword,
      @NonNull LinearLayout containerOfDynamicPassword, @NonNull TextView tvExpireAt) {
    this.rootView = rootView;
    this.btnDynamicPassword = btnDynamicPassword;
    this.containerOfDynamicPassword = containerOfDynamicPassword;
    this.tvExpireAt = tvExpireAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTuyaWifiLockPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTuyaWifiLockPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind then casts to
    // ConstraintLayout. Attaching to the parent is a separate addView step.
    View root = inflater.inflate(R.layout.layout_tuya_wifi_lock_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTuyaWifiLockPage2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnDynamicPassword;
      HGRoundRectBgTextView btnDynamicPassword = rootView.findViewById(id);
      if (btnDynamicPassword == null) {
        break missingId;
      }

      id = R.id.containerOfDynamicPassword;
      LinearLayout containerOfDynamicPassword = rootView.findViewById(id);
      if (containerOfDynamicPassword == null) {
        break missingId;
      }

      id = R.id.tvExpireAt;
      TextView tvExpireAt = rootView.findViewById(id);
      if (tvExpireAt == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout. A different root type
      // throws ClassCastException even when all three children are found.
      return new LayoutTuyaWifiLockPage2Binding((ConstraintLayout) rootView, btnDynamicPassword,
          containerOfDynamicPassword, tvExpireAt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
