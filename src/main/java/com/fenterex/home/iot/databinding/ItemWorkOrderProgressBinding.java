/*
 * Binds one work order progress entry: two dashed lines, a dot, a RecyclerView for pictures and
 * three text views, all under a ConstraintLayout. inflate loads the entry layout, optionally adds
 * it to a parent and passes the root to bind. bind resolves all seven children in order and only
 * then builds the instance, so every field is non-null. The RecyclerView is only exposed here; any
 * adapter or layout manager it needs must be set by the caller.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGDashLine;
import org.hg.lib.view.HGRoundRectBgFrameLayout;

public final class ItemWorkOrderProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HGDashLine dashLineBottom;

  @NonNull
  public final HGDashLine dashLineTop;

  @NonNull
  public final HGRoundRectBgFrameLayout dot;

  @NonNull
  public final RecyclerView recyclerViewPictures;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  public ItemWorkOrderProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull HGDashLine dashLineBottom, @NonNull HGDashLine dashLineTop,
      @NonNull HGRoundRectBgFrameLayout dot, @NonNull RecyclerView recyclerViewPictures,
      @NonNull TextView tvContent, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dashLineBottom = dashLineBottom;
    this.dashLineTop = dashLineTop;
    this.dot = dot;
    this.recyclerViewPictures = recyclerViewPictures;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no layout params to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, when given, only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.item_work_order_progress, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderProgressBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The checks stop at the first absent view; e.g. if dot and tvTime are both missing, the throw
    // reports dot, since it is checked earlier and id keeps its value.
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

      id = R.id.recyclerViewPictures;
      RecyclerView recyclerViewPictures = rootView.findViewById(id);
      if (recyclerViewPictures == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // ClassCastException occurs here unless the root is a ConstraintLayout.
      return new ItemWorkOrderProgressBinding((ConstraintLayout) rootView, dashLineBottom,
          dashLineTop, dot, recyclerViewPictures, tvContent, tvStatus, tvTime);
    }
    // getResourceName yields the package:type/entry form for the message, or throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
