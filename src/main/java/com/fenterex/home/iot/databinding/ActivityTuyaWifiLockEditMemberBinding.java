/*
 * Gathers the edit-member layout's views into one holder. These are four add buttons for card,
 * face, fingerprint and password, a name edit text, the ivHead image view, and one RecyclerView
 * per credential kind. The inflate overloads expand activity_tuya_wifi_lock_edit_member and hand
 * the root to bind. bind checks ten ids in a fixed order and either returns the full holder or
 * throws on the first one absent. getRoot exposes the LinearLayout root.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgEditText;

public final class ActivityTuyaWifiLockEditMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four add buttons are typed LinearLayout because bind casts each found view to that type; a
   * different widget under these ids would raise a ClassCastException.
   */
  @NonNull
  public final LinearLayout btnAddCard;

  @NonNull
  public final LinearLayout btnAddFace;

  @NonNull
  public final LinearLayout btnAddFingerprint;

  @NonNull
  public final LinearLayout btnAddPassword;

  @NonNull
  public final HGRoundRectBgEditText etName;

  @NonNull
  public final HGNetworkImageView ivHead;

  /**
   * All four lists are required by bind, so a layout that drops any one of them cannot be bound at
   * all, even if the screen never fills it.
   */
  @NonNull
  public final RecyclerView recyclerViewCard;

  @NonNull
  public final RecyclerView recyclerViewFace;

  @NonNull
  public final RecyclerView recyclerViewFingerprint;

  @NonNull
  public final RecyclerView recyclerViewPassword;

  public ActivityTuyaWifiLockEditMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddCard, @NonNull LinearLayout btnAddFace,
      @NonNull LinearLayout btnAddFingerprint, @NonNull LinearLayout btnAddPassword,
      @NonNull HGRoundRectBgEditText etName, @NonNull HGNetworkImageView ivHead,
      @NonNull RecyclerView recyclerViewCard, @NonNull RecyclerView recyclerViewFace,
      @NonNull RecyclerView recyclerViewFingerprint, @NonNull RecyclerView recyclerViewPassword) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.btnAddFace = btnAddFace;
    this.btnAddFingerprint = btnAddFingerprint;
    this.btnAddPassword = btnAddPassword;
    this.etName = etName;
    this.ivHead = ivHead;
    this.recyclerViewCard = recyclerViewCard;
    this.recyclerViewFace = recyclerViewFace;
    this.recyclerViewFingerprint = recyclerViewFingerprint;
    this.recyclerViewPassword = recyclerViewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaWifiLockEditMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attach false, so the root has no parent and no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaWifiLockEditMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the view is added at most once. The parent argument
    // only lets the inflater build fitting layout params.
    View root = inflater.inflate(R.layout.activity_tuya_wifi_lock_edit_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaWifiLockEditMemberBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, and the first null stops the block. For example, if
    // recyclerViewFace is missing, recyclerViewFingerprint and recyclerViewPassword are never
    // looked up.
    missingId: {
      id = R.id.btnAddCard;
      LinearLayout btnAddCard = (LinearLayout) rootView.findViewById(id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btnAddFace;
      LinearLayout btnAddFace = (LinearLayout) rootView.findViewById(id);
      if (btnAddFace == null) {
        break missingId;
      }

      id = R.id.btnAddFingerprint;
      LinearLayout btnAddFingerprint = (LinearLayout) rootView.findViewById(id);
      if (btnAddFingerprint == null) {
        break missingId;
      }

      id = R.id.btnAddPassword;
      LinearLayout btnAddPassword = (LinearLayout) rootView.findViewById(id);
      if (btnAddPassword == null) {
        break missingId;
      }

      id = R.id.etName;
      HGRoundRectBgEditText etName = (HGRoundRectBgEditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivHead;
      HGNetworkImageView ivHead = (HGNetworkImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.recyclerViewCard;
      RecyclerView recyclerViewCard = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewCard == null) {
        break missingId;
      }

      id = R.id.recyclerViewFace;
      RecyclerView recyclerViewFace = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewFace == null) {
        break missingId;
      }

      id = R.id.recyclerViewFingerprint;
      RecyclerView recyclerViewFingerprint = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewFingerprint == null) {
        break missingId;
      }

      id = R.id.recyclerViewPassword;
      RecyclerView recyclerViewPassword = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewPassword == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned non-null. The root cast to LinearLayout still
      // fails for a root of any other type.
      return new ActivityTuyaWifiLockEditMemberBinding((LinearLayout) rootView, btnAddCard,
          btnAddFace, btnAddFingerprint, btnAddPassword, etName, ivHead, recyclerViewCard,
          recyclerViewFace, recyclerViewFingerprint, recyclerViewPassword);
    }
    // id is the last one assigned before the break, so in the example above the message names
    // recyclerViewFace's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
