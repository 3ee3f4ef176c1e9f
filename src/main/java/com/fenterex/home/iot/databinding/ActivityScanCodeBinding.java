/*
 * Binds the activity_scan_code layout: a FrameLayout root holding three ImageViews, a scan frame,
 * a status bar placeholder and a ZxingCaptureView. inflate produces the tree and bind resolves the
 * six children by id before building a binding with final fields. If any child is absent, bind
 * throws instead of returning a partial binding.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.zxing.client.android.ZxingCaptureView;
import com.fenterex.home.iot.R;

import org.hg.lib.view.HGStatusBarPlaceHolder;

public final class ActivityScanCodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnInput;

  @NonNull
  public final ImageView btnLight;

  @NonNull
  public final ImageView btnMyQrCode;

  /**
   * Typed as plain View, so a view of any class carrying this id is accepted.
   */
  @NonNull
  public final View scanFrame;

  @NonNull
  public final HGStatusBarPlaceHolder statusBar;

  @NonNull
  public final ZxingCaptureView zxingCaptureView;

  public ActivityScanCodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnInput,
      @NonNull ImageView btnLight, @NonNull ImageView btnMyQrCode, @NonNull View scanFrame,
      @NonNull HGStatusBarPlaceHolder statusBar, @NonNull ZxingCaptureView zxingCaptureView) {
    this.rootView = rootView;
    this.btnInput = btnInput;
    this.btnLight = btnLight;
    this.btnMyQrCode = btnMyQrCode;
    this.scanFrame = scanFrame;
    this.statusBar = statusBar;
    this.zxingCaptureView = zxingCaptureView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root's XML layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's own root for bind.
    // addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id set.
    int id;
    // With btnLight missing, the block ends after two lookups and the message names btnLight.
    // Views after it are never searched.
    missingId: {
      id = R.id.btnInput;
      ImageView btnInput = rootView.findViewById(id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.btnLight;
      ImageView btnLight = rootView.findViewById(id);
      if (btnLight == null) {
        break missingId;
      }

      id = R.id.btnMyQrCode;
      ImageView btnMyQrCode = rootView.findViewById(id);
      if (btnMyQrCode == null) {
        break missingId;
      }

      id = R.id.scanFrame;
      View scanFrame = rootView.findViewById(id);
      if (scanFrame == null) {
        break missingId;
      }

      id = R.id.statusBar;
      HGStatusBarPlaceHolder statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.zxingCaptureView;
      ZxingCaptureView zxingCaptureView = rootView.findViewById(id);
      if (zxingCaptureView == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top element is a FrameLayout or a subclass of it.
      return new ActivityScanCodeBinding((FrameLayout) rootView, btnInput, btnLight, btnMyQrCode,
          scanFrame, statusBar, zxingCaptureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
