/*
 * Binds the device-type row, a LinearLayout holding an icon ImageView and a name TextView, into a
 * binding object with final view fields. inflate creates the row from its layout and passes it to
 * bind, which checks the two children and throws on the first one missing. containerOfItem is not
 * a separate child: it is the root view itself under a second field name.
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

public final class ItemDeviceTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerOfItem;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public ItemDeviceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOfItem, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated row, not parent, is returned. Parent is added to only
    // when the caller asks, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup or null check is made for the container, because it is rootView itself. So
      // containerOfItem and rootView always refer to the same object.
      LinearLayout containerOfItem = (LinearLayout) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDeviceTypeBinding((LinearLayout) rootView, containerOfItem, ivIcon, tvName);
    }
    // Reached only after a break, with id holding the first child not found (ivIcon is checked
    // before tvName).
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
