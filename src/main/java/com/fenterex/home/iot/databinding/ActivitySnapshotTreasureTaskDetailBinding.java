/*
 * Binds the activity_snapshot_treasure_task_detail layout and gives typed access to eighteen child
 * views under a LinearLayout root. These are a next button, two ConstraintLayout containers, a
 * divider View, three RecyclerViews, an HGNetworkImageView, eight TextView fields and two
 * HGRoundRectBgTextView fields. Both inflate overloads end in bind, which can also be called
 * directly on an already inflated root. bind checks the children one by one in a fixed order and
 * calls the constructor only once every lookup has succeeded. Callers then work with the views
 * through the public final fields.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgButton;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivitySnapshotTreasureTaskDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnNext;

  @NonNull
  public final ConstraintLayout containerOfSuboptions;

  @NonNull
  public final ConstraintLayout containerOfUploadSnapshot;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView ivDetailText;

  @NonNull
  public final HGNetworkImageView ivGoodPhoto;

  @NonNull
  public final RecyclerView recyclerViewSubmitTaskDetail;

  @NonNull
  public final RecyclerView recyclerViewTaskSteps;

  @NonNull
  public final RecyclerView recyclerViewUploadSuboptions;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final HGRoundRectBgTextView tvSuboptionNo;

  @NonNull
  public final HGRoundRectBgTextView tvUpdateSnapshotNo;

  @NonNull
  public final TextView tvUploadSnapshot;

  @NonNull
  public final TextView tvUploadSuboption;

  @NonNull
  public final TextView tvUploadTitle;

  /**
   * Parameters map one to one onto the fields in declaration order, and bind passes them in that
   * same order. Adding a view means updating the field, this signature and the bind call together.
   */
  public ActivitySnapshotTreasureTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnNext, @NonNull ConstraintLayout containerOfSuboptions,
      @NonNull ConstraintLayout containerOfUploadSnapshot, @NonNull View dividerBottom,
      @NonNull TextView ivDetailText, @NonNull HGNetworkImageView ivGoodPhoto,
      @NonNull RecyclerView recyclerViewSubmitTaskDetail,
      @NonNull RecyclerView recyclerViewTaskSteps,
      @NonNull RecyclerView recyclerViewUploadSuboptions, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvStepTitle,
      @NonNull HGRoundRectBgTextView tvSuboptionNo,
      @NonNull HGRoundRectBgTextView tvUpdateSnapshotNo, @NonNull TextView tvUploadSnapshot,
      @NonNull TextView tvUploadSuboption, @NonNull TextView tvUploadTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.containerOfSuboptions = containerOfSuboptions;
    this.containerOfUploadSnapshot = containerOfUploadSnapshot;
    this.dividerBottom = dividerBottom;
    this.ivDetailText = ivDetailText;
    this.ivGoodPhoto = ivGoodPhoto;
    this.recyclerViewSubmitTaskDetail = recyclerViewSubmitTaskDetail;
    this.recyclerViewTaskSteps = recyclerViewTaskSteps;
    this.recyclerViewUploadSuboptions = recyclerViewUploadSuboptions;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvStepTitle = tvStepTitle;
    this.tvSuboptionNo = tvSuboptionNo;
    this.tvUpdateSnapshotNo = tvUpdateSnapshotNo;
    this.tvUploadSnapshot = tvUploadSnapshot;
    this.tvUploadSuboption = tvUploadSuboption;
    this.tvUploadTitle = tvUploadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnapshotTreasureTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnapshotTreasureTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is always created detached and,
    // if requested, added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_snapshot_treasure_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnapshotTreasureTaskDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported.
    int id;
    missingId: {
      // Each step stores the id first and then looks it up. If btnNext is found but
      // containerOfSuboptions is not, the break leaves id equal to R.id.containerOfSuboptions and
      // the later views are never searched.
      id = R.id.btnNext;
      HGRoundRectBgButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.containerOfSuboptions;
      ConstraintLayout containerOfSuboptions = rootView.findViewById(id);
      if (containerOfSuboptions == null) {
        break missingId;
      }

      id = R.id.containerOfUploadSnapshot;
      ConstraintLayout containerOfUploadSnapshot = rootView.findViewById(id);
      if (containerOfUploadSnapshot == null) {
        break missingId;
      }

      // The target type here is plain View, so any view that carries this id satisfies the lookup.
      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ivDetailText;
      TextView ivDetailText = rootView.findViewById(id);
      if (ivDetailText == null) {
        break missingId;
      }

      id = R.id.ivGoodPhoto;
      // A view found under this id but of another class makes the generic findViewById assignment
      // throw ClassCastException. That exception bypasses the missing-view path.
      HGNetworkImageView ivGoodPhoto = rootView.findViewById(id);
      if (ivGoodPhoto == null) {
        break missingId;
      }

      // The three RecyclerViews have separate ids and are checked separately; if any one is
      // absent, bind stops.
      id = R.id.recyclerViewSubmitTaskDetail;
      RecyclerView recyclerViewSubmitTaskDetail = rootView.findViewById(id);
      if (recyclerViewSubmitTaskDetail == null) {
        break missingId;
      }

      id = R.id.recyclerViewTaskSteps;
      RecyclerView recyclerViewTaskSteps = rootView.findViewById(id);
      if (recyclerViewTaskSteps == null) {
        break missingId;
      }

      id = R.id.recyclerViewUploadSuboptions;
      RecyclerView recyclerViewUploadSuboptions = rootView.findViewById(id);
      if (recyclerViewUploadSuboptions == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvStepTitle;
      TextView tvStepTitle = rootView.findViewById(id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tvSuboptionNo;
      HGRoundRectBgTextView tvSuboptionNo = rootView.findViewById(id);
      if (tvSuboptionNo == null) {
        break missingId;
      }

      id = R.id.tvUpdateSnapshotNo;
      HGRoundRectBgTextView tvUpdateSnapshotNo = rootView.findViewById(id);
      if (tvUpdateSnapshotNo == null) {
        break missingId;
      }

      id = R.id.tvUploadSnapshot;
      TextView tvUploadSnapshot = rootView.findViewById(id);
      if (tvUploadSnapshot == null) {
        break missingId;
      }

      id = R.id.tvUploadSuboption;
      TextView tvUploadSuboption = rootView.findViewById(id);
      if (tvUploadSuboption == null) {
        break missingId;
      }

      id = R.id.tvUploadTitle;
      TextView tvUploadTitle = rootView.findViewById(id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySnapshotTreasureTaskDetailBinding((LinearLayout) rootView, btnNext,
          containerOfSuboptions, containerOfUploadSnapshot, dividerBottom, ivDetailText,
          ivGoodPhoto, recyclerViewSubmitTaskDetail, recyclerViewTaskSteps,
          recyclerViewUploadSuboptions, tvMoney, tvName, tvNumber, tvStepTitle, tvSuboptionNo,
          tvUpdateSnapshotNo, tvUploadSnapshot, tvUploadSuboption, tvUploadTitle);
    }
    // Turns the failing numeric id back into its resource name, in package:type/entry form, for
    // use in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers get either a complete binding or no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
