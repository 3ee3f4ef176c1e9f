/*
 * Connects the room detail layout to typed fields: the LinearLayout root, a row container, an
 * arrow image, a label and two RecyclerViews. Both inflate overloads lead to bind, which finds the
 * five children in declaration order and throws on the first one missing. Callers then read the
 * fields directly.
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

public final class ActivityTuyaRoomDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout containerRoomName;
    @NonNull
    public final ImageView ivRoomNameArrow;
    /**
     * The two RecyclerViews have separate IDs and are each required; bind fails if either is
     * absent, whatever the state of the other.
     */
    @NonNull
    public final RecyclerView recyclerViewExclusive;
    @NonNull
    public final RecyclerView recyclerViewIncluded;
    @NonNull
    public final TextView tvRoomName;

    /**
     * Both RecyclerView parameters share a type, so swapping them at a call site compiles but
     * exchanges the two lists.
     */
    public ActivityTuyaRoomDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerRoomName, @NonNull ImageView ivRoomNameArrow,
            @NonNull RecyclerView recyclerViewExclusive, @NonNull RecyclerView recyclerViewIncluded,
            @NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.containerRoomName = containerRoomName;
        this.ivRoomNameArrow = ivRoomNameArrow;
        this.recyclerViewExclusive = recyclerViewExclusive;
        this.recyclerViewIncluded = recyclerViewIncluded;
        this.tvRoomName = tvRoomName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTuyaRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTuyaRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root rather than parent,
        // which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_tuya_room_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTuyaRoomDetailBinding bind(@NonNull View rootView) {
        // Updated before each search so it always names the view whose lookup just ran.
        int id;
        missingId: {
            id = R.id.containerRoomName;
            LinearLayout containerRoomName = rootView.findViewById(id);
            if (containerRoomName == null) {
                break missingId;
            }

            id = R.id.ivRoomNameArrow;
            ImageView ivRoomNameArrow = rootView.findViewById(id);
            if (ivRoomNameArrow == null) {
                break missingId;
            }

            id = R.id.recyclerViewExclusive;
            RecyclerView recyclerViewExclusive = rootView.findViewById(id);
            if (recyclerViewExclusive == null) {
                break missingId;
            }

            id = R.id.recyclerViewIncluded;
            RecyclerView recyclerViewIncluded = rootView.findViewById(id);
            if (recyclerViewIncluded == null) {
                break missingId;
            }

            id = R.id.tvRoomName;
            TextView tvRoomName = rootView.findViewById(id);
            if (tvRoomName == null) {
                break missingId;
            }

            return new ActivityTuyaRoomDetailBinding((LinearLayout) rootView, containerRoomName,
                    ivRoomNameArrow, recyclerViewExclusive, recyclerViewIncluded, tvRoomName);
        }
        // Example: a layout lacking recyclerViewIncluded passes the first three checks, breaks at
        // the fourth and throws with that ID's resource name; tvRoomName is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
