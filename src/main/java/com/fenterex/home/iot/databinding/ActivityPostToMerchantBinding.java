/*
 * Gives typed access to four child views of the activity_post_to_merchant layout and its
 * LinearLayout root. The inflate overloads inflate that layout and pass its root to bind. bind
 * finds each child by id in a fixed order, then either builds the binding or throws naming the
 * first id it could not find.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgButton;

public final class ActivityPostToMerchantBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind obtains it by casting the view it receives to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnConfirm;

  /**
   * Typed as LinearLayout. The result of findViewById is cast on assignment, so a view of another
   * type under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnSelectExpressCompany;

  @NonNull
  public final EditText etExpressNo;

  @NonNull
  public final TextView tvExpressCompanyName;

  public ActivityPostToMerchantBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnConfirm, @NonNull LinearLayout btnSelectExpressCompany,
      @NonNull EditText etExpressNo, @NonNull TextView tvExpressCompanyName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSelectExpressCompany = btnSelectExpressCompany;
    this.etExpressNo = etExpressNo;
    this.tvExpressCompanyName = tvExpressCompanyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostToMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostToMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not parent.
    // Attaching then happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_to_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostToMerchantBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      HGRoundRectBgButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSelectExpressCompany;
      LinearLayout btnSelectExpressCompany = rootView.findViewById(id);
      if (btnSelectExpressCompany == null) {
        break missingId;
      }

      id = R.id.etExpressNo;
      EditText etExpressNo = rootView.findViewById(id);
      if (etExpressNo == null) {
        break missingId;
      }

      id = R.id.tvExpressCompanyName;
      TextView tvExpressCompanyName = rootView.findViewById(id);
      if (tvExpressCompanyName == null) {
        break missingId;
      }

      return new ActivityPostToMerchantBinding((LinearLayout) rootView, btnConfirm,
          btnSelectExpressCompany, etExpressNo, tvExpressCompanyName);
    }
    // Reached only through a break. For example, if etExpressNo is absent, two lookups pass and
    // the third sets id, so the message names etExpressNo rather than any later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
