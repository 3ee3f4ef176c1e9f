/*
 * Holds the views of the activity_insurance_card_list layout in final fields, so callers reach
 * each child without repeating findViewById. Either inflate overload builds the view tree and
 * passes it to bind. bind searches the tree for all eleven child ids in a fixed order and calls
 * the constructor only once every one is found. A tree built elsewhere can go straight to bind, as
 * long as its root is a LinearLayout.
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
import com.fenterex.home.iot.ui.view.EmptyDataView;

import org.hg.lib.view.HGRoundRectBgConstraintLayout;

public final class ActivityInsuranceCardListBinding implements ViewBinding {
    /**
     * The same View object that bind received, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnActivateWarrantyCard;

    @NonNull
    public final HGRoundRectBgConstraintLayout btnMyRepairOrders;

    @NonNull
    public final HGRoundRectBgConstraintLayout btnOnlineCustomerService;

    @NonNull
    public final EmptyDataView emptyDataView;

    @NonNull
    public final ImageView ivCustomerService;

    @NonNull
    public final ImageView ivMyRepairOrders;

    @NonNull
    public final TextView tvCustomerService;

    @NonNull
    public final TextView tvCustomerServiceDesc;

    @NonNull
    public final TextView tvMyInsuranceCards;

    @NonNull
    public final TextView tvMyRepairOrders;

    @NonNull
    public final TextView tvMyRepairOrdersDesc;

    public ActivityInsuranceCardListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnActivateWarrantyCard,
            @NonNull HGRoundRectBgConstraintLayout btnMyRepairOrders,
            @NonNull HGRoundRectBgConstraintLayout btnOnlineCustomerService,
            @NonNull EmptyDataView emptyDataView, @NonNull ImageView ivCustomerService,
            @NonNull ImageView ivMyRepairOrders, @NonNull TextView tvCustomerService,
            @NonNull TextView tvCustomerServiceDesc, @NonNull TextView tvMyInsuranceCards,
            @NonNull TextView tvMyRepairOrders, @NonNull TextView tvMyRepairOrdersDesc) {
        this.rootView = rootView;
        this.btnActivateWarrantyCard = btnActivateWarrantyCard;
        this.btnMyRepairOrders = btnMyRepairOrders;
        this.btnOnlineCustomerService = btnOnlineCustomerService;
        this.emptyDataView = emptyDataView;
        this.ivCustomerService = ivCustomerService;
        this.ivMyRepairOrders = ivMyRepairOrders;
        this.tvCustomerService = tvCustomerService;
        this.tvCustomerServiceDesc = tvCustomerServiceDesc;
        this.tvMyInsuranceCards = tvMyInsuranceCards;
        this.tvMyRepairOrders = tvMyRepairOrders;
        this.tvMyRepairOrdersDesc = tvMyRepairOrdersDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached; the
     * caller must add getRoot() somewhere itself.
     */
    @NonNull
    public static ActivityInsuranceCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Giving the inflater the real parent but false lets the parent build matching layout params
     * for the root, while the attach is left to addView below. With attachToParent true, parent
     * must be non-null because addView is called on it.
     */
    @NonNull
    public static ActivityInsuranceCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_insurance_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup happens only in bind, so both overloads fail the same way when the layout lacks a
        // view.
        return bind(root);
    }

    /**
     * Each step assigns id before calling findViewById, so at a break id names exactly the absent
     * view, and views after it are never looked up. findViewById also matches the root itself. Its
     * result is cast to the local's type, so a view with the right id but another class throws
     * ClassCastException instead of reaching the null check.
     */
    @NonNull
    public static ActivityInsuranceCardListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.btnActivateWarrantyCard;
            TextView btnActivateWarrantyCard = rootView.findViewById(id);
            if (btnActivateWarrantyCard == null) {
                break missingId;
            }

            // Example: btnActivateWarrantyCard is found but btnMyRepairOrders is not. id still
            // holds R.id.btnMyRepairOrders at the break, and the message ends with its
            // package:id/btnMyRepairOrders name.
            id = R.id.btnMyRepairOrders;
            HGRoundRectBgConstraintLayout btnMyRepairOrders = rootView.findViewById(id);
            if (btnMyRepairOrders == null) {
                break missingId;
            }

            id = R.id.btnOnlineCustomerService;
            HGRoundRectBgConstraintLayout btnOnlineCustomerService = rootView.findViewById(id);
            if (btnOnlineCustomerService == null) {
                break missingId;
            }

            id = R.id.emptyDataView;
            EmptyDataView emptyDataView = rootView.findViewById(id);
            if (emptyDataView == null) {
                break missingId;
            }

            id = R.id.ivCustomerService;
            ImageView ivCustomerService = rootView.findViewById(id);
            if (ivCustomerService == null) {
                break missingId;
            }

            id = R.id.ivMyRepairOrders;
            ImageView ivMyRepairOrders = rootView.findViewById(id);
            if (ivMyRepairOrders == null) {
                break missingId;
            }

            id = R.id.tvCustomerService;
            TextView tvCustomerService = rootView.findViewById(id);
            if (tvCustomerService == null) {
                break missingId;
            }

            id = R.id.tvCustomerServiceDesc;
            TextView tvCustomerServiceDesc = rootView.findViewById(id);
            if (tvCustomerServiceDesc == null) {
                break missingId;
            }

            id = R.id.tvMyInsuranceCards;
            TextView tvMyInsuranceCards = rootView.findViewById(id);
            if (tvMyInsuranceCards == null) {
                break missingId;
            }

            id = R.id.tvMyRepairOrders;
            TextView tvMyRepairOrders = rootView.findViewById(id);
            if (tvMyRepairOrders == null) {
                break missingId;
            }

            id = R.id.tvMyRepairOrdersDesc;
            TextView tvMyRepairOrdersDesc = rootView.findViewById(id);
            if (tvMyRepairOrdersDesc == null) {
                break missingId;
            }

            // Reached only after all eleven lookups return non-null. The cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ActivityInsuranceCardListBinding((LinearLayout) rootView,
                    btnActivateWarrantyCard, btnMyRepairOrders, btnOnlineCustomerService,
                    emptyDataView, ivCustomerService, ivMyRepairOrders, tvCustomerService,
                    tvCustomerServiceDesc, tvMyInsuranceCards, tvMyRepairOrders,
                    tvMyRepairOrdersDesc);
        }
        // getResourceName turns the numeric id into its readable package:type/entry name; an id
        // with no resource makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure names the layout id at bind time rather than surfacing later as a null
        // dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
