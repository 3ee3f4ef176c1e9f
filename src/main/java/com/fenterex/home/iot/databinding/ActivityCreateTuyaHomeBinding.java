/*
 * Binds the activity_create_tuya_home layout to six typed fields: three LinearLayout rows for
 * adding a room, the home location and the home name, a RecyclerView, and two TextViews for the
 * location and name. inflate produces the tree and passes its root to bind. bind resolves six ids
 * one after another and calls the constructor only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityCreateTuyaHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The row fields are LinearLayouts located by id, so listeners go on the whole row.
   */
  @NonNull
  public final LinearLayout btnAddRoom;

  @NonNull
  public final LinearLayout btnHomeLocation;

  @NonNull
  public final LinearLayout btnHomeName;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Text shown for the home location; a separate view from the btnHomeLocation row that bind also
   * finds.
   */
  @NonNull
  public final TextView tvHomeLocation;

  @NonNull
  public final TextView tvHomeName;

  public ActivityCreateTuyaHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddRoom, @NonNull LinearLayout btnHomeLocation,
      @NonNull LinearLayout btnHomeName, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvHomeLocation, @NonNull TextView tvHomeName) {
    this.rootView = rootView;
    this.btnAddRoom = btnAddRoom;
    this.btnHomeLocation = btnHomeLocation;
    this.btnHomeName = btnHomeName;
    this.recyclerView = recyclerView;
    this.tvHomeLocation = tvHomeLocation;
    this.tvHomeName = tvHomeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTuyaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any
    // container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTuyaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does that only when attachToParent is true, and in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_create_tuya_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTuyaHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view to report.
    int id;
    missingId: {
      id = R.id.btnAddRoom;
      // Each found view is cast to its field type, so a type mismatch in the layout throws
      // ClassCastException here.
      LinearLayout btnAddRoom = (LinearLayout) rootView.findViewById(id);
      if (btnAddRoom == null) {
        break missingId;
      }

      id = R.id.btnHomeLocation;
      LinearLayout btnHomeLocation = (LinearLayout) rootView.findViewById(id);
      if (btnHomeLocation == null) {
        break missingId;
      }

      id = R.id.btnHomeName;
      LinearLayout btnHomeName = (LinearLayout) rootView.findViewById(id);
      if (btnHomeName == null) {
        break missingId;
      }

      // The same recyclerView id name appears in other layouts; findViewById only searches the
      // tree under this rootView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHomeLocation;
      TextView tvHomeLocation = (TextView) rootView.findViewById(id);
      if (tvHomeLocation == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = (TextView) rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      // Reached only once all six views are non-null. The root must be a LinearLayout for the cast
      // to succeed.
      return new ActivityCreateTuyaHomeBinding((LinearLayout) rootView, btnAddRoom, btnHomeLocation,
          btnHomeName, recyclerView, tvHomeLocation, tvHomeName);
    }
    // id keeps the last value assigned before the break; for example, if tvHomeName is absent the
    // message ends in ":id/tvHomeName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
