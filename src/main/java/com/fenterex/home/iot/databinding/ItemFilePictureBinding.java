/*
 * Binds a picture tile, an HGSquaredFrameLayout root holding an HGNetworkImageView picture and a
 * delete ImageView, to final fields. inflate creates the tile from its layout and calls bind. bind
 * looks up ivDelete then ivPicture and either returns a binding holding both or throws a
 * NullPointerException naming the first missing ID.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGSquaredFrameLayout;

public final class ItemFilePictureBinding implements ViewBinding {
  @NonNull
  public final HGSquaredFrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final HGNetworkImageView ivPicture;

  public ItemFilePictureBinding(@NonNull HGSquaredFrameLayout rootView,
      @NonNull ImageView ivDelete, @NonNull HGNetworkImageView ivPicture) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public HGSquaredFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the tile itself is returned for binding. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_file_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilePictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      HGNetworkImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // Reached only when both children exist. The root must be an HGSquaredFrameLayout or the
      // cast throws.
      return new ItemFilePictureBinding((HGSquaredFrameLayout) rootView, ivDelete, ivPicture);
    }
    // Runs only after a break, with id set to whichever of the two lookups came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
