/*
 * Wraps the R.layout.item_rating_label layout, whose root is a single HGRoundRectBgTextView, in a
 * ViewBinding holder. inflate builds the layout and passes the root to bind, which does no child
 * lookup.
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

public final class ItemRatingLabelBinding implements ViewBinding {
  @NonNull
  public final HGRoundRectBgTextView rootView;

  /**
   * This is the same object as rootView. The layout's root is the text view itself, so both fields
   * point to one view.
   */
  @NonNull
  public final HGRoundRectBgTextView tvText;

  public ItemRatingLabelBinding(@NonNull HGRoundRectBgTextView rootView,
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
  public static ItemRatingLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingLabelBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this null test and the cast below. The cast
    // throws ClassCastException if the root is of another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HGRoundRectBgTextView tvText = (HGRoundRectBgTextView) rootView;

    return new ItemRatingLabelBinding((HGRoundRectBgTextView) rootView, tvText);
  }
}
