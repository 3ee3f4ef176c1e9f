/*
 * Gives direct fields for the four required children of R.layout.item_room_exclusive_device under
 * a LinearLayout root. inflate builds the layout without letting the inflater attach it,
 * optionally adds it to the parent, then calls bind. bind resolves each child by ID. The holder
 * exists only if every lookup succeeds, so its fields are never null.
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

import org.hg.lib.view.HGNetworkImageView;

public final class ItemRoomExclusiveDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind assigns the view found under R.id.btnAdd as an ImageView. The layout's view with that ID
   * must be an ImageView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final HGNetworkImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public ItemRoomExclusiveDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
      @NonNull View dividerBottom, @NonNull HGNetworkImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.dividerBottom = dividerBottom;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomExclusiveDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomExclusiveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the root rather than the parent. The parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_room_exclusive_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomExclusiveDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btnAdd, dividerBottom, ivIcon, tvName. The first null leaves
    // this block with id set to that view's ID.
    missingId: {
      id = R.id.btnAdd;
      ImageView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      HGNetworkImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRoomExclusiveDeviceBinding((LinearLayout) rootView, btnAdd, dividerBottom,
          ivIcon, tvName);
    }
    // Resolves the failed ID to its name. An ID absent from these resources raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
