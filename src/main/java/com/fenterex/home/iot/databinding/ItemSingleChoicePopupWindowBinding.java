/*
 * Wraps the item_single_choice_popup_window layout: a FrameLayout root holding a bottom divider
 * and an HGRoundRectBgTextView. The inflate methods inflate the layout and then call bind, which
 * finds both children by ID. bind returns the binding only if both are present, and otherwise
 * throws with the resource name of the first one missing.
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

import org.hg.lib.view.HGRoundRectBgTextView;

public final class ItemSingleChoicePopupWindowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final HGRoundRectBgTextView tvText;

  public ItemSingleChoicePopupWindowBinding(@NonNull FrameLayout rootView,
      @NonNull View dividerBottom, @NonNull HGRoundRectBgTextView tvText) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleChoicePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleChoicePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the FrameLayout root; attaching is done
    // separately below when requested.
    View root = inflater.inflate(R.layout.item_single_choice_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleChoicePopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // The label block lets any failed lookup jump straight to the error path, and id still holds
    // the ID that failed.
    missingId: {
      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.tvText;
      HGRoundRectBgTextView tvText = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Casts the root only after both children are found. A layout whose root is not a
      // FrameLayout throws ClassCastException instead of the missing-view error.
      return new ItemSingleChoicePopupWindowBinding((FrameLayout) rootView, dividerBottom, tvText);
    }
    // For example, if tvText is absent, id is R.id.tvText when the break happens, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
