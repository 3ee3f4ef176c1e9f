/*
 * Binds the merchant registration form. inflate builds R.layout.activity_merchant_register, and
 * bind collects two HGRoundRectBgTextView views, two EditText inputs, an ImageView and a TextView
 * by id. It stores them with the FrameLayout root in final fields. The binding adds no listeners
 * or validation of its own. The first id not found stops bind with a NullPointerException naming
 * it.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgTextView;

/**
 * 商户注册页面 ViewBinding类
 *
 */
public final class ActivityMerchantRegisterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final HGRoundRectBgTextView btnContactCustomerService;

    @NonNull
    public final HGRoundRectBgTextView btnSubmitInfo;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivCityMore;

    @NonNull
    public final TextView tvCity;

    /**
     * The public constructor takes the views as given and checks none of them; bind is the route
     * that ensures each one is present.
     */
    public ActivityMerchantRegisterBinding(@NonNull FrameLayout rootView,
            @NonNull HGRoundRectBgTextView btnContactCustomerService,
            @NonNull HGRoundRectBgTextView btnSubmitInfo, @NonNull EditText etName,
            @NonNull EditText etPhone, @NonNull ImageView ivCityMore, @NonNull TextView tvCity) {
        this.rootView = rootView;
        this.btnContactCustomerService = btnContactCustomerService;
        this.btnSubmitInfo = btnSubmitInfo;
        this.etName = etName;
        this.etPhone = etPhone;
        this.ivCityMore = ivCityMore;
        this.tvCity = tvCity;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMerchantRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMerchantRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the form's root, which bind then searches; passing true would
        // return parent and search the wrong tree.
        View root = inflater.inflate(R.layout.activity_merchant_register, parent, false);
        // A null parent with attachToParent true throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMerchantRegisterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order; for example, if etName and tvCity are both absent, the
        // break happens at etName and the message names it.
        missingId: {
            id = R.id.btnContactCustomerService;
            HGRoundRectBgTextView btnContactCustomerService = rootView.findViewById(id);
            if (btnContactCustomerService == null) {
                break missingId;
            }

            id = R.id.btnSubmitInfo;
            HGRoundRectBgTextView btnSubmitInfo = rootView.findViewById(id);
            if (btnSubmitInfo == null) {
                break missingId;
            }

            id = R.id.etName;
            // Assigning to EditText casts the found view, so a view of another class carrying this
            // id throws ClassCastException rather than reaching the null check.
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ivCityMore;
            ImageView ivCityMore = rootView.findViewById(id);
            if (ivCityMore == null) {
                break missingId;
            }

            id = R.id.tvCity;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            // All six views exist at this point; the root must be a FrameLayout or the cast
            // throws.
            return new ActivityMerchantRegisterBinding((FrameLayout) rootView,
                    btnContactCustomerService, btnSubmitInfo, etName, etPhone, ivCityMore, tvCity);
        }
        // The resource name has the form package:id/name, for example
        // com.fenterex.home.iot:id/tvCity.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
