/*
 * Binds the activity_treasure_financial_task_detail layout: a LinearLayout root with two
 * HGRoundRectBgButton views, an HGNetworkImageView, a ScrollView and four TextViews. inflate
 * builds the hierarchy without attaching it, adds it to the parent only when asked, and then
 * passes the root to bind. bind resolves the eight required children by id in a fixed order. It
 * either returns a fully populated binding or throws a NullPointerException carrying the resource
 * name of the first id it could not find. getRoot returns the root view, and the public final
 * fields give direct access to each child.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgButton;

public final class ActivityTreasureFinancialTaskDetailBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HGRoundRectBgButton btnLeft;

    @NonNull
    public final HGRoundRectBgButton btnRight;

    @NonNull
    public final HGNetworkImageView ivIcon;

    @NonNull
    public final ScrollView scrollLayout;

    @NonNull
    public final TextView tvAttention;

    @NonNull
    public final TextView tvCondition;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvWay;

    public ActivityTreasureFinancialTaskDetailBinding(@NonNull LinearLayout rootView,
            @NonNull HGRoundRectBgButton btnLeft, @NonNull HGRoundRectBgButton btnRight,
            @NonNull HGNetworkImageView ivIcon, @NonNull ScrollView scrollLayout,
            @NonNull TextView tvAttention, @NonNull TextView tvCondition, @NonNull TextView tvName,
            @NonNull TextView tvWay) {
        // The constructor only stores references; @NonNull is not checked at run time, so bind is
        // the place where presence is enforced.
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.ivIcon = ivIcon;
        this.scrollLayout = scrollLayout;
        this.tvAttention = tvAttention;
        this.tvCondition = tvCondition;
        this.tvName = tvName;
        this.tvWay = tvWay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTreasureFinancialTaskDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root receives no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTreasureFinancialTaskDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned View is the layout root even when a parent is
        // given; the parent only supplies layout params here.
        View root = inflater.inflate(R.layout.activity_treasure_financial_task_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTreasureFinancialTaskDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step assigns id before searching, so a break leaves the failing id in the variable;
        // findViewById searches rootView and all its descendants, so children may sit at any
        // depth.
        missingId: {
            id = R.id.btnLeft;
            HGRoundRectBgButton btnLeft = rootView.findViewById(id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btnRight;
            HGRoundRectBgButton btnRight = rootView.findViewById(id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            HGNetworkImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.scrollLayout;
            ScrollView scrollLayout = rootView.findViewById(id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.tvAttention;
            TextView tvAttention = rootView.findViewById(id);
            if (tvAttention == null) {
                break missingId;
            }

            id = R.id.tvCondition;
            TextView tvCondition = rootView.findViewById(id);
            if (tvCondition == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvWay;
            TextView tvWay = rootView.findViewById(id);
            if (tvWay == null) {
                break missingId;
            }

            // All eight lookups succeeded; the cast needs a LinearLayout root and throws
            // ClassCastException otherwise.
            return new ActivityTreasureFinancialTaskDetailBinding((LinearLayout) rootView, btnLeft,
                    btnRight, ivIcon, scrollLayout, tvAttention, tvCondition, tvName, tvWay);
        }
        // Turns the numeric id into its resource name in package:type/entry form, so the message
        // names the view; for example, a missing tvWay with the others present gives a message
        // ending in id/tvWay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
