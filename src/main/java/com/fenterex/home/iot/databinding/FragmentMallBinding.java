/*
 * Binds the fragment_mall layout, with its ConstraintLayout root, to typed fields for its banner,
 * buttons, empty-data frame, indicator, two RecyclerViews, title and an included title bar. The
 * inflate overloads build the tree from the layout resource, can attach it to a parent, and
 * delegate to bind. bind checks each ID in turn and builds the holder only when all are present.
 * For the included title bar, bind delegates to LayoutTitleBarBinding.bind, so the holder nests
 * that binding. A missing view ends binding with a NullPointerException naming its ID.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.SquaredBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.hg.lib.view.HGRoundRectBgFrameLayout;

public final class FragmentMallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SquaredBanner banner;

  @NonNull
  public final HGRoundRectBgFrameLayout btnMerchantRecuitment;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final HGRoundRectBgFrameLayout btnSupplierRecuitment;

  /**
   * In this layout emptyDataView is a plain FrameLayout, unlike the same-named field in
   * FragmentHomeBinding, because each binding's field types follow its own layout.
   */
  @NonNull
  public final FrameLayout emptyDataView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerViewByCategory;

  @NonNull
  public final RecyclerView recyclerViewOfHotGoods;

  /**
   * This field holds a nested binding for the included layout rather than a View, so its child
   * views are reached through titleBar's own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvGoodTitle;

  public FragmentMallBinding(@NonNull ConstraintLayout rootView, @NonNull SquaredBanner banner,
      @NonNull HGRoundRectBgFrameLayout btnMerchantRecuitment, @NonNull TextView btnRetry,
      @NonNull HGRoundRectBgFrameLayout btnSupplierRecuitment, @NonNull FrameLayout emptyDataView,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView recyclerViewByCategory,
      @NonNull RecyclerView recyclerViewOfHotGoods, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvGoodTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnMerchantRecuitment = btnMerchantRecuitment;
    this.btnRetry = btnRetry;
    this.btnSupplierRecuitment = btnSupplierRecuitment;
    this.emptyDataView = emptyDataView;
    this.magicIndicator = magicIndicator;
    this.recyclerViewByCategory = recyclerViewByCategory;
    this.recyclerViewOfHotGoods = recyclerViewOfHotGoods;
    this.titleBar = titleBar;
    this.tvGoodTitle = tvGoodTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens via addView so the returned root
    // stays the inflated ConstraintLayout. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID whose lookup returned null, and the code after the block
    // reports it.
    missingId: {
      id = R.id.banner;
      SquaredBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnMerchantRecuitment;
      HGRoundRectBgFrameLayout btnMerchantRecuitment = rootView.findViewById(id);
      if (btnMerchantRecuitment == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      TextView btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnSupplierRecuitment;
      HGRoundRectBgFrameLayout btnSupplierRecuitment = rootView.findViewById(id);
      if (btnSupplierRecuitment == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      FrameLayout emptyDataView = rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerViewByCategory;
      RecyclerView recyclerViewByCategory = rootView.findViewById(id);
      if (recyclerViewByCategory == null) {
        break missingId;
      }

      id = R.id.recyclerViewOfHotGoods;
      RecyclerView recyclerViewOfHotGoods = rootView.findViewById(id);
      if (recyclerViewOfHotGoods == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The included layout is found as a plain View and then bound by LayoutTitleBarBinding.bind.
      // Any exception thrown there propagates out of this method unchanged, and in that case
      // tvGoodTitle is never looked up.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvGoodTitle;
      TextView tvGoodTitle = rootView.findViewById(id);
      if (tvGoodTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. The argument order must match the
      // constructor, where titleBar is the nested binding rather than the raw view.
      return new FragmentMallBinding((ConstraintLayout) rootView, banner, btnMerchantRecuitment,
          btnRetry, btnSupplierRecuitment, emptyDataView, magicIndicator, recyclerViewByCategory,
          recyclerViewOfHotGoods, binding_titleBar, tvGoodTitle);
    }
    // getResourceName turns the failing ID into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
