/*
 * Wraps the item_treasure_task_suboption layout: a FrameLayout root containing one
 * HGRoundRectBgEditText. The inflate methods inflate the layout, attach it only on request, then
 * call bind. bind finds the edit text by ID and throws with its resource name if it is absent.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgEditText;

public final class ItemTreasureTaskSuboptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HGRoundRectBgEditText etSuboption;

  public ItemTreasureTaskSuboptionBinding(@NonNull FrameLayout rootView,
      @NonNull HGRoundRectBgEditText etSuboption) {
    this.rootView = rootView;
    this.etSuboption = etSuboption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreasureTaskSuboptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreasureTaskSuboptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the return value as the FrameLayout root while still
    // applying the parent's layout params.
    View root = inflater.inflate(R.layout.item_treasure_task_suboption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreasureTaskSuboptionBinding bind(@NonNull View rootView) {
    int id;
    // With one child there is one possible break, so the error path always reports etSuboption.
    missingId: {
      id = R.id.etSuboption;
      // A view with this ID that is not an HGRoundRectBgEditText throws ClassCastException rather
      // than the missing-view error.
      HGRoundRectBgEditText etSuboption = (HGRoundRectBgEditText) rootView.findViewById(id);
      if (etSuboption == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with a different root type fails here.
      return new ItemTreasureTaskSuboptionBinding((FrameLayout) rootView, etSuboption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
