/*
 * Binds a layout whose LinearLayout root holds an ImageView and a TextView, both required. inflate
 * creates the hierarchy, optionally attaches it, and passes the root to bind. bind returns a
 * binding only when both children are present and otherwise throws NullPointerException naming the
 * missing id.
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
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

public final class ActivityTuyaAlarmAddSubDeviceBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivProgressbar;

    @NonNull
    public final TextView tvProgressbar;

    public ActivityTuyaAlarmAddSubDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivProgressbar, @NonNull TextView tvProgressbar) {
        this.rootView = rootView;
        this.ivProgressbar = ivProgressbar;
        this.tvProgressbar = tvProgressbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTuyaAlarmAddSubDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created without parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTuyaAlarmAddSubDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself; attaching, if wanted,
        // happens on the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_tuya_alarm_add_sub_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTuyaAlarmAddSubDeviceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // ivProgressbar is checked first, so if both views are missing, the error names
        // ivProgressbar.
        missingId: {
            id = R.id.ivProgressbar;
            ImageView ivProgressbar = rootView.findViewById(id);
            if (ivProgressbar == null) {
                break missingId;
            }

            id = R.id.tvProgressbar;
            TextView tvProgressbar = rootView.findViewById(id);
            if (tvProgressbar == null) {
                break missingId;
            }

            // Both lookups succeeded; the root must be a LinearLayout, or the cast throws
            // ClassCastException.
            return new ActivityTuyaAlarmAddSubDeviceBinding((LinearLayout) rootView, ivProgressbar,
                    tvProgressbar);
        }
        // Only reachable by break, with id set to the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
