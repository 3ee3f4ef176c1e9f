/*
 * Holds direct references to the views of the work order comment layout so the screen can use them
 * without repeated lookups. Callers get an instance from inflate, which loads
 * activity_work_order_comment and passes the root to bind, or they call bind on a root that is
 * already inflated. bind looks up each required child by ID in a fixed order and creates the
 * binding only when every lookup succeeds. The first view it cannot find stops it with a
 * NullPointerException that names that view's resource. Every view field is final and is set only
 * by the constructor, so a binding never changes after it is created.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.EmptyDataView;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgTextView;
import org.hg.lib.view.ratingbar.HGRatingBar;

/**
 * 工单评价
 */
public final class ActivityWorkOrderCommentBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
     * ConstraintLayout, so the layout's top element must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HGRoundRectBgTextView btnSubmit;

    @NonNull
    public final ScrollView containerOfContent;

    @NonNull
    public final EmptyDataView emptyDataView;

    /**
     * 评价内容
     */
    @NonNull
    public final EditText etCommentContent;

    /**
     * 商户LOGO
     */
    @NonNull
    public final HGNetworkImageView ivMerchantAvatar;

    @NonNull
    public final ImageView ivOrderStatus;

    @NonNull
    public final HGRatingBar rbDressRatting;

    @NonNull
    public final HGRatingBar rbInstallRatting;

    /**
     * 服务
     */
    @NonNull
    public final HGRatingBar rbServiceRatting;

    @NonNull
    public final RecyclerView recyclerViewPictures;

    @NonNull
    public final TextView tvDressRatingContent;

    @NonNull
    public final TextView tvInstallRatingContent;

    @NonNull
    public final TextView tvMerchantName;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvOrderStatusDesc;

    @NonNull
    public final TextView tvServiceRatingContent;

    @NonNull
    public final TextView tvTextLength;

    public ActivityWorkOrderCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull HGRoundRectBgTextView btnSubmit, @NonNull ScrollView containerOfContent,
            @NonNull EmptyDataView emptyDataView, @NonNull EditText etCommentContent,
            @NonNull HGNetworkImageView ivMerchantAvatar, @NonNull ImageView ivOrderStatus,
            @NonNull HGRatingBar rbDressRatting, @NonNull HGRatingBar rbInstallRatting,
            @NonNull HGRatingBar rbServiceRatting, @NonNull RecyclerView recyclerViewPictures,
            @NonNull TextView tvDressRatingContent, @NonNull TextView tvInstallRatingContent,
            @NonNull TextView tvMerchantName, @NonNull TextView tvOrderStatus,
            @NonNull TextView tvOrderStatusDesc, @NonNull TextView tvServiceRatingContent,
            @NonNull TextView tvTextLength) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.containerOfContent = containerOfContent;
        this.emptyDataView = emptyDataView;
        this.etCommentContent = etCommentContent;
        this.ivMerchantAvatar = ivMerchantAvatar;
        this.ivOrderStatus = ivOrderStatus;
        this.rbDressRatting = rbDressRatting;
        this.rbInstallRatting = rbInstallRatting;
        this.rbServiceRatting = rbServiceRatting;
        this.recyclerViewPictures = recyclerViewPictures;
        this.tvDressRatingContent = tvDressRatingContent;
        this.tvInstallRatingContent = tvInstallRatingContent;
        this.tvMerchantName = tvMerchantName;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderStatusDesc = tvOrderStatusDesc;
        this.tvServiceRatingContent = tvServiceRatingContent;
        this.tvTextLength = tvTextLength;
    }

    /**
     * Returns the same root that was stored at construction, typed as ConstraintLayout rather than
     * plain View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWorkOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false even when a parent is given. The parent then
        // only supplies layout params, and inflate returns the layout's own root, which is what
        // bind needs. Passing true would return the parent, and bind would search and cast the
        // wrong view.
        View root = inflater.inflate(R.layout.activity_work_order_comment, parent, false);
        // Attaching is done by hand after inflation. When attachToParent is true, parent must be
        // non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorkOrderCommentBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break the error message can name the
        // exact view that was missing.
        int id;
        // The labeled block gives a single failure exit. Each failed lookup breaks out, skips the
        // constructor call and falls through to the throw. Lookups run in the listed order, so if
        // both btnSubmit and tvTextLength were missing, only btnSubmit would be reported.
        missingId: {
            id = R.id.btnSubmit;
            HGRoundRectBgTextView btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.containerOfContent;
            ScrollView containerOfContent = rootView.findViewById(id);
            if (containerOfContent == null) {
                break missingId;
            }

            id = R.id.emptyDataView;
            EmptyDataView emptyDataView = rootView.findViewById(id);
            if (emptyDataView == null) {
                break missingId;
            }

            id = R.id.etCommentContent;
            EditText etCommentContent = rootView.findViewById(id);
            if (etCommentContent == null) {
                break missingId;
            }

            id = R.id.ivMerchantAvatar;
            HGNetworkImageView ivMerchantAvatar = rootView.findViewById(id);
            if (ivMerchantAvatar == null) {
                break missingId;
            }

            id = R.id.ivOrderStatus;
            ImageView ivOrderStatus = rootView.findViewById(id);
            if (ivOrderStatus == null) {
                break missingId;
            }

            id = R.id.rbDressRatting;
            HGRatingBar rbDressRatting = rootView.findViewById(id);
            if (rbDressRatting == null) {
                break missingId;
            }

            id = R.id.rbInstallRatting;
            HGRatingBar rbInstallRatting = rootView.findViewById(id);
            if (rbInstallRatting == null) {
                break missingId;
            }

            id = R.id.rbServiceRatting;
            HGRatingBar rbServiceRatting = rootView.findViewById(id);
            if (rbServiceRatting == null) {
                break missingId;
            }

            id = R.id.recyclerViewPictures;
            RecyclerView recyclerViewPictures = rootView.findViewById(id);
            if (recyclerViewPictures == null) {
                break missingId;
            }

            id = R.id.tvDressRatingContent;
            TextView tvDressRatingContent = rootView.findViewById(id);
            if (tvDressRatingContent == null) {
                break missingId;
            }

            id = R.id.tvInstallRatingContent;
            TextView tvInstallRatingContent = rootView.findViewById(id);
            if (tvInstallRatingContent == null) {
                break missingId;
            }

            id = R.id.tvMerchantName;
            TextView tvMerchantName = rootView.findViewById(id);
            if (tvMerchantName == null) {
                break missingId;
            }

            id = R.id.tvOrderStatus;
            TextView tvOrderStatus = rootView.findViewById(id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tvOrderStatusDesc;
            TextView tvOrderStatusDesc = rootView.findViewById(id);
            if (tvOrderStatusDesc == null) {
                break missingId;
            }

            id = R.id.tvServiceRatingContent;
            TextView tvServiceRatingContent = rootView.findViewById(id);
            if (tvServiceRatingContent == null) {
                break missingId;
            }

            id = R.id.tvTextLength;
            TextView tvTextLength = rootView.findViewById(id);
            if (tvTextLength == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned views. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityWorkOrderCommentBinding((ConstraintLayout) rootView, btnSubmit,
                    containerOfContent, emptyDataView, etCommentContent, ivMerchantAvatar,
                    ivOrderStatus, rbDressRatting, rbInstallRatting, rbServiceRatting,
                    recyclerViewPictures, tvDressRatingContent, tvInstallRatingContent,
                    tvMerchantName, tvOrderStatus, tvOrderStatusDesc, tvServiceRatingContent,
                    tvTextLength);
        }
        // Converts the numeric ID left in id into its full resource name, in package:type/entry
        // form, so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
