/*
 * Holds typed references to the views of the activity_supplier_recuitment layout: a FrameLayout
 * root, two HGRoundRectBgButton views and three EditText fields. Callers either call inflate,
 * which creates the layout and passes its root to bind, or call bind directly on a hierarchy that
 * already exists. bind looks up every required child by id and builds the binding only when all
 * five are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgButton;

public final class ActivitySupplierRecuitmentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final HGRoundRectBgButton btnContactCustomerService;

    @NonNull
    public final HGRoundRectBgButton btnSubmit;

    @NonNull
    public final EditText etCompanyName;

    @NonNull
    public final EditText etContactPhone;

    @NonNull
    public final EditText etProducts;

    public ActivitySupplierRecuitmentBinding(@NonNull FrameLayout rootView,
            @NonNull HGRoundRectBgButton btnContactCustomerService,
            @NonNull HGRoundRectBgButton btnSubmit, @NonNull EditText etCompanyName,
            @NonNull EditText etContactPhone, @NonNull EditText etProducts) {
        this.rootView = rootView;
        this.btnContactCustomerService = btnContactCustomerService;
        this.btnSubmit = btnSubmit;
        this.etCompanyName = etCompanyName;
        this.etContactPhone = etContactPhone;
        this.etProducts = etProducts;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySupplierRecuitmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the inflated root gets no layout
        // params from a parent and is not added to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySupplierRecuitmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root instead of
        // the parent, which is what bind needs; a given parent only supplies layout params at this
        // point.
        View root = inflater.inflate(R.layout.activity_supplier_recuitment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySupplierRecuitmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is assigned before each lookup, so a break leaves it holding the id that failed;
        // findViewById also searches descendants at any depth, not just direct children.
        missingId: {
            id = R.id.btnContactCustomerService;
            HGRoundRectBgButton btnContactCustomerService = rootView.findViewById(id);
            if (btnContactCustomerService == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            HGRoundRectBgButton btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etCompanyName;
            EditText etCompanyName = rootView.findViewById(id);
            if (etCompanyName == null) {
                break missingId;
            }

            id = R.id.etContactPhone;
            EditText etContactPhone = rootView.findViewById(id);
            if (etContactPhone == null) {
                break missingId;
            }

            id = R.id.etProducts;
            EditText etProducts = rootView.findViewById(id);
            if (etProducts == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast needs a FrameLayout root and
            // throws ClassCastException for any other root type.
            return new ActivitySupplierRecuitmentBinding((FrameLayout) rootView,
                    btnContactCustomerService, btnSubmit, etCompanyName, etContactPhone,
                    etProducts);
        }
        // Reached only through a break, so id is the first missing view in lookup order; for
        // example, if both etCompanyName and etProducts are absent, etCompanyName is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
