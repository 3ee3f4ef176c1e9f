/*
 * Gives typed access to the four required views of the R.layout.item_ready_to_upload_snapshot
 * layout under a ConstraintLayout root. An instance comes from inflate, which creates the view
 * tree and binds it at once, or from bind on a root inflated elsewhere. bind either returns a
 * holder whose fields are all non-null or throws.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgLinearLayout;

public final class ItemReadyToUploadSnapshotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HGRoundRectBgLinearLayout btnUploadPicture;

  @NonNull
  public final FrameLayout containerOfSample;

  @NonNull
  public final HGNetworkImageView ivSampleImage;

  @NonNull
  public final HGNetworkImageView ivUploadPicture;

  public ItemReadyToUploadSnapshotBinding(@NonNull ConstraintLayout rootView,
      @NonNull HGRoundRectBgLinearLayout btnUploadPicture,
      @NonNull FrameLayout containerOfSample, @NonNull HGNetworkImageView ivSampleImage,
      @NonNull HGNetworkImageView ivUploadPicture) {
    this.rootView = rootView;
    this.btnUploadPicture = btnUploadPicture;
    this.containerOfSample = containerOfSample;
    this.ivSampleImage = ivSampleImage;
    this.ivUploadPicture = ivUploadPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadyToUploadSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadyToUploadSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate matching layout params. Passing false
    // keeps the return value as the layout root.
    View root = inflater.inflate(R.layout.item_ready_to_upload_snapshot, parent, false);
    // addView on a null parent would throw, so a true attachToParent needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadyToUploadSnapshotBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it identifies which view was missing.
    int id;
    // Lookups run in the order btnUploadPicture, containerOfSample, ivSampleImage, ivUploadPicture
    // and stop at the first null, so only one missing view is ever reported.
    missingId: {
      id = R.id.btnUploadPicture;
      HGRoundRectBgLinearLayout btnUploadPicture = rootView.findViewById(id);
      if (btnUploadPicture == null) {
        break missingId;
      }

      id = R.id.containerOfSample;
      FrameLayout containerOfSample = rootView.findViewById(id);
      if (containerOfSample == null) {
        break missingId;
      }

      id = R.id.ivSampleImage;
      HGNetworkImageView ivSampleImage = rootView.findViewById(id);
      if (ivSampleImage == null) {
        break missingId;
      }

      id = R.id.ivUploadPicture;
      HGNetworkImageView ivUploadPicture = rootView.findViewById(id);
      if (ivUploadPicture == null) {
        break missingId;
      }

      return new ItemReadyToUploadSnapshotBinding((ConstraintLayout) rootView, btnUploadPicture,
          containerOfSample, ivSampleImage, ivUploadPicture);
    }
    // Converts the numeric ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
