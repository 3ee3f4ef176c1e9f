/*
 * Binds the dialog_share_treasure_task layout, with a FrameLayout root, to two
 * HGRoundRectBgFrameLayout views, an HGNetworkImageView and two TextViews. inflate builds the
 * layout and forwards its root to bind. bind finds each of the five children by id and constructs
 * the binding only if every lookup succeeds. When one is absent, the exception names it by
 * resource name, so a layout change that drops or renames an id shows up at bind time.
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

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgFrameLayout;

public final class DialogShareTreasureTaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Despite the iv prefix this is a frame layout, not an ImageView; code that uses it must go by
   * the declared type.
   */
  @NonNull
  public final HGRoundRectBgFrameLayout ivHeadBg;

  @NonNull
  public final HGNetworkImageView ivIcon;

  @NonNull
  public final HGRoundRectBgFrameLayout realShare;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  public DialogShareTreasureTaskBinding(@NonNull FrameLayout rootView,
      @NonNull HGRoundRectBgFrameLayout ivHeadBg, @NonNull HGNetworkImageView ivIcon,
      @NonNull HGRoundRectBgFrameLayout realShare, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHeadBg = ivHeadBg;
    this.ivIcon = ivIcon;
    this.realShare = realShare;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareTreasureTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root has no parent and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareTreasureTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the optional addView below does any attaching,
    // leaving root as the layout's FrameLayout.
    View root = inflater.inflate(R.layout.dialog_share_treasure_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareTreasureTaskBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.ivHeadBg;
      HGRoundRectBgFrameLayout ivHeadBg = (HGRoundRectBgFrameLayout) view.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // ivIcon must be an HGNetworkImageView in the layout; the cast throws ClassCastException for
      // any other view type.
      HGNetworkImageView ivIcon = (HGNetworkImageView) view.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.realShare;
      HGRoundRectBgFrameLayout realShare = (HGRoundRectBgFrameLayout) view.findViewById(id);
      if (realShare == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = (TextView) view.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) view.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogShareTreasureTaskBinding((FrameLayout) view, ivHeadBg, ivIcon, realShare,
          tvDetail, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names the missing
    // child.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
