/*
 * Binds the item_treasure_task_step layout. The ConstraintLayout root holds a link button, a
 * content container, an HGFlowLayout of pictures, an upload container, a step-number label, step
 * text and a bottom divider. Callers use an inflate method, which inflates without attaching,
 * optionally adds the view to a parent and then calls bind, or call bind on an existing view. bind
 * resolves the seven children in a fixed order and returns a binding only if all are present;
 * otherwise it throws with the first missing child's resource name.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGFlowLayout;
import org.hg.lib.view.HGRoundRectBgButton;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ItemTreasureTaskStepBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout by bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HGRoundRectBgButton btnLink;

  @NonNull
  public final LinearLayout containerOfContent;

  /**
   * An HGFlowLayout, so a view with this ID of any other class throws ClassCastException in bind.
   */
  @NonNull
  public final HGFlowLayout containerOfPics;

  @NonNull
  public final LinearLayout containerOfUploadPic;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView tvStepContent;

  @NonNull
  public final HGRoundRectBgTextView tvStepNo;

  public ItemTreasureTaskStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull HGRoundRectBgButton btnLink, @NonNull LinearLayout containerOfContent,
      @NonNull HGFlowLayout containerOfPics, @NonNull LinearLayout containerOfUploadPic,
      @NonNull View dividerBottom, @NonNull TextView tvStepContent,
      @NonNull HGRoundRectBgTextView tvStepNo) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.containerOfContent = containerOfContent;
    this.containerOfPics = containerOfPics;
    this.containerOfUploadPic = containerOfUploadPic;
    this.dividerBottom = dividerBottom;
    this.tvStepContent = tvStepContent;
    this.tvStepNo = tvStepNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreasureTaskStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreasureTaskStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while not attaching yields layout params from the parent, and the return
    // value is the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_treasure_task_step, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreasureTaskStepBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first. After a break, id identifies the child that was not
    // found, and lookups after it never run.
    missingId: {
      id = R.id.btnLink;
      HGRoundRectBgButton btnLink = (HGRoundRectBgButton) rootView.findViewById(id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.containerOfContent;
      LinearLayout containerOfContent = (LinearLayout) rootView.findViewById(id);
      if (containerOfContent == null) {
        break missingId;
      }

      id = R.id.containerOfPics;
      HGFlowLayout containerOfPics = (HGFlowLayout) rootView.findViewById(id);
      if (containerOfPics == null) {
        break missingId;
      }

      // containerOfContent, containerOfPics and containerOfUploadPic are separate IDs, each
      // required; any one missing ends the search at that point.
      id = R.id.containerOfUploadPic;
      LinearLayout containerOfUploadPic = (LinearLayout) rootView.findViewById(id);
      if (containerOfUploadPic == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.tvStepContent;
      TextView tvStepContent = (TextView) rootView.findViewById(id);
      if (tvStepContent == null) {
        break missingId;
      }

      id = R.id.tvStepNo;
      HGRoundRectBgTextView tvStepNo = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (tvStepNo == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root cast happens last.
      return new ItemTreasureTaskStepBinding((ConstraintLayout) rootView, btnLink, containerOfContent,
          containerOfPics, containerOfUploadPic, dividerBottom, tvStepContent, tvStepNo);
    }
    // Example: if only tvStepNo is missing, the six earlier lookups pass, id is left as
    // R.id.tvStepNo, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
