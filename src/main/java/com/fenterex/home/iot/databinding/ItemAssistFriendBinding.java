/*
 * Binds the item_assist_friend layout. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and hands the root to bind. bind looks up the two text views by
 * ID and wraps them with the root in a holder whose fields are final. A missing view makes bind
 * throw instead of returning a partial holder.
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

public final class ItemAssistFriendBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvAssistMoney;

  @NonNull
  public final TextView tvFriendName;

  public ItemAssistFriendBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAssistMoney,
      @NonNull TextView tvFriendName) {
    this.rootView = rootView;
    this.tvAssistMoney = tvAssistMoney;
    this.tvFriendName = tvFriendName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by addView only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_assist_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistFriendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so on a break id names the first view that
    // was not found. For example, if tvAssistMoney exists but tvFriendName does not, the message
    // reports tvFriendName's resource name.
    missingId: {
      id = R.id.tvAssistMoney;
      TextView tvAssistMoney = rootView.findViewById(id);
      if (tvAssistMoney == null) {
        break missingId;
      }

      id = R.id.tvFriendName;
      TextView tvFriendName = rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemAssistFriendBinding((FrameLayout) rootView, tvAssistMoney, tvFriendName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
