/*
 * Gives typed access to the dialog_red_package layout. It has a FrameLayout root holding two
 * ConstraintLayout containers, two dismiss ImageViews, two background ImageViews, a money TextView
 * and an open control kept as a plain View. inflate builds the layout and passes its root to bind,
 * which checks eight ids one after another and returns a binding only when all are present.
 * Callers then reach every child through the final fields, and getRoot returns the FrameLayout for
 * code that needs the whole tree.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class DialogRedPackageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnDismiss;

  @NonNull
  public final ImageView btnDismiss2;

  /**
   * Typed as View, so the layout may use any widget for this id, but callers get only View methods
   * without a further cast.
   */
  @NonNull
  public final View btnOpenRedPackage;

  @NonNull
  public final ConstraintLayout containerClosed;

  @NonNull
  public final ConstraintLayout containerOpened;

  @NonNull
  public final ImageView ivBackgroundClosed;

  @NonNull
  public final ImageView ivBackgroundOpend;

  @NonNull
  public final TextView tvMoney;

  public DialogRedPackageBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnDismiss,
      @NonNull ImageView btnDismiss2, @NonNull View btnOpenRedPackage,
      @NonNull ConstraintLayout containerClosed, @NonNull ConstraintLayout containerOpened,
      @NonNull ImageView ivBackgroundClosed, @NonNull ImageView ivBackgroundOpend,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnDismiss2 = btnDismiss2;
    this.btnOpenRedPackage = btnOpenRedPackage;
    this.containerClosed = containerClosed;
    this.containerOpened = containerOpened;
    this.ivBackgroundClosed = ivBackgroundClosed;
    this.ivBackgroundOpend = ivBackgroundOpend;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens through addView
    // afterwards, so root stays the layout's own FrameLayout.
    View root = inflater.inflate(R.layout.dialog_red_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPackageBinding bind(@NonNull View rootView) {
    int id;
    // If the layout lacked containerOpened, the first four lookups pass and id is set to
    // R.id.containerOpened. Its lookup then returns null, and the break leaves id at that value
    // for the message.
    missingId: {
      id = R.id.btnDismiss;
      ImageView btnDismiss = (ImageView) rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnDismiss2;
      ImageView btnDismiss2 = (ImageView) rootView.findViewById(id);
      if (btnDismiss2 == null) {
        break missingId;
      }

      id = R.id.btnOpenRedPackage;
      // No cast is needed since the field type is View, so this lookup fails only when the id is
      // absent.
      View btnOpenRedPackage = rootView.findViewById(id);
      if (btnOpenRedPackage == null) {
        break missingId;
      }

      id = R.id.containerClosed;
      ConstraintLayout containerClosed = (ConstraintLayout) rootView.findViewById(id);
      if (containerClosed == null) {
        break missingId;
      }

      id = R.id.containerOpened;
      ConstraintLayout containerOpened = (ConstraintLayout) rootView.findViewById(id);
      if (containerOpened == null) {
        break missingId;
      }

      id = R.id.ivBackgroundClosed;
      ImageView ivBackgroundClosed = (ImageView) rootView.findViewById(id);
      if (ivBackgroundClosed == null) {
        break missingId;
      }

      id = R.id.ivBackgroundOpend;
      ImageView ivBackgroundOpend = (ImageView) rootView.findViewById(id);
      if (ivBackgroundOpend == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // The FrameLayout cast means the view passed to bind must be this layout's root; a child
      // view would throw ClassCastException here.
      return new DialogRedPackageBinding((FrameLayout) rootView, btnDismiss, btnDismiss2,
          btnOpenRedPackage, containerClosed, containerOpened, ivBackgroundClosed,
          ivBackgroundOpend, tvMoney);
    }
    // Reached only through a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
