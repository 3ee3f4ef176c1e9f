/*
 * Binds popup_window_single_choice_bottom, a LinearLayout with title views, a RecyclerView and a
 * cancel button, each exposed as a final field. The inflate overloads build the tree and call
 * bind. bind looks up five children in a fixed order and returns an instance only when all are
 * present; otherwise it throws naming the first missing id.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgTextView;

public final class PopupWindowSingleChoiceBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnCancel;

  @NonNull
  public final LinearLayout containerCancel;

  @NonNull
  public final LinearLayout containerOfTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HGRoundRectBgTextView tvTitle;

  /**
   * Performs no validation, so an instance not made through bind may hold views that are not
   * children of rootView.
   */
  public PopupWindowSingleChoiceBottomBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgTextView btnCancel, @NonNull LinearLayout containerCancel,
      @NonNull LinearLayout containerOfTitle, @NonNull RecyclerView recyclerView,
      @NonNull HGRoundRectBgTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.containerCancel = containerCancel;
    this.containerOfTitle = containerOfTitle;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSingleChoiceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root gets no LayoutParams from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSingleChoiceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; the optional attach to parent
    // happens below.
    View root = inflater.inflate(R.layout.popup_window_single_choice_bottom, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSingleChoiceBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Any failed lookup breaks out to the throw, so the value left in id is always the first one
    // not found.
    missingId: {
      id = R.id.btnCancel;
      HGRoundRectBgTextView btnCancel = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.containerCancel;
      LinearLayout containerCancel = (LinearLayout) rootView.findViewById(id);
      if (containerCancel == null) {
        break missingId;
      }

      id = R.id.containerOfTitle;
      LinearLayout containerOfTitle = (LinearLayout) rootView.findViewById(id);
      if (containerOfTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Final check: an error raised at this step means btnCancel, containerCancel,
      // containerOfTitle and recyclerView were all found.
      id = R.id.tvTitle;
      HGRoundRectBgTextView tvTitle = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupWindowSingleChoiceBottomBinding((LinearLayout) rootView, btnCancel,
          containerCancel, containerOfTitle, recyclerView, tvTitle);
    }
    // The resource name, in package:type/entry form, replaces the bare integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
