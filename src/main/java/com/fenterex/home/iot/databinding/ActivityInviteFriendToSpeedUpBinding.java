/*
 * Holds the views of the activity_invite_friend_to_speed_up layout behind a FrameLayout root. It
 * declares the same thirteen child fields and looks up the same ids in the same order as
 * ActivityInviteFriendBinding, but inflates a different layout resource. inflate creates the tree
 * and calls bind. bind finds every child and throws with the first missing id's name before any
 * object exists.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.EmptyDataView;

import org.hg.lib.view.HGRoundRectBgButton;
import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivityInviteFriendToSpeedUpBinding implements ViewBinding {
    /**
     * Holds the exact View passed to bind after a cast to FrameLayout; getRoot exposes it.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final HGRoundRectBgButton btnInvite;

    @NonNull
    public final EmptyDataView emptyDataView;

    @NonNull
    public final ImageView ivBackgroundClosed;

    @NonNull
    public final ImageView ivPictureOfStep1;

    @NonNull
    public final ImageView ivPictureOfStep2;

    @NonNull
    public final ImageView ivPictureOfStep3;

    @NonNull
    public final TextView labelInviteGuide;

    @NonNull
    public final HGRoundRectBgTextView labelStep1;

    @NonNull
    public final HGRoundRectBgTextView labelStep2;

    @NonNull
    public final HGRoundRectBgTextView labelStep3;

    @NonNull
    public final TextView tvContentOfStep1;

    @NonNull
    public final TextView tvContentOfStep2;

    @NonNull
    public final TextView tvContentOfStep3;

    /**
     * Assigns each argument to its final field with no checks. Going through bind is what
     * guarantees the views are non-null and of the declared classes.
     */
    public ActivityInviteFriendToSpeedUpBinding(@NonNull FrameLayout rootView,
            @NonNull HGRoundRectBgButton btnInvite, @NonNull EmptyDataView emptyDataView,
            @NonNull ImageView ivBackgroundClosed, @NonNull ImageView ivPictureOfStep1,
            @NonNull ImageView ivPictureOfStep2, @NonNull ImageView ivPictureOfStep3,
            @NonNull TextView labelInviteGuide, @NonNull HGRoundRectBgTextView labelStep1,
            @NonNull HGRoundRectBgTextView labelStep2, @NonNull HGRoundRectBgTextView labelStep3,
            @NonNull TextView tvContentOfStep1, @NonNull TextView tvContentOfStep2,
            @NonNull TextView tvContentOfStep3) {
        this.rootView = rootView;
        this.btnInvite = btnInvite;
        this.emptyDataView = emptyDataView;
        this.ivBackgroundClosed = ivBackgroundClosed;
        this.ivPictureOfStep1 = ivPictureOfStep1;
        this.ivPictureOfStep2 = ivPictureOfStep2;
        this.ivPictureOfStep3 = ivPictureOfStep3;
        this.labelInviteGuide = labelInviteGuide;
        this.labelStep1 = labelStep1;
        this.labelStep2 = labelStep2;
        this.labelStep3 = labelStep3;
        this.tvContentOfStep1 = tvContentOfStep1;
        this.tvContentOfStep2 = tvContentOfStep2;
        this.tvContentOfStep3 = tvContentOfStep3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to passing a null parent and false: nothing is attached and no container layout
     * params are applied to the root.
     */
    @NonNull
    public static ActivityInviteFriendToSpeedUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only so the root gets layout params that suit it. The
     * inflater never attaches, so with attachToParent true the addView call below does it, and
     * parent must then be non-null.
     */
    @NonNull
    public static ActivityInviteFriendToSpeedUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_invite_friend_to_speed_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Thirteen guarded lookups run in a fixed order inside the labelled block. id is set before
     * each findViewById, so on a null result the break leaves id holding that view's id and the
     * remaining lookups are skipped. Each result is cast to the local's declared type, so a wrong
     * widget class under a matching id fails with ClassCastException at that assignment.
     */
    @NonNull
    public static ActivityInviteFriendToSpeedUpBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.btnInvite;
            HGRoundRectBgButton btnInvite = rootView.findViewById(id);
            if (btnInvite == null) {
                break missingId;
            }

            id = R.id.emptyDataView;
            EmptyDataView emptyDataView = rootView.findViewById(id);
            if (emptyDataView == null) {
                break missingId;
            }

            id = R.id.ivBackgroundClosed;
            ImageView ivBackgroundClosed = rootView.findViewById(id);
            if (ivBackgroundClosed == null) {
                break missingId;
            }

            // Example: if btnInvite, emptyDataView and ivBackgroundClosed exist but
            // ivPictureOfStep1 does not, id is R.id.ivPictureOfStep1 when the block exits. The
            // message then names that entry.
            id = R.id.ivPictureOfStep1;
            ImageView ivPictureOfStep1 = rootView.findViewById(id);
            if (ivPictureOfStep1 == null) {
                break missingId;
            }

            id = R.id.ivPictureOfStep2;
            ImageView ivPictureOfStep2 = rootView.findViewById(id);
            if (ivPictureOfStep2 == null) {
                break missingId;
            }

            id = R.id.ivPictureOfStep3;
            ImageView ivPictureOfStep3 = rootView.findViewById(id);
            if (ivPictureOfStep3 == null) {
                break missingId;
            }

            id = R.id.labelInviteGuide;
            TextView labelInviteGuide = rootView.findViewById(id);
            if (labelInviteGuide == null) {
                break missingId;
            }

            id = R.id.labelStep1;
            HGRoundRectBgTextView labelStep1 = rootView.findViewById(id);
            if (labelStep1 == null) {
                break missingId;
            }

            id = R.id.labelStep2;
            HGRoundRectBgTextView labelStep2 = rootView.findViewById(id);
            if (labelStep2 == null) {
                break missingId;
            }

            id = R.id.labelStep3;
            HGRoundRectBgTextView labelStep3 = rootView.findViewById(id);
            if (labelStep3 == null) {
                break missingId;
            }

            id = R.id.tvContentOfStep1;
            TextView tvContentOfStep1 = rootView.findViewById(id);
            if (tvContentOfStep1 == null) {
                break missingId;
            }

            id = R.id.tvContentOfStep2;
            TextView tvContentOfStep2 = rootView.findViewById(id);
            if (tvContentOfStep2 == null) {
                break missingId;
            }

            id = R.id.tvContentOfStep3;
            TextView tvContentOfStep3 = rootView.findViewById(id);
            if (tvContentOfStep3 == null) {
                break missingId;
            }

            // Only reachable when no lookup broke out; the root must actually be a FrameLayout for
            // this cast to succeed.
            return new ActivityInviteFriendToSpeedUpBinding((FrameLayout) rootView, btnInvite,
                    emptyDataView, ivBackgroundClosed, ivPictureOfStep1, ivPictureOfStep2,
                    ivPictureOfStep3, labelInviteGuide, labelStep1, labelStep2, labelStep3,
                    tvContentOfStep1, tvContentOfStep2, tvContentOfStep3);
        }
        // The numeric id becomes a package:type/entry string through the view's Resources, which
        // throw Resources.NotFoundException for an id they do not hold.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
