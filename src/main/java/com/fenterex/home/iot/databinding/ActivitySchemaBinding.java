/*
 * Wraps the activity_schema layout in a binding that holds only its root LinearLayout. inflate
 * creates the tree, and bind wraps it without searching for any child.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class ActivitySchemaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivitySchemaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchemaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchemaBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, a null root would pass the cast and give a
    // binding whose getRoot returns null, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySchemaBinding((LinearLayout) rootView);
  }
}
