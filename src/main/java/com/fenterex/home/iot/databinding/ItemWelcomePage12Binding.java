/*
 * Binds a welcome page layout holding a skip text view and an image, with a ConstraintLayout at
 * its root. inflate loads that layout, optionally adds it to a parent and calls bind. bind checks
 * both children exist before building the instance.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class ItemWelcomePage12Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView ivImage;

  public ItemWelcomePage12Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSkip,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomePage12Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_* attributes with no layout params to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomePage12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done by hand below, so the detached root is
    // always the value bound.
    View root = inflater.inflate(R.layout.item_welcome_page_1_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomePage12Binding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // btnSkip is checked first, so a layout missing both views reports btnSkip.
    missingId: {
      id = R.id.btnSkip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemWelcomePage12Binding((ConstraintLayout) rootView, btnSkip, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
