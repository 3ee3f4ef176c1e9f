/*
 * Wraps the layout_work_order_status view tree, holding its ConstraintLayout root and six
 * children: an HGRoundRectBgFrameLayout, a plain View and four TextViews. inflate hands the
 * inflated root to bind. bind checks the six ids in a fixed order and either returns a complete
 * binding or throws a NullPointerException naming the first absent one. The fields are final and
 * never reassigned.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgFrameLayout;

public final class LayoutWorkOrderStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HGRoundRectBgFrameLayout dot;

  /**
   * Declared as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View dotCenter;

  /**
   * Typed as TextView, so bind throws ClassCastException if the view under this id is of another
   * class.
   */
  @NonNull
  public final TextView lineLeft;

  @NonNull
  public final TextView lineRight;

  @NonNull
  public final TextView tvExpressStatusShortTitle;

  @NonNull
  public final TextView tvStatus;

  public LayoutWorkOrderStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull HGRoundRectBgFrameLayout dot, @NonNull View dotCenter,
      @NonNull TextView lineLeft, @NonNull TextView lineRight,
      @NonNull TextView tvExpressStatusShortTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.dot = dot;
    this.dotCenter = dotCenter;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.tvExpressStatusShortTitle = tvExpressStatusShortTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_work_order_status, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, before any binding
    // is built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkOrderStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below with id
    // already set, skipping the constructor call.
    missingId: {
      id = R.id.dot;
      HGRoundRectBgFrameLayout dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.dotCenter;
      View dotCenter = rootView.findViewById(id);
      if (dotCenter == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      TextView lineLeft = rootView.findViewById(id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      TextView lineRight = rootView.findViewById(id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.tvExpressStatusShortTitle;
      TextView tvExpressStatusShortTitle = rootView.findViewById(id);
      if (tvExpressStatusShortTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LayoutWorkOrderStatusBinding((ConstraintLayout) rootView, dot, dotCenter,
          lineLeft, lineRight, tvExpressStatusShortTitle, tvStatus);
    }
    // Example: if dot and dotCenter are found but lineLeft is not, id equals R.id.lineLeft here,
    // and lineRight, tvExpressStatusShortTitle and tvStatus are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
