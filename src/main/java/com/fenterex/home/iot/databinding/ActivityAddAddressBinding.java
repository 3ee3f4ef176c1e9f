/*
 * Binds R.layout.activity_add_address to typed fields for the receiver area container, three
 * EditTexts, a CheckBox and a city TextView. inflate builds the tree and passes it to bind, which
 * looks up the six children in field order. bind either returns a binding holding all of them or
 * throws a NullPointerException naming the first one missing.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerReceiverArea;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etReceiverName;

  @NonNull
  public final EditText etReceiverPhone;

  /**
   * The lookup in bind assigns this to a CheckBox, so the view with id switchSetDefault must be a
   * CheckBox or a subclass.
   */
  @NonNull
  public final CheckBox switchSetDefault;

  @NonNull
  public final TextView tvCity;

  public ActivityAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerReceiverArea, @NonNull EditText etAddress,
      @NonNull EditText etReceiverName, @NonNull EditText etReceiverPhone,
      @NonNull CheckBox switchSetDefault, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.containerReceiverArea = containerReceiverArea;
    this.etAddress = etAddress;
    this.etReceiverName = etReceiverName;
    this.etReceiverPhone = etReceiverPhone;
    this.switchSetDefault = switchSetDefault;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the attach step is the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting. With etReceiverName and tvCity both absent, the block
    // stops at etReceiverName because it is checked third, and that is the name in the exception.
    missingId: {
      id = R.id.containerReceiverArea;
      LinearLayout containerReceiverArea = rootView.findViewById(id);
      if (containerReceiverArea == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etReceiverName;
      EditText etReceiverName = rootView.findViewById(id);
      if (etReceiverName == null) {
        break missingId;
      }

      id = R.id.etReceiverPhone;
      EditText etReceiverPhone = rootView.findViewById(id);
      if (etReceiverPhone == null) {
        break missingId;
      }

      id = R.id.switchSetDefault;
      CheckBox switchSetDefault = rootView.findViewById(id);
      if (switchSetDefault == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      // Every lookup succeeded here, so each argument is non-null; the root cast assumes a
      // LinearLayout.
      return new ActivityAddAddressBinding((LinearLayout) rootView, containerReceiverArea, etAddress,
          etReceiverName, etReceiverPhone, switchSetDefault, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
