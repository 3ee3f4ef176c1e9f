/*
 * Binds R.layout.activity_add_tuya_room, a LinearLayout holding etRoomName and flRecommendRooms,
 * to final fields. bind checks those two ids in order and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGFlowLayout;

public final class ActivityAddTuyaRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etRoomName;

  /**
   * Held as HGFlowLayout, so the view with this id must be that class for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final HGFlowLayout flRecommendRooms;

  public ActivityAddTuyaRoomBinding(@NonNull LinearLayout rootView, @NonNull EditText etRoomName,
      @NonNull HGFlowLayout flRecommendRooms) {
    this.rootView = rootView;
    this.etRoomName = etRoomName;
    this.flRecommendRooms = flRecommendRooms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTuyaRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTuyaRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView, which needs parent
    // non-null.
    View root = inflater.inflate(R.layout.activity_add_tuya_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTuyaRoomBinding bind(@NonNull View rootView) {
    int id;
    // If etRoomName is found but flRecommendRooms is not, id is R.id.flRecommendRooms when the
    // break reaches the error path.
    missingId: {
      id = R.id.etRoomName;
      EditText etRoomName = rootView.findViewById(id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.flRecommendRooms;
      HGFlowLayout flRecommendRooms = rootView.findViewById(id);
      if (flRecommendRooms == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root itself to be a LinearLayout.
      return new ActivityAddTuyaRoomBinding((LinearLayout) rootView, etRoomName, flRecommendRooms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
