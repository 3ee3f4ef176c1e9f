/*
 * Wraps the horizontal friend item layout, whose root LinearLayout carries a head image and two
 * text views. The inflate overloads create the layout and defer to bind. bind reuses the root as
 * containerOfItem and then resolves three children by id, stopping at the first one missing. A
 * successful bind yields a holder whose container and root fields point at the same view.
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

import org.hg.lib.view.HGNetworkImageView;

public final class ItemMyFriendHorizontalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set by bind to the root itself, not looked up by id.
   */
  @NonNull
  public final LinearLayout containerOfItem;

  @NonNull
  public final HGNetworkImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  public ItemMyFriendHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOfItem, @NonNull HGNetworkImageView ivHead,
      @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFriendHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFriendHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so parent only shapes layout params; attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_my_friend_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFriendHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any id is
      // checked.
      LinearLayout containerOfItem = (LinearLayout) rootView;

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

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemMyFriendHorizontalBinding((LinearLayout) rootView, containerOfItem, ivHead,
          tvName, tvValue);
    }
    // Example: if ivHead is found but tvName is not, the block is left with id set to R.id.tvName
    // and the exception text carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
