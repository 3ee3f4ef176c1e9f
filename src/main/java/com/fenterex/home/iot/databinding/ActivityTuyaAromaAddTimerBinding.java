/*
 * Wraps one inflated layout in an object whose final fields hold its root LinearLayout and fifteen
 * child views, each found by id. Callers either pass a LayoutInflater to inflate, which builds the
 * tree and hands it to bind, or call bind on a tree they already hold. bind checks the children in
 * a fixed order and stops at the first one it cannot find, so it builds an instance only after all
 * fifteen lookups have returned a view. getRoot then gives the outer view to whatever hosts the
 * screen.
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

import com.contrarywind.view.WheelView;
import com.fenterex.home.iot.R;

public final class ActivityTuyaAromaAddTimerBinding implements ViewBinding {
  /**
   * The outer view of the layout; bind fills it by casting the view it was given to LinearLayout,
   * and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerOfAppPush;

  @NonNull
  public final LinearLayout containerOfLoops;

  @NonNull
  public final LinearLayout containerOfOption1;

  @NonNull
  public final LinearLayout containerOfOption2;

  @NonNull
  public final LinearLayout containerOfRemark;

  @NonNull
  public final View dividerOfOption12;

  @NonNull
  public final ImageView ivAppPush;

  @NonNull
  public final TextView labelOption1;

  @NonNull
  public final TextView labelOption2;

  @NonNull
  public final TextView tvLoops;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvRemark;

  /**
   * wheelViewHour and wheelViewMinute are held as WheelView widgets; nothing in this class
   * configures them, so any setup is left to the code that uses the binding.
   */
  @NonNull
  public final WheelView wheelViewHour;

  @NonNull
  public final WheelView wheelViewMinute;

  /**
   * Stores each argument as given, with no null check; only bind guarantees that every view was
   * found, so a direct caller must supply all sixteen views itself.
   */
  public ActivityTuyaAromaAddTimerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOfAppPush, @NonNull LinearLayout containerOfLoops,
      @NonNull LinearLayout containerOfOption1, @NonNull LinearLayout containerOfOption2,
      @NonNull LinearLayout containerOfRemark, @NonNull View dividerOfOption12,
      @NonNull ImageView ivAppPush, @NonNull TextView labelOption1, @NonNull TextView labelOption2,
      @NonNull TextView tvLoops, @NonNull TextView tvOption1, @NonNull TextView tvOption2,
      @NonNull TextView tvRemark, @NonNull WheelView wheelViewHour,
      @NonNull WheelView wheelViewMinute) {
    this.rootView = rootView;
    this.containerOfAppPush = containerOfAppPush;
    this.containerOfLoops = containerOfLoops;
    this.containerOfOption1 = containerOfOption1;
    this.containerOfOption2 = containerOfOption2;
    this.containerOfRemark = containerOfRemark;
    this.dividerOfOption12 = dividerOfOption12;
    this.ivAppPush = ivAppPush;
    this.labelOption1 = labelOption1;
    this.labelOption2 = labelOption2;
    this.tvLoops = tvLoops;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvRemark = tvRemark;
    this.wheelViewHour = wheelViewHour;
    this.wheelViewMinute = wheelViewMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree gets no parent, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static ActivityTuyaAromaAddTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is the view the new root is
   * added to.
   */
  @NonNull
  public static ActivityTuyaAromaAddTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflating with attachToRoot false and adding the view below keeps one path for both
    // cases: parent, if given, only supplies layout parameters for the root, and the root is added
    // at most once.
    View root = inflater.inflate(R.layout.activity_tuya_aroma_add_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a child is missing the exception comes after
    // the root has already joined parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a LinearLayout, or the cast before construction
   * throws ClassCastException; each child is found by findViewById, and a view of the wrong class
   * for its field fails on assignment.
   */
  @NonNull
  public static ActivityTuyaAromaAddTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A break leaves this labelled block, skipping the return and reaching the throw with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.containerOfAppPush;
      LinearLayout containerOfAppPush = rootView.findViewById(id);
      if (containerOfAppPush == null) {
        break missingId;
      }

      id = R.id.containerOfLoops;
      LinearLayout containerOfLoops = rootView.findViewById(id);
      if (containerOfLoops == null) {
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

      id = R.id.containerOfRemark;
      LinearLayout containerOfRemark = rootView.findViewById(id);
      if (containerOfRemark == null) {
        break missingId;
      }

      id = R.id.dividerOfOption12;
      View dividerOfOption12 = rootView.findViewById(id);
      if (dividerOfOption12 == null) {
        break missingId;
      }

      id = R.id.ivAppPush;
      ImageView ivAppPush = rootView.findViewById(id);
      if (ivAppPush == null) {
        break missingId;
      }

      id = R.id.labelOption1;
      TextView labelOption1 = rootView.findViewById(id);
      if (labelOption1 == null) {
        break missingId;
      }

      id = R.id.labelOption2;
      TextView labelOption2 = rootView.findViewById(id);
      if (labelOption2 == null) {
        break missingId;
      }

      id = R.id.tvLoops;
      TextView tvLoops = rootView.findViewById(id);
      if (tvLoops == null) {
        break missingId;
      }

      id = R.id.tvOption1;
      TextView tvOption1 = rootView.findViewById(id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tvOption2;
      TextView tvOption2 = rootView.findViewById(id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.wheelViewHour;
      WheelView wheelViewHour = rootView.findViewById(id);
      if (wheelViewHour == null) {
        break missingId;
      }

      id = R.id.wheelViewMinute;
      WheelView wheelViewMinute = rootView.findViewById(id);
      if (wheelViewMinute == null) {
        break missingId;
      }

      // Reached only when every one of the fifteen lookups above returned a view.
      return new ActivityTuyaAromaAddTimerBinding((LinearLayout) rootView, containerOfAppPush,
          containerOfLoops, containerOfOption1, containerOfOption2, containerOfRemark,
          dividerOfOption12, ivAppPush, labelOption1, labelOption2, tvLoops, tvOption1, tvOption2,
          tvRemark, wheelViewHour, wheelViewMinute);
    }
    // Example: if every view through tvRemark is found but wheelViewHour is not, id holds
    // R.id.wheelViewHour here, the message ends with a resource name ending in id/wheelViewHour,
    // and wheelViewMinute is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
