/*
 * Wraps the popup_window_address_area_choose view tree, holding its FrameLayout root and ten
 * children: a ConstraintLayout, three HGRoundRectBgTextView fields, two plain Views, a
 * RecyclerView and three TextViews. inflate inflates the layout without attaching, optionally adds
 * it to the parent, and then calls bind. bind resolves the ten ids in alphabetical field order and
 * constructs the binding only when all of them exist; otherwise it throws.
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

import org.hg.lib.view.HGRoundRectBgTextView;

public final class PopupWindowAddressAreaChooseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout containerOfSelectedArea;

  @NonNull
  public final HGRoundRectBgTextView dotOfArea;

  @NonNull
  public final HGRoundRectBgTextView dotOfCity;

  @NonNull
  public final HGRoundRectBgTextView dotOfProvince;

  /**
   * Typed as View, so the assignment in bind needs no cast and cannot fail on the view's class.
   */
  @NonNull
  public final View lineBetweenCityArea;

  @NonNull
  public final View lineBetweenProvinceCity;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProvince;

  /**
   * The parameters follow the same order as the lookups in bind. Several share a type (three
   * HGRoundRectBgTextView, three TextView, two View), so swapping two of them would still compile
   * but wire the wrong views.
   */
  public PopupWindowAddressAreaChooseBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerOfSelectedArea,
      @NonNull HGRoundRectBgTextView dotOfArea, @NonNull HGRoundRectBgTextView dotOfCity,
      @NonNull HGRoundRectBgTextView dotOfProvince, @NonNull View lineBetweenCityArea,
      @NonNull View lineBetweenProvinceCity, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvArea, @NonNull TextView tvCity, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.containerOfSelectedArea = containerOfSelectedArea;
    this.dotOfArea = dotOfArea;
    this.dotOfCity = dotOfCity;
    this.dotOfProvince = dotOfProvince;
    this.lineBetweenCityArea = lineBetweenCityArea;
    this.lineBetweenProvinceCity = lineBetweenProvinceCity;
    this.recyclerView = recyclerView;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowAddressAreaChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowAddressAreaChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root must come out as a FrameLayout, since bind casts it. The parent only supplies
    // layout params during inflation.
    View root = inflater.inflate(R.layout.popup_window_address_area_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowAddressAreaChooseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.containerOfSelectedArea;
      ConstraintLayout containerOfSelectedArea = rootView.findViewById(id);
      if (containerOfSelectedArea == null) {
        break missingId;
      }

      id = R.id.dotOfArea;
      HGRoundRectBgTextView dotOfArea = rootView.findViewById(id);
      if (dotOfArea == null) {
        break missingId;
      }

      id = R.id.dotOfCity;
      HGRoundRectBgTextView dotOfCity = rootView.findViewById(id);
      if (dotOfCity == null) {
        break missingId;
      }

      id = R.id.dotOfProvince;
      HGRoundRectBgTextView dotOfProvince = rootView.findViewById(id);
      if (dotOfProvince == null) {
        break missingId;
      }

      id = R.id.lineBetweenCityArea;
      View lineBetweenCityArea = rootView.findViewById(id);
      if (lineBetweenCityArea == null) {
        break missingId;
      }

      id = R.id.lineBetweenProvinceCity;
      View lineBetweenProvinceCity = rootView.findViewById(id);
      if (lineBetweenProvinceCity == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // R.id.recyclerView is also looked up in PopupWindowDropdownHomeSelectBinding. The search
      // runs only within the given root's tree, so the two bindings do not interfere.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      TextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null. The FrameLayout cast throws
      // ClassCastException if bind is called with a root of another type.
      return new PopupWindowAddressAreaChooseBinding((FrameLayout) rootView,
          containerOfSelectedArea, dotOfArea, dotOfCity, dotOfProvince, lineBetweenCityArea,
          lineBetweenProvinceCity, recyclerView, tvArea, tvCity, tvProvince);
    }
    // Example: with every view present except tvCity, the block breaks at the ninth check, so the
    // message names tvCity and tvProvince is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
