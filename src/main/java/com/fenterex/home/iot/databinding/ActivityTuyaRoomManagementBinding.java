/*
 * Wraps the room management layout in a binding with three required children: a LinearLayout
 * stored as btnAddRoom, an HGRoundRectBgButton stored as btnDelete, and a RecyclerView. inflate
 * creates the tree, optionally adds it to a parent, then calls bind. bind looks the children up in
 * that order and throws a NullPointerException naming the first missing ID.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgButton;

public final class ActivityTuyaRoomManagementBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Typed as LinearLayout, so the element with this ID must be a LinearLayout or a subclass;
     * otherwise the cast on lookup fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout btnAddRoom;
    @NonNull
    public final HGRoundRectBgButton btnDelete;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityTuyaRoomManagementBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnAddRoom, @NonNull HGRoundRectBgButton btnDelete,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnAddRoom = btnAddRoom;
        this.btnDelete = btnDelete;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTuyaRoomManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTuyaRoomManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root even when parent is
        // supplied.
        View root = inflater.inflate(R.layout.activity_tuya_room_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTuyaRoomManagementBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnAddRoom;
            LinearLayout btnAddRoom = rootView.findViewById(id);
            if (btnAddRoom == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            HGRoundRectBgButton btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityTuyaRoomManagementBinding((LinearLayout) rootView, btnAddRoom,
                    btnDelete, recyclerView);
        }
        // Example: if only btnDelete is missing, btnAddRoom is found, id then holds
        // R.id.btnDelete, and the message ends with its package:id/btnDelete name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
