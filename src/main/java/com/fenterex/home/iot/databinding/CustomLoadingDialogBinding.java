/*
 * Binds the loading dialog layout, a FrameLayout root holding a progress ImageView and a loading
 * TextView, so callers get typed references instead of repeated lookups. Both inflate overloads
 * inflate the layout and hand its root to bind. bind resolves the two views by ID and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class CustomLoadingDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivProgressbar;

  @NonNull
  public final TextView loadingText;

  public CustomLoadingDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivProgressbar,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.ivProgressbar = ivProgressbar;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflated root itself comes back for bind; any attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.custom_loading_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoadingDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // If ivProgressbar is missing, the loadingText lookup never runs and the message reports
    // ivProgressbar.
    missingId: {
      id = R.id.ivProgressbar;
      ImageView ivProgressbar = (ImageView) rootView.findViewById(id);
      if (ivProgressbar == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = (TextView) rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new CustomLoadingDialogBinding((FrameLayout) rootView, ivProgressbar, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
