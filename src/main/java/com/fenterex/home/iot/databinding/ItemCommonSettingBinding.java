/*
 * Binds the item_common_setting layout, a settings row with an icon, a name, a value, an arrow and
 * a divider. inflate builds the view tree and passes its root to bind. bind finds six children by
 * ID in declaration order and packs them with the root into a holder whose fields are final.
 * containerOfItem is found by ID like the other children rather than being taken from the root.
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

public final class ItemCommonSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerOfItem;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSettingArrow;

  @NonNull
  public final TextView tvSettingName;

  @NonNull
  public final TextView tvSettingValue;

  public ItemCommonSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOfItem, @NonNull View divider, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSettingArrow, @NonNull TextView tvSettingName,
      @NonNull TextView tvSettingValue) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.ivSettingArrow = ivSettingArrow;
    this.tvSettingName = tvSettingName;
    this.tvSettingValue = tvSettingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so a given parent only supplies layout
    // params. It is attached by addView only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_common_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each findViewById so that the failure path after the block can
      // name the absent view. The order of checks decides which view is reported when several are
      // missing. For example, if both divider and ivIcon are missing, divider is reported.
      id = R.id.containerOfItem;
      LinearLayout containerOfItem = rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is held as a plain View, so a view of any type with this ID passes.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSettingArrow;
      ImageView ivSettingArrow = rootView.findViewById(id);
      if (ivSettingArrow == null) {
        break missingId;
      }

      id = R.id.tvSettingName;
      TextView tvSettingName = rootView.findViewById(id);
      if (tvSettingName == null) {
        break missingId;
      }

      id = R.id.tvSettingValue;
      TextView tvSettingValue = rootView.findViewById(id);
      if (tvSettingValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. The cast runs only
      // after all six lookups succeed.
      return new ItemCommonSettingBinding((LinearLayout) rootView, containerOfItem, divider, ivIcon,
          ivSettingArrow, tvSettingName, tvSettingValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
