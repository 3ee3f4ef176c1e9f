/*
 * Binds the activity_feedback layout's root LinearLayout, one button and two EditTexts. inflate
 * creates the view tree and delegates to bind, which resolves btnSave, etOption and etPhone by id
 * in that order. It then either returns a binding holding all three or throws, naming the first id
 * not found.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgButton;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnSave;

  @NonNull
  public final EditText etOption;

  @NonNull
  public final EditText etPhone;

  /**
   * Stores the references as given, without checks; going through bind is what ensures they are
   * non-null.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnSave, @NonNull EditText etOption,
      @NonNull EditText etPhone) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etOption = etOption;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // The view is added only after being inflated unattached, so the returned view is still the
    // layout root. parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnSave;
      HGRoundRectBgButton btnSave = (HGRoundRectBgButton) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etOption;
      EditText etOption = (EditText) rootView.findViewById(id);
      if (etOption == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, btnSave, etOption, etPhone);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, for
    // example the etPhone id when only that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
