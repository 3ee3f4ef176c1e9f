/*
 * Wraps the item_lock_dynamic_password layout and exposes its one text view, tvPassword, beside
 * the LinearLayout root. inflate builds the layout unattached, adds it to a parent only on
 * request, and hands the root to bind. bind resolves tvPassword by id or throws a
 * NullPointerException naming that id.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class ItemLockDynamicPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPassword;

  public ItemLockDynamicPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockDynamicPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockDynamicPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root, which bind
    // needs. The parent only supplies LayoutParams, and the optional addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_lock_dynamic_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockDynamicPasswordBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in "id".
    int id;
    missingId: {
      id = R.id.tvPassword;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      return new ItemLockDynamicPasswordBinding((LinearLayout) rootView, tvPassword);
    }
    // This line is reached only by the break above. Example: without tvPassword, the message ends
    // with the resource name in the form package:id/tvPassword. The root cast on the success path
    // throws ClassCastException instead if the root is not a LinearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
