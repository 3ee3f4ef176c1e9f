/*
 * Wraps one family-member list row so callers reach its views through typed final fields instead
 * of repeated lookups. Either inflate overload loads the row layout and passes its root to bind.
 * bind resolves all six child views by ID and builds the instance. bind can also be called on a
 * view inflated elsewhere, such as a recycled row. Every field is set once in the constructor, so
 * a binding stays tied to the view tree it was built from.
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

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ItemTuyaWifiLockFamilyMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerOfItem;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final HGNetworkImageView ivHead;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final HGRoundRectBgTextView tvAssociated;

  @NonNull
  public final TextView tvName;

  public ItemTuyaWifiLockFamilyMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOfItem, @NonNull View dividerBottom,
      @NonNull HGNetworkImageView ivHead, @NonNull TextView tvAccount,
      @NonNull HGRoundRectBgTextView tvAssociated, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.containerOfItem = containerOfItem;
    this.dividerBottom = dividerBottom;
    this.ivHead = ivHead;
    this.tvAccount = tvAccount;
    this.tvAssociated = tvAssociated;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuyaWifiLockFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to apply, so layout_* attributes on the
    // root tag are dropped; use the three-argument form when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuyaWifiLockFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_tuya_wifi_lock_family_member, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuyaWifiLockFamilyMemberBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id still holding the ID that failed, which skips the
    // return; e.g. if tvAccount is absent, id is R.id.tvAccount and the message reads "Missing
    // required view with ID: <package>:id/tvAccount".
    missingId: {
      id = R.id.containerOfItem;
      LinearLayout containerOfItem = rootView.findViewById(id);
      if (containerOfItem == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ivHead;
      HGNetworkImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAssociated;
      HGRoundRectBgTextView tvAssociated = rootView.findViewById(id);
      if (tvAssociated == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemTuyaWifiLockFamilyMemberBinding((LinearLayout) rootView, containerOfItem,
          dividerBottom, ivHead, tvAccount, tvAssociated, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
