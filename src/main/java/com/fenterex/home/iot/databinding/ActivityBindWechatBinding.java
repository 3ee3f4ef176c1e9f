/*
 * Gives typed access to the views of the activity_bind_wechat layout: inflate builds the view
 * tree, bind looks up four child views by id, and the constructor stores them with the root.
 * Callers then read btnBind, etUsername and the other fields directly instead of searching the
 * tree. A binding only comes out of bind once every lookup has succeeded; otherwise bind throws
 * with the missing view's resource name, so no field is ever null.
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

import org.hg.lib.view.HGRoundRectBgButton;
import org.hg.lib.view.HGRoundRectBgEditText;

public final class ActivityBindWechatBinding implements ViewBinding {
  /**
   * The layout's top element, returned by getRoot and usually passed to setContentView.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnBind;

  @NonNull
  public final TextView btnSendVerificationCode;

  @NonNull
  public final HGRoundRectBgEditText etUsername;

  @NonNull
  public final HGRoundRectBgEditText etVerificationCode;

  public ActivityBindWechatBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnBind, @NonNull TextView btnSendVerificationCode,
      @NonNull HGRoundRectBgEditText etUsername,
      @NonNull HGRoundRectBgEditText etVerificationCode) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnSendVerificationCode = btnSendVerificationCode;
    this.etUsername = etUsername;
    this.etVerificationCode = etVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the layout_ attributes on the root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand afterwards, so bind receives the layout's
    // own root and not the parent. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_bind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWechatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view to report.
    int id;
    missingId: {
      id = R.id.btnBind;
      // findViewById searches rootView and all of its descendants. The cast throws
      // ClassCastException if the layout gives this id a different view type.
      HGRoundRectBgButton btnBind = (HGRoundRectBgButton) rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btnSendVerificationCode;
      TextView btnSendVerificationCode = (TextView) rootView.findViewById(id);
      if (btnSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.etUsername;
      HGRoundRectBgEditText etUsername = (HGRoundRectBgEditText) rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      HGRoundRectBgEditText etVerificationCode = (HGRoundRectBgEditText) rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a LinearLayout.
      return new ActivityBindWechatBinding((LinearLayout) rootView, btnBind, btnSendVerificationCode,
          etUsername, etVerificationCode);
    }
    // getResourceName gives the full "package:id/name" form; for example, a missing etUsername
    // produces a message ending in ":id/etUsername".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
