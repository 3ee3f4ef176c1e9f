/*
 * Inflates and binds a layout whose single required child is an HGCircleProgressView under a
 * LinearLayout root. inflate inflates unattached, optionally adds the view to a parent, and then
 * calls bind, which finds the progress view or throws a NullPointerException naming its id.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGCircleProgressView;

public final class ActivityAddTuyaWifiDeviceThreeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HGCircleProgressView progressView;

    public ActivityAddTuyaWifiDeviceThreeBinding(@NonNull LinearLayout rootView,
            @NonNull HGCircleProgressView progressView) {
        this.rootView = rootView;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddTuyaWifiDeviceThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddTuyaWifiDeviceThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the returned view so bind can cast it; attachToParent
        // then decides separately whether it joins the parent.
        View root = inflater.inflate(R.layout.activity_add_tuya_wifi_device_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddTuyaWifiDeviceThreeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.progressView;
            HGCircleProgressView progressView = rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }

            // Built only after the lookup succeeds; the cast requires the layout's top view to be
            // a LinearLayout or it throws ClassCastException.
            return new ActivityAddTuyaWifiDeviceThreeBinding((LinearLayout) rootView, progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
