/*
 * Binds R.layout.activity_activate_insurance_card_success to a LinearLayout root plus btnNext,
 * ivIcon and tvSubtitle. bind resolves the three children in that order. It returns a binding only
 * when all are present and otherwise throws a NullPointerException with the missing resource name.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivityActivateInsuranceCardSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnNext;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSubtitle;

  public ActivityActivateInsuranceCardSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgTextView btnNext, @NonNull ImageView ivIcon,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateInsuranceCardSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateInsuranceCardSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater; with it true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_activate_insurance_card_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateInsuranceCardSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the view it wanted. A
    // missing tvSubtitle after btnNext and ivIcon pass leaves id at R.id.tvSubtitle.
    missingId: {
      id = R.id.btnNext;
      HGRoundRectBgTextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new ActivityActivateInsuranceCardSuccessBinding((LinearLayout) rootView, btnNext,
          ivIcon, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
