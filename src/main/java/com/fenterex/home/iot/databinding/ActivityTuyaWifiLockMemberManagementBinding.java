/*
 * Binds the views of the activity_tuya_wifi_lock_member_management layout to typed final fields.
 * Both inflate overloads inflate that layout and hand its root to bind. bind looks up four child
 * views by id in a fixed order and builds the holder only when every one is found; otherwise it
 * throws, naming the first id it could not find.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.EmptyDataView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivityTuyaWifiLockMemberManagementBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HGRoundRectBgTextView btnAddMember;

  @NonNull
  public final EmptyDataView emptyDataView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager pager;

  /**
   * Stores the arguments without checking them, so the non-null fields are only guaranteed when
   * the instance comes from bind.
   */
  public ActivityTuyaWifiLockMemberManagementBinding(@NonNull LinearLayout rootView,
      @NonNull HGRoundRectBgTextView btnAddMember, @NonNull EmptyDataView emptyDataView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.btnAddMember = btnAddMember;
    this.emptyDataView = emptyDataView;
    this.magicIndicator = magicIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaWifiLockMemberManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_* attributes have no parent to build
    // LayoutParams from, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaWifiLockMemberManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root rather than the parent.
    // Attaching happens by hand below, so attachToParent true needs a non-null parent or addView
    // is called on null.
    View root = inflater.inflate(R.layout.activity_tuya_wifi_lock_member_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaWifiLockMemberManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findViewById searches rootView and all its descendants. Each result is cast to the field's
    // type, so a view with a matching id but an unrelated class throws ClassCastException rather
    // than leaving the block.
    missingId: {
      id = R.id.btnAddMember;
      HGRoundRectBgTextView btnAddMember = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (btnAddMember == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      EmptyDataView emptyDataView = (EmptyDataView) rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityTuyaWifiLockMemberManagementBinding((LinearLayout) rootView, btnAddMember,
          emptyDataView, magicIndicator, pager);
    }
    // Example: if only pager is absent, id still holds R.id.pager. getResourceName turns it into a
    // "package:id/pager" style name, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
