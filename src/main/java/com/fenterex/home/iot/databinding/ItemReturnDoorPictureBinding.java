/*
 * Binds R.layout.item_return_door_picture, whose root is an HGSquaredFrameLayout holding btnAdd,
 * btnDelete and ivPicture. inflate creates the tree and passes its root to bind. bind finds the
 * three children by ID and returns a holder, or throws naming the first child it could not find.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGSquaredFrameLayout;

public final class ItemReturnDoorPictureBinding implements ViewBinding {
  @NonNull
  public final HGSquaredFrameLayout rootView;

  /**
   * btnAdd is typed as a FrameLayout and btnDelete as a TextView, matching how bind looks them up.
   * The layout's views under those IDs must be of those classes, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout btnAdd;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final HGNetworkImageView ivPicture;

  public ItemReturnDoorPictureBinding(@NonNull HGSquaredFrameLayout rootView,
      @NonNull FrameLayout btnAdd, @NonNull TextView btnDelete,
      @NonNull HGNetworkImageView ivPicture) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public HGSquaredFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnDoorPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnDoorPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the root view itself. Attaching, when asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.item_return_door_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnDoorPictureBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id holding that lookup's ID. The order is btnAdd, then
    // btnDelete, then ivPicture.
    missingId: {
      id = R.id.btnAdd;
      FrameLayout btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      HGNetworkImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // All three children were found. The cast fails with ClassCastException if the root is not
      // an HGSquaredFrameLayout.
      return new ItemReturnDoorPictureBinding((HGSquaredFrameLayout) rootView, btnAdd, btnDelete,
          ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
