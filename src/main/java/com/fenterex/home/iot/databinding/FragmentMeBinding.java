/*
 * Turns the fragment_me layout into one object that holds a typed, final reference to each of its
 * twenty-eight named views plus the root FrameLayout. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up every view by id beneath that root, casts it to its field's type
 * and passes all of them to the constructor in one call, so a binding made by bind never holds a
 * null field. If any id is absent, no binding is made and a NullPointerException names the first
 * missing id.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.EmptyDataView;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgLinearLayout;
import org.hg.lib.view.HGRoundRectBgTextView;
import org.hg.lib.view.HGStatusBarPlaceHolder;

/**
 * The fields are public and final, so callers read views directly and cannot replace one after
 * construction.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * The layout's top-level view, which must be a FrameLayout because bind casts it to one; getRoot
   * returns this same instance.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnAfterSaleOrders;

  @NonNull
  public final TextView btnAllOrders;

  @NonNull
  public final TextView btnDeviceExperienceMoney;

  @NonNull
  public final LinearLayout btnInstalledOrders;

  @NonNull
  public final LinearLayout btnInstallingOrders;

  @NonNull
  public final ImageView btnMakeMoneyGuide;

  @NonNull
  public final ImageView btnMessageCenter;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final TextView btnTreasureTaskMoney;

  @NonNull
  public final LinearLayout btnUncommentOrders;

  @NonNull
  public final HGRoundRectBgTextView btnViewWithdrawAmountDetail;

  @NonNull
  public final HGRoundRectBgTextView btnWithdraw;

  @NonNull
  public final ConstraintLayout containerOfButtons;

  @NonNull
  public final HGRoundRectBgLinearLayout containerOfMyOrders;

  /**
   * Like cursorTreasure, kept as a plain View: bind assigns the lookup result without a cast, so
   * any view class under this id is accepted.
   */
  @NonNull
  public final View cursorExperience;

  @NonNull
  public final View cursorTreasure;

  @NonNull
  public final EmptyDataView emptyDataView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final HGNetworkImageView ivHead;

  @NonNull
  public final ImageView ivMybg;

  @NonNull
  public final TextView labelTotalEarnings;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the layout id status_bar, the only field here whose name differs from its id;
   * renaming that id means changing the lookup in bind, not this field.
   */
  @NonNull
  public final HGStatusBarPlaceHolder statusBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTotalEarnings;

  @NonNull
  public final LinearLayout tvTouch;

  @NonNull
  public final HGRoundRectBgTextView tvUnreadMessageCount;

  public FragmentMeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnAfterSaleOrders, @NonNull TextView btnAllOrders,
      @NonNull TextView btnDeviceExperienceMoney, @NonNull LinearLayout btnInstalledOrders,
      @NonNull LinearLayout btnInstallingOrders, @NonNull ImageView btnMakeMoneyGuide,
      @NonNull ImageView btnMessageCenter, @NonNull ImageView btnSettings,
      @NonNull TextView btnTreasureTaskMoney, @NonNull LinearLayout btnUncommentOrders,
      @NonNull HGRoundRectBgTextView btnViewWithdrawAmountDetail,
      @NonNull HGRoundRectBgTextView btnWithdraw, @NonNull ConstraintLayout containerOfButtons,
      @NonNull HGRoundRectBgLinearLayout containerOfMyOrders, @NonNull View cursorExperience,
      @NonNull View cursorTreasure, @NonNull EmptyDataView emptyDataView,
      @NonNull ImageView ivArrow, @NonNull HGNetworkImageView ivHead,
      @NonNull ImageView ivMybg, @NonNull TextView labelTotalEarnings,
      @NonNull RecyclerView recyclerView, @NonNull HGStatusBarPlaceHolder statusBar,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvTotalEarnings,
      @NonNull LinearLayout tvTouch, @NonNull HGRoundRectBgTextView tvUnreadMessageCount) {
    this.rootView = rootView;
    this.btnAfterSaleOrders = btnAfterSaleOrders;
    this.btnAllOrders = btnAllOrders;
    this.btnDeviceExperienceMoney = btnDeviceExperienceMoney;
    this.btnInstalledOrders = btnInstalledOrders;
    this.btnInstallingOrders = btnInstallingOrders;
    this.btnMakeMoneyGuide = btnMakeMoneyGuide;
    this.btnMessageCenter = btnMessageCenter;
    this.btnSettings = btnSettings;
    this.btnTreasureTaskMoney = btnTreasureTaskMoney;
    this.btnUncommentOrders = btnUncommentOrders;
    this.btnViewWithdrawAmountDetail = btnViewWithdrawAmountDetail;
    this.btnWithdraw = btnWithdraw;
    this.containerOfButtons = containerOfButtons;
    this.containerOfMyOrders = containerOfMyOrders;
    this.cursorExperience = cursorExperience;
    this.cursorTreasure = cursorTreasure;
    this.emptyDataView = emptyDataView;
    this.ivArrow = ivArrow;
    this.ivHead = ivHead;
    this.ivMybg = ivMybg;
    this.labelTotalEarnings = labelTotalEarnings;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTotalEarnings = tvTotalEarnings;
    this.tvTouch = tvTouch;
    this.tvUnreadMessageCount = tvUnreadMessageCount;
  }

  /**
   * Covariant override: returns the stored FrameLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because addView is then called
   * on it.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself while still using parent,
    // when given, to build its LayoutParams; with true it would return the parent, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // Attaching by hand after inflating keeps root as the value handed to bind whichever way the
    // flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated and pre-inflated layouts get the same
    // lookups and the same missing-view error.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so views may sit at any depth; a view
   * of the wrong class under a matching id raises ClassCastException at its cast rather than the
   * missing-view error.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; when every
    // lookup succeeds the block returns from inside. Lookups run in field order and stop at the
    // first null, so later ids go unchecked.
    missingId: {
      id = R.id.btnAfterSaleOrders;
      LinearLayout btnAfterSaleOrders = (LinearLayout) rootView.findViewById(id);
      if (btnAfterSaleOrders == null) {
        break missingId;
      }

      id = R.id.btnAllOrders;
      TextView btnAllOrders = (TextView) rootView.findViewById(id);
      if (btnAllOrders == null) {
        break missingId;
      }

      id = R.id.btnDeviceExperienceMoney;
      TextView btnDeviceExperienceMoney = (TextView) rootView.findViewById(id);
      if (btnDeviceExperienceMoney == null) {
        break missingId;
      }

      id = R.id.btnInstalledOrders;
      LinearLayout btnInstalledOrders = (LinearLayout) rootView.findViewById(id);
      if (btnInstalledOrders == null) {
        break missingId;
      }

      id = R.id.btnInstallingOrders;
      LinearLayout btnInstallingOrders = (LinearLayout) rootView.findViewById(id);
      if (btnInstallingOrders == null) {
        break missingId;
      }

      id = R.id.btnMakeMoneyGuide;
      ImageView btnMakeMoneyGuide = (ImageView) rootView.findViewById(id);
      if (btnMakeMoneyGuide == null) {
        break missingId;
      }

      id = R.id.btnMessageCenter;
      ImageView btnMessageCenter = (ImageView) rootView.findViewById(id);
      if (btnMessageCenter == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageView btnSettings = (ImageView) rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnTreasureTaskMoney;
      TextView btnTreasureTaskMoney = (TextView) rootView.findViewById(id);
      if (btnTreasureTaskMoney == null) {
        break missingId;
      }

      id = R.id.btnUncommentOrders;
      LinearLayout btnUncommentOrders = (LinearLayout) rootView.findViewById(id);
      if (btnUncommentOrders == null) {
        break missingId;
      }

      id = R.id.btnViewWithdrawAmountDetail;
      HGRoundRectBgTextView btnViewWithdrawAmountDetail = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (btnViewWithdrawAmountDetail == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      HGRoundRectBgTextView btnWithdraw = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.containerOfButtons;
      ConstraintLayout containerOfButtons = (ConstraintLayout) rootView.findViewById(id);
      if (containerOfButtons == null) {
        break missingId;
      }

      id = R.id.containerOfMyOrders;
      HGRoundRectBgLinearLayout containerOfMyOrders = (HGRoundRectBgLinearLayout) rootView.findViewById(id);
      if (containerOfMyOrders == null) {
        break missingId;
      }

      id = R.id.cursorExperience;
      View cursorExperience = rootView.findViewById(id);
      if (cursorExperience == null) {
        break missingId;
      }

      id = R.id.cursorTreasure;
      View cursorTreasure = rootView.findViewById(id);
      if (cursorTreasure == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      EmptyDataView emptyDataView = (EmptyDataView) rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivHead;
      HGNetworkImageView ivHead = (HGNetworkImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMybg;
      ImageView ivMybg = (ImageView) rootView.findViewById(id);
      if (ivMybg == null) {
        break missingId;
      }

      id = R.id.labelTotalEarnings;
      TextView labelTotalEarnings = (TextView) rootView.findViewById(id);
      if (labelTotalEarnings == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      HGStatusBarPlaceHolder statusBar = (HGStatusBarPlaceHolder) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTotalEarnings;
      TextView tvTotalEarnings = (TextView) rootView.findViewById(id);
      if (tvTotalEarnings == null) {
        break missingId;
      }

      id = R.id.tvTouch;
      LinearLayout tvTouch = (LinearLayout) rootView.findViewById(id);
      if (tvTouch == null) {
        break missingId;
      }

      // Last lookup: passing this check means all twenty-eight views were found.
      id = R.id.tvUnreadMessageCount;
      HGRoundRectBgTextView tvUnreadMessageCount = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (tvUnreadMessageCount == null) {
        break missingId;
      }

      // The root is cast only after every child lookup, so a root of another type fails here with
      // ClassCastException, while a missing child is still reported first.
      return new FragmentMeBinding((FrameLayout) rootView, btnAfterSaleOrders, btnAllOrders,
          btnDeviceExperienceMoney, btnInstalledOrders, btnInstallingOrders, btnMakeMoneyGuide,
          btnMessageCenter, btnSettings, btnTreasureTaskMoney, btnUncommentOrders,
          btnViewWithdrawAmountDetail, btnWithdraw, containerOfButtons, containerOfMyOrders,
          cursorExperience, cursorTreasure, emptyDataView, ivArrow, ivHead, ivMybg,
          labelTotalEarnings, recyclerView, statusBar, tvName, tvPhone, tvTotalEarnings, tvTouch,
          tvUnreadMessageCount);
    }
    // For example, if the layout lacked tvPhone, the lookups from btnAfterSaleOrders through
    // tvName succeed, the tvPhone check breaks out with id still holding R.id.tvPhone, and
    // getResourceName turns it into the package-qualified name ending in id/tvPhone for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
