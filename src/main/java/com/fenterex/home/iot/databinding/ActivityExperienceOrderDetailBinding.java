/*
 * Binds the activity_experience_order_detail layout to three TextViews for private, public and
 * recommend experience profit. inflate produces the tree and passes its root to bind. bind finds
 * the three text views in order and builds the binding from them. If any is missing, bind throws
 * before the constructor runs, naming the first id it could not resolve.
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

public final class ActivityExperienceOrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three profit fields are plain TextViews; bind only finds them and sets no text.
   */
  @NonNull
  public final TextView tvPrivateExperienceProfit;

  @NonNull
  public final TextView tvPublicExperienceProfit;

  @NonNull
  public final TextView tvRecommendExperienceProfit;

  public ActivityExperienceOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPrivateExperienceProfit, @NonNull TextView tvPublicExperienceProfit,
      @NonNull TextView tvRecommendExperienceProfit) {
    this.rootView = rootView;
    this.tvPrivateExperienceProfit = tvPrivateExperienceProfit;
    this.tvPublicExperienceProfit = tvPublicExperienceProfit;
    this.tvRecommendExperienceProfit = tvRecommendExperienceProfit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExperienceOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; placing getRoot is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperienceOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets this layout's root; addView attaches only on request and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_experience_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExperienceOrderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view to report.
    int id;
    missingId: {
      id = R.id.tvPrivateExperienceProfit;
      // A view of another class under this id makes the cast throw ClassCastException before the
      // null check.
      TextView tvPrivateExperienceProfit = (TextView) rootView.findViewById(id);
      if (tvPrivateExperienceProfit == null) {
        break missingId;
      }

      id = R.id.tvPublicExperienceProfit;
      TextView tvPublicExperienceProfit = (TextView) rootView.findViewById(id);
      if (tvPublicExperienceProfit == null) {
        break missingId;
      }

      id = R.id.tvRecommendExperienceProfit;
      TextView tvRecommendExperienceProfit = (TextView) rootView.findViewById(id);
      if (tvRecommendExperienceProfit == null) {
        break missingId;
      }

      // Reached only when all three text views were found. The root must be a LinearLayout for
      // this cast.
      return new ActivityExperienceOrderDetailBinding((LinearLayout) rootView,
          tvPrivateExperienceProfit, tvPublicExperienceProfit, tvRecommendExperienceProfit);
    }
    // For example, if the public profit view is missing, tvRecommendExperienceProfit is never
    // looked up and the message ends in ":id/tvPublicExperienceProfit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
