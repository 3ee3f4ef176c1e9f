/*
 * Binds the activity_choice_store_by_city layout to typed fields for the city container, keyword
 * field, result list, empty-state view and city label. inflate creates the tree and hands its root
 * to bind. bind resolves five ids in a fixed order and either builds the binding from the results
 * or throws, naming the first id it could not find. Because of this, callers can use the fields
 * without null checks.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.EmptyDataView;

import org.hg.lib.view.HGRoundRectBgEditText;

public final class ActivityChoiceStoreByCityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout located by id inside the tree; it is not the root.
   */
  @NonNull
  public final LinearLayout containerCity;

  /**
   * EmptyDataView is a project view class, and bind casts the found view to it.
   */
  @NonNull
  public final EmptyDataView emptyDataView;

  @NonNull
  public final HGRoundRectBgEditText etKeyword;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCity;

  public ActivityChoiceStoreByCityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCity, @NonNull EmptyDataView emptyDataView,
      @NonNull HGRoundRectBgEditText etKeyword, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.containerCity = containerCity;
    this.emptyDataView = emptyDataView;
    this.etKeyword = etKeyword;
    this.recyclerView = recyclerView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceStoreByCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes a null parent and false. The result stands alone until the
    // caller places getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceStoreByCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so root is this layout's element and
    // not the parent. Attaching happens in the next step, and only when asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_choice_store_by_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceStoreByCityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view to report.
    int id;
    missingId: {
      id = R.id.containerCity;
      // Each lookup is cast to the declared field type. A mismatch between the layout and these
      // casts surfaces as ClassCastException here rather than as a missing-view error.
      LinearLayout containerCity = (LinearLayout) rootView.findViewById(id);
      if (containerCity == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      EmptyDataView emptyDataView = (EmptyDataView) rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.etKeyword;
      HGRoundRectBgEditText etKeyword = (HGRoundRectBgEditText) rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The list view is only located here; its adapter and layout manager are left for the caller
      // to set.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root cast expects a LinearLayout
      // at the top of the layout.
      return new ActivityChoiceStoreByCityBinding((LinearLayout) rootView, containerCity,
          emptyDataView, etKeyword, recyclerView, tvCity);
    }
    // The id still holds the value of the lookup that failed, so the message names that view, for
    // example one ending in ":id/tvCity".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
