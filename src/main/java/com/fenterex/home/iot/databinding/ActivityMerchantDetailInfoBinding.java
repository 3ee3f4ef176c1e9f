/*
 * Binds the merchant detail layout. inflate builds R.layout.activity_merchant_detail_info and
 * passes its root to bind, which looks up three HGNetworkImageView and four TextView children by
 * id. bind stores them, with the LinearLayout root, in final fields. The binding itself sets no
 * content; callers fill the views through the fields. Binding stops at the first id not found and
 * throws a NullPointerException whose message carries that id's resource name.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGNetworkImageView;

/**
 * 商户详细信息页面 ViewBinding类
 *
 */
public final class ActivityMerchantDetailInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HGNetworkImageView ivMerchantAvatar;

    @NonNull
    public final HGNetworkImageView ivMerchantBusinessLicense1;

    @NonNull
    public final HGNetworkImageView ivMerchantBusinessLicense2;

    @NonNull
    public final TextView tvMerchantAddress;

    @NonNull
    public final TextView tvMerchantName;

    @NonNull
    public final TextView tvMerchantOpeningTime;

    @NonNull
    public final TextView tvMerchantPhone;

    /**
     * The constructor stores whatever it is given without checks; only bind ensures every view was
     * actually found.
     */
    public ActivityMerchantDetailInfoBinding(@NonNull LinearLayout rootView,
            @NonNull HGNetworkImageView ivMerchantAvatar,
            @NonNull HGNetworkImageView ivMerchantBusinessLicense1,
            @NonNull HGNetworkImageView ivMerchantBusinessLicense2,
            @NonNull TextView tvMerchantAddress, @NonNull TextView tvMerchantName,
            @NonNull TextView tvMerchantOpeningTime, @NonNull TextView tvMerchantPhone) {
        this.rootView = rootView;
        this.ivMerchantAvatar = ivMerchantAvatar;
        this.ivMerchantBusinessLicense1 = ivMerchantBusinessLicense1;
        this.ivMerchantBusinessLicense2 = ivMerchantBusinessLicense2;
        this.tvMerchantAddress = tvMerchantAddress;
        this.tvMerchantName = tvMerchantName;
        this.tvMerchantOpeningTime = tvMerchantOpeningTime;
        this.tvMerchantPhone = tvMerchantPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMerchantDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMerchantDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects;
        // attaching, when asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.activity_merchant_detail_info, parent, false);
        // With attachToParent true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMerchantDetailInfoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the error
        // path, with id still set to the view that was not found.
        missingId: {
            // Order matters only for the message: with several ids missing, the first in this
            // sequence, starting at ivMerchantAvatar, is the one reported.
            id = R.id.ivMerchantAvatar;
            HGNetworkImageView ivMerchantAvatar = rootView.findViewById(id);
            if (ivMerchantAvatar == null) {
                break missingId;
            }

            id = R.id.ivMerchantBusinessLicense1;
            HGNetworkImageView ivMerchantBusinessLicense1 = rootView.findViewById(id);
            if (ivMerchantBusinessLicense1 == null) {
                break missingId;
            }

            id = R.id.ivMerchantBusinessLicense2;
            // Both license images are required; a layout that has only ivMerchantBusinessLicense1
            // fails here.
            HGNetworkImageView ivMerchantBusinessLicense2 = rootView.findViewById(id);
            if (ivMerchantBusinessLicense2 == null) {
                break missingId;
            }

            id = R.id.tvMerchantAddress;
            TextView tvMerchantAddress = rootView.findViewById(id);
            if (tvMerchantAddress == null) {
                break missingId;
            }

            id = R.id.tvMerchantName;
            TextView tvMerchantName = rootView.findViewById(id);
            if (tvMerchantName == null) {
                break missingId;
            }

            id = R.id.tvMerchantOpeningTime;
            TextView tvMerchantOpeningTime = rootView.findViewById(id);
            if (tvMerchantOpeningTime == null) {
                break missingId;
            }

            id = R.id.tvMerchantPhone;
            TextView tvMerchantPhone = rootView.findViewById(id);
            if (tvMerchantPhone == null) {
                break missingId;
            }

            // Reached only when all seven views were found, so every field of the binding is
            // non-null; the cast requires a LinearLayout root.
            return new ActivityMerchantDetailInfoBinding((LinearLayout) rootView, ivMerchantAvatar,
                    ivMerchantBusinessLicense1, ivMerchantBusinessLicense2, tvMerchantAddress,
                    tvMerchantName, tvMerchantOpeningTime, tvMerchantPhone);
        }
        // The numeric id becomes its package:id/name form, such as
        // com.fenterex.home.iot:id/tvMerchantPhone when the phone text view is the first one
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
