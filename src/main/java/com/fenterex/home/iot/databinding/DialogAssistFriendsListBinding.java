/*
 * Binds the assist-friends dialog layout, whose root is an HGRoundRectBgLinearLayout containing a
 * single RecyclerView. inflate produces the root and passes it to bind, which looks up the
 * RecyclerView by ID and throws a NullPointerException naming that ID if it is absent.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgLinearLayout;

public final class DialogAssistFriendsListBinding implements ViewBinding {
  @NonNull
  public final HGRoundRectBgLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogAssistFriendsListBinding(@NonNull HGRoundRectBgLinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public HGRoundRectBgLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssistFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssistFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while keeping
    // the inflated root as the return value.
    View root = inflater.inflate(R.layout.dialog_assist_friends_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssistFriendsListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // With only one required view, reaching the break means recyclerView was missing.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be an HGRoundRectBgLinearLayout, or this cast throws ClassCastException.
      return new DialogAssistFriendsListBinding((HGRoundRectBgLinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
