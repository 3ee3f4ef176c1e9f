/*
 * Binds the merchant service layout. inflate builds R.layout.activity_merchant_service, and bind
 * fetches an EmptyDataView and a RecyclerView by id, keeping them in final fields with the
 * LinearLayout root. Both views are required, so bind never returns a binding that lacks either of
 * them; a missing id raises a NullPointerException from bind.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.EmptyDataView;

/**
 * 商户服务页面 ViewBinding类
 *
 */
public final class ActivityMerchantServiceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EmptyDataView emptyDataView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * No null checks here; only bind verifies that both views were found.
     */
    public ActivityMerchantServiceBinding(@NonNull LinearLayout rootView,
            @NonNull EmptyDataView emptyDataView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyDataView = emptyDataView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMerchantServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMerchantServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflate keeps the return value the layout root that bind casts; a
        // true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_merchant_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMerchantServiceBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id on the view that was not
        // found.
        missingId: {
            id = R.id.emptyDataView;
            EmptyDataView emptyDataView = rootView.findViewById(id);
            if (emptyDataView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Both lookups succeeded; a root that is not a LinearLayout fails this cast with
            // ClassCastException.
            return new ActivityMerchantServiceBinding((LinearLayout) rootView, emptyDataView,
                    recyclerView);
        }
        // The exception names the missing id, for example "com.fenterex.home.iot:id/recyclerView" when
        // only the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
