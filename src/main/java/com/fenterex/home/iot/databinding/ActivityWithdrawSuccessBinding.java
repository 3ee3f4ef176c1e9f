/*
 * Binds the activity_withdraw_success layout, a LinearLayout root with two text views, to typed
 * final fields. inflate loads the layout with attaching turned off, adds it to the parent only
 * when asked, and calls bind. bind requires both text views and throws, naming the first missing
 * id, otherwise.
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

public final class ActivityWithdrawSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvWithdrawAccount;

  @NonNull
  public final TextView tvWithdrawAmount;

  /**
   * Assigns both views as given; only bind checks that they exist.
   */
  public ActivityWithdrawSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWithdrawAccount, @NonNull TextView tvWithdrawAmount) {
    this.rootView = rootView;
    this.tvWithdrawAccount = tvWithdrawAccount;
    this.tvWithdrawAmount = tvWithdrawAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_withdraw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // tvWithdrawAccount is checked first, so when both views are absent it is the one reported.
    missingId: {
      id = R.id.tvWithdrawAccount;
      TextView tvWithdrawAccount = (TextView) rootView.findViewById(id);
      if (tvWithdrawAccount == null) {
        break missingId;
      }

      id = R.id.tvWithdrawAmount;
      TextView tvWithdrawAmount = (TextView) rootView.findViewById(id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityWithdrawSuccessBinding((LinearLayout) rootView, tvWithdrawAccount,
          tvWithdrawAmount);
    }
    // getResourceName converts the failing id to a "package:id/name" style string, appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
