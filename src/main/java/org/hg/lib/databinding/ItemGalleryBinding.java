/*
 * Binds the gallery item layout: a FrameLayout root containing a single PhotoView from the
 * PhotoView library. Inflating and binding follow the same route as the other bindings. bind
 * verifies the one child before it wraps the root.
 */
package org.hg.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import org.hg.lib.R;

/**
 * View Binding for item_gallery.xml layout
 */
public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the only child looked up by ID. If the layout lacks it, bind throws a
   * NullPointerException carrying photoView's resource name.
   */
  @NonNull
  public final PhotoView photoView;

  public ItemGalleryBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // The root is cast only after photoView is found, so a missing child is reported ahead of a
      // wrong root type.
      return new ItemGalleryBinding((FrameLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
