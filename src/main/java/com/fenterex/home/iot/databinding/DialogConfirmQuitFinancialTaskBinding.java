/*
 * Binds the layout dialog_confirm_quit_financial_task, with an HGRoundRectBgLinearLayout root
 * holding a negative and a positive HGRoundRectBgTextView button. Either inflate overload inflates
 * the layout and passes its root to bind. bind resolves both buttons by ID, the negative one
 * first, and throws a NullPointerException naming the first one missing.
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
import org.hg.lib.view.HGRoundRectBgTextView;

public final class DialogConfirmQuitFinancialTaskBinding implements ViewBinding {
  @NonNull
  public final HGRoundRectBgLinearLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnNegative;

  @NonNull
  public final HGRoundRectBgTextView btnPositive;

  public DialogConfirmQuitFinancialTaskBinding(@NonNull HGRoundRectBgLinearLayout rootView,
      @NonNull HGRoundRectBgTextView btnNegative, @NonNull HGRoundRectBgTextView btnPositive) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }

  @Override
  @NonNull
  public HGRoundRectBgLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmQuitFinancialTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmQuitFinancialTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the inflated root, which bind and getRoot rely on.
    View root = inflater.inflate(R.layout.dialog_confirm_quit_financial_task, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmQuitFinancialTaskBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // If both buttons are missing the message names btnNegative, because its lookup runs first and
    // breaks out.
    missingId: {
      id = R.id.btnNegative;
      // The cast expects an HGRoundRectBgTextView; a view of another type under this ID throws
      // ClassCastException instead.
      HGRoundRectBgTextView btnNegative = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      HGRoundRectBgTextView btnPositive = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      // The layout root must be an HGRoundRectBgLinearLayout for this cast to succeed.
      return new DialogConfirmQuitFinancialTaskBinding((HGRoundRectBgLinearLayout) rootView,
          btnNegative, btnPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
