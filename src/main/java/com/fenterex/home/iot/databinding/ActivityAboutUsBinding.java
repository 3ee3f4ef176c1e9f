/*
 * Binds the views of R.layout.activity_about_us to typed final fields. Callers either inflate,
 * which builds the layout and then calls bind, or call bind on an existing root. bind looks up
 * each required child in a fixed order and throws a NullPointerException naming the first one
 * absent.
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

import org.hg.lib.view.HGRoundRectImageView;

/**
 * All fields are set once by the constructor, so an instance reflects the views found when bind
 * ran.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectImageView ivIcon;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvPrivacyProtocol;

  @NonNull
  public final TextView tvUserAgreement;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectImageView ivIcon, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvPrivacyProtocol, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while leaving the
    // attaching to the addView call below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves it pointing at the view that was
    // not found. With ivIcon present but tvCurrentVersion absent, the message names
    // tvCurrentVersion.
    missingId: {
      id = R.id.ivIcon;
      HGRoundRectImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = rootView.findViewById(id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvPrivacyProtocol;
      TextView tvPrivacyProtocol = rootView.findViewById(id);
      if (tvPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, ivIcon, tvCurrentVersion,
          tvPrivacyProtocol, tvUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
