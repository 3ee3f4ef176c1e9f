/*
 * Binds the activity_share_to_moment layout: a FrameLayout root, two HGRoundRectBgTextView views,
 * a nested FrameLayout, two ImageViews and three TextViews. inflate builds the tree and hands its
 * root to bind. bind resolves the eight children by id in field order and constructs the binding,
 * or throws a NullPointerException naming the first id it could not find. Fields are final and
 * never reassigned after construction.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivityShareToMomentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnCopyShareContent;

  @NonNull
  public final HGRoundRectBgTextView btnSavePictures;

  /**
   * A FrameLayout separate from the root. bind finds it and the other children anywhere under
   * rootView, so nesting inside it does not change the lookups.
   */
  @NonNull
  public final FrameLayout containerOfBigPicture;

  @NonNull
  public final ImageView ivBigPicture;

  @NonNull
  public final ImageView ivInvitePicture;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPasteOnMoment;

  @NonNull
  public final TextView tvStep2;

  /**
   * Stores the nine references as given. Constructing directly skips the null checks in bind.
   */
  public ActivityShareToMomentBinding(@NonNull FrameLayout rootView,
      @NonNull HGRoundRectBgTextView btnCopyShareContent,
      @NonNull HGRoundRectBgTextView btnSavePictures,
      @NonNull FrameLayout containerOfBigPicture, @NonNull ImageView ivBigPicture,
      @NonNull ImageView ivInvitePicture, @NonNull TextView tvContent,
      @NonNull TextView tvPasteOnMoment, @NonNull TextView tvStep2) {
    this.rootView = rootView;
    this.btnCopyShareContent = btnCopyShareContent;
    this.btnSavePictures = btnSavePictures;
    this.containerOfBigPicture = containerOfBigPicture;
    this.ivBigPicture = ivBigPicture;
    this.ivInvitePicture = ivInvitePicture;
    this.tvContent = tvContent;
    this.tvPasteOnMoment = tvPasteOnMoment;
    this.tvStep2 = tvStep2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareToMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are dropped, and the view gets default
    // params once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareToMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which is what
    // bind casts. addView then attaches it when attachToParent is true, and parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_share_to_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareToMomentBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id set.
    int id;
    // If only tvStep2 is missing, seven lookups succeed before the break and the exception names
    // tvStep2.
    missingId: {
      id = R.id.btnCopyShareContent;
      HGRoundRectBgTextView btnCopyShareContent = rootView.findViewById(id);
      if (btnCopyShareContent == null) {
        break missingId;
      }

      id = R.id.btnSavePictures;
      HGRoundRectBgTextView btnSavePictures = rootView.findViewById(id);
      if (btnSavePictures == null) {
        break missingId;
      }

      id = R.id.containerOfBigPicture;
      FrameLayout containerOfBigPicture = rootView.findViewById(id);
      if (containerOfBigPicture == null) {
        break missingId;
      }

      id = R.id.ivBigPicture;
      // The result is cast to ImageView on assignment, so a view with this id of another class
      // throws ClassCastException rather than the missing-view exception.
      ImageView ivBigPicture = rootView.findViewById(id);
      if (ivBigPicture == null) {
        break missingId;
      }

      id = R.id.ivInvitePicture;
      ImageView ivInvitePicture = rootView.findViewById(id);
      if (ivInvitePicture == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPasteOnMoment;
      TextView tvPasteOnMoment = rootView.findViewById(id);
      if (tvPasteOnMoment == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      // All eight children were found. The root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new ActivityShareToMomentBinding((FrameLayout) rootView, btnCopyShareContent,
          btnSavePictures, containerOfBigPicture, ivBigPicture, ivInvitePicture, tvContent,
          tvPasteOnMoment, tvStep2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
