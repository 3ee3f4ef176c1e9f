/*
 * Gives typed access to the dialog_treasure_task_confirm layout: a LinearLayout root with two
 * ImageViews and three TextViews, one of them btnConfirm. inflate creates the tree and passes its
 * root to bind. bind resolves btnClose, btnConfirm, ivIcon, tvContent and tvTitle in that order
 * and returns the binding only when all five are found. Otherwise it throws a NullPointerException
 * naming the first id that was missing.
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

public final class DialogTreasureTaskConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as TextView; the layout may place a TextView subclass here, but the field exposes only
   * TextView methods.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public DialogTreasureTaskConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnConfirm, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTreasureTaskConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTreasureTaskConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout root. When attachToParent is true
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_treasure_task_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTreasureTaskConfirmBinding bind(@NonNull View view) {
    int id;
    // If tvContent were missing, btnClose, btnConfirm and ivIcon resolve, then id becomes
    // R.id.tvContent. The null lookup breaks out, and the message reports tvContent.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) view.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = (TextView) view.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) view.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) view.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) view.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTreasureTaskConfirmBinding((LinearLayout) view, btnClose, btnConfirm, ivIcon,
          tvContent, tvTitle);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // exception text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
