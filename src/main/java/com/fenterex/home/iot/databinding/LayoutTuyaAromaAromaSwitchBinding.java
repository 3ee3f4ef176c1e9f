/*
 * Binds a ConstraintLayout-rooted layout to typed fields: two LinearLayouts, an
 * HGRoundRectBgLinearLayout, an HGRoundRectBgTextView, a FrameLayout, an HGCircleProgressView and
 * two TextViews. Both inflate methods inflate unattached, optionally add the root to the parent,
 * and then call bind. bind looks up all eight children by id and builds the holder only when every
 * one is found.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGCircleProgressView;
import org.hg.lib.view.HGRoundRectBgLinearLayout;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class LayoutTuyaAromaAromaSwitchBinding implements ViewBinding {
  /**
   * Also what getRoot returns. bind casts the root to ConstraintLayout only after all lookups
   * succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCountdown;

  @NonNull
  public final HGRoundRectBgLinearLayout btnMode;

  @NonNull
  public final HGRoundRectBgTextView btnSwitchSpray;

  @NonNull
  public final FrameLayout containerOfCenter;

  @NonNull
  public final LinearLayout containerOfCountdownTime;

  @NonNull
  public final HGCircleProgressView progressMode;

  @NonNull
  public final TextView tvCountdownLeft;

  @NonNull
  public final TextView tvMode;

  /**
   * Stores the views as given, with no checks; calling through bind is what guarantees each one is
   * non-null.
   */
  public LayoutTuyaAromaAromaSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCountdown, @NonNull HGRoundRectBgLinearLayout btnMode,
      @NonNull HGRoundRectBgTextView btnSwitchSpray, @NonNull FrameLayout containerOfCenter,
      @NonNull LinearLayout containerOfCountdownTime, @NonNull HGCircleProgressView progressMode,
      @NonNull TextView tvCountdownLeft, @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.btnCountdown = btnCountdown;
    this.btnMode = btnMode;
    this.btnSwitchSpray = btnSwitchSpray;
    this.containerOfCenter = containerOfCenter;
    this.containerOfCountdownTime = containerOfCountdownTime;
    this.progressMode = progressMode;
    this.tvCountdownLeft = tvCountdownLeft;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTuyaAromaAromaSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTuyaAromaAromaSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so parent only supplies layout params.
    // attachToParent true with a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_tuya_aroma_aroma_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTuyaAromaAromaSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each records its id first, so the exception names the
    // earliest missing view. For example, if both progressMode and tvMode are absent, the break
    // happens at progressMode, the sixth lookup, and tvMode is never searched.
    missingId: {
      id = R.id.btnCountdown;
      LinearLayout btnCountdown = rootView.findViewById(id);
      if (btnCountdown == null) {
        break missingId;
      }

      id = R.id.btnMode;
      HGRoundRectBgLinearLayout btnMode = rootView.findViewById(id);
      if (btnMode == null) {
        break missingId;
      }

      id = R.id.btnSwitchSpray;
      HGRoundRectBgTextView btnSwitchSpray = rootView.findViewById(id);
      if (btnSwitchSpray == null) {
        break missingId;
      }

      id = R.id.containerOfCenter;
      FrameLayout containerOfCenter = rootView.findViewById(id);
      if (containerOfCenter == null) {
        break missingId;
      }

      id = R.id.containerOfCountdownTime;
      LinearLayout containerOfCountdownTime = rootView.findViewById(id);
      if (containerOfCountdownTime == null) {
        break missingId;
      }

      id = R.id.progressMode;
      HGCircleProgressView progressMode = rootView.findViewById(id);
      if (progressMode == null) {
        break missingId;
      }

      id = R.id.tvCountdownLeft;
      TextView tvCountdownLeft = rootView.findViewById(id);
      if (tvCountdownLeft == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutTuyaAromaAromaSwitchBinding((ConstraintLayout) rootView, btnCountdown,
          btnMode, btnSwitchSpray, containerOfCenter, containerOfCountdownTime, progressMode,
          tvCountdownLeft, tvMode);
    }
    // getResourceName converts the recorded id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
