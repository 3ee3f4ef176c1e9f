/*
 * Holds typed references to the views of the member detail layout so they can be read without
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind, which
 * finds nine required children by ID and stops at the first absent one. The constructor only
 * stores the references, and getRoot hands back the same root each time.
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

import org.hg.lib.view.HGNetworkImageView;

public final class ActivityTuyaMemberDetailBinding implements ViewBinding {
    /**
     * bind casts the passed view to LinearLayout, so the layout's top element must be one, or
     * binding fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView btnRemoveMember;
    @NonNull
    public final LinearLayout containerMemberName;
    @NonNull
    public final LinearLayout containerMemberRole;
    @NonNull
    public final HGNetworkImageView ivMemberAvatar;
    @NonNull
    public final ImageView ivMemberNameArrow;
    @NonNull
    public final ImageView ivMemberRoleArrow;
    @NonNull
    public final TextView tvMemberAccount;
    @NonNull
    public final TextView tvMemberName;
    @NonNull
    public final TextView tvMemberRole;

    /**
     * Stores the references as given without checks; bind is the path that ensures none of them is
     * null.
     */
    public ActivityTuyaMemberDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnRemoveMember, @NonNull LinearLayout containerMemberName,
            @NonNull LinearLayout containerMemberRole, @NonNull HGNetworkImageView ivMemberAvatar,
            @NonNull ImageView ivMemberNameArrow, @NonNull ImageView ivMemberRoleArrow,
            @NonNull TextView tvMemberAccount, @NonNull TextView tvMemberName,
            @NonNull TextView tvMemberRole) {
        this.rootView = rootView;
        this.btnRemoveMember = btnRemoveMember;
        this.containerMemberName = containerMemberName;
        this.containerMemberRole = containerMemberRole;
        this.ivMemberAvatar = ivMemberAvatar;
        this.ivMemberNameArrow = ivMemberNameArrow;
        this.ivMemberRoleArrow = ivMemberRoleArrow;
        this.tvMemberAccount = tvMemberAccount;
        this.tvMemberName = tvMemberName;
        this.tvMemberRole = tvMemberRole;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTuyaMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTuyaMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root rather than parent,
        // which is what bind needs; parent only supplies LayoutParams. If attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_tuya_member_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityTuyaMemberDetailBinding bind(@NonNull View rootView) {
        // Set before each findViewById so that, when a lookup returns null, the break leaves it
        // holding the missing view's ID.
        int id;
        missingId: {
            id = R.id.btnRemoveMember;
            // The generic result is cast to TextView here, so a view with this ID but another
            // class throws ClassCastException instead of reaching the null check.
            TextView btnRemoveMember = rootView.findViewById(id);
            if (btnRemoveMember == null) {
                break missingId;
            }

            id = R.id.containerMemberName;
            LinearLayout containerMemberName = rootView.findViewById(id);
            if (containerMemberName == null) {
                break missingId;
            }

            id = R.id.containerMemberRole;
            LinearLayout containerMemberRole = rootView.findViewById(id);
            if (containerMemberRole == null) {
                break missingId;
            }

            id = R.id.ivMemberAvatar;
            HGNetworkImageView ivMemberAvatar = rootView.findViewById(id);
            if (ivMemberAvatar == null) {
                break missingId;
            }

            id = R.id.ivMemberNameArrow;
            ImageView ivMemberNameArrow = rootView.findViewById(id);
            if (ivMemberNameArrow == null) {
                break missingId;
            }

            id = R.id.ivMemberRoleArrow;
            ImageView ivMemberRoleArrow = rootView.findViewById(id);
            if (ivMemberRoleArrow == null) {
                break missingId;
            }

            id = R.id.tvMemberAccount;
            TextView tvMemberAccount = rootView.findViewById(id);
            if (tvMemberAccount == null) {
                break missingId;
            }

            id = R.id.tvMemberName;
            TextView tvMemberName = rootView.findViewById(id);
            if (tvMemberName == null) {
                break missingId;
            }

            id = R.id.tvMemberRole;
            TextView tvMemberRole = rootView.findViewById(id);
            if (tvMemberRole == null) {
                break missingId;
            }

            return new ActivityTuyaMemberDetailBinding((LinearLayout) rootView, btnRemoveMember,
                    containerMemberName, containerMemberRole, ivMemberAvatar, ivMemberNameArrow,
                    ivMemberRoleArrow, tvMemberAccount, tvMemberName, tvMemberRole);
        }
        // Example: if tvMemberName is absent, getResourceName gives its package:id/tvMemberName
        // form and the message ends with it. Only the first missing ID in lookup order is
        // reported, and the cast of rootView never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
