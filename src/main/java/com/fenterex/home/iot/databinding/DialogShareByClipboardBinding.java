/*
 * Binds the dialog_share_by_clipboard layout: a ConstraintLayout root with a close ImageView, a go
 * button of the library type HGRoundRectBgTextView, and two TextViews. inflate creates the tree
 * and passes it to bind. bind looks up the four children in order and builds the binding only when
 * all exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgTextView;

public final class DialogShareByClipboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final HGRoundRectBgTextView btnGo;

  @NonNull
  public final TextView labelCopied;

  @NonNull
  public final TextView tvSharingContent;

  public DialogShareByClipboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull HGRoundRectBgTextView btnGo,
      @NonNull TextView labelCopied, @NonNull TextView tvSharingContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGo = btnGo;
    this.labelCopied = labelCopied;
    this.tvSharingContent = tvSharingContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareByClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareByClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_by_clipboard, parent, false);
    // Attaching after inflation, rather than through attachToRoot, keeps root pointing at the
    // layout's own root view. A null parent with attachToParent true would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareByClipboardBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) view.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGo;
      // The cast requires the layout to declare btnGo as HGRoundRectBgTextView or a subclass; any
      // other view type there throws ClassCastException.
      HGRoundRectBgTextView btnGo = (HGRoundRectBgTextView) view.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.labelCopied;
      TextView labelCopied = (TextView) view.findViewById(id);
      if (labelCopied == null) {
        break missingId;
      }

      id = R.id.tvSharingContent;
      TextView tvSharingContent = (TextView) view.findViewById(id);
      if (tvSharingContent == null) {
        break missingId;
      }

      return new DialogShareByClipboardBinding((ConstraintLayout) view, btnClose, btnGo, labelCopied,
          tvSharingContent);
    }
    // Reached only through a break, when id holds the lookup that returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
