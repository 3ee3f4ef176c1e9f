/*
 * Binds the item_add_picture layout, whose root is a squared frame holding one required add
 * button. inflate creates the view and passes it to bind. bind finds btnAdd by id and throws a
 * NullPointerException naming that id if it is absent, so a constructed binding always has both
 * references set.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgLinearLayout;
import org.hg.lib.view.HGSquaredFrameLayout;

public final class ItemAddPictureBinding implements ViewBinding {
  @NonNull
  public final HGSquaredFrameLayout rootView;

  @NonNull
  public final HGRoundRectBgLinearLayout btnAdd;

  public ItemAddPictureBinding(@NonNull HGSquaredFrameLayout rootView,
      @NonNull HGRoundRectBgLinearLayout btnAdd) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public HGSquaredFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAdd;
      HGRoundRectBgLinearLayout btnAdd = (HGRoundRectBgLinearLayout) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      // rootView must be an HGSquaredFrameLayout, since getRoot returns that type; any other root
      // fails with a ClassCastException.
      return new ItemAddPictureBinding((HGSquaredFrameLayout) rootView, btnAdd);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
