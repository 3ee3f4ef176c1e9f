/*
 * Binds R.layout.layout_rating, a ConstraintLayout root containing an HGNetworkImageView and two
 * TextViews. bind resolves ivRatorHead, tvRatingContent and tvRatorName in that order and only
 * then calls the constructor, which stores them unchanged. inflate only produces the root and
 * forwards it to bind. A binding made through bind therefore always has all four fields non-null.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;

public final class LayoutRatingBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HGNetworkImageView ivRatorHead;

  @NonNull
  public final TextView tvRatingContent;

  @NonNull
  public final TextView tvRatorName;

  public LayoutRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull HGNetworkImageView ivRatorHead, @NonNull TextView tvRatingContent,
      @NonNull TextView tvRatorName) {
    this.rootView = rootView;
    this.ivRatorHead = ivRatorHead;
    this.tvRatingContent = tvRatingContent;
    this.tvRatorName = tvRatorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ivRatorHead;
      // No null check on rootView comes before this line, so a null root throws a
      // NullPointerException from this call. The bindings without children instead throw with the
      // message "rootView".
      HGNetworkImageView ivRatorHead = rootView.findViewById(id);
      if (ivRatorHead == null) {
        break missingId;
      }

      id = R.id.tvRatingContent;
      TextView tvRatingContent = rootView.findViewById(id);
      if (tvRatingContent == null) {
        break missingId;
      }

      id = R.id.tvRatorName;
      TextView tvRatorName = rootView.findViewById(id);
      if (tvRatorName == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A missing child is therefore reported
      // before a root of the wrong class would raise a ClassCastException.
      return new LayoutRatingBinding((ConstraintLayout) rootView, ivRatorHead, tvRatingContent,
          tvRatorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
