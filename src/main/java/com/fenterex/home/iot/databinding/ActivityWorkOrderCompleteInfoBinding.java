/*
 * Holds direct references to the views of the work order completion info layout. Its fields cover
 * the part consumption, completion reason and completion pictures sections, and each section has a
 * container and a label. inflate loads activity_work_order_complete_info and hands the root to
 * bind, and bind can also be called on a root that is already inflated. bind resolves nine child
 * views by ID and returns a binding only when all of them are present. Otherwise it throws a
 * NullPointerException that names the first missing ID.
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

import org.hg.lib.view.HGRoundRectBgConstraintLayout;
import org.hg.lib.view.HGRoundRectBgTextView;

/**
 * 完工信息
 */
public final class ActivityWorkOrderCompleteInfoBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts its argument to LinearLayout, so the layout's top
     * element must be a LinearLayout or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * 配件消耗
     */
    @NonNull
    public final HGRoundRectBgConstraintLayout containerOfWorkOrderCompletePartConsumption;

    /**
     * 完工原因
     */
    @NonNull
    public final HGRoundRectBgConstraintLayout containerOfWorkOrderCompleteReason;

    /**
     * 完工凭证
     */
    @NonNull
    public final HGRoundRectBgConstraintLayout containerOfWorkOrderCompleteReasonPictures;

    @NonNull
    public final TextView labelWorkOrderCompletePartConsumption;

    @NonNull
    public final TextView labelWorkOrderCompleteReason;

    @NonNull
    public final TextView labelWorkOrderCompleteReasonPictures;

    @NonNull
    public final RecyclerView recyclerViewPictures;

    /**
     * 配件消耗
     */
    @NonNull
    public final HGRoundRectBgTextView tvWorkOrderCompletePartConsumption;

    /**
     * 完工原因
     */
    @NonNull
    public final HGRoundRectBgTextView tvWorkOrderCompleteReason;

    public ActivityWorkOrderCompleteInfoBinding(@NonNull LinearLayout rootView,
            @NonNull HGRoundRectBgConstraintLayout containerOfWorkOrderCompletePartConsumption,
            @NonNull HGRoundRectBgConstraintLayout containerOfWorkOrderCompleteReason,
            @NonNull HGRoundRectBgConstraintLayout containerOfWorkOrderCompleteReasonPictures,
            @NonNull TextView labelWorkOrderCompletePartConsumption,
            @NonNull TextView labelWorkOrderCompleteReason,
            @NonNull TextView labelWorkOrderCompleteReasonPictures,
            @NonNull RecyclerView recyclerViewPictures,
            @NonNull HGRoundRectBgTextView tvWorkOrderCompletePartConsumption,
            @NonNull HGRoundRectBgTextView tvWorkOrderCompleteReason) {
        this.rootView = rootView;
        this.containerOfWorkOrderCompletePartConsumption = containerOfWorkOrderCompletePartConsumption;
        this.containerOfWorkOrderCompleteReason = containerOfWorkOrderCompleteReason;
        this.containerOfWorkOrderCompleteReasonPictures = containerOfWorkOrderCompleteReasonPictures;
        this.labelWorkOrderCompletePartConsumption = labelWorkOrderCompletePartConsumption;
        this.labelWorkOrderCompleteReason = labelWorkOrderCompleteReason;
        this.labelWorkOrderCompleteReasonPictures = labelWorkOrderCompleteReasonPictures;
        this.recyclerViewPictures = recyclerViewPictures;
        this.tvWorkOrderCompletePartConsumption = tvWorkOrderCompletePartConsumption;
        this.tvWorkOrderCompleteReason = tvWorkOrderCompleteReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWorkOrderCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created without parent layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkOrderCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false makes inflate return the layout root instead of
        // the parent. The parent is still used for layout params, and bind receives the view it
        // expects to search and cast.
        View root = inflater.inflate(R.layout.activity_work_order_complete_info, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorkOrderCompleteInfoBinding bind(@NonNull View rootView) {
        // Records each ID before its lookup, so when a lookup returns null and breaks out of the
        // labeled block, id still names the missing view for the message below.
        int id;
        // Checks follow field order, so when several views are missing, only the first one in this
        // sequence is reported. For example, a missing container for part consumption is named
        // before a missing tvWorkOrderCompleteReason.
        missingId: {
            id = R.id.containerOfWorkOrderCompletePartConsumption;
            HGRoundRectBgConstraintLayout containerOfWorkOrderCompletePartConsumption = rootView.findViewById(id);
            if (containerOfWorkOrderCompletePartConsumption == null) {
                break missingId;
            }

            id = R.id.containerOfWorkOrderCompleteReason;
            HGRoundRectBgConstraintLayout containerOfWorkOrderCompleteReason = rootView.findViewById(id);
            if (containerOfWorkOrderCompleteReason == null) {
                break missingId;
            }

            id = R.id.containerOfWorkOrderCompleteReasonPictures;
            HGRoundRectBgConstraintLayout containerOfWorkOrderCompleteReasonPictures = rootView.findViewById(id);
            if (containerOfWorkOrderCompleteReasonPictures == null) {
                break missingId;
            }

            id = R.id.labelWorkOrderCompletePartConsumption;
            TextView labelWorkOrderCompletePartConsumption = rootView.findViewById(id);
            if (labelWorkOrderCompletePartConsumption == null) {
                break missingId;
            }

            id = R.id.labelWorkOrderCompleteReason;
            TextView labelWorkOrderCompleteReason = rootView.findViewById(id);
            if (labelWorkOrderCompleteReason == null) {
                break missingId;
            }

            id = R.id.labelWorkOrderCompleteReasonPictures;
            TextView labelWorkOrderCompleteReasonPictures = rootView.findViewById(id);
            if (labelWorkOrderCompleteReasonPictures == null) {
                break missingId;
            }

            id = R.id.recyclerViewPictures;
            RecyclerView recyclerViewPictures = rootView.findViewById(id);
            if (recyclerViewPictures == null) {
                break missingId;
            }

            id = R.id.tvWorkOrderCompletePartConsumption;
            HGRoundRectBgTextView tvWorkOrderCompletePartConsumption = rootView.findViewById(id);
            if (tvWorkOrderCompletePartConsumption == null) {
                break missingId;
            }

            id = R.id.tvWorkOrderCompleteReason;
            HGRoundRectBgTextView tvWorkOrderCompleteReason = rootView.findViewById(id);
            if (tvWorkOrderCompleteReason == null) {
                break missingId;
            }

            // Reached only after all nine lookups have returned views.
            return new ActivityWorkOrderCompleteInfoBinding((LinearLayout) rootView,
                    containerOfWorkOrderCompletePartConsumption, containerOfWorkOrderCompleteReason,
                    containerOfWorkOrderCompleteReasonPictures, labelWorkOrderCompletePartConsumption,
                    labelWorkOrderCompleteReason, labelWorkOrderCompleteReasonPictures, recyclerViewPictures,
                    tvWorkOrderCompletePartConsumption, tvWorkOrderCompleteReason);
        }
        // Turns the ID left in id into its resource name, in package:type/entry form, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
