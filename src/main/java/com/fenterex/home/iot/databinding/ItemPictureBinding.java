/*
 * Wraps the item_picture layout, an HGSquaredFrameLayout root holding one HGNetworkImageView,
 * behind typed fields. inflate builds the tree and bind finds the single required child by id,
 * throwing if it is absent.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGSquaredFrameLayout;

public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  public final HGSquaredFrameLayout rootView;

  @NonNull
  public final HGNetworkImageView ivPicture;

  public ItemPictureBinding(@NonNull HGSquaredFrameLayout rootView,
      @NonNull HGNetworkImageView ivPicture) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public HGSquaredFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. When attachToParent is true the view is added by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // The only lookup, so a failure message can only ever name ivPicture.
      id = R.id.ivPicture;
      HGNetworkImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not an HGSquaredFrameLayout,
      // even though the child lookup has already succeeded.
      return new ItemPictureBinding((HGSquaredFrameLayout) rootView, ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
