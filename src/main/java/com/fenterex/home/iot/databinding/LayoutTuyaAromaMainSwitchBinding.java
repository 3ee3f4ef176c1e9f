/*
 * Binds a FrameLayout root holding one HGRoundRectBgLinearLayout child, found by id. The inflate
 * methods inflate the layout unattached, optionally add it to the parent, and then call bind.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgLinearLayout;

public final class LayoutTuyaAromaMainSwitchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HGRoundRectBgLinearLayout btnPowerCircle;

  public LayoutTuyaAromaMainSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull HGRoundRectBgLinearLayout btnPowerCircle) {
    this.rootView = rootView;
    this.btnPowerCircle = btnPowerCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTuyaAromaMainSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTuyaAromaMainSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false leaves attaching to the explicit addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_tuya_aroma_main_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTuyaAromaMainSwitchBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means btnPowerCircle is missing, and id still
    // holds its id for the message.
    missingId: {
      id = R.id.btnPowerCircle;
      HGRoundRectBgLinearLayout btnPowerCircle = rootView.findViewById(id);
      if (btnPowerCircle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutTuyaAromaMainSwitchBinding((FrameLayout) rootView, btnPowerCircle);
    }
    // getResourceName yields the id's full resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
