/*
 * Binds the add-unlock-relation layout into typed final fields. The inflate overloads expand
 * activity_tuya_wifi_lock_add_unlock_relation and pass its root to bind. bind finds the edit text
 * and the subtitle by id and builds the holder. getRoot then hands back the LinearLayout root for
 * display.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgEditText;

public final class ActivityTuyaWifiLockAddUnlockRelationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgEditText etDoorUserNum;

  @NonNull
  public final TextView tvSubtitle;

  public ActivityTuyaWifiLockAddUnlockRelationBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgEditText etDoorUserNum, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.etDoorUserNum = etDoorUserNum;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaWifiLockAddUnlockRelationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and attach false, so the root comes back
    // detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaWifiLockAddUnlockRelationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater never adds the view itself. The parent
    // only supplies layout params, and addView below attaches the view exactly once.
    View root = inflater.inflate(R.layout.activity_tuya_wifi_lock_add_unlock_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaWifiLockAddUnlockRelationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.etDoorUserNum;
      HGRoundRectBgEditText etDoorUserNum = (HGRoundRectBgEditText) rootView.findViewById(id);
      if (etDoorUserNum == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view whose root is another type fails here with a
      // ClassCastException, not with the missing-id message.
      return new ActivityTuyaWifiLockAddUnlockRelationBinding((LinearLayout) rootView, etDoorUserNum,
          tvSubtitle);
    }
    // Suppose etDoorUserNum is found but tvSubtitle is not. The block breaks with id still set to
    // R.id.tvSubtitle, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
