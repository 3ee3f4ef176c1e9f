/*
 * Gives typed access to the views of the alarm controller screen: its buttons, mode containers,
 * mode icons and labels, so callers need no findViewById calls of their own. Callers start at an
 * inflate overload, which inflates R.layout.activity_tuya_alarm_controller and passes the root to
 * bind, or call bind on a tree that is already inflated. bind looks up twenty-three views in a
 * fixed order and wraps the network-status container in its own nested binding. It then either
 * builds the object or throws on the first view it cannot find. Every field is final and set once
 * in the constructor, so one instance describes exactly one inflated tree.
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

import org.hg.lib.view.HGColoredImageView;
import org.hg.lib.view.HGRoundRectBgLinearLayout;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivityTuyaAlarmControllerBinding implements ViewBinding {
  /**
   * The tree's outermost view, also returned by getRoot; bind produces it by casting its argument,
   * so the layout root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnAlarmingDisarmed;

  @NonNull
  public final HGRoundRectBgTextView btnAlarmingMute;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final LinearLayout btnSubDeviceManagement;

  @NonNull
  public final LinearLayout containerOfAlarmHistories;

  @NonNull
  public final HGRoundRectBgLinearLayout containerOfAlarmMode;

  @NonNull
  public final HGRoundRectBgLinearLayout containerOfAlarmModeArm;

  @NonNull
  public final HGRoundRectBgLinearLayout containerOfAlarmModeDisarmed;

  @NonNull
  public final HGRoundRectBgLinearLayout containerOfAlarmModeHome;

  @NonNull
  public final HGRoundRectBgLinearLayout containerOfAlarmModeSos;

  @NonNull
  public final LinearLayout containerOfAlarming;

  /**
   * Holds a nested binding rather than a view: bind finds the included container as a plain View
   * and hands it to LayoutDeviceNetworkUnabledBinding.bind, so its children are reached through
   * this object.
   */
  @NonNull
  public final LayoutDeviceNetworkUnabledBinding containerOfDeviceNetworkUnabled;

  @NonNull
  public final HGColoredImageView ivModeArm;

  @NonNull
  public final HGColoredImageView ivModeDisarmed;

  @NonNull
  public final HGColoredImageView ivModeHome;

  @NonNull
  public final HGColoredImageView ivModeSos;

  @NonNull
  public final TextView tvAlarmModeDesc;

  @NonNull
  public final TextView tvAlarmModeName;

  @NonNull
  public final TextView tvLastestRecord;

  @NonNull
  public final TextView tvModeArm;

  @NonNull
  public final TextView tvModeDisarmed;

  @NonNull
  public final TextView tvModeHome;

  @NonNull
  public final TextView tvModeSos;

  /**
   * Only stores the references it is given and checks nothing itself; the non-null guarantee on
   * the fields comes from bind, which calls this only after all twenty-three lookups succeed.
   */
  public ActivityTuyaAlarmControllerBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgTextView btnAlarmingDisarmed,
      @NonNull HGRoundRectBgTextView btnAlarmingMute, @NonNull LinearLayout btnSettings,
      @NonNull LinearLayout btnSubDeviceManagement,
      @NonNull LinearLayout containerOfAlarmHistories,
      @NonNull HGRoundRectBgLinearLayout containerOfAlarmMode,
      @NonNull HGRoundRectBgLinearLayout containerOfAlarmModeArm,
      @NonNull HGRoundRectBgLinearLayout containerOfAlarmModeDisarmed,
      @NonNull HGRoundRectBgLinearLayout containerOfAlarmModeHome,
      @NonNull HGRoundRectBgLinearLayout containerOfAlarmModeSos,
      @NonNull LinearLayout containerOfAlarming,
      @NonNull LayoutDeviceNetworkUnabledBinding containerOfDeviceNetworkUnabled,
      @NonNull HGColoredImageView ivModeArm, @NonNull HGColoredImageView ivModeDisarmed,
      @NonNull HGColoredImageView ivModeHome, @NonNull HGColoredImageView ivModeSos,
      @NonNull TextView tvAlarmModeDesc, @NonNull TextView tvAlarmModeName,
      @NonNull TextView tvLastestRecord, @NonNull TextView tvModeArm,
      @NonNull TextView tvModeDisarmed, @NonNull TextView tvModeHome,
      @NonNull TextView tvModeSos) {
    this.rootView = rootView;
    this.btnAlarmingDisarmed = btnAlarmingDisarmed;
    this.btnAlarmingMute = btnAlarmingMute;
    this.btnSettings = btnSettings;
    this.btnSubDeviceManagement = btnSubDeviceManagement;
    this.containerOfAlarmHistories = containerOfAlarmHistories;
    this.containerOfAlarmMode = containerOfAlarmMode;
    this.containerOfAlarmModeArm = containerOfAlarmModeArm;
    this.containerOfAlarmModeDisarmed = containerOfAlarmModeDisarmed;
    this.containerOfAlarmModeHome = containerOfAlarmModeHome;
    this.containerOfAlarmModeSos = containerOfAlarmModeSos;
    this.containerOfAlarming = containerOfAlarming;
    this.containerOfDeviceNetworkUnabled = containerOfDeviceNetworkUnabled;
    this.ivModeArm = ivModeArm;
    this.ivModeDisarmed = ivModeDisarmed;
    this.ivModeHome = ivModeHome;
    this.ivModeSos = ivModeSos;
    this.tvAlarmModeDesc = tvAlarmModeDesc;
    this.tvAlarmModeName = tvAlarmModeName;
    this.tvLastestRecord = tvLastestRecord;
    this.tvModeArm = tvModeArm;
    this.tvModeDisarmed = tvModeDisarmed;
    this.tvModeHome = tvModeHome;
    this.tvModeSos = tvModeSos;
  }

  /**
   * Returns the same view bind received, so an activity can pass it straight to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching; the root gets no
   * layout params from a parent, and the caller adds it to a window or container.
   */
  @NonNull
  public static ActivityTuyaAlarmControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaAlarmControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given; the parent is used
    // only to build the root's layout params, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_tuya_alarm_controller, parent, false);
    // With attachToParent true the parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses findViewById on rootView, which searches rootView's whole subtree, itself
   * included. For example, if btnSettings is absent, the first two lookups succeed, the third
   * leaves id equal to R.id.btnSettings and breaks out, and the exception then names that
   * resource; later views are never looked up.
   */
  @NonNull
  public static ActivityTuyaAlarmControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every successful path ends in the return inside this block, so the code after the block runs
    // only after a break, when id holds the view that failed.
    missingId: {
      id = R.id.btnAlarmingDisarmed;
      HGRoundRectBgTextView btnAlarmingDisarmed = rootView.findViewById(id);
      if (btnAlarmingDisarmed == null) {
        break missingId;
      }

      id = R.id.btnAlarmingMute;
      HGRoundRectBgTextView btnAlarmingMute = rootView.findViewById(id);
      if (btnAlarmingMute == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      LinearLayout btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnSubDeviceManagement;
      LinearLayout btnSubDeviceManagement = rootView.findViewById(id);
      if (btnSubDeviceManagement == null) {
        break missingId;
      }

      id = R.id.containerOfAlarmHistories;
      LinearLayout containerOfAlarmHistories = rootView.findViewById(id);
      if (containerOfAlarmHistories == null) {
        break missingId;
      }

      id = R.id.containerOfAlarmMode;
      HGRoundRectBgLinearLayout containerOfAlarmMode = rootView.findViewById(id);
      if (containerOfAlarmMode == null) {
        break missingId;
      }

      id = R.id.containerOfAlarmModeArm;
      HGRoundRectBgLinearLayout containerOfAlarmModeArm = rootView.findViewById(id);
      if (containerOfAlarmModeArm == null) {
        break missingId;
      }

      id = R.id.containerOfAlarmModeDisarmed;
      HGRoundRectBgLinearLayout containerOfAlarmModeDisarmed = rootView.findViewById(id);
      if (containerOfAlarmModeDisarmed == null) {
        break missingId;
      }

      id = R.id.containerOfAlarmModeHome;
      HGRoundRectBgLinearLayout containerOfAlarmModeHome = rootView.findViewById(id);
      if (containerOfAlarmModeHome == null) {
        break missingId;
      }

      id = R.id.containerOfAlarmModeSos;
      HGRoundRectBgLinearLayout containerOfAlarmModeSos = rootView.findViewById(id);
      if (containerOfAlarmModeSos == null) {
        break missingId;
      }

      id = R.id.containerOfAlarming;
      LinearLayout containerOfAlarming = rootView.findViewById(id);
      if (containerOfAlarming == null) {
        break missingId;
      }

      id = R.id.containerOfDeviceNetworkUnabled;
      // Looked up as a plain View rather than a concrete type because only the nested binding
      // below keeps it.
      View containerOfDeviceNetworkUnabled = rootView.findViewById(id);
      if (containerOfDeviceNetworkUnabled == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the nested bind is raised before
      // the icons and labels are searched.
      LayoutDeviceNetworkUnabledBinding binding_containerOfDeviceNetworkUnabled = LayoutDeviceNetworkUnabledBinding.bind(containerOfDeviceNetworkUnabled);

      id = R.id.ivModeArm;
      HGColoredImageView ivModeArm = rootView.findViewById(id);
      if (ivModeArm == null) {
        break missingId;
      }

      id = R.id.ivModeDisarmed;
      HGColoredImageView ivModeDisarmed = rootView.findViewById(id);
      if (ivModeDisarmed == null) {
        break missingId;
      }

      id = R.id.ivModeHome;
      HGColoredImageView ivModeHome = rootView.findViewById(id);
      if (ivModeHome == null) {
        break missingId;
      }

      id = R.id.ivModeSos;
      HGColoredImageView ivModeSos = rootView.findViewById(id);
      if (ivModeSos == null) {
        break missingId;
      }

      id = R.id.tvAlarmModeDesc;
      TextView tvAlarmModeDesc = rootView.findViewById(id);
      if (tvAlarmModeDesc == null) {
        break missingId;
      }

      id = R.id.tvAlarmModeName;
      TextView tvAlarmModeName = rootView.findViewById(id);
      if (tvAlarmModeName == null) {
        break missingId;
      }

      id = R.id.tvLastestRecord;
      TextView tvLastestRecord = rootView.findViewById(id);
      if (tvLastestRecord == null) {
        break missingId;
      }

      id = R.id.tvModeArm;
      TextView tvModeArm = rootView.findViewById(id);
      if (tvModeArm == null) {
        break missingId;
      }

      id = R.id.tvModeDisarmed;
      TextView tvModeDisarmed = rootView.findViewById(id);
      if (tvModeDisarmed == null) {
        break missingId;
      }

      id = R.id.tvModeHome;
      TextView tvModeHome = rootView.findViewById(id);
      if (tvModeHome == null) {
        break missingId;
      }

      id = R.id.tvModeSos;
      TextView tvModeSos = rootView.findViewById(id);
      if (tvModeSos == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly; many share a type, so
      // a swap would still compile but wire the wrong view. A rootView that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityTuyaAlarmControllerBinding((LinearLayout) rootView, btnAlarmingDisarmed,
          btnAlarmingMute, btnSettings, btnSubDeviceManagement, containerOfAlarmHistories,
          containerOfAlarmMode, containerOfAlarmModeArm, containerOfAlarmModeDisarmed,
          containerOfAlarmModeHome, containerOfAlarmModeSos, containerOfAlarming,
          binding_containerOfDeviceNetworkUnabled, ivModeArm, ivModeDisarmed, ivModeHome, ivModeSos,
          tvAlarmModeDesc, tvAlarmModeName, tvLastestRecord, tvModeArm, tvModeDisarmed, tvModeHome,
          tvModeSos);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch the binding failure must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
