/*
 * Binds the fragment_home layout, with its FrameLayout root, to one final field per required
 * child. Those children include the banner, several buttons, the PM2.5 container, the empty-data
 * view, the weather views, the indicator and the ViewPager. The inflate overloads build the tree
 * from the layout resource, can add it to a parent, and pass it to bind. bind resolves every child
 * by ID and only builds the holder when all lookups succeed. Any missing child instead raises a
 * NullPointerException naming that view, so a holder never carries null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.EmptyDataView;
import com.fenterex.home.iot.ui.view.SquaredBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.hg.lib.view.HGRoundRectBgLinearLayout;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SquaredBanner banner;

  @NonNull
  public final HGRoundRectBgLinearLayout btnMerchantServices;

  @NonNull
  public final ImageView btnMessageCenter;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final ImageView btnScanCode;

  @NonNull
  public final LinearLayout containerOfPm25;

  @NonNull
  public final EmptyDataView emptyDataView;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvPm25;

  @NonNull
  public final HGRoundRectBgTextView tvUnreadMessageDot;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final ViewPager viewPager;

  public FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull SquaredBanner banner,
      @NonNull HGRoundRectBgLinearLayout btnMerchantServices, @NonNull ImageView btnMessageCenter,
      @NonNull TextView btnMore, @NonNull ImageView btnScanCode,
      @NonNull LinearLayout containerOfPm25, @NonNull EmptyDataView emptyDataView,
      @NonNull ImageView ivWeatherIcon, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvCity, @NonNull TextView tvDate, @NonNull TextView tvHomeName,
      @NonNull TextView tvHumidity, @NonNull TextView tvPm25,
      @NonNull HGRoundRectBgTextView tvUnreadMessageDot, @NonNull TextView tvWeather,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnMerchantServices = btnMerchantServices;
    this.btnMessageCenter = btnMessageCenter;
    this.btnMore = btnMore;
    this.btnScanCode = btnScanCode;
    this.containerOfPm25 = containerOfPm25;
    this.emptyDataView = emptyDataView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.magicIndicator = magicIndicator;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvHomeName = tvHomeName;
    this.tvHumidity = tvHumidity;
    this.tvPm25 = tvPm25;
    this.tvUnreadMessageDot = tvUnreadMessageDot;
    this.tvWeather = tvWeather;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; attaching is done by addView
    // below, so the returned binding's root is the inflated FrameLayout, not the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // This branch calls addView on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assigned value is still readable
    // after a break.
    int id;
    // Lookups run in alphabetical order of ID name, and the first one that returns null ends the
    // block. The order decides which ID is reported when several views are missing. For example,
    // if both tvCity and viewPager are absent, only tvCity is named.
    missingId: {
      id = R.id.banner;
      // findViewById searches the root and its descendants and infers the target type from the
      // variable. A view with this ID but of another class fails with ClassCastException rather
      // than the missing-view message.
      SquaredBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnMerchantServices;
      HGRoundRectBgLinearLayout btnMerchantServices = rootView.findViewById(id);
      if (btnMerchantServices == null) {
        break missingId;
      }

      id = R.id.btnMessageCenter;
      ImageView btnMessageCenter = rootView.findViewById(id);
      if (btnMessageCenter == null) {
        break missingId;
      }

      id = R.id.btnMore;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnScanCode;
      ImageView btnScanCode = rootView.findViewById(id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.containerOfPm25;
      LinearLayout containerOfPm25 = rootView.findViewById(id);
      if (containerOfPm25 == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      EmptyDataView emptyDataView = rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = rootView.findViewById(id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvHumidity;
      TextView tvHumidity = rootView.findViewById(id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tvPm25;
      TextView tvPm25 = rootView.findViewById(id);
      if (tvPm25 == null) {
        break missingId;
      }

      id = R.id.tvUnreadMessageDot;
      HGRoundRectBgTextView tvUnreadMessageDot = rootView.findViewById(id);
      if (tvUnreadMessageDot == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Many parameters share the type TextView or ImageView, so arguments swapped out of the
      // constructor's order would still compile. Keep this list aligned with the parameter order.
      return new FragmentHomeBinding((FrameLayout) rootView, banner, btnMerchantServices,
          btnMessageCenter, btnMore, btnScanCode, containerOfPm25, emptyDataView, ivWeatherIcon,
          magicIndicator, tvCity, tvDate, tvHomeName, tvHumidity, tvPm25, tvUnreadMessageDot,
          tvWeather, viewPager);
    }
    // getResourceName returns the full name in package:type/entry form, so the message identifies
    // the view by its ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
