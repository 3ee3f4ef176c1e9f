/*
 * Binds the member detail layout: a delete button, a rounded container for unlock relations, the
 * ivHead image view, a RecyclerView of unlock relations and a name label. The inflate overloads
 * expand activity_tuya_wifi_lock_member_detail and pass its root to bind. bind resolves the five
 * child ids in order and builds the holder, or throws naming the first id it could not find.
 * getRoot returns the LinearLayout root.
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

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgLinearLayout;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivityTuyaWifiLockMemberDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnDelete;

  /**
   * Typed as the rounded LinearLayout from the hg view library. bind casts to this exact class, so
   * a plain LinearLayout under this id would raise a ClassCastException.
   */
  @NonNull
  public final HGRoundRectBgLinearLayout containerOfUnlockRelations;

  @NonNull
  public final HGNetworkImageView ivHead;

  @NonNull
  public final RecyclerView recyclerViewUnlockRelations;

  @NonNull
  public final TextView tvName;

  public ActivityTuyaWifiLockMemberDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgTextView btnDelete,
      @NonNull HGRoundRectBgLinearLayout containerOfUnlockRelations,
      @NonNull HGNetworkImageView ivHead, @NonNull RecyclerView recyclerViewUnlockRelations,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.containerOfUnlockRelations = containerOfUnlockRelations;
    this.ivHead = ivHead;
    this.recyclerViewUnlockRelations = recyclerViewUnlockRelations;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaWifiLockMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attach false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaWifiLockMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView below does it when attachToParent is true, so the
    // root is added once.
    View root = inflater.inflate(R.layout.activity_tuya_wifi_lock_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaWifiLockMemberDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnDelete;
      HGRoundRectBgTextView btnDelete = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.containerOfUnlockRelations;
      // findViewById searches the whole tree under rootView, so this lookup and the RecyclerView
      // lookup succeed wherever in the hierarchy each view sits.
      HGRoundRectBgLinearLayout containerOfUnlockRelations = (HGRoundRectBgLinearLayout) rootView.findViewById(id);
      if (containerOfUnlockRelations == null) {
        break missingId;
      }

      id = R.id.ivHead;
      HGNetworkImageView ivHead = (HGNetworkImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.recyclerViewUnlockRelations;
      RecyclerView recyclerViewUnlockRelations = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewUnlockRelations == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. The root must itself be a
      // LinearLayout for the cast to succeed.
      return new ActivityTuyaWifiLockMemberDetailBinding((LinearLayout) rootView, btnDelete,
          containerOfUnlockRelations, ivHead, recyclerViewUnlockRelations, tvName);
    }
    // If btnDelete, the container and ivHead resolve but recyclerViewUnlockRelations does not,
    // tvName is never checked and this message names recyclerViewUnlockRelations.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
