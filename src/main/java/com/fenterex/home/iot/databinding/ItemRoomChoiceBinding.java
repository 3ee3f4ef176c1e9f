/*
 * Binds R.layout.item_room_choice, a LinearLayout root with a text view and a bottom divider.
 * inflate builds and binds in one step, and bind works on an existing root. bind throws if either
 * child is missing.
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

public final class ItemRoomChoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is typed only as View, so callers can change things like visibility or background but get
   * no subclass methods without a cast.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView tvText;

  public ItemRoomChoiceBinding(@NonNull LinearLayout rootView, @NonNull View dividerBottom,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_choice, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomChoiceBinding bind(@NonNull View rootView) {
    int id;
    // dividerBottom is checked before tvText. The first null breaks out with id still set to that
    // view's ID, and that ID is named in the exception.
    missingId: {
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

      return new ItemRoomChoiceBinding((LinearLayout) rootView, dividerBottom, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
