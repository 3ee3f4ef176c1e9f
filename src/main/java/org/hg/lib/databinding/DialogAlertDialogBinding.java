/*
 * Binds the alert dialog layout: a LinearLayout root holding a title, a message TextView, a
 * FrameLayout for custom content, and two buttons with a spacer view between them. inflate and
 * bind both produce a fully populated object. bind checks the six children in a fixed order and
 * stops at the first one that is missing. AlertDialog reads these fields to fill in, hide or
 * extend parts of the layout.
 */
package org.hg.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.hg.lib.R;
import org.hg.lib.view.HGRoundRectBgTextView;

/**
 * View Binding for dialog_alert_dialog.xml layout
 */
public final class DialogAlertDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The buttons and the title are typed as HGRoundRectBgTextView, so the layout must use that
   * class for these IDs; otherwise the generic findViewById result fails with a ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final HGRoundRectBgTextView btnNegative;

  @NonNull
  public final HGRoundRectBgTextView btnPositive;

  @NonNull
  public final FrameLayout containerOfContent;

  /**
   * This is a plain View with no content. AlertDialog sets it to GONE whenever either button is
   * hidden.
   */
  @NonNull
  public final View spacingBetweenButtons;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final HGRoundRectBgTextView tvTitle;

  public DialogAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgTextView btnNegative, @NonNull HGRoundRectBgTextView btnPositive,
      @NonNull FrameLayout containerOfContent, @NonNull View spacingBetweenButtons,
      @NonNull TextView tvContent, @NonNull HGRoundRectBgTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.containerOfContent = containerOfContent;
    this.spacingBetweenButtons = spacingBetweenButtons;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still lets LayoutInflater resolve the root's layout
    // parameters against that parent.
    View root = inflater.inflate(R.layout.dialog_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertDialogBinding bind(@NonNull View rootView) {
    // Lookups run in declaration order, and each one updates id before it is tried, so only the
    // first missing child is ever reported.
    int id;
    missingId: {
      id = R.id.btnNegative;
      HGRoundRectBgTextView btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      HGRoundRectBgTextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.containerOfContent;
      FrameLayout containerOfContent = rootView.findViewById(id);
      if (containerOfContent == null) {
        break missingId;
      }

      id = R.id.spacingBetweenButtons;
      View spacingBetweenButtons = rootView.findViewById(id);
      if (spacingBetweenButtons == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      HGRoundRectBgTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root that is not a LinearLayout
      // therefore surfaces as a ClassCastException, not as a missing-view error.
      return new DialogAlertDialogBinding((LinearLayout) rootView, btnNegative, btnPositive,
          containerOfContent, spacingBetweenButtons, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
