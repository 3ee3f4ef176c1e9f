/*
 * Keeps references to the views of the activity_my_qr_code layout: a QR image, an avatar
 * HGNetworkImageView, a nickname label, scan and share text views, and an empty-data view. The
 * inflate overloads create the tree and pass its root to bind, which looks up the six required
 * views in a fixed order and throws on the first missing one. bind can also be used on a tree
 * inflated elsewhere, as long as its top view is a LinearLayout.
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
import com.fenterex.home.iot.ui.view.EmptyDataView;

import org.hg.lib.view.HGNetworkImageView;

public final class ActivityMyQrCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnScanCode;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final EmptyDataView emptyDataView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final HGNetworkImageView ivUserAvatar;

  @NonNull
  public final TextView tvUserNickname;

  /**
   * Stores the views as given; bind is where their presence is checked.
   */
  public ActivityMyQrCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnScanCode,
      @NonNull TextView btnShare, @NonNull EmptyDataView emptyDataView, @NonNull ImageView ivQrCode,
      @NonNull HGNetworkImageView ivUserAvatar, @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.btnScanCode = btnScanCode;
    this.btnShare = btnShare;
    this.emptyDataView = emptyDataView;
    this.ivQrCode = ivQrCode;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws from bind even after the root was added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnScanCode;
      // btnScanCode is typed as a plain TextView, so any TextView subclass with this id passes the
      // cast.
      TextView btnScanCode = (TextView) rootView.findViewById(id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = (TextView) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      EmptyDataView emptyDataView = (EmptyDataView) rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = (ImageView) rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      HGNetworkImageView ivUserAvatar = (HGNetworkImageView) rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserNickname;
      TextView tvUserNickname = (TextView) rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // bind rejects a tree whose top view is not a LinearLayout, throwing ClassCastException at
      // this cast.
      return new ActivityMyQrCodeBinding((LinearLayout) rootView, btnScanCode, btnShare,
          emptyDataView, ivQrCode, ivUserAvatar, tvUserNickname);
    }
    // With btnShare missing, the id last assigned is R.id.btnShare, so the message ends in
    // "id/btnShare".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
