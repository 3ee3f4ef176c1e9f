/*
 * Binds the merchant qualification layout. inflate builds
 * R.layout.activity_merchant_qualification, and bind finds two HGNetworkImageView children by id
 * and keeps them in final fields beside the LinearLayout root. These are the same two license ids
 * that the merchant detail binding also requires, but here they are the only children looked up. A
 * missing id throws a NullPointerException from bind instead of returning a partial binding.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;

/**
 * 商户资质信息 ViewBinding类
 *
 */
public final class ActivityMerchantQualificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HGNetworkImageView ivMerchantBusinessLicense1;

    @NonNull
    public final HGNetworkImageView ivMerchantBusinessLicense2;

    /**
     * The constructor checks nothing; bind is the path that guarantees both images were found.
     */
    public ActivityMerchantQualificationBinding(@NonNull LinearLayout rootView,
            @NonNull HGNetworkImageView ivMerchantBusinessLicense1,
            @NonNull HGNetworkImageView ivMerchantBusinessLicense2) {
        this.rootView = rootView;
        this.ivMerchantBusinessLicense1 = ivMerchantBusinessLicense1;
        this.ivMerchantBusinessLicense2 = ivMerchantBusinessLicense2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMerchantQualificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMerchantQualificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root because attachToRoot is false; with attachToParent true, parent
        // must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_merchant_qualification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMerchantQualificationBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup so the error path below can report it.
        missingId: {
            id = R.id.ivMerchantBusinessLicense1;
            HGNetworkImageView ivMerchantBusinessLicense1 = rootView.findViewById(id);
            if (ivMerchantBusinessLicense1 == null) {
                break missingId;
            }

            id = R.id.ivMerchantBusinessLicense2;
            HGNetworkImageView ivMerchantBusinessLicense2 = rootView.findViewById(id);
            if (ivMerchantBusinessLicense2 == null) {
                break missingId;
            }

            // Both images were found; the cast throws ClassCastException unless the root is a
            // LinearLayout.
            return new ActivityMerchantQualificationBinding((LinearLayout) rootView,
                    ivMerchantBusinessLicense1, ivMerchantBusinessLicense2);
        }
        // The message carries the resource name of the id that last failed, for example
        // "com.fenterex.home.iot:id/ivMerchantBusinessLicense2" when only the second image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
