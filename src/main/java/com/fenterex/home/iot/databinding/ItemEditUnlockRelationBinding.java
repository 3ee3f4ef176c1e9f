/*
 * Binds the unlock-relation edit row: a LinearLayout root holding a delete ImageView, an inner
 * containerOfItem LinearLayout, and name and number TextViews. inflate builds the view from its
 * layout and hands it to bind. bind looks up the four children in a fixed order and throws on the
 * first one missing, so a returned binding never holds a null view.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class ItemEditUnlockRelationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final LinearLayout containerOfItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  public ItemEditUnlockRelationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDelete, @NonNull LinearLayout containerOfItem, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.containerOfItem = containerOfItem;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditUnlockRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditUnlockRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the row parent-derived layout params while returning
    // the row itself. Any attaching happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_unlock_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditUnlockRelationBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when the block is left by break it names the view
    // just found to be absent.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      // Here containerOfItem is a real child looked up by ID, not the root, so a layout without
      // that ID fails the bind.
      id = R.id.containerOfItem;
      LinearLayout containerOfItem = rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise. That check happens only after all four children are found.
      return new ItemEditUnlockRelationBinding((LinearLayout) rootView, btnDelete, containerOfItem,
          tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
