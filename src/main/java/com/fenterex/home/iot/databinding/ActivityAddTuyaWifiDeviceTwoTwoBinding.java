/*
 * Inflates and binds a layout with an HGRoundRectBgButton and an ImageView under a LinearLayout
 * root. inflate creates the view tree without attaching it, optionally adds it to the parent, then
 * calls bind. bind checks both children in order and either builds an immutable holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgButton;

public final class ActivityAddTuyaWifiDeviceTwoTwoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HGRoundRectBgButton btnNext;

    @NonNull
    public final ImageView ivPicture;

    public ActivityAddTuyaWifiDeviceTwoTwoBinding(@NonNull LinearLayout rootView,
            @NonNull HGRoundRectBgButton btnNext, @NonNull ImageView ivPicture) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivPicture = ivPicture;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddTuyaWifiDeviceTwoTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddTuyaWifiDeviceTwoTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the layout's top view; attaching through the inflater would hand
        // bind the parent instead.
        View root = inflater.inflate(R.layout.activity_add_tuya_wifi_device_two_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddTuyaWifiDeviceTwoTwoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // With two lookups, only the first gap is reported: if btnNext is absent the break happens
        // with id equal to R.id.btnNext and ivPicture is not searched even if it too is missing.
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

            // The root cast requires a LinearLayout at the top of the layout, otherwise
            // ClassCastException is thrown.
            return new ActivityAddTuyaWifiDeviceTwoTwoBinding((LinearLayout) rootView, btnNext,
                    ivPicture);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
