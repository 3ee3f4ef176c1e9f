/*
 * Inflates and binds a layout with seven required children, a LinearLayout, an
 * HGRoundRectBgTextView, two ImageViews and three TextViews, under a LinearLayout root. Callers go
 * through inflate or call bind on an already inflated view; either way bind checks every child
 * before the constructor runs. The resulting holder keeps all eight views in final fields, so a
 * binding is tied to one view tree for its lifetime. If any child is missing, no binding is built
 * and a NullPointerException names the first absent id.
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

import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivityAddTuyaWifiDeviceRestoreFactoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as LinearLayout, so only View and ViewGroup methods are available on it without a
     * cast.
     */
    @NonNull
    public final LinearLayout btnConfirmChecked;

    /**
     * Declared as the custom HGRoundRectBgTextView; the layout must use that class for this id,
     * since findViewById's generic result is assigned to it.
     */
    @NonNull
    public final HGRoundRectBgTextView btnNext;

    @NonNull
    public final ImageView ivConfirmChecked;

    @NonNull
    public final ImageView ivResetFactoryInstruction;

    @NonNull
    public final TextView tvConfirmChecked;

    @NonNull
    public final TextView tvDeviceTypeName;

    @NonNull
    public final TextView tvResetFactoryWay;

    public ActivityAddTuyaWifiDeviceRestoreFactoryBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnConfirmChecked, @NonNull HGRoundRectBgTextView btnNext,
            @NonNull ImageView ivConfirmChecked, @NonNull ImageView ivResetFactoryInstruction,
            @NonNull TextView tvConfirmChecked, @NonNull TextView tvDeviceTypeName,
            @NonNull TextView tvResetFactoryWay) {
        this.rootView = rootView;
        this.btnConfirmChecked = btnConfirmChecked;
        this.btnNext = btnNext;
        this.ivConfirmChecked = ivConfirmChecked;
        this.ivResetFactoryInstruction = ivResetFactoryInstruction;
        this.tvConfirmChecked = tvConfirmChecked;
        this.tvDeviceTypeName = tvDeviceTypeName;
        this.tvResetFactoryWay = tvResetFactoryWay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddTuyaWifiDeviceRestoreFactoryBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddTuyaWifiDeviceRestoreFactoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself, which bind needs;
        // attaching through the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.activity_add_tuya_wifi_device_restore_factory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddTuyaWifiDeviceRestoreFactoryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Seven lookups run in field order and stop at the first null. If tvDeviceTypeName, the
        // sixth, is missing, the first five succeed, id holds R.id.tvDeviceTypeName at the break,
        // and tvResetFactoryWay is never searched, so a layout lacking both reports only
        // tvDeviceTypeName.
        missingId: {
            id = R.id.btnConfirmChecked;
            LinearLayout btnConfirmChecked = rootView.findViewById(id);
            if (btnConfirmChecked == null) {
                break missingId;
            }

            id = R.id.btnNext;
            HGRoundRectBgTextView btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.ivConfirmChecked;
            ImageView ivConfirmChecked = rootView.findViewById(id);
            if (ivConfirmChecked == null) {
                break missingId;
            }

            id = R.id.ivResetFactoryInstruction;
            ImageView ivResetFactoryInstruction = rootView.findViewById(id);
            if (ivResetFactoryInstruction == null) {
                break missingId;
            }

            id = R.id.tvConfirmChecked;
            TextView tvConfirmChecked = rootView.findViewById(id);
            if (tvConfirmChecked == null) {
                break missingId;
            }

            id = R.id.tvDeviceTypeName;
            TextView tvDeviceTypeName = rootView.findViewById(id);
            if (tvDeviceTypeName == null) {
                break missingId;
            }

            id = R.id.tvResetFactoryWay;
            TextView tvResetFactoryWay = rootView.findViewById(id);
            if (tvResetFactoryWay == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null; the root cast throws
            // ClassCastException if the layout's top view is not a LinearLayout.
            return new ActivityAddTuyaWifiDeviceRestoreFactoryBinding((LinearLayout) rootView,
                    btnConfirmChecked, btnNext, ivConfirmChecked, ivResetFactoryInstruction,
                    tvConfirmChecked, tvDeviceTypeName, tvResetFactoryWay);
        }
        // id still holds the failing lookup's value here, so the resource name in the message
        // matches the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
