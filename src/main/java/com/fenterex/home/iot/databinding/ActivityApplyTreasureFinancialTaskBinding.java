/*
 * Inflates and binds a layout with an HGRoundRectBgButton, an HGNetworkImageView, a RecyclerView
 * and a TextView under a LinearLayout root. Both inflate overloads lead to bind, which looks up
 * the four children in field order and constructs the holder only when all are present. The holder
 * stores each view in a final field for the life of the view tree. A missing child stops binding
 * with a NullPointerException naming its resource id.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgButton;

public final class ActivityApplyTreasureFinancialTaskBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HGRoundRectBgButton btnNext;

    @NonNull
    public final HGNetworkImageView ivIcon;

    /**
     * The binding only exposes this RecyclerView; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvName;

    public ActivityApplyTreasureFinancialTaskBinding(@NonNull LinearLayout rootView,
            @NonNull HGRoundRectBgButton btnNext, @NonNull HGNetworkImageView ivIcon,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivIcon = ivIcon;
        this.recyclerView = recyclerView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityApplyTreasureFinancialTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApplyTreasureFinancialTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself, which bind casts; when
        // attachToParent is true, parent must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.activity_apply_treasure_financial_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApplyTreasureFinancialTaskBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup reassigns id first, so the break leaves id on the view that failed. If
        // recyclerView is absent, btnNext and ivIcon are found, id equals R.id.recyclerView at the
        // break, and tvName is never searched.
        missingId: {
            id = R.id.btnNext;
            HGRoundRectBgButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            HGNetworkImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ActivityApplyTreasureFinancialTaskBinding((LinearLayout) rootView, btnNext,
                    ivIcon, recyclerView, tvName);
        }
        // The id is resolved to its package:type/name form so the exception message names the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
