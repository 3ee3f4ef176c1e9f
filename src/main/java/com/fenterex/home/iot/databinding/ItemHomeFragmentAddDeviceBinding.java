/*
 * Holds typed references to the views of the add-device item layout: a FrameLayout root, the
 * btnAdd HGNetworkImageView, the containerOfItem LinearLayout and the tvName TextView. inflate
 * builds the tree and hands its root to bind. bind finds each child by ID in a fixed order and
 * throws on the first one that is absent, so any binding it returns has all three children set.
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
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;

public final class ItemHomeFragmentAddDeviceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HGNetworkImageView btnAdd;

  @NonNull
  public final LinearLayout containerOfItem;

  @NonNull
  public final TextView tvName;

  public ItemHomeFragmentAddDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull HGNetworkImageView btnAdd, @NonNull LinearLayout containerOfItem,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.containerOfItem = containerOfItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_fragment_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFragmentAddDeviceBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was not found.
    // With btnAdd and containerOfItem present but tvName absent, the message names tvName.
    int id;
    missingId: {
      id = R.id.btnAdd;
      HGNetworkImageView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.containerOfItem;
      LinearLayout containerOfItem = rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      return new ItemHomeFragmentAddDeviceBinding((FrameLayout) rootView, btnAdd, containerOfItem,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
