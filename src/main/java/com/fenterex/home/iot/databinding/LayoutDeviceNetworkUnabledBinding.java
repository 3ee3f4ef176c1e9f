/*
 * Binds a layout made of a single FrameLayout, whose root also serves as the container field.
 * inflate loads it, optionally adds it to a parent and calls bind; bind does no child lookups at
 * all.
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

public final class LayoutDeviceNetworkUnabledBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerOfDeviceNetworkUnabled;

  public LayoutDeviceNetworkUnabledBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerOfDeviceNetworkUnabled) {
    this.rootView = rootView;
    this.containerOfDeviceNetworkUnabled = containerOfDeviceNetworkUnabled;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceNetworkUnabledBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes have no layout params to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceNetworkUnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent only lends layout params, and attaching with true needs
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.layout_device_network_unabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceNetworkUnabledBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container itself, so both fields refer to the same FrameLayout, and a root
    // of any other type throws ClassCastException.
    FrameLayout containerOfDeviceNetworkUnabled = (FrameLayout) rootView;

    return new LayoutDeviceNetworkUnabledBinding((FrameLayout) rootView,
        containerOfDeviceNetworkUnabled);
  }
}
