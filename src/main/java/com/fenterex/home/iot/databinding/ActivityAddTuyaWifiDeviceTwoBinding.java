/*
 * Inflates and binds a layout with an HGRoundRectBgButton, an ImageView and a TextView under a
 * LinearLayout root. Both inflate overloads funnel into bind, which looks up the three children in
 * order and builds the holder only when all are found. The fields are final and public, so callers
 * read the views directly and getRoot returns the top view.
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

import org.hg.lib.view.HGRoundRectBgButton;

public final class ActivityAddTuyaWifiDeviceTwoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HGRoundRectBgButton btnNext;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final TextView tvStep;

    public ActivityAddTuyaWifiDeviceTwoBinding(@NonNull LinearLayout rootView,
            @NonNull HGRoundRectBgButton btnNext, @NonNull ImageView ivPicture,
            @NonNull TextView tvStep) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivPicture = ivPicture;
        this.tvStep = tvStep;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddTuyaWifiDeviceTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddTuyaWifiDeviceTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root rather than the parent, which is the view
        // bind expects to receive.
        View root = inflater.inflate(R.layout.activity_add_tuya_wifi_device_two, parent, false);
        // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddTuyaWifiDeviceTwoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup so the break carries the failing one out of the block. If
        // ivPicture is missing, btnNext is found, id equals R.id.ivPicture at the break, tvStep is
        // never searched, and the message names ivPicture.
        missingId: {
            id = R.id.btnNext;
            HGRoundRectBgButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.ivPicture;
            ImageView ivPicture = rootView.findViewById(id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.tvStep;
            TextView tvStep = rootView.findViewById(id);
            if (tvStep == null) {
                break missingId;
            }

            // Reached only with all three views non-null; the cast fails with ClassCastException
            // if the root is not a LinearLayout.
            return new ActivityAddTuyaWifiDeviceTwoBinding((LinearLayout) rootView, btnNext,
                    ivPicture, tvStep);
        }
        // Converts the id into its full resource name so the error identifies which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
