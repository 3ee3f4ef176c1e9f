/*
 * Binds a layout with a LinearLayout root to thirteen typed child views, among them a RecyclerView
 * and several rows and their arrow icons. inflate builds the tree from the layout resource,
 * optionally adds it to a parent, then calls bind, which fetches each child by id and throws
 * NullPointerException naming the first id it cannot find. The constructor receives the complete
 * set and getRoot exposes the outer view.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class ActivityTuyaHomeDetailBinding implements ViewBinding {
  /**
   * The outer LinearLayout, set from the cast view passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddMember;

  /**
   * btnDeleteHome is bound as a TextView, unlike the other btn fields, which are LinearLayouts; a
   * layout that changes its type must change this field and bind together.
   */
  @NonNull
  public final TextView btnDeleteHome;

  @NonNull
  public final LinearLayout btnHomeLocation;

  @NonNull
  public final LinearLayout btnHomeName;

  @NonNull
  public final LinearLayout btnRoomManagement;

  @NonNull
  public final View dividerOfAddMember;

  @NonNull
  public final ImageView ivHomeLocationArrow;

  @NonNull
  public final ImageView ivHomeNameArrow;

  @NonNull
  public final ImageView ivHomeRoomNumberArrow;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set in this
   * class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHomeLocation;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvRoomNumber;

  /**
   * Stores the fourteen references without checking them; the non-null guarantee comes only from
   * bind.
   */
  public ActivityTuyaHomeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddMember, @NonNull TextView btnDeleteHome,
      @NonNull LinearLayout btnHomeLocation, @NonNull LinearLayout btnHomeName,
      @NonNull LinearLayout btnRoomManagement, @NonNull View dividerOfAddMember,
      @NonNull ImageView ivHomeLocationArrow, @NonNull ImageView ivHomeNameArrow,
      @NonNull ImageView ivHomeRoomNumberArrow, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvHomeLocation, @NonNull TextView tvHomeName,
      @NonNull TextView tvRoomNumber) {
    this.rootView = rootView;
    this.btnAddMember = btnAddMember;
    this.btnDeleteHome = btnDeleteHome;
    this.btnHomeLocation = btnHomeLocation;
    this.btnHomeName = btnHomeName;
    this.btnRoomManagement = btnRoomManagement;
    this.dividerOfAddMember = dividerOfAddMember;
    this.ivHomeLocationArrow = ivHomeLocationArrow;
    this.ivHomeNameArrow = ivHomeNameArrow;
    this.ivHomeRoomNumberArrow = ivHomeRoomNumberArrow;
    this.recyclerView = recyclerView;
    this.tvHomeLocation = tvHomeLocation;
    this.tvHomeName = tvHomeName;
    this.tvRoomNumber = tvRoomNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaHomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityTuyaHomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView below means the root is added exactly
    // once when requested, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_tuya_home_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after the optional addView, so a missing child throws with the root already
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaHomeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A break from any check below skips the return and lands on the throw, with id holding the
    // failed lookup.
    missingId: {
      id = R.id.btnAddMember;
      LinearLayout btnAddMember = rootView.findViewById(id);
      if (btnAddMember == null) {
        break missingId;
      }

      id = R.id.btnDeleteHome;
      TextView btnDeleteHome = rootView.findViewById(id);
      if (btnDeleteHome == null) {
        break missingId;
      }

      id = R.id.btnHomeLocation;
      LinearLayout btnHomeLocation = rootView.findViewById(id);
      if (btnHomeLocation == null) {
        break missingId;
      }

      id = R.id.btnHomeName;
      LinearLayout btnHomeName = rootView.findViewById(id);
      if (btnHomeName == null) {
        break missingId;
      }

      id = R.id.btnRoomManagement;
      LinearLayout btnRoomManagement = rootView.findViewById(id);
      if (btnRoomManagement == null) {
        break missingId;
      }

      id = R.id.dividerOfAddMember;
      View dividerOfAddMember = rootView.findViewById(id);
      if (dividerOfAddMember == null) {
        break missingId;
      }

      id = R.id.ivHomeLocationArrow;
      ImageView ivHomeLocationArrow = rootView.findViewById(id);
      if (ivHomeLocationArrow == null) {
        break missingId;
      }

      id = R.id.ivHomeNameArrow;
      ImageView ivHomeNameArrow = rootView.findViewById(id);
      if (ivHomeNameArrow == null) {
        break missingId;
      }

      id = R.id.ivHomeRoomNumberArrow;
      ImageView ivHomeRoomNumberArrow = rootView.findViewById(id);
      if (ivHomeRoomNumberArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHomeLocation;
      TextView tvHomeLocation = rootView.findViewById(id);
      if (tvHomeLocation == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvRoomNumber;
      TextView tvRoomNumber = rootView.findViewById(id);
      if (tvRoomNumber == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups have returned views, in the same order as the
      // constructor's parameters.
      return new ActivityTuyaHomeDetailBinding((LinearLayout) rootView, btnAddMember,
          btnDeleteHome, btnHomeLocation, btnHomeName, btnRoomManagement, dividerOfAddMember,
          ivHomeLocationArrow, ivHomeNameArrow, ivHomeRoomNumberArrow, recyclerView,
          tvHomeLocation, tvHomeName, tvRoomNumber);
    }
    // Example: if btnRoomManagement is absent, the first four lookups pass, id is left at
    // R.id.btnRoomManagement, and the message ends with its resource name; the eight later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
