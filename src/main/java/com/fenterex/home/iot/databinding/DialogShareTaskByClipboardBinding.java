/*
 * Holds references into the dialog_share_task_by_clipboard layout: a LinearLayout root, two
 * ImageViews, two TextViews, and two views of the library's rounded-background types. One of these
 * is a layout used as btnGo and the other is a text view for the sharing content. inflate inflates
 * the layout and forwards its root to bind, and bind resolves the six children by id in
 * declaration order. A missing child stops the lookups and raises a NullPointerException carrying
 * that child's resource name, so callers never see a partly filled binding.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgLinearLayout;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class DialogShareTaskByClipboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Declared as HGRoundRectBgLinearLayout, a layout type, unlike the text-view btnGo in
   * DialogShareByClipboardBinding.
   */
  @NonNull
  public final HGRoundRectBgLinearLayout btnGo;

  @NonNull
  public final ImageView ivShareType;

  @NonNull
  public final TextView labelCopied;

  @NonNull
  public final TextView tvGoShare;

  @NonNull
  public final HGRoundRectBgTextView tvSharingContent;

  public DialogShareTaskByClipboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull HGRoundRectBgLinearLayout btnGo,
      @NonNull ImageView ivShareType, @NonNull TextView labelCopied, @NonNull TextView tvGoShare,
      @NonNull HGRoundRectBgTextView tvSharingContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGo = btnGo;
    this.ivShareType = ivShareType;
    this.labelCopied = labelCopied;
    this.tvGoShare = tvGoShare;
    this.tvSharingContent = tvSharingContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareTaskByClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareTaskByClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root that bind casts. The
    // parent is used for layout params only.
    View root = inflater.inflate(R.layout.dialog_share_task_by_clipboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareTaskByClipboardBinding bind(@NonNull View view) {
    int id;
    // Lookups run in the same order as the constructor parameters. If both ivShareType and
    // tvGoShare were missing, only ivShareType would be reported, since the first null breaks out.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) view.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGo;
      HGRoundRectBgLinearLayout btnGo = (HGRoundRectBgLinearLayout) view.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.ivShareType;
      ImageView ivShareType = (ImageView) view.findViewById(id);
      if (ivShareType == null) {
        break missingId;
      }

      id = R.id.labelCopied;
      TextView labelCopied = (TextView) view.findViewById(id);
      if (labelCopied == null) {
        break missingId;
      }

      id = R.id.tvGoShare;
      TextView tvGoShare = (TextView) view.findViewById(id);
      if (tvGoShare == null) {
        break missingId;
      }

      id = R.id.tvSharingContent;
      // The field is a rounded-background text type, so the layout must use HGRoundRectBgTextView
      // or a subclass for this id or the cast throws.
      HGRoundRectBgTextView tvSharingContent = (HGRoundRectBgTextView) view.findViewById(id);
      if (tvSharingContent == null) {
        break missingId;
      }

      // The LinearLayout cast requires bind to receive this layout's root view.
      return new DialogShareTaskByClipboardBinding((LinearLayout) view, btnClose, btnGo, ivShareType,
          labelCopied, tvGoShare, tvSharingContent);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
