/*
 * Holds typed references to the child views of the work order detail layout, so screen code reads
 * them as fields instead of looking each one up again. The two inflate methods build the view tree
 * from the layout resource, optionally add it to a parent, and pass its root to bind. bind finds
 * each required child by ID in a fixed order. It stops at the first lookup that returns null and
 * throws with that ID's resource name; otherwise it builds the binding through the constructor.
 * After construction the object holds only final references, and getRoot hands back the root that
 * bind cast to LinearLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.EmptyDataView;

import org.hg.lib.view.HGNetworkImageView;
import org.hg.lib.view.HGRoundRectBgConstraintLayout;
import org.hg.lib.view.HGRoundRectBgLinearLayout;
import org.hg.lib.view.HGRoundRectBgTextView;
import org.hg.lib.view.ratingbar.HGRatingBar;

/**
 * A view binding class for the {@code R.layout.activity_work_order_detail} layout file.
 */
public final class ActivityWorkOrderDetailBinding implements ViewBinding {

    /**
     * The root view of the {@code activity_work_order_detail} layout file.
     *
     * @see #getRoot()
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The view binding for the {@code btnAppraiseService} view.
     *
     * @see org.hg.lib.view.HGRoundRectBgTextView
     */
    @NonNull
    public final HGRoundRectBgTextView btnAppraiseService;

    /**
     * The view binding for the {@code btnButton1} view.
     *
     * @see org.hg.lib.view.HGRoundRectBgTextView
     */
    @NonNull
    public final HGRoundRectBgTextView btnButton1;

    /**
     * The view binding for the {@code btnButton2} view.
     *
     * @see org.hg.lib.view.HGRoundRectBgTextView
     */
    @NonNull
    public final HGRoundRectBgTextView btnButton2;

    /**
     * The view binding for the {@code btnContactMerchant} view.
     *
     * @see org.hg.lib.view.HGRoundRectBgTextView
     */
    @NonNull
    public final HGRoundRectBgTextView btnContactMerchant;

    /**
     * The view binding for the {@code btnCopyMerchantReceiverInfo} view.
     *
     * @see org.hg.lib.view.HGRoundRectBgTextView
     */
    @NonNull
    public final HGRoundRectBgTextView btnCopyMerchantReceiverInfo;

    /**
     * The view binding for the {@code btnMerchantDetail} view.
     *
     * @see android.view.View
     */
    @NonNull
    public final View btnMerchantDetail;

    /**
     * The view binding for the {@code btnWordOrderCompleteInfo} view.
     *
     * @see org.hg.lib.view.HGRoundRectBgLinearLayout
     */
    @NonNull
    public final HGRoundRectBgLinearLayout btnWordOrderCompleteInfo;

    /**
     * The view binding for the {@code containerMerchnatInfo} view.
     *
     * @see org.hg.lib.view.HGRoundRectBgConstraintLayout
     */
    @NonNull
    public final HGRoundRectBgConstraintLayout containerMerchnatInfo;

    /**
     * The view binding for the {@code containerOfApplyReason} view.
     *
     * @see android.widget.LinearLayout
     */
    @NonNull
    public final LinearLayout containerOfApplyReason;

    /**
     * The view binding for the {@code containerOfBackAddress} view.
     *
     * @see android.widget.LinearLayout
     */
    @NonNull
    public final LinearLayout containerOfBackAddress;

    /**
     * The view binding for the {@code containerOfBottomButtons} view.
     *
     * @see android.widget.LinearLayout
     */
    @NonNull
    public final LinearLayout containerOfBottomButtons;

    /**
     * The view binding for the {@code containerOfMerchantReceiverAddress} view.
     *
     * @see org.hg.lib.view.HGRoundRectBgConstraintLayout
     */
    @NonNull
    public final HGRoundRectBgConstraintLayout containerOfMerchantReceiverAddress;

    /**
     * The view binding for the {@code containerOfOrderProgressDescription} view.
     *
     * @see org.hg.lib.view.HGRoundRectBgConstraintLayout
     */
    @NonNull
    public final HGRoundRectBgConstraintLayout containerOfOrderProgressDescription;

    /**
     * The view binding for the {@code containerOfStatus} view.
     *
     * @see android.widget.LinearLayout
     */
    @NonNull
    public final LinearLayout containerOfStatus;

    /**
     * The view binding for the {@code containerOfWorkOrderType} view.
     *
     * @see android.widget.LinearLayout
     */
    @NonNull
    public final LinearLayout containerOfWorkOrderType;

    /**
     * The view binding for the {@code emptyDataView} view.
     *
     * @see com.fenterex.home.iot.ui.view.EmptyDataView
     */
    @NonNull
    public final EmptyDataView emptyDataView;

    /**
     * The view binding for the {@code groupMerchantReceiverAddressInfo} view.
     *
     * @see androidx.constraintlayout.widget.Group
     */
    @NonNull
    public final Group groupMerchantReceiverAddressInfo;

    /**
     * The view binding for the {@code ivArrowProgressDetail} view.
     *
     * @see android.widget.ImageView
     */
    @NonNull
    public final ImageView ivArrowProgressDetail;

    /**
     * The view binding for the {@code ivGoodsPicture} view.
     *
     * @see org.hg.lib.view.HGNetworkImageView
     */
    @NonNull
    public final HGNetworkImageView ivGoodsPicture;

    /**
     * The view binding for the {@code labelMerchantInfo} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView labelMerchantInfo;

    /**
     * The view binding for the {@code labelMerchantName} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView labelMerchantName;

    /**
     * The view binding for the {@code labelMerchantRating} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView labelMerchantRating;

    /**
     * The view binding for the {@code labelMerchantReceiverAddress} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView labelMerchantReceiverAddress;

    /**
     * The view binding for the {@code labelMerchantReceiverAddressInfo} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView labelMerchantReceiverAddressInfo;

    /**
     * The view binding for the {@code labelMerchantReceiverName} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView labelMerchantReceiverName;

    /**
     * The view binding for the {@code labelPostWhenVerified} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView labelPostWhenVerified;

    /**
     * The view binding for the {@code rbMerchantRating} view.
     *
     * @see org.hg.lib.view.ratingbar.HGRatingBar
     */
    @NonNull
    public final HGRatingBar rbMerchantRating;

    /**
     * The view binding for the {@code recyclerViewPictures} view.
     *
     * @see androidx.recyclerview.widget.RecyclerView
     */
    @NonNull
    public final RecyclerView recyclerViewPictures;

    /**
     * The view binding for the {@code tvApplyReason} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvApplyReason;

    /**
     * The view binding for the {@code tvApplyTime} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvApplyTime;

    /**
     * The view binding for the {@code tvBackAddress} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvBackAddress;

    /**
     * The view binding for the {@code tvBackContactName} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvBackContactName;

    /**
     * The view binding for the {@code tvBackPhone} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvBackPhone;

    /**
     * The view binding for the {@code tvCompleteWorkOrderDesc} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvCompleteWorkOrderDesc;

    /**
     * The view binding for the {@code tvCompleteWorkOrderType} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvCompleteWorkOrderType;

    /**
     * The view binding for the {@code tvGoodsName} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvGoodsName;

    /**
     * The view binding for the {@code tvGoodsPrice} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvGoodsPrice;

    /**
     * The view binding for the {@code tvMerchantName} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvMerchantName;

    /**
     * The view binding for the {@code tvMerchantReceiverAddress} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvMerchantReceiverAddress;

    /**
     * The view binding for the {@code tvMerchantReceiverName} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvMerchantReceiverName;

    /**
     * The view binding for the {@code tvMerchantReceiverPhone} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvMerchantReceiverPhone;

    /**
     * The view binding for the {@code tvOrderProgressSubtitle} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvOrderProgressSubtitle;

    /**
     * The view binding for the {@code tvOrderProgressTitle} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvOrderProgressTitle;

    /**
     * The view binding for the {@code tvSelectedSku} view.
     *
     * @see org.hg.lib.view.HGRoundRectBgTextView
     */
    @NonNull
    public final HGRoundRectBgTextView tvSelectedSku;

    /**
     * The view binding for the {@code tvServiceProvideBy} view.
     *
     * @see org.hg.lib.view.HGRoundRectBgTextView
     */
    @NonNull
    public final HGRoundRectBgTextView tvServiceProvideBy;

    /**
     * The view binding for the {@code tvTotalCount} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvTotalCount;

    /**
     * The view binding for the {@code tvTotalPrice} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvTotalPrice;

    /**
     * The view binding for the {@code tvWorkOrderNo} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvWorkOrderNo;

    /**
     * The view binding for the {@code tvWorkOrderType} view.
     *
     * @see android.widget.TextView
     */
    @NonNull
    public final TextView tvWorkOrderType;

    public ActivityWorkOrderDetailBinding(@NonNull LinearLayout rootView,
                                           @NonNull HGRoundRectBgTextView btnAppraiseService,
                                           @NonNull HGRoundRectBgTextView btnButton1,
                                           @NonNull HGRoundRectBgTextView btnButton2,
                                           @NonNull HGRoundRectBgTextView btnContactMerchant,
                                           @NonNull HGRoundRectBgTextView btnCopyMerchantReceiverInfo,
                                           @NonNull View btnMerchantDetail,
                                           @NonNull HGRoundRectBgLinearLayout btnWordOrderCompleteInfo,
                                           @NonNull HGRoundRectBgConstraintLayout containerMerchnatInfo,
                                           @NonNull LinearLayout containerOfApplyReason,
                                           @NonNull LinearLayout containerOfBackAddress,
                                           @NonNull LinearLayout containerOfBottomButtons,
                                           @NonNull HGRoundRectBgConstraintLayout containerOfMerchantReceiverAddress,
                                           @NonNull HGRoundRectBgConstraintLayout containerOfOrderProgressDescription,
                                           @NonNull LinearLayout containerOfStatus,
                                           @NonNull LinearLayout containerOfWorkOrderType,
                                           @NonNull EmptyDataView emptyDataView,
                                           @NonNull Group groupMerchantReceiverAddressInfo,
                                           @NonNull ImageView ivArrowProgressDetail,
                                           @NonNull HGNetworkImageView ivGoodsPicture,
                                           @NonNull TextView labelMerchantInfo,
                                           @NonNull TextView labelMerchantName,
                                           @NonNull TextView labelMerchantRating,
                                           @NonNull TextView labelMerchantReceiverAddress,
                                           @NonNull TextView labelMerchantReceiverAddressInfo,
                                           @NonNull TextView labelMerchantReceiverName,
                                           @NonNull TextView labelPostWhenVerified,
                                           @NonNull HGRatingBar rbMerchantRating,
                                           @NonNull RecyclerView recyclerViewPictures,
                                           @NonNull TextView tvApplyReason, @NonNull TextView tvApplyTime,
                                           @NonNull TextView tvBackAddress, @NonNull TextView tvBackContactName,
                                           @NonNull TextView tvBackPhone,
                                           @NonNull TextView tvCompleteWorkOrderDesc,
                                           @NonNull TextView tvCompleteWorkOrderType,
                                           @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
                                           @NonNull TextView tvMerchantName,
                                           @NonNull TextView tvMerchantReceiverAddress,
                                           @NonNull TextView tvMerchantReceiverName,
                                           @NonNull TextView tvMerchantReceiverPhone,
                                           @NonNull TextView tvOrderProgressSubtitle,
                                           @NonNull TextView tvOrderProgressTitle,
                                           @NonNull HGRoundRectBgTextView tvSelectedSku,
                                           @NonNull HGRoundRectBgTextView tvServiceProvideBy,
                                           @NonNull TextView tvTotalCount, @NonNull TextView tvTotalPrice,
                                           @NonNull TextView tvWorkOrderNo,
                                           @NonNull TextView tvWorkOrderType) {
        // The root kept here is what getRoot returns. Holding it keeps the whole tree, and every
        // child below it, reachable for as long as the binding itself is referenced.
        this.rootView = rootView;
        this.btnAppraiseService = btnAppraiseService;
        this.btnButton1 = btnButton1;
        this.btnButton2 = btnButton2;
        this.btnContactMerchant = btnContactMerchant;
        this.btnCopyMerchantReceiverInfo = btnCopyMerchantReceiverInfo;
        // Declared as plain View, so only View methods are available on this field without a cast,
        // and bind accepts any view class found under this ID.
        this.btnMerchantDetail = btnMerchantDetail;
        this.btnWordOrderCompleteInfo = btnWordOrderCompleteInfo;
        // The field name matches the ID looked up in bind for the same view. Keep them in step if
        // either is renamed, since screen code refers to the field and bind refers to the ID.
        this.containerMerchnatInfo = containerMerchnatInfo;
        this.containerOfApplyReason = containerOfApplyReason;
        this.containerOfBackAddress = containerOfBackAddress;
        // Like every field, this one is final and set only here. A screen that needs a different
        // view tree must build a new binding rather than reassign fields.
        this.containerOfBottomButtons = containerOfBottomButtons;
        this.containerOfMerchantReceiverAddress = containerOfMerchantReceiverAddress;
        this.containerOfOrderProgressDescription = containerOfOrderProgressDescription;
        this.containerOfStatus = containerOfStatus;
        this.containerOfWorkOrderType = containerOfWorkOrderType;
        this.emptyDataView = emptyDataView;
        // A ConstraintLayout Group is itself a View, found by ID like the others. Changing its
        // visibility applies to all the views it references, so one call shows or hides them
        // together.
        this.groupMerchantReceiverAddressInfo = groupMerchantReceiverAddressInfo;
        this.ivArrowProgressDetail = ivArrowProgressDetail;
        // Only the reference is stored; loading any image into this view is left to callers.
        this.ivGoodsPicture = ivGoodsPicture;
        this.labelMerchantInfo = labelMerchantInfo;
        this.labelMerchantName = labelMerchantName;
        this.labelMerchantRating = labelMerchantRating;
        this.labelMerchantReceiverAddress = labelMerchantReceiverAddress;
        this.labelMerchantReceiverAddressInfo = labelMerchantReceiverAddressInfo;
        this.labelMerchantReceiverName = labelMerchantReceiverName;
        this.labelPostWhenVerified = labelPostWhenVerified;
        this.rbMerchantRating = rbMerchantRating;
        // The binding sets no adapter or other state on this list, so whatever it shows must be
        // attached by the caller after bind returns.
        this.recyclerViewPictures = recyclerViewPictures;
        this.tvApplyReason = tvApplyReason;
        this.tvApplyTime = tvApplyTime;
        this.tvBackAddress = tvBackAddress;
        this.tvBackContactName = tvBackContactName;
        this.tvBackPhone = tvBackPhone;
        this.tvCompleteWorkOrderDesc = tvCompleteWorkOrderDesc;
        this.tvCompleteWorkOrderType = tvCompleteWorkOrderType;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvMerchantName = tvMerchantName;
        this.tvMerchantReceiverAddress = tvMerchantReceiverAddress;
        this.tvMerchantReceiverName = tvMerchantReceiverName;
        this.tvMerchantReceiverPhone = tvMerchantReceiverPhone;
        this.tvOrderProgressSubtitle = tvOrderProgressSubtitle;
        this.tvOrderProgressTitle = tvOrderProgressTitle;
        // Fields are assigned in the same name order as the lookups in bind, so a missing
        // assignment is easy to spot by comparing the two lists.
        this.tvSelectedSku = tvSelectedSku;
        this.tvServiceProvideBy = tvServiceProvideBy;
        this.tvTotalCount = tvTotalCount;
        this.tvTotalPrice = tvTotalPrice;
        this.tvWorkOrderNo = tvWorkOrderNo;
        // These assignments touch only this object's fields and change nothing on the views, so
        // building a binding has no visible effect on the screen.
        this.tvWorkOrderType = tvWorkOrderType;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get layout methods on the
     * root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same instance on every call: the view that was passed to bind, stored by
        // reference.
        return rootView;
    }

    /**
     * Convenience for the case where the caller places the root itself, for example by passing it
     * to setContentView.
     */
    @NonNull
    public static ActivityWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means nothing is attached. The inflater then has no parent to
        // build layout params from, so the root's layout_ attributes in the resource are not
        // turned into layout params at this point.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. A non-null parent with false still
     * lets the inflater build layout params for the root from the parent's type without adding the
     * root to it.
     */
    @NonNull
    public static ActivityWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when the caller asked to attach. With true,
        // LayoutInflater would return the parent rather than the layout's own root, and bind needs
        // that root both to find the children and to cast it to LinearLayout.
        View root = inflater.inflate(R.layout.activity_work_order_detail, parent, false);
        // When attachToParent is true and parent is null, the next line throws
        // NullPointerException, so no binding is returned.
        if (attachToParent) {
            // addView appends the root as the parent's last child, using the layout params the
            // inflater built from parent above.
            parent.addView(root);
        }
        // Binding happens after attaching, so if a required child is missing, the exception is
        // thrown with the root already added to the parent.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout, including one set by setContentView, as
     * long as its subtree holds every required ID and the view itself is a LinearLayout. Lookups
     * run in name order, btnAppraiseService first and tvWorkOrderType last, so when several IDs
     * are absent the error names the first one in that order. Example: with both tvGoodsName and
     * btnButton1 gone, the message names btnButton1.
     */
    @NonNull
    public static ActivityWorkOrderDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed, which the code after the block turns into the error message.
        int id;
        // A labeled block, not a loop: break missingId jumps straight past the return to the error
        // path. The block ends in a return, so control can leave it only through a break. Every
        // line after the block therefore runs only after a failed lookup.
        missingId: {
            // id is set before each lookup, never after, so at any break it names exactly the view
            // that came back null.
            id = R.id.btnAppraiseService;
            // findViewById is generic and returns the type of the variable it is assigned to. If a
            // view with this ID exists but is of another class, the assignment throws
            // ClassCastException here instead of reaching the missing-ID message.
            HGRoundRectBgTextView btnAppraiseService = rootView.findViewById(id);
            // findViewById searches rootView and its descendants. A null result means no view in
            // that subtree carries the ID, and this is the only case that leads to the error path.
            if (btnAppraiseService == null) {
                // Leaves the block at once, so the later lookups are skipped and only the first
                // absent ID is reported.
                break missingId;
            }

            // Each step repeats the same three parts: record the ID, look it up, and break on
            // null. Adding a required view needs all three, plus a field, a constructor parameter
            // and an argument at the return, each in the matching position.
            id = R.id.btnButton1;
            HGRoundRectBgTextView btnButton1 = rootView.findViewById(id);
            if (btnButton1 == null) {
                break missingId;
            }

            id = R.id.btnButton2;
            HGRoundRectBgTextView btnButton2 = rootView.findViewById(id);
            if (btnButton2 == null) {
                break missingId;
            }

            id = R.id.btnContactMerchant;
            HGRoundRectBgTextView btnContactMerchant = rootView.findViewById(id);
            if (btnContactMerchant == null) {
                break missingId;
            }

            id = R.id.btnCopyMerchantReceiverInfo;
            HGRoundRectBgTextView btnCopyMerchantReceiverInfo = rootView.findViewById(id);
            if (btnCopyMerchantReceiverInfo == null) {
                break missingId;
            }

            // Typed as View, so any view class under this ID passes; only a null result fails.
            id = R.id.btnMerchantDetail;
            View btnMerchantDetail = rootView.findViewById(id);
            if (btnMerchantDetail == null) {
                break missingId;
            }

            id = R.id.btnWordOrderCompleteInfo;
            HGRoundRectBgLinearLayout btnWordOrderCompleteInfo = rootView.findViewById(id);
            if (btnWordOrderCompleteInfo == null) {
                break missingId;
            }

            // R.id constants are shared across the app's resources. If this ID stays defined
            // elsewhere but leaves this layout, the code still compiles, the lookup returns null,
            // and bind throws with this name.
            id = R.id.containerMerchnatInfo;
            HGRoundRectBgConstraintLayout containerMerchnatInfo = rootView.findViewById(id);
            if (containerMerchnatInfo == null) {
                break missingId;
            }

            id = R.id.containerOfApplyReason;
            LinearLayout containerOfApplyReason = rootView.findViewById(id);
            if (containerOfApplyReason == null) {
                break missingId;
            }

            id = R.id.containerOfBackAddress;
            LinearLayout containerOfBackAddress = rootView.findViewById(id);
            if (containerOfBackAddress == null) {
                break missingId;
            }

            id = R.id.containerOfBottomButtons;
            LinearLayout containerOfBottomButtons = rootView.findViewById(id);
            if (containerOfBottomButtons == null) {
                break missingId;
            }

            id = R.id.containerOfMerchantReceiverAddress;
            HGRoundRectBgConstraintLayout containerOfMerchantReceiverAddress = rootView.findViewById(id);
            if (containerOfMerchantReceiverAddress == null) {
                break missingId;
            }

            id = R.id.containerOfOrderProgressDescription;
            HGRoundRectBgConstraintLayout containerOfOrderProgressDescription = rootView.findViewById(id);
            if (containerOfOrderProgressDescription == null) {
                break missingId;
            }

            id = R.id.containerOfStatus;
            LinearLayout containerOfStatus = rootView.findViewById(id);
            if (containerOfStatus == null) {
                break missingId;
            }

            id = R.id.containerOfWorkOrderType;
            LinearLayout containerOfWorkOrderType = rootView.findViewById(id);
            if (containerOfWorkOrderType == null) {
                break missingId;
            }

            id = R.id.emptyDataView;
            EmptyDataView emptyDataView = rootView.findViewById(id);
            if (emptyDataView == null) {
                break missingId;
            }

            // The Group is looked up like any other view. If the layout lacks it, bind fails even
            // when every view the Group would reference is present.
            id = R.id.groupMerchantReceiverAddressInfo;
            Group groupMerchantReceiverAddressInfo = rootView.findViewById(id);
            if (groupMerchantReceiverAddressInfo == null) {
                break missingId;
            }

            id = R.id.ivArrowProgressDetail;
            ImageView ivArrowProgressDetail = rootView.findViewById(id);
            if (ivArrowProgressDetail == null) {
                break missingId;
            }

            id = R.id.ivGoodsPicture;
            HGNetworkImageView ivGoodsPicture = rootView.findViewById(id);
            if (ivGoodsPicture == null) {
                break missingId;
            }

            id = R.id.labelMerchantInfo;
            TextView labelMerchantInfo = rootView.findViewById(id);
            if (labelMerchantInfo == null) {
                break missingId;
            }

            id = R.id.labelMerchantName;
            TextView labelMerchantName = rootView.findViewById(id);
            if (labelMerchantName == null) {
                break missingId;
            }

            id = R.id.labelMerchantRating;
            TextView labelMerchantRating = rootView.findViewById(id);
            if (labelMerchantRating == null) {
                break missingId;
            }

            id = R.id.labelMerchantReceiverAddress;
            TextView labelMerchantReceiverAddress = rootView.findViewById(id);
            if (labelMerchantReceiverAddress == null) {
                break missingId;
            }

            id = R.id.labelMerchantReceiverAddressInfo;
            TextView labelMerchantReceiverAddressInfo = rootView.findViewById(id);
            if (labelMerchantReceiverAddressInfo == null) {
                break missingId;
            }

            id = R.id.labelMerchantReceiverName;
            TextView labelMerchantReceiverName = rootView.findViewById(id);
            if (labelMerchantReceiverName == null) {
                break missingId;
            }

            id = R.id.labelPostWhenVerified;
            TextView labelPostWhenVerified = rootView.findViewById(id);
            if (labelPostWhenVerified == null) {
                break missingId;
            }

            id = R.id.rbMerchantRating;
            HGRatingBar rbMerchantRating = rootView.findViewById(id);
            if (rbMerchantRating == null) {
                break missingId;
            }

            id = R.id.recyclerViewPictures;
            RecyclerView recyclerViewPictures = rootView.findViewById(id);
            if (recyclerViewPictures == null) {
                break missingId;
            }

            id = R.id.tvApplyReason;
            TextView tvApplyReason = rootView.findViewById(id);
            if (tvApplyReason == null) {
                break missingId;
            }

            id = R.id.tvApplyTime;
            TextView tvApplyTime = rootView.findViewById(id);
            if (tvApplyTime == null) {
                break missingId;
            }

            id = R.id.tvBackAddress;
            TextView tvBackAddress = rootView.findViewById(id);
            if (tvBackAddress == null) {
                break missingId;
            }

            id = R.id.tvBackContactName;
            TextView tvBackContactName = rootView.findViewById(id);
            if (tvBackContactName == null) {
                break missingId;
            }

            id = R.id.tvBackPhone;
            TextView tvBackPhone = rootView.findViewById(id);
            if (tvBackPhone == null) {
                break missingId;
            }

            id = R.id.tvCompleteWorkOrderDesc;
            TextView tvCompleteWorkOrderDesc = rootView.findViewById(id);
            if (tvCompleteWorkOrderDesc == null) {
                break missingId;
            }

            id = R.id.tvCompleteWorkOrderType;
            TextView tvCompleteWorkOrderType = rootView.findViewById(id);
            if (tvCompleteWorkOrderType == null) {
                break missingId;
            }

            id = R.id.tvGoodsName;
            TextView tvGoodsName = rootView.findViewById(id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tvGoodsPrice;
            TextView tvGoodsPrice = rootView.findViewById(id);
            if (tvGoodsPrice == null) {
                break missingId;
            }

            id = R.id.tvMerchantName;
            TextView tvMerchantName = rootView.findViewById(id);
            if (tvMerchantName == null) {
                break missingId;
            }

            id = R.id.tvMerchantReceiverAddress;
            TextView tvMerchantReceiverAddress = rootView.findViewById(id);
            if (tvMerchantReceiverAddress == null) {
                break missingId;
            }

            id = R.id.tvMerchantReceiverName;
            TextView tvMerchantReceiverName = rootView.findViewById(id);
            if (tvMerchantReceiverName == null) {
                break missingId;
            }

            id = R.id.tvMerchantReceiverPhone;
            TextView tvMerchantReceiverPhone = rootView.findViewById(id);
            if (tvMerchantReceiverPhone == null) {
                break missingId;
            }

            id = R.id.tvOrderProgressSubtitle;
            TextView tvOrderProgressSubtitle = rootView.findViewById(id);
            if (tvOrderProgressSubtitle == null) {
                break missingId;
            }

            id = R.id.tvOrderProgressTitle;
            TextView tvOrderProgressTitle = rootView.findViewById(id);
            if (tvOrderProgressTitle == null) {
                break missingId;
            }

            id = R.id.tvSelectedSku;
            HGRoundRectBgTextView tvSelectedSku = rootView.findViewById(id);
            if (tvSelectedSku == null) {
                break missingId;
            }

            id = R.id.tvServiceProvideBy;
            HGRoundRectBgTextView tvServiceProvideBy = rootView.findViewById(id);
            if (tvServiceProvideBy == null) {
                break missingId;
            }

            id = R.id.tvTotalCount;
            TextView tvTotalCount = rootView.findViewById(id);
            if (tvTotalCount == null) {
                break missingId;
            }

            id = R.id.tvTotalPrice;
            TextView tvTotalPrice = rootView.findViewById(id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tvWorkOrderNo;
            TextView tvWorkOrderNo = rootView.findViewById(id);
            if (tvWorkOrderNo == null) {
                break missingId;
            }

            // This is the last lookup. Passing it means all 49 required views were found.
            id = R.id.tvWorkOrderType;
            TextView tvWorkOrderType = rootView.findViewById(id);
            if (tvWorkOrderType == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout is the one check that is not a null test. A
            // root of any other class throws ClassCastException here, after every child was
            // already found. The arguments follow the constructor's parameter order, with the root
            // first.
            return new ActivityWorkOrderDetailBinding((LinearLayout) rootView, btnAppraiseService,
                    btnButton1, btnButton2, btnContactMerchant, btnCopyMerchantReceiverInfo,
                    btnMerchantDetail, btnWordOrderCompleteInfo, containerMerchnatInfo,
                    containerOfApplyReason, containerOfBackAddress, containerOfBottomButtons,
                    containerOfMerchantReceiverAddress, containerOfOrderProgressDescription,
                    containerOfStatus, containerOfWorkOrderType, emptyDataView,
                    groupMerchantReceiverAddressInfo, ivArrowProgressDetail, ivGoodsPicture,
                    labelMerchantInfo, labelMerchantName, labelMerchantRating,
                    labelMerchantReceiverAddress, labelMerchantReceiverAddressInfo,
                    labelMerchantReceiverName, labelPostWhenVerified, rbMerchantRating,
                    recyclerViewPictures, tvApplyReason, tvApplyTime, tvBackAddress,
                    tvBackContactName, tvBackPhone, tvCompleteWorkOrderDesc,
                    tvCompleteWorkOrderType, tvGoodsName, tvGoodsPrice, tvMerchantName,
                    tvMerchantReceiverAddress, tvMerchantReceiverName, tvMerchantReceiverPhone,
                    tvOrderProgressSubtitle, tvOrderProgressTitle, tvSelectedSku,
                    tvServiceProvideBy, tvTotalCount, tvTotalPrice, tvWorkOrderNo, tvWorkOrderType);
        }
        // getResourceName gives the full name in package:type/entry form, so a missing
        // tvWorkOrderNo yields a message ending in id/tvWorkOrderNo. If the ID is unknown to these
        // resources, this call throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
        // A screen that binds while being created fails at that point, rather than later on first
        // use of a field that would otherwise be null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
