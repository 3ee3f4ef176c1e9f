/*
 * Binds the panel settings layout, whose root must be a LinearLayout, to two required children: a
 * TextView and a RecyclerView. inflate builds the tree and calls bind, which looks both up in
 * order and throws a NullPointerException naming the first ID not found. On success the
 * constructor just stores the three references.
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

public final class ActivityTuyaPanelSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityTuyaPanelSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnDelete, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTuyaPanelSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout attributes are not turned into LayoutParams at
        // this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTuyaPanelSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tuya_panel_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTuyaPanelSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // btnDelete is checked first, so if both children are missing the exception names
            // btnDelete.
            id = R.id.btnDelete;
            TextView btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast happens only after both lookups succeed; a root of another type throws
            // ClassCastException here.
            return new ActivityTuyaPanelSettingsBinding((LinearLayout) rootView, btnDelete,
                    recyclerView);
        }
        // getResourceName turns the numeric ID back into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
