/*
 * Wraps a layout whose root is itself a HGRoundRectBgEditText and that has no children to look up.
 * As a result, bind only checks the root for null and casts it.
 */
package org.hg.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.hg.lib.R;
import org.hg.lib.view.HGRoundRectBgEditText;

/**
 * View Binding for item_edit_text.xml layout
 */
public final class ItemEditTextBinding implements ViewBinding {
  @NonNull
  public final HGRoundRectBgEditText rootView;

  public ItemEditTextBinding(@NonNull HGRoundRectBgEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HGRoundRectBgEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching is left to the explicit addView
    // call below.
    View root = inflater.inflate(R.layout.item_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTextBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the per-ID lookups done by the other bindings. A
    // non-null root of another type fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEditTextBinding((HGRoundRectBgEditText) rootView);
  }
}
