/*
 * Binds the R.layout.item_rating_media layout, a FrameLayout root with two required children,
 * btnPlayVideo and ivCover. inflate creates the layout and delegates to bind. bind finds both
 * children by ID and either constructs the holder or throws, naming the first one that is missing.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGSquaredImageView;

public final class ItemRatingMediaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnPlayVideo;

  @NonNull
  public final HGSquaredImageView ivCover;

  public ItemRatingMediaBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnPlayVideo,
      @NonNull HGSquaredImageView ivCover) {
    this.rootView = rootView;
    this.btnPlayVideo = btnPlayVideo;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs.
    // Attaching is done explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rating_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingMediaBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the lookup that failed. btnPlayVideo is checked
    // before ivCover, so if both are absent the message names btnPlayVideo.
    missingId: {
      id = R.id.btnPlayVideo;
      FrameLayout btnPlayVideo = rootView.findViewById(id);
      if (btnPlayVideo == null) {
        break missingId;
      }

      id = R.id.ivCover;
      HGSquaredImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new ItemRatingMediaBinding((FrameLayout) rootView, btnPlayVideo, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
