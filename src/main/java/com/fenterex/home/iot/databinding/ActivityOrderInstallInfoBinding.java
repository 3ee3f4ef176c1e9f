/*
 * Holds typed references to the views of the activity_order_install_info layout, so callers can
 * reach them without doing their own lookups. Either inflate overload inflates that layout and
 * hands its root to bind, or a caller passes an already inflated root straight to bind. bind looks
 * up twelve child views by id under that root. It stops at the first one not found and throws with
 * its resource name; otherwise it builds the binding through the constructor, so the binding stays
 * tied to one view tree.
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

import org.hg.lib.view.HGRoundRectBgTextView;
import org.hg.lib.view.HGSquaredImageView;

public final class ActivityOrderInstallInfoBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind fills it by casting the view it is given, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerInstallRemark;

  @NonNull
  public final LinearLayout containerOfClaimPictures;

  @NonNull
  public final LinearLayout containerOfInstallParams;

  /**
   * The four HGSquaredImageView fields and the four TextView fields below each come from their own
   * id. Renaming or removing any of those ids in the layout makes bind throw.
   */
  @NonNull
  public final HGSquaredImageView ivInstallClaimPicture1;

  @NonNull
  public final HGSquaredImageView ivInstallClaimPicture2;

  @NonNull
  public final HGSquaredImageView ivInstallClaimPicture3;

  @NonNull
  public final HGSquaredImageView ivInstallClaimPicture4;

  @NonNull
  public final TextView tvInstallParam1;

  @NonNull
  public final TextView tvInstallParam2;

  @NonNull
  public final TextView tvInstallParam3;

  @NonNull
  public final TextView tvInstallParam4;

  @NonNull
  public final HGRoundRectBgTextView tvInstallRemark;

  /**
   * Stores each view as given, with no checks. bind is the path that makes sure none is null
   * before calling this.
   */
  public ActivityOrderInstallInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerInstallRemark, @NonNull LinearLayout containerOfClaimPictures,
      @NonNull LinearLayout containerOfInstallParams,
      @NonNull HGSquaredImageView ivInstallClaimPicture1,
      @NonNull HGSquaredImageView ivInstallClaimPicture2,
      @NonNull HGSquaredImageView ivInstallClaimPicture3,
      @NonNull HGSquaredImageView ivInstallClaimPicture4, @NonNull TextView tvInstallParam1,
      @NonNull TextView tvInstallParam2, @NonNull TextView tvInstallParam3,
      @NonNull TextView tvInstallParam4, @NonNull HGRoundRectBgTextView tvInstallRemark) {
    this.rootView = rootView;
    this.containerInstallRemark = containerInstallRemark;
    this.containerOfClaimPictures = containerOfClaimPictures;
    this.containerOfInstallParams = containerOfInstallParams;
    this.ivInstallClaimPicture1 = ivInstallClaimPicture1;
    this.ivInstallClaimPicture2 = ivInstallClaimPicture2;
    this.ivInstallClaimPicture3 = ivInstallClaimPicture3;
    this.ivInstallClaimPicture4 = ivInstallClaimPicture4;
    this.tvInstallParam1 = tvInstallParam1;
    this.tvInstallParam2 = tvInstallParam2;
    this.tvInstallParam3 = tvInstallParam3;
    this.tvInstallParam4 = tvInstallParam4;
    this.tvInstallRemark = tvInstallRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument inflate with no parent, so the root takes no layout params from a
   * parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityOrderInstallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderInstallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching. With true, the inflater would return parent rather than
    // the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_order_install_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderInstallInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below names the missing view.
    int id;
    // A failed lookup breaks out of this labeled block past its return, so the code after the
    // block runs only when a view is missing.
    missingId: {
      id = R.id.containerInstallRemark;
      LinearLayout containerInstallRemark = rootView.findViewById(id);
      if (containerInstallRemark == null) {
        break missingId;
      }

      id = R.id.containerOfClaimPictures;
      LinearLayout containerOfClaimPictures = rootView.findViewById(id);
      if (containerOfClaimPictures == null) {
        break missingId;
      }

      id = R.id.containerOfInstallParams;
      LinearLayout containerOfInstallParams = rootView.findViewById(id);
      if (containerOfInstallParams == null) {
        break missingId;
      }

      id = R.id.ivInstallClaimPicture1;
      HGSquaredImageView ivInstallClaimPicture1 = rootView.findViewById(id);
      if (ivInstallClaimPicture1 == null) {
        break missingId;
      }

      id = R.id.ivInstallClaimPicture2;
      HGSquaredImageView ivInstallClaimPicture2 = rootView.findViewById(id);
      if (ivInstallClaimPicture2 == null) {
        break missingId;
      }

      id = R.id.ivInstallClaimPicture3;
      HGSquaredImageView ivInstallClaimPicture3 = rootView.findViewById(id);
      if (ivInstallClaimPicture3 == null) {
        break missingId;
      }

      id = R.id.ivInstallClaimPicture4;
      HGSquaredImageView ivInstallClaimPicture4 = rootView.findViewById(id);
      if (ivInstallClaimPicture4 == null) {
        break missingId;
      }

      id = R.id.tvInstallParam1;
      TextView tvInstallParam1 = rootView.findViewById(id);
      if (tvInstallParam1 == null) {
        break missingId;
      }

      id = R.id.tvInstallParam2;
      TextView tvInstallParam2 = rootView.findViewById(id);
      if (tvInstallParam2 == null) {
        break missingId;
      }

      id = R.id.tvInstallParam3;
      TextView tvInstallParam3 = rootView.findViewById(id);
      if (tvInstallParam3 == null) {
        break missingId;
      }

      id = R.id.tvInstallParam4;
      TextView tvInstallParam4 = rootView.findViewById(id);
      if (tvInstallParam4 == null) {
        break missingId;
      }

      id = R.id.tvInstallRemark;
      HGRoundRectBgTextView tvInstallRemark = rootView.findViewById(id);
      if (tvInstallRemark == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new ActivityOrderInstallInfoBinding((LinearLayout) rootView, containerInstallRemark,
          containerOfClaimPictures, containerOfInstallParams, ivInstallClaimPicture1,
          ivInstallClaimPicture2, ivInstallClaimPicture3, ivInstallClaimPicture4, tvInstallParam1,
          tvInstallParam2, tvInstallParam3, tvInstallParam4, tvInstallRemark);
    }
    // id holds the first missing id in lookup order. For example, if only tvInstallParam3 is
    // absent, nine lookups pass, the tenth fails, and the message ends with a name like
    // <package>:id/tvInstallParam3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
