/*
 * Binds the item_room_name layout. Its only view is an HGRoundRectBgTextView that serves as both
 * the root and tvText, so bind needs no child lookups.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgTextView;

public final class ItemRoomNameBinding implements ViewBinding {
  @NonNull
  public final HGRoundRectBgTextView rootView;

  @NonNull
  public final HGRoundRectBgTextView tvText;

  public ItemRoomNameBinding(@NonNull HGRoundRectBgTextView rootView,
      @NonNull HGRoundRectBgTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public HGRoundRectBgTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the text view its parent's layout
    // params, and bind receives the text view itself rather than the parent.
    View root = inflater.inflate(R.layout.item_room_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomNameBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case this method checks, and the message
    // carries just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvText and rootView end up as the same object. A root of any other type fails here with
    // ClassCastException.
    HGRoundRectBgTextView tvText = (HGRoundRectBgTextView) rootView;

    return new ItemRoomNameBinding((HGRoundRectBgTextView) rootView, tvText);
  }
}
