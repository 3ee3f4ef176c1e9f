/*
 * Wraps the item_invite_friend layout, whose root LinearLayout is its only bound view. inflate
 * builds the layout and passes the root to bind, which does no id lookups, so binding cannot fail
 * because a child is missing.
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

public final class ItemInviteFriendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout containerOfItem;

  public ItemInviteFriendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOfItem) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_friend, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteFriendBinding bind(@NonNull View rootView) {
    // The explicit check gives a message naming the argument. A root that is not a LinearLayout
    // then fails with a ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout containerOfItem = (LinearLayout) rootView;

    return new ItemInviteFriendBinding((LinearLayout) rootView, containerOfItem);
  }
}
