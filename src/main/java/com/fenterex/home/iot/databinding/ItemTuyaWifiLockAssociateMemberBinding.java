/*
 * Holds the views of a list item for associating a family member with a door lock: a container, a
 * divider, a check image, a network head image and a name. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up all five children by ID in order and throws with
 * the first missing one's resource name. The holder is built only when every lookup succeeds.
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

/**
 * 门锁关联家庭成员列表item
 */
public final class ItemTuyaWifiLockAssociateMemberBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; it is separate from containerOfItem, which is a child
   * found by ID.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerOfItem;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView ivChecked;

  /**
   * Head image, typed as HGNetworkImageView, so the view with this ID in the layout must be of
   * that type for the assignment in bind to succeed.
   */
  @NonNull
  public final HGNetworkImageView ivHead;

  @NonNull
  public final TextView tvName;

  public ItemTuyaWifiLockAssociateMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOfItem, @NonNull View dividerBottom,
      @NonNull ImageView ivChecked, @NonNull HGNetworkImageView ivHead,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.dividerBottom = dividerBottom;
    this.ivChecked = ivChecked;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuyaWifiLockAssociateMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuyaWifiLockAssociateMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_tuya_wifi_lock_associate_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuyaWifiLockAssociateMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the block, so with several views absent
      // only the earliest is named.
      id = R.id.containerOfItem;
      LinearLayout containerOfItem = rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      // findViewById is generic and its result is assigned straight to HGNetworkImageView, so a
      // view of another type under this ID fails with ClassCastException rather than a
      // missing-view error.
      id = R.id.ivHead;
      HGNetworkImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemTuyaWifiLockAssociateMemberBinding((LinearLayout) rootView, containerOfItem,
          dividerBottom, ivChecked, ivHead, tvName);
    }
    // id still holds the ID whose lookup returned null, and getResourceName converts it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
