/*
 * Binds the six title-bar views after the layout has added them straight into a parent supplied by
 * the caller: a left button frame with its icon, a right button row with its icon and text, and
 * the title text. inflate places the children directly in that parent and passes the parent to
 * bind, so the parent becomes rootView. bind fetches each view by ID in field order and stops at
 * the first one missing, throwing a NullPointerException that names it; a binding is built only
 * when all six resolve. Callers that already have these views in a hierarchy can call bind on the
 * containing view directly.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGColoredImageView;

public final class ChildrenOfTitleBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout btnTitlebarLeft;

  @NonNull
  public final LinearLayout btnTitlebarRight;

  @NonNull
  public final HGColoredImageView ivTitlebarLeft;

  @NonNull
  public final HGColoredImageView ivTitlebarRight;

  @NonNull
  public final TextView tvTitlebarRight;

  @NonNull
  public final TextView tvTitlebarTitle;

  public ChildrenOfTitleBarBinding(@NonNull View rootView, @NonNull FrameLayout btnTitlebarLeft,
      @NonNull LinearLayout btnTitlebarRight, @NonNull HGColoredImageView ivTitlebarLeft,
      @NonNull HGColoredImageView ivTitlebarRight, @NonNull TextView tvTitlebarRight,
      @NonNull TextView tvTitlebarTitle) {
    this.rootView = rootView;
    this.btnTitlebarLeft = btnTitlebarLeft;
    this.btnTitlebarRight = btnTitlebarRight;
    this.ivTitlebarLeft = ivTitlebarLeft;
    this.ivTitlebarRight = ivTitlebarRight;
    this.tvTitlebarRight = tvTitlebarRight;
    this.tvTitlebarTitle = tvTitlebarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildrenOfTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the added children would have nowhere to go, so a null parent fails here
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value, the parent with the title-bar children appended, is ignored because parent
    // is already in hand.
    inflater.inflate(R.layout.children_of_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ChildrenOfTitleBarBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // All six lookups share one id variable; breaking at any of them skips construction and leaves
    // id at that view, so a missing ivTitlebarRight is reported even when tvTitlebarTitle is
    // missing too.
    missingId: {
      id = R.id.btnTitlebarLeft;
      FrameLayout btnTitlebarLeft = (FrameLayout) rootView.findViewById(id);
      if (btnTitlebarLeft == null) {
        break missingId;
      }

      id = R.id.btnTitlebarRight;
      LinearLayout btnTitlebarRight = (LinearLayout) rootView.findViewById(id);
      if (btnTitlebarRight == null) {
        break missingId;
      }

      id = R.id.ivTitlebarLeft;
      // The cast assumes the view with this ID is an HGColoredImageView; a view of another type
      // throws ClassCastException instead of the missing-view exception.
      HGColoredImageView ivTitlebarLeft = (HGColoredImageView) rootView.findViewById(id);
      if (ivTitlebarLeft == null) {
        break missingId;
      }

      id = R.id.ivTitlebarRight;
      HGColoredImageView ivTitlebarRight = (HGColoredImageView) rootView.findViewById(id);
      if (ivTitlebarRight == null) {
        break missingId;
      }

      id = R.id.tvTitlebarRight;
      TextView tvTitlebarRight = (TextView) rootView.findViewById(id);
      if (tvTitlebarRight == null) {
        break missingId;
      }

      id = R.id.tvTitlebarTitle;
      TextView tvTitlebarTitle = (TextView) rootView.findViewById(id);
      if (tvTitlebarTitle == null) {
        break missingId;
      }

      return new ChildrenOfTitleBarBinding(rootView, btnTitlebarLeft, btnTitlebarRight,
          ivTitlebarLeft, ivTitlebarRight, tvTitlebarRight, tvTitlebarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
