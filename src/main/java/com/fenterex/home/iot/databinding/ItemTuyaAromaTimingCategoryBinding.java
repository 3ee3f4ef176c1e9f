/*
 * Holds the three views of the timing category list item: the root layout, a bottom divider and a
 * text. inflate inflates the layout and hands the root to bind. bind checks the two children by ID
 * and reports the first absent one by its resource name.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgLinearLayout;

/**
 * 香熏机定时设置列表item
 */
public final class ItemTuyaAromaTimingCategoryBinding implements ViewBinding {
  @NonNull
  public final HGRoundRectBgLinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself instead of looking up a child.
   */
  @NonNull
  public final HGRoundRectBgLinearLayout containerofItem;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView tvText;

  public ItemTuyaAromaTimingCategoryBinding(@NonNull HGRoundRectBgLinearLayout rootView,
      @NonNull HGRoundRectBgLinearLayout containerofItem, @NonNull View dividerBottom,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.containerofItem = containerofItem;
    this.dividerBottom = dividerBottom;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public HGRoundRectBgLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuyaAromaTimingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuyaAromaTimingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root comes back; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_tuya_aroma_timing_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuyaAromaTimingCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is cast from the root rather than looked up, so it cannot be null, but the cast
      // throws ClassCastException if the root is another type, before any child check runs.
      HGRoundRectBgLinearLayout containerofItem = (HGRoundRectBgLinearLayout) rootView;

      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemTuyaAromaTimingCategoryBinding((HGRoundRectBgLinearLayout) rootView,
          containerofItem, dividerBottom, tvText);
    }
    // Only dividerBottom or tvText can reach here, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
