/*
 * Binds the item_merchant_service_merchant layout and exposes six child views: a LinearLayout,
 * four TextViews and a library rating bar, all under a LinearLayout root. inflate builds the
 * layout without attaching it, adds it to the parent only on request, then passes the root to
 * bind. bind looks up the six children by id in a fixed order. It either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find.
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

import org.hg.lib.view.ratingbar.HGRatingBar;

public final class ItemMerchantServiceMerchantBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnContactMerchant is a LinearLayout here, while ItemInsuranceCardBinding types the same id as
   * a rounded-background text view. Code that serves both layouts cannot treat the field as the
   * same class.
   */
  @NonNull
  public final LinearLayout btnContactMerchant;

  @NonNull
  public final TextView btnMerchantBusinessLicense;

  /**
   * The field has the library rating bar type. Any other view class under this id makes bind throw
   * a ClassCastException at the assignment, not the missing-view exception.
   */
  @NonNull
  public final HGRatingBar rbRating;

  @NonNull
  public final TextView tvMerchantAddress;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMerchantOpeningTime;

  public ItemMerchantServiceMerchantBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnContactMerchant, @NonNull TextView btnMerchantBusinessLicense,
      @NonNull HGRatingBar rbRating, @NonNull TextView tvMerchantAddress,
      @NonNull TextView tvMerchantName, @NonNull TextView tvMerchantOpeningTime) {
    this.rootView = rootView;
    this.btnContactMerchant = btnContactMerchant;
    this.btnMerchantBusinessLicense = btnMerchantBusinessLicense;
    this.rbRating = rbRating;
    this.tvMerchantAddress = tvMerchantAddress;
    this.tvMerchantName = tvMerchantName;
    this.tvMerchantOpeningTime = tvMerchantOpeningTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no LayoutParams from a container until it is added to
   * one.
   */
  @NonNull
  public static ItemMerchantServiceMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantServiceMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_merchant_service_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantServiceMerchantBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in "id".
    int id;
    // Each findViewById searches the tree under rootView. If an id occurs more than once,
    // whichever view the search reaches first is bound.
    missingId: {
      id = R.id.btnContactMerchant;
      LinearLayout btnContactMerchant = rootView.findViewById(id);
      if (btnContactMerchant == null) {
        break missingId;
      }

      id = R.id.btnMerchantBusinessLicense;
      TextView btnMerchantBusinessLicense = rootView.findViewById(id);
      if (btnMerchantBusinessLicense == null) {
        break missingId;
      }

      id = R.id.rbRating;
      HGRatingBar rbRating = rootView.findViewById(id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tvMerchantAddress;
      TextView tvMerchantAddress = rootView.findViewById(id);
      if (tvMerchantAddress == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tvMerchantOpeningTime;
      TextView tvMerchantOpeningTime = rootView.findViewById(id);
      if (tvMerchantOpeningTime == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a LinearLayout but has
      // all six children fails with a ClassCastException.
      return new ItemMerchantServiceMerchantBinding((LinearLayout) rootView, btnContactMerchant,
          btnMerchantBusinessLicense, rbRating, tvMerchantAddress, tvMerchantName,
          tvMerchantOpeningTime);
    }
    // Example: if both tvMerchantAddress and tvMerchantName are missing, only tvMerchantAddress is
    // reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
