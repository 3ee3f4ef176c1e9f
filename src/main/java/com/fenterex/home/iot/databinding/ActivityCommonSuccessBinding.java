/*
 * Binds the activity_common_success layout to four typed fields: a next button, an icon, a content
 * text and a subtitle text. inflate builds the tree and passes the root to bind. bind finds each
 * child by id, in declaration order, before calling the constructor. A failed lookup ends bind
 * with a NullPointerException naming that id, so a returned binding always has all four views.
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

public final class ActivityCommonSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * HGRoundRectBgTextView comes from the imported org.hg.lib.view package, and bind casts to it
   * directly.
   */
  @NonNull
  public final HGRoundRectBgTextView btnNext;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubtitle;

  public ActivityCommonSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgTextView btnNext, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; addView below does it only when
    // requested, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_common_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view to report.
    int id;
    missingId: {
      id = R.id.btnNext;
      // Lookup order decides which id is reported when several are missing: if btnNext and
      // tvSubtitle are both absent, only btnNext is named.
      HGRoundRectBgTextView btnNext = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ActivityCommonSuccessBinding((LinearLayout) rootView, btnNext, ivIcon, tvContent,
          tvSubtitle);
    }
    // The resource name is the "package:id/name" string of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
