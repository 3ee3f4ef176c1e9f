/*
 * Binds popup_window_picker, exposing its title views, WheelView and cancel and confirm buttons as
 * typed final fields. The inflate overloads build the tree, optionally attach it to a parent and
 * pass it to bind. bind looks up all six children in a fixed order and throws on the first missing
 * one. The constructor only stores its arguments, so completeness is guaranteed only for instances
 * made by bind.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgTextView;

public final class PopupWindowPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnCancel;

  @NonNull
  public final HGRoundRectBgTextView btnConfirm;

  @NonNull
  public final LinearLayout containerCancel;

  @NonNull
  public final LinearLayout containerOfTitle;

  @NonNull
  public final HGRoundRectBgTextView tvTitle;

  @NonNull
  public final WheelView wheelView;

  /**
   * Accepts any views without checks; code that bypasses bind must pass real children of rootView
   * itself.
   */
  public PopupWindowPickerBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgTextView btnCancel, @NonNull HGRoundRectBgTextView btnConfirm,
      @NonNull LinearLayout containerCancel, @NonNull LinearLayout containerOfTitle,
      @NonNull HGRoundRectBgTextView tvTitle, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.containerCancel = containerCancel;
    this.containerOfTitle = containerOfTitle;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without LayoutParams
    // from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; adding it to parent happens
    // separately, only when asked.
    View root = inflater.inflate(R.layout.popup_window_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // A break from any of the six checks skips the return and lands on the throw, so a returned
    // instance always holds all six views.
    missingId: {
      id = R.id.btnCancel;
      HGRoundRectBgTextView btnCancel = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      HGRoundRectBgTextView btnConfirm = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (btnConfirm == null) {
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

      id = R.id.tvTitle;
      HGRoundRectBgTextView tvTitle = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheelView;
      // This is the last lookup, so an error raised at this step means the five earlier ids were
      // all found and names wheelView.
      WheelView wheelView = (WheelView) rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      return new PopupWindowPickerBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          containerCancel, containerOfTitle, tvTitle, wheelView);
    }
    // getResourceName renders the id as package:type/entry, which becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
