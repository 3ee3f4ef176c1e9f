/*
 * Binds the activity_contact_customer_service layout, exposing two LinearLayouts addressed by id
 * as btnCallDirectly and btnCopyWechat, and an EmptyDataView. inflate creates the tree and bind
 * resolves the three ids in order, then constructs the binding from the views it found. The first
 * unresolved id aborts bind with a NullPointerException carrying its resource name, so the
 * constructor only ever receives non-null views from bind.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.EmptyDataView;

public final class ActivityContactCustomerServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, so any click handling is set on the container itself.
   */
  @NonNull
  public final LinearLayout btnCallDirectly;

  @NonNull
  public final LinearLayout btnCopyWechat;

  @NonNull
  public final EmptyDataView emptyDataView;

  public ActivityContactCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCallDirectly, @NonNull LinearLayout btnCopyWechat,
      @NonNull EmptyDataView emptyDataView) {
    this.rootView = rootView;
    this.btnCallDirectly = btnCallDirectly;
    this.btnCopyWechat = btnCopyWechat;
    this.emptyDataView = emptyDataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the returned root is the layout's own element; attaching,
    // when requested, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view to report.
    int id;
    missingId: {
      id = R.id.btnCallDirectly;
      // A view of another type under this id makes the cast throw ClassCastException before the
      // null check runs.
      LinearLayout btnCallDirectly = (LinearLayout) rootView.findViewById(id);
      if (btnCallDirectly == null) {
        break missingId;
      }

      id = R.id.btnCopyWechat;
      LinearLayout btnCopyWechat = (LinearLayout) rootView.findViewById(id);
      if (btnCopyWechat == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      EmptyDataView emptyDataView = (EmptyDataView) rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; rootView itself must be a LinearLayout for this
      // cast.
      return new ActivityContactCustomerServiceBinding((LinearLayout) rootView, btnCallDirectly,
          btnCopyWechat, emptyDataView);
    }
    // For example, a layout without emptyDataView yields a message ending in ":id/emptyDataView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
