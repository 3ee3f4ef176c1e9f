/*
 * Binds the item_create_home_room layout. inflate builds the tree and delegates to bind, which
 * finds the check-state image and the name text by ID and wraps them with the LinearLayout root. A
 * missing child ends in a NullPointerException naming the first absent ID.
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

public final class ItemCreateHomeRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckState;

  @NonNull
  public final TextView tvName;

  public ItemCreateHomeRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckState, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheckState = ivCheckState;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateHomeRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateHomeRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and addView attaches it only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_create_home_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateHomeRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivCheckState is checked first, so if both children are missing the message names
      // ivCheckState.
      id = R.id.ivCheckState;
      ImageView ivCheckState = rootView.findViewById(id);
      if (ivCheckState == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCreateHomeRoomBinding((LinearLayout) rootView, ivCheckState, tvName);
    }
    // getResourceName resolves id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
