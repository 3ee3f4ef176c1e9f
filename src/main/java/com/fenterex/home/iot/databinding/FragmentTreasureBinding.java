/*
 * Builds a binding for the fragment_treasure layout: one final, typed field for each of its
 * twenty-three named views plus the root FrameLayout. Both inflate overloads inflate the layout
 * and pass its root to bind; bind resolves every id under that root, casts each view to its field
 * type and feeds them all to the constructor at once. Views from the Material and ViewPager
 * libraries and custom widgets are bound exactly like plain widgets. A layout missing any of these
 * ids yields a NullPointerException naming the first missing one instead of a binding.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.EmptyDataView;
import com.fenterex.home.iot.ui.view.MyToolbar;
import com.fenterex.home.iot.ui.view.SquaredBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgLinearLayout;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class FragmentTreasureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SquaredBanner banner;

  /**
   * Cast to FrameLayout here although R.id.btnMakeMoneyGuide is cast to ImageView in
   * FragmentMeBinding; the id is shared, but bind searches only under this layout's root, so each
   * binding finds its own view for it.
   */
  @NonNull
  public final FrameLayout btnMakeMoneyGuide;

  @NonNull
  public final TextView btnMoreFriends;

  @NonNull
  public final HGRoundRectBgTextView btnMyTasks;

  @NonNull
  public final FrameLayout btnProfitRank;

  @NonNull
  public final HGRoundRectBgLinearLayout containerOfFriendsInfo;

  @NonNull
  public final LinearLayout containerOfMySelfProfit;

  @NonNull
  public final LinearLayout containerOfMySpreadProfit;

  @NonNull
  public final HGRoundRectBgLinearLayout containerOfUserProfit;

  @NonNull
  public final LinearLayout containerUserInfo;

  @NonNull
  public final EmptyDataView emptyDataView;

  @NonNull
  public final HGNetworkImageView ivAvatar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerViewMyFriends;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPromotionTotalEarnings;

  @NonNull
  public final TextView tvPromotionYesterdayEarnings;

  @NonNull
  public final TextView tvTitlebarTitle;

  @NonNull
  public final TextView tvTotalEarnings;

  @NonNull
  public final TextView tvYesterdayEarnings;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the root and twenty-three views in the order bind supplies them; with seven TextView
   * parameters, swapping two same-typed arguments still compiles and binds the wrong view without
   * any error.
   */
  public FragmentTreasureBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SquaredBanner banner,
      @NonNull FrameLayout btnMakeMoneyGuide, @NonNull TextView btnMoreFriends,
      @NonNull HGRoundRectBgTextView btnMyTasks, @NonNull FrameLayout btnProfitRank,
      @NonNull HGRoundRectBgLinearLayout containerOfFriendsInfo,
      @NonNull LinearLayout containerOfMySelfProfit,
      @NonNull LinearLayout containerOfMySpreadProfit,
      @NonNull HGRoundRectBgLinearLayout containerOfUserProfit,
      @NonNull LinearLayout containerUserInfo, @NonNull EmptyDataView emptyDataView,
      @NonNull HGNetworkImageView ivAvatar, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView recyclerViewMyFriends, @NonNull MyToolbar toolbar,
      @NonNull TextView tvNickname, @NonNull TextView tvPromotionTotalEarnings,
      @NonNull TextView tvPromotionYesterdayEarnings, @NonNull TextView tvTitlebarTitle,
      @NonNull TextView tvTotalEarnings, @NonNull TextView tvYesterdayEarnings,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.btnMakeMoneyGuide = btnMakeMoneyGuide;
    this.btnMoreFriends = btnMoreFriends;
    this.btnMyTasks = btnMyTasks;
    this.btnProfitRank = btnProfitRank;
    this.containerOfFriendsInfo = containerOfFriendsInfo;
    this.containerOfMySelfProfit = containerOfMySelfProfit;
    this.containerOfMySpreadProfit = containerOfMySpreadProfit;
    this.containerOfUserProfit = containerOfUserProfit;
    this.containerUserInfo = containerUserInfo;
    this.emptyDataView = emptyDataView;
    this.ivAvatar = ivAvatar;
    this.magicIndicator = magicIndicator;
    this.recyclerViewMyFriends = recyclerViewMyFriends;
    this.toolbar = toolbar;
    this.tvNickname = tvNickname;
    this.tvPromotionTotalEarnings = tvPromotionTotalEarnings;
    this.tvPromotionYesterdayEarnings = tvPromotionYesterdayEarnings;
    this.tvTitlebarTitle = tvTitlebarTitle;
    this.tvTotalEarnings = tvTotalEarnings;
    this.tvYesterdayEarnings = tvYesterdayEarnings;
    this.viewPager = viewPager;
  }

  /**
   * Returns the stored FrameLayout, narrowing the View type the interface declares so callers need
   * no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching; the caller places the returned root
   * itself.
   */
  @NonNull
  public static FragmentTreasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so a parent must be passed whenever
   * attaching.
   */
  @NonNull
  public static FragmentTreasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root, which bind needs; parent, when given,
    // still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_treasure, parent, false);
    // Adding the root by hand gives the same attachment the inflater would make, while leaving the
    // returned view unchanged.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if bind throws, root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one made by inflate; a mismatched
   * class under a correct id ends in ClassCastException at its cast, not in the missing-view
   * message.
   */
  @NonNull
  public static FragmentTreasureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The label turns twenty-three null checks into one exit: each break jumps to the throw with
    // id left at the failing lookup, while success returns from inside the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      SquaredBanner banner = (SquaredBanner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnMakeMoneyGuide;
      FrameLayout btnMakeMoneyGuide = (FrameLayout) rootView.findViewById(id);
      if (btnMakeMoneyGuide == null) {
        break missingId;
      }

      id = R.id.btnMoreFriends;
      TextView btnMoreFriends = (TextView) rootView.findViewById(id);
      if (btnMoreFriends == null) {
        break missingId;
      }

      id = R.id.btnMyTasks;
      HGRoundRectBgTextView btnMyTasks = (HGRoundRectBgTextView) rootView.findViewById(id);
      if (btnMyTasks == null) {
        break missingId;
      }

      id = R.id.btnProfitRank;
      FrameLayout btnProfitRank = (FrameLayout) rootView.findViewById(id);
      if (btnProfitRank == null) {
        break missingId;
      }

      id = R.id.containerOfFriendsInfo;
      HGRoundRectBgLinearLayout containerOfFriendsInfo = (HGRoundRectBgLinearLayout) rootView.findViewById(id);
      if (containerOfFriendsInfo == null) {
        break missingId;
      }

      id = R.id.containerOfMySelfProfit;
      LinearLayout containerOfMySelfProfit = (LinearLayout) rootView.findViewById(id);
      if (containerOfMySelfProfit == null) {
        break missingId;
      }

      id = R.id.containerOfMySpreadProfit;
      LinearLayout containerOfMySpreadProfit = (LinearLayout) rootView.findViewById(id);
      if (containerOfMySpreadProfit == null) {
        break missingId;
      }

      id = R.id.containerOfUserProfit;
      HGRoundRectBgLinearLayout containerOfUserProfit = (HGRoundRectBgLinearLayout) rootView.findViewById(id);
      if (containerOfUserProfit == null) {
        break missingId;
      }

      id = R.id.containerUserInfo;
      LinearLayout containerUserInfo = (LinearLayout) rootView.findViewById(id);
      if (containerUserInfo == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      EmptyDataView emptyDataView = (EmptyDataView) rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HGNetworkImageView ivAvatar = (HGNetworkImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerViewMyFriends;
      RecyclerView recyclerViewMyFriends = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewMyFriends == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPromotionTotalEarnings;
      TextView tvPromotionTotalEarnings = (TextView) rootView.findViewById(id);
      if (tvPromotionTotalEarnings == null) {
        break missingId;
      }

      id = R.id.tvPromotionYesterdayEarnings;
      TextView tvPromotionYesterdayEarnings = (TextView) rootView.findViewById(id);
      if (tvPromotionYesterdayEarnings == null) {
        break missingId;
      }

      id = R.id.tvTitlebarTitle;
      TextView tvTitlebarTitle = (TextView) rootView.findViewById(id);
      if (tvTitlebarTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalEarnings;
      TextView tvTotalEarnings = (TextView) rootView.findViewById(id);
      if (tvTotalEarnings == null) {
        break missingId;
      }

      id = R.id.tvYesterdayEarnings;
      TextView tvYesterdayEarnings = (TextView) rootView.findViewById(id);
      if (tvYesterdayEarnings == null) {
        break missingId;
      }

      // viewPager is the final lookup; getting past its check means every required view was found.
      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only now, after every child lookup, so a wrong root type is reported only
      // when no child is missing.
      return new FragmentTreasureBinding((FrameLayout) rootView, appBarLayout, banner,
          btnMakeMoneyGuide, btnMoreFriends, btnMyTasks, btnProfitRank, containerOfFriendsInfo,
          containerOfMySelfProfit, containerOfMySpreadProfit, containerOfUserProfit,
          containerUserInfo, emptyDataView, ivAvatar, magicIndicator, recyclerViewMyFriends, toolbar,
          tvNickname, tvPromotionTotalEarnings, tvPromotionYesterdayEarnings, tvTitlebarTitle,
          tvTotalEarnings, tvYesterdayEarnings, viewPager);
    }
    // For example, if fragment_treasure had no magicIndicator, the checks through ivAvatar pass,
    // id still holds R.id.magicIndicator when the break fires, and the message ends with the
    // resource name id/magicIndicator from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
