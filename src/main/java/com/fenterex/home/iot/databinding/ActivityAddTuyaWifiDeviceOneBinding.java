/*
 * Inflates and binds a form layout with two EditText fields, an ImageView, an HGRoundRectBgButton
 * and an HGRoundRectBgTextView under a LinearLayout root. The one-argument inflate delegates to
 * the three-argument one, which inflates unattached, optionally adds the root to the parent, then
 * calls bind. bind finds each child by id and passes all five to the constructor, so a holder only
 * exists when every view was found. Its fields are final and are read directly by callers, with
 * getRoot giving the top view.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgButton;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivityAddTuyaWifiDeviceOneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HGRoundRectBgButton btnNext;

    @NonNull
    public final EditText etWifiPassword;

    @NonNull
    public final EditText etWifiSsid;

    @NonNull
    public final ImageView ivShowPassword;

    @NonNull
    public final HGRoundRectBgTextView tvWifiNot24;

    public ActivityAddTuyaWifiDeviceOneBinding(@NonNull LinearLayout rootView,
            @NonNull HGRoundRectBgButton btnNext, @NonNull EditText etWifiPassword,
            @NonNull EditText etWifiSsid, @NonNull ImageView ivShowPassword,
            @NonNull HGRoundRectBgTextView tvWifiNot24) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etWifiPassword = etWifiPassword;
        this.etWifiSsid = etWifiSsid;
        this.ivShowPassword = ivShowPassword;
        this.tvWifiNot24 = tvWifiNot24;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddTuyaWifiDeviceOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddTuyaWifiDeviceOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_tuya_wifi_device_one, parent, false);
        // The manual add happens after inflation so that root stays the layout's own top view; a
        // null parent here with attachToParent true would throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddTuyaWifiDeviceOneBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The lookups run in the same order as the fields, and id is reassigned before each one,
        // so the break leaves it on the view that failed. For example, if etWifiSsid is absent,
        // btnNext and etWifiPassword are found, id equals R.id.etWifiSsid at the break,
        // ivShowPassword and tvWifiNot24 are never searched, and the message names only that first
        // gap.
        missingId: {
            id = R.id.btnNext;
            HGRoundRectBgButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.etWifiPassword;
            EditText etWifiPassword = rootView.findViewById(id);
            if (etWifiPassword == null) {
                break missingId;
            }

            id = R.id.etWifiSsid;
            EditText etWifiSsid = rootView.findViewById(id);
            if (etWifiSsid == null) {
                break missingId;
            }

            id = R.id.ivShowPassword;
            ImageView ivShowPassword = rootView.findViewById(id);
            if (ivShowPassword == null) {
                break missingId;
            }

            id = R.id.tvWifiNot24;
            HGRoundRectBgTextView tvWifiNot24 = rootView.findViewById(id);
            if (tvWifiNot24 == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; binding any other root type throws
            // ClassCastException instead of the missing-view error.
            return new ActivityAddTuyaWifiDeviceOneBinding((LinearLayout) rootView, btnNext,
                    etWifiPassword, etWifiSsid, ivShowPassword, tvWifiNot24);
        }
        // getResourceName turns the integer id into its package:type/name form so the exception
        // names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
