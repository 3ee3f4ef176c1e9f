/*
 * Binds the activity_treasure_withdraw_amount_detail layout: a LinearLayout root holding an
 * HGRoundRectBgTextView, an ImageView, a MagicIndicator, a TextView and a ViewPager. inflate
 * builds the layout unattached, adds it to the parent only when asked, and delegates to bind. bind
 * looks up the five required children by id and either builds the binding or throws
 * NullPointerException naming the first missing one. The MagicIndicator and ViewPager are exposed
 * as separate fields, and nothing here links them.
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
import androidx.viewpager.widget.ViewPager;

import com.fenterex.home.iot.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.hg.lib.view.HGRoundRectBgTextView;

public final class ActivityTreasureWithdrawAmountDetailBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HGRoundRectBgTextView btnWithdraw;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView tvTotalMoney;

    @NonNull
    public final ViewPager viewPager;

    public ActivityTreasureWithdrawAmountDetailBinding(@NonNull LinearLayout rootView,
            @NonNull HGRoundRectBgTextView btnWithdraw, @NonNull ImageView ivBanner,
            @NonNull MagicIndicator magicIndicator, @NonNull TextView tvTotalMoney,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.btnWithdraw = btnWithdraw;
        this.ivBanner = ivBanner;
        this.magicIndicator = magicIndicator;
        this.tvTotalMoney = tvTotalMoney;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTreasureWithdrawAmountDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTreasureWithdrawAmountDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root rather than the parent, so bind
        // receives the view that holds the ids.
        View root = inflater.inflate(R.layout.activity_treasure_withdraw_amount_detail, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTreasureWithdrawAmountDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in field order and stop at the first null, so only one missing id is ever
        // reported even when several views are absent.
        missingId: {
            id = R.id.btnWithdraw;
            HGRoundRectBgTextView btnWithdraw = rootView.findViewById(id);
            if (btnWithdraw == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            ImageView ivBanner = rootView.findViewById(id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.tvTotalMoney;
            TextView tvTotalMoney = rootView.findViewById(id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // All five children were found; a root that is not a LinearLayout throws
            // ClassCastException at this cast.
            return new ActivityTreasureWithdrawAmountDetailBinding((LinearLayout) rootView,
                    btnWithdraw, ivBanner, magicIndicator, tvTotalMoney, viewPager);
        }
        // getResourceName gives the readable name, e.g. a message ending in id/viewPager when only
        // the ViewPager lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
