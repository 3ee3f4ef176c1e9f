/*
 * Binds the item_choice_store layout, whose root is a rounded-rectangle linear layout holding a
 * check icon and two text views. inflate builds the tree and passes the root to bind. bind
 * resolves the children by ID in a fixed order and builds a holder in which rootView and
 * containerOfItem are the same object. The first missing child stops the lookup and raises an
 * exception naming its resource.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgLinearLayout;
import org.hg.lib.view.TextViewWithoutFontPadding;

public final class ItemChoiceStoreBinding implements ViewBinding {
  @NonNull
  public final HGRoundRectBgLinearLayout rootView;

  @NonNull
  public final HGRoundRectBgLinearLayout containerOfItem;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextViewWithoutFontPadding tvLocation;

  @NonNull
  public final TextViewWithoutFontPadding tvName;

  public ItemChoiceStoreBinding(@NonNull HGRoundRectBgLinearLayout rootView,
      @NonNull HGRoundRectBgLinearLayout containerOfItem, @NonNull ImageView ivChecked,
      @NonNull TextViewWithoutFontPadding tvLocation,
      @NonNull TextViewWithoutFontPadding tvName) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.ivChecked = ivChecked;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public HGRoundRectBgLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards means the same bind path runs
    // whether or not the view ends up in parent. attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_choice_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // containerOfItem is not looked up by ID but is the root itself. If the root has another
      // type, this cast throws ClassCastException before any child is checked.
      HGRoundRectBgLinearLayout containerOfItem = (HGRoundRectBgLinearLayout) rootView;

      id = R.id.ivChecked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextViewWithoutFontPadding tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewWithoutFontPadding tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemChoiceStoreBinding((HGRoundRectBgLinearLayout) rootView, containerOfItem,
          ivChecked, tvLocation, tvName);
    }
    // Reached only by a break, so id holds the ID of the first child whose lookup returned null,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
