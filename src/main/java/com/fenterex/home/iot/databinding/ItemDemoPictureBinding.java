/*
 * Binds the item_demo_picture layout, a squared frame layout holding one network image view.
 * inflate builds the tree and passes the root to bind, which finds the image by ID and wraps it
 * with the root. If the image is absent, bind throws with its ID's resource name.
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

public final class ItemDemoPictureBinding implements ViewBinding {
  @NonNull
  public final HGSquaredFrameLayout rootView;

  @NonNull
  public final HGNetworkImageView ivPicture;

  public ItemDemoPictureBinding(@NonNull HGSquaredFrameLayout rootView,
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
  public static ItemDemoPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDemoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view. addView runs only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_demo_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemoPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPicture;
      HGNetworkImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // The root must be an HGSquaredFrameLayout or this cast throws ClassCastException.
      return new ItemDemoPictureBinding((HGSquaredFrameLayout) rootView, ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
