/*
 * Binds the activity_withdraw_records layout, a LinearLayout root with a container, a RecyclerView
 * and two text views, to typed final fields. inflate loads the layout without attaching and passes
 * the root to bind. bind resolves the four children in order and throws, naming the first missing
 * id, if any lookup returns null.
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

public final class ActivityWithdrawRecordsBinding implements ViewBinding {
  /**
   * The exact view passed to bind; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerOfDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWithdrawTotalAmount;

  /**
   * Stores the arguments unchecked; non-null values are assured only through bind.
   */
  public ActivityWithdrawRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOfDate, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDate, @NonNull TextView tvWithdrawTotalAmount) {
    this.rootView = rootView;
    this.containerOfDate = containerOfDate;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvWithdrawTotalAmount = tvWithdrawTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_withdraw_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so an early exit leaves the failing view's id in
    // place.
    missingId: {
      id = R.id.containerOfDate;
      LinearLayout containerOfDate = (LinearLayout) rootView.findViewById(id);
      if (containerOfDate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Cast to the androidx RecyclerView; another list widget with this id would throw
      // ClassCastException.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTotalAmount;
      TextView tvWithdrawTotalAmount = (TextView) rootView.findViewById(id);
      if (tvWithdrawTotalAmount == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new ActivityWithdrawRecordsBinding((LinearLayout) rootView, containerOfDate,
          recyclerView, tvDate, tvWithdrawTotalAmount);
    }
    // Example: a missing tvDate leaves id at R.id.tvDate, and getResourceName makes it a
    // "package:id/tvDate" style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
