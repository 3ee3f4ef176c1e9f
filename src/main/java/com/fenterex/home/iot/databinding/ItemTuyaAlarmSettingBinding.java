/*
 * Holds typed references to the ten views of the alarm setting list item layout, so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up each child by ID in a fixed order and builds the holder, and it can
 * also be called directly on a root inflated elsewhere. Every field is final and set once in the
 * constructor, so a holder stays tied to the one view tree it was bound from. A missing child
 * stops binding with an exception that names its ID.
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

import org.hg.lib.view.HGRoundRectBgFrameLayout;

/**
 * 安防报警设置列表item
 */
public final class ItemTuyaAlarmSettingBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; bind casts the passed view to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final HGRoundRectBgFrameLayout containerOfItem;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivEnabled;

  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvTitle;

  public ItemTuyaAlarmSettingBinding(@NonNull LinearLayout rootView, @NonNull View bottomSpace,
      @NonNull HGRoundRectBgFrameLayout containerOfItem, @NonNull View dividerBottom,
      @NonNull ImageView ivArrow, @NonNull ImageView ivEnabled, @NonNull View topSpace,
      @NonNull TextView tvDesc, @NonNull TextView tvItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.containerOfItem = containerOfItem;
    this.dividerBottom = dividerBottom;
    this.ivArrow = ivArrow;
    this.ivEnabled = ivEnabled;
    this.topSpace = topSpace;
    this.tvDesc = tvDesc;
    this.tvItem = tvItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuyaAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout params from the XML are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuyaAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the item root rather than the
    // parent; parent is passed only so the root gets layout params made by that container.
    View root = inflater.inflate(R.layout.item_tuya_alarm_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuyaAlarmSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the message below reports.
    int id;
    // Each lookup breaks out on null, and only when all nine succeed does the return inside run,
    // so the code after the block is reached only for a missing view.
    missingId: {
      id = R.id.bottomSpace;
      View bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.containerOfItem;
      HGRoundRectBgFrameLayout containerOfItem = rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivEnabled;
      ImageView ivEnabled = rootView.findViewById(id);
      if (ivEnabled == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise,
      // and it runs only after every child lookup has passed.
      return new ItemTuyaAlarmSettingBinding((LinearLayout) rootView, bottomSpace,
          containerOfItem, dividerBottom, ivArrow, ivEnabled, topSpace, tvDesc, tvItem, tvTitle);
    }
    // For example, if ivArrow is absent, id still equals R.id.ivArrow, and getResourceName turns
    // it into that entry's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
