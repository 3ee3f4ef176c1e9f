/*
 * Binds the popup_window_message_center_menu layout, whose FrameLayout root holds two TextViews,
 * btnClearMessages and btnMarkAllMessagesReaded. inflate creates the tree and hands it to bind,
 * which checks both ids in order and throws on the first one absent.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class PopupWindowMessageCenterMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnClearMessages;

  @NonNull
  public final TextView btnMarkAllMessagesReaded;

  public PopupWindowMessageCenterMenuBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnClearMessages, @NonNull TextView btnMarkAllMessagesReaded) {
    this.rootView = rootView;
    this.btnClearMessages = btnClearMessages;
    this.btnMarkAllMessagesReaded = btnMarkAllMessagesReaded;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowMessageCenterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowMessageCenterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back; parent only lends LayoutParams,
    // and the optional attach happens next.
    View root = inflater.inflate(R.layout.popup_window_message_center_menu, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowMessageCenterMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btnClearMessages;
      TextView btnClearMessages = (TextView) rootView.findViewById(id);
      if (btnClearMessages == null) {
        break missingId;
      }

      id = R.id.btnMarkAllMessagesReaded;
      TextView btnMarkAllMessagesReaded = (TextView) rootView.findViewById(id);
      if (btnMarkAllMessagesReaded == null) {
        break missingId;
      }

      // Both children were found; the root must still be a FrameLayout or this cast throws
      // ClassCastException.
      return new PopupWindowMessageCenterMenuBinding((FrameLayout) rootView, btnClearMessages,
          btnMarkAllMessagesReaded);
    }
    // Turns the numeric id into its full resource name, such as :id/btnClearMessages after the
    // package, so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
