/*
 * Binds the activity_submit_install_info layout, which has a LinearLayout root. Its children are a
 * submit button, four option containers, four ivOptionNChecked ImageViews, three parameter
 * EditTexts plus a remark EditText, and a RecyclerView of pictures. The inflate overloads inflate
 * the layout and delegate to bind. bind resolves the fourteen children by id in field order and
 * builds the binding only when all of them are present. The fields are public and final and are
 * set once by the constructor.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgButton;

public final class ActivitySubmitInstallInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnSubmit;

  @NonNull
  public final LinearLayout containerOfOption1;

  @NonNull
  public final LinearLayout containerOfOption2;

  @NonNull
  public final LinearLayout containerOfOption3;

  @NonNull
  public final LinearLayout containerOfOption4;

  @NonNull
  public final EditText etInstallParam1;

  @NonNull
  public final EditText etInstallParam2;

  @NonNull
  public final EditText etInstallParam3;

  @NonNull
  public final EditText etInstallRemark;

  @NonNull
  public final ImageView ivOption1Checked;

  @NonNull
  public final ImageView ivOption2Checked;

  @NonNull
  public final ImageView ivOption3Checked;

  @NonNull
  public final ImageView ivOption4Checked;

  @NonNull
  public final RecyclerView recyclerViewPictures;

  /**
   * The fourteen view parameters follow the field order, and bind supplies them in that same
   * order. The numbered option containers and ivOptionNChecked images are separate arguments, and
   * nothing in this class ties one to the other.
   */
  public ActivitySubmitInstallInfoBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgButton btnSubmit, @NonNull LinearLayout containerOfOption1,
      @NonNull LinearLayout containerOfOption2, @NonNull LinearLayout containerOfOption3,
      @NonNull LinearLayout containerOfOption4, @NonNull EditText etInstallParam1,
      @NonNull EditText etInstallParam2, @NonNull EditText etInstallParam3,
      @NonNull EditText etInstallRemark, @NonNull ImageView ivOption1Checked,
      @NonNull ImageView ivOption2Checked, @NonNull ImageView ivOption3Checked,
      @NonNull ImageView ivOption4Checked, @NonNull RecyclerView recyclerViewPictures) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.containerOfOption1 = containerOfOption1;
    this.containerOfOption2 = containerOfOption2;
    this.containerOfOption3 = containerOfOption3;
    this.containerOfOption4 = containerOfOption4;
    this.etInstallParam1 = etInstallParam1;
    this.etInstallParam2 = etInstallParam2;
    this.etInstallParam3 = etInstallParam3;
    this.etInstallRemark = etInstallRemark;
    this.ivOption1Checked = ivOption1Checked;
    this.ivOption2Checked = ivOption2Checked;
    this.ivOption3Checked = ivOption3Checked;
    this.ivOption4Checked = ivOption4Checked;
    this.recyclerViewPictures = recyclerViewPictures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitInstallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitInstallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching, when requested, happens through addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_submit_install_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitInstallInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported.
    int id;
    // id is overwritten before every lookup, so after any break it names the missing view, and the
    // ids after it stay unchecked.
    missingId: {
      id = R.id.btnSubmit;
      HGRoundRectBgButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.containerOfOption1;
      LinearLayout containerOfOption1 = rootView.findViewById(id);
      if (containerOfOption1 == null) {
        break missingId;
      }

      id = R.id.containerOfOption2;
      LinearLayout containerOfOption2 = rootView.findViewById(id);
      if (containerOfOption2 == null) {
        break missingId;
      }

      id = R.id.containerOfOption3;
      LinearLayout containerOfOption3 = rootView.findViewById(id);
      if (containerOfOption3 == null) {
        break missingId;
      }

      id = R.id.containerOfOption4;
      LinearLayout containerOfOption4 = rootView.findViewById(id);
      if (containerOfOption4 == null) {
        break missingId;
      }

      // Each of these lookups is generic: a view under this id that is not an EditText throws
      // ClassCastException instead of breaking out.
      id = R.id.etInstallParam1;
      EditText etInstallParam1 = rootView.findViewById(id);
      if (etInstallParam1 == null) {
        break missingId;
      }

      id = R.id.etInstallParam2;
      EditText etInstallParam2 = rootView.findViewById(id);
      if (etInstallParam2 == null) {
        break missingId;
      }

      id = R.id.etInstallParam3;
      EditText etInstallParam3 = rootView.findViewById(id);
      if (etInstallParam3 == null) {
        break missingId;
      }

      id = R.id.etInstallRemark;
      EditText etInstallRemark = rootView.findViewById(id);
      if (etInstallRemark == null) {
        break missingId;
      }

      id = R.id.ivOption1Checked;
      ImageView ivOption1Checked = rootView.findViewById(id);
      if (ivOption1Checked == null) {
        break missingId;
      }

      id = R.id.ivOption2Checked;
      ImageView ivOption2Checked = rootView.findViewById(id);
      if (ivOption2Checked == null) {
        break missingId;
      }

      id = R.id.ivOption3Checked;
      ImageView ivOption3Checked = rootView.findViewById(id);
      if (ivOption3Checked == null) {
        break missingId;
      }

      id = R.id.ivOption4Checked;
      ImageView ivOption4Checked = rootView.findViewById(id);
      if (ivOption4Checked == null) {
        break missingId;
      }

      // This is the last required child; once it is found, all fourteen lookups have succeeded.
      id = R.id.recyclerViewPictures;
      RecyclerView recyclerViewPictures = rootView.findViewById(id);
      if (recyclerViewPictures == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new ActivitySubmitInstallInfoBinding((LinearLayout) rootView, btnSubmit,
          containerOfOption1, containerOfOption2, containerOfOption3, containerOfOption4,
          etInstallParam1, etInstallParam2, etInstallParam3, etInstallRemark, ivOption1Checked,
          ivOption2Checked, ivOption3Checked, ivOption4Checked, recyclerViewPictures);
    }
    // For example, if every view except ivOption3Checked is present, id equals
    // R.id.ivOption3Checked here and the message ends with id/ivOption3Checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
