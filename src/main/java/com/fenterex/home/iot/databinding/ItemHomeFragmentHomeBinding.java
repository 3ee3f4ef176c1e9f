/*
 * Binds the home item layout, whose LinearLayout root holds the ivChecked ImageView and the
 * tvHomeStatus and tvText TextViews. inflate turns the layout into views and passes the root to
 * bind. bind resolves every child by ID and either returns a complete binding or throws; it never
 * returns a partly filled one.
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

public final class ItemHomeFragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvHomeStatus;

  @NonNull
  public final TextView tvText;

  public ItemHomeFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull TextView tvHomeStatus, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvHomeStatus = tvHomeStatus;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root its layout params from parent, yet
    // returns the item root rather than parent. The item is then added by hand only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_home_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvHomeStatus;
      TextView tvHomeStatus = rootView.findViewById(id);
      if (tvHomeStatus == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemHomeFragmentHomeBinding((LinearLayout) rootView, ivChecked, tvHomeStatus,
          tvText);
    }
    // getResourceName turns the failed ID into its full name of the form package:id/entry, so a
    // missing tvHomeStatus gives a message ending in id/tvHomeStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
