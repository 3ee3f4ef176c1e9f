/*
 * Binds a welcome page layout holding an enter button and an image, with a ConstraintLayout at its
 * root. inflate loads and optionally attaches the layout, then calls bind. bind finds both
 * children by ID and throws, naming the ID, if either is absent, so every instance holds two
 * non-null views.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgTextView;

public final class ItemWelcomePage3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnEnter;

  @NonNull
  public final ImageView ivImage;

  public ItemWelcomePage3Binding(@NonNull ConstraintLayout rootView,
      @NonNull HGRoundRectBgTextView btnEnter, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomePage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomePage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a non-null parent only lends layout params, and adding to it is handled
    // next.
    View root = inflater.inflate(R.layout.item_welcome_page_3, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomePage3Binding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // On a missing view the break skips the return; e.g. without ivImage, id is R.id.ivImage when
    // the throw is reached.
    missingId: {
      id = R.id.btnEnter;
      HGRoundRectBgTextView btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // ClassCastException results unless the root is a ConstraintLayout.
      return new ItemWelcomePage3Binding((ConstraintLayout) rootView, btnEnter, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
