/*
 * Binds the activity_shared_task_info layout: a LinearLayout root with a close image, two
 * HGRoundRectBgFrameLayout views, an HGNetworkImageView and two text views. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves all six children by id before it calls
 * the constructor, so a binding it returns has every field set. The binding keeps no state beyond
 * these final view references.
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

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgFrameLayout;

public final class ActivitySharedTaskInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final HGRoundRectBgFrameLayout ivHeadBg;

  @NonNull
  public final HGNetworkImageView ivIcon;

  @NonNull
  public final HGRoundRectBgFrameLayout realGo;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  public ActivitySharedTaskInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull HGRoundRectBgFrameLayout ivHeadBg,
      @NonNull HGNetworkImageView ivIcon, @NonNull HGRoundRectBgFrameLayout realGo,
      @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivHeadBg = ivHeadBg;
    this.ivIcon = ivIcon;
    this.realGo = realGo;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView rather than by the inflater, so bind receives
    // the same root either way. If attachToParent is true and parent is null, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_shared_task_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedTaskInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // of the view that was not found.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivHeadBg;
      HGRoundRectBgFrameLayout ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // findViewById is generic, so a view that exists under this id but is not an
      // HGNetworkImageView throws ClassCastException here. It never reaches the missing-view
      // message.
      HGNetworkImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.realGo;
      HGRoundRectBgFrameLayout realGo = rootView.findViewById(id);
      if (realGo == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type makes this cast throw.
      return new ActivitySharedTaskInfoBinding((LinearLayout) rootView, btnClose, ivHeadBg, ivIcon,
          realGo, tvDetail, tvTitle);
    }
    // getResourceName returns the full package:type/entry name. For example, if only tvTitle is
    // missing, the message ends with id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
