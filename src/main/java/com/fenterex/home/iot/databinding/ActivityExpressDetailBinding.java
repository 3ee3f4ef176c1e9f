/*
 * Collects the root LinearLayout and seven child views of the activity_express_detail layout into
 * final fields: a copy button, an empty-data view, a network image, a RecyclerView and three
 * TextViews. Both inflate overloads end in bind, which is the only place views are looked up. bind
 * checks the views in declaration order and fails on the first absent one, so a returned binding
 * has all seven fields non-null.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.EmptyDataView;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivityExpressDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnCopyNo;

  @NonNull
  public final EmptyDataView emptyDataView;

  @NonNull
  public final HGNetworkImageView ivGoodsPicture;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvExpressNo;

  @NonNull
  public final TextView tvExpressStatus;

  public ActivityExpressDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgTextView btnCopyNo, @NonNull EmptyDataView emptyDataView,
      @NonNull HGNetworkImageView ivGoodsPicture, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvExpressCompany, @NonNull TextView tvExpressNo,
      @NonNull TextView tvExpressStatus) {
    this.rootView = rootView;
    this.btnCopyNo = btnCopyNo;
    this.emptyDataView = emptyDataView;
    this.ivGoodsPicture = ivGoodsPicture;
    this.recyclerView = recyclerView;
    this.tvExpressCompany = tvExpressCompany;
    this.tvExpressNo = tvExpressNo;
    this.tvExpressStatus = tvExpressStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root itself rather than the parent,
    // so bind receives the LinearLayout. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_express_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnCopyNo;
      // findViewById searches the whole subtree under rootView, not just its direct children. A
      // view with this id but of another class throws ClassCastException at the cast rather than
      // taking the missing-view path.
      HGRoundRectBgTextView btnCopyNo = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (btnCopyNo == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      EmptyDataView emptyDataView = (EmptyDataView) rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.ivGoodsPicture;
      HGNetworkImageView ivGoodsPicture = (HGNetworkImageView) rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvExpressCompany;
      TextView tvExpressCompany = (TextView) rootView.findViewById(id);
      if (tvExpressCompany == null) {
        break missingId;
      }

      id = R.id.tvExpressNo;
      TextView tvExpressNo = (TextView) rootView.findViewById(id);
      if (tvExpressNo == null) {
        break missingId;
      }

      id = R.id.tvExpressStatus;
      TextView tvExpressStatus = (TextView) rootView.findViewById(id);
      if (tvExpressStatus == null) {
        break missingId;
      }

      return new ActivityExpressDetailBinding((LinearLayout) rootView, btnCopyNo, emptyDataView,
          ivGoodsPicture, recyclerView, tvExpressCompany, tvExpressNo, tvExpressStatus);
    }
    // With seven lookups, the reported name is that of the first one that returned null. For
    // example, a layout lacking both recyclerView and tvExpressStatus reports recyclerView,
    // because the block is left before tvExpressStatus is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
