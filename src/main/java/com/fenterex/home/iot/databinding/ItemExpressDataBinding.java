/*
 * Binds the views of one shipment-tracking row: a ConstraintLayout root with top and bottom dashed
 * lines, a dot marker, a status icon, and content, status and time TextViews. inflate builds the
 * row from its layout and calls bind, which finds the seven children by ID in a fixed order. It
 * constructs the binding only if all are found, otherwise it throws for the first absent ID.
 * Callers therefore get either a fully populated binding or an exception, never a partly filled
 * one.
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

import org.hg.lib.view.HGDashLine;
import org.hg.lib.view.HGRoundRectBgFrameLayout;

public final class ItemExpressDataBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout. bind therefore requires the layout's top-level
   * element to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HGDashLine dashLineBottom;

  @NonNull
  public final HGDashLine dashLineTop;

  @NonNull
  public final HGRoundRectBgFrameLayout dot;

  @NonNull
  public final ImageView ivExpressStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpressStatus;

  @NonNull
  public final TextView tvTime;

  public ItemExpressDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull HGDashLine dashLineBottom, @NonNull HGDashLine dashLineTop,
      @NonNull HGRoundRectBgFrameLayout dot, @NonNull ImageView ivExpressStatus,
      @NonNull TextView tvContent, @NonNull TextView tvExpressStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dashLineBottom = dashLineBottom;
    this.dashLineTop = dashLineTop;
    this.dot = dot;
    this.ivExpressStatus = ivExpressStatus;
    this.tvContent = tvContent;
    this.tvExpressStatus = tvExpressStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with parent for layout params but not attached, so the inflater returns
    // the row instead of parent.
    View root = inflater.inflate(R.layout.item_express_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressDataBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this labeled block by break on the first null lookup, or by the return at its
    // end. The statements after the block run only in the failure case.
    missingId: {
      id = R.id.dashLineBottom;
      HGDashLine dashLineBottom = rootView.findViewById(id);
      if (dashLineBottom == null) {
        break missingId;
      }

      id = R.id.dashLineTop;
      HGDashLine dashLineTop = rootView.findViewById(id);
      if (dashLineTop == null) {
        break missingId;
      }

      id = R.id.dot;
      HGRoundRectBgFrameLayout dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.ivExpressStatus;
      ImageView ivExpressStatus = rootView.findViewById(id);
      if (ivExpressStatus == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExpressStatus;
      TextView tvExpressStatus = rootView.findViewById(id);
      if (tvExpressStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All seven children were found, so the constructor receives only non-null views. Casting
      // rootView is the final step and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemExpressDataBinding((ConstraintLayout) rootView, dashLineBottom, dashLineTop,
          dot, ivExpressStatus, tvContent, tvExpressStatus, tvTime);
    }
    // id still holds the last ID assigned before the break, so the message names that view. For
    // example, if dot is absent, it names the dot ID even though dashLineBottom and dashLineTop
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
