/*
 * Exposes the add-member layout through its LinearLayout root and two HGRoundRectBgTextView
 * fields. inflate builds the view tree and hands it to bind. bind finds both children by ID,
 * throws a NullPointerException with the resource name of the first absent one, and only then
 * constructs the binding.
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

import org.hg.lib.view.HGRoundRectBgTextView;

/**
 * inflate and bind are the paths that check each view; the public constructor stores whatever it
 * is given without checks.
 */
public final class ActivityTuyaWifiLockAddMemberBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final HGRoundRectBgTextView btnAddFamilyMember;
    @NonNull
    public final HGRoundRectBgTextView btnAddNotFamilyMember;

    public ActivityTuyaWifiLockAddMemberBinding(@NonNull LinearLayout rootView,
            @NonNull HGRoundRectBgTextView btnAddFamilyMember,
            @NonNull HGRoundRectBgTextView btnAddNotFamilyMember) {
        this.rootView = rootView;
        this.btnAddFamilyMember = btnAddFamilyMember;
        this.btnAddNotFamilyMember = btnAddNotFamilyMember;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTuyaWifiLockAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTuyaWifiLockAddMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tuya_wifi_lock_add_member, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. The add happens before bind,
            // so a failed bind still leaves the root attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTuyaWifiLockAddMemberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnAddFamilyMember;
            HGRoundRectBgTextView btnAddFamilyMember = rootView.findViewById(id);
            if (btnAddFamilyMember == null) {
                break missingId;
            }

            id = R.id.btnAddNotFamilyMember;
            HGRoundRectBgTextView btnAddNotFamilyMember = rootView.findViewById(id);
            if (btnAddNotFamilyMember == null) {
                break missingId;
            }

            // rootView is not type-checked before this point; a root of another type throws
            // ClassCastException here even when both children exist.
            return new ActivityTuyaWifiLockAddMemberBinding((LinearLayout) rootView,
                    btnAddFamilyMember, btnAddNotFamilyMember);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
