/*
 * Gives typed access to the message center layout. Its LinearLayout root holds three
 * HGRoundRectBgConstraintLayout containers, three HGColoredImageView icons and three TextView
 * labels, each set named Family, Notify and Report. It also holds three numbered LinearLayouts,
 * three numbered HGRoundRectBgFrameLayout views and an HGNoSlideViewPager. The two inflate
 * overloads build the view tree and lead into bind, which checks sixteen IDs in a fixed order and
 * throws on the first absent one. Otherwise the constructor keeps every reference in a public
 * final field for the life of the binding.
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

import org.hg.lib.view.HGColoredImageView;
import org.hg.lib.view.HGNoSlideViewPager;
import org.hg.lib.view.HGRoundRectBgConstraintLayout;
import org.hg.lib.view.HGRoundRectBgFrameLayout;

/**
 * After bind succeeds every field is non-null and final, so callers read views directly but cannot
 * replace any of them.
 */
public final class ActivityTuyaMessageCenterBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerOfImgText1;

    @NonNull
    public final LinearLayout containerOfImgText2;

    @NonNull
    public final LinearLayout containerOfImgText3;

    @NonNull
    public final HGRoundRectBgConstraintLayout containerOfMessageFamily;

    @NonNull
    public final HGRoundRectBgConstraintLayout containerOfMessageNotify;

    @NonNull
    public final HGRoundRectBgConstraintLayout containerOfMessageReport;

    /**
     * dot1, dot2 and dot3 are looked up separately from the named groups, and the binding records
     * no link between a dot and a group.
     */
    @NonNull
    public final HGRoundRectBgFrameLayout dot1;

    @NonNull
    public final HGRoundRectBgFrameLayout dot2;

    @NonNull
    public final HGRoundRectBgFrameLayout dot3;

    @NonNull
    public final HGColoredImageView ivMessageFamily;

    @NonNull
    public final HGColoredImageView ivMessageNotify;

    @NonNull
    public final HGColoredImageView ivMessageReport;

    @NonNull
    public final TextView tvMessageFamily;

    @NonNull
    public final TextView tvMessageNotify;

    @NonNull
    public final TextView tvMessageReport;

    /**
     * Required like every other field: a layout without this ID fails in bind even when every
     * message view is present.
     */
    @NonNull
    public final HGNoSlideViewPager viewPager;

    /**
     * Takes seventeen references, root first and then the fields in declaration order. Arguments
     * are positional and several share a type, so swapping two of the same type compiles but binds
     * the wrong views.
     */
    public ActivityTuyaMessageCenterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerOfImgText1, @NonNull LinearLayout containerOfImgText2,
            @NonNull LinearLayout containerOfImgText3,
            @NonNull HGRoundRectBgConstraintLayout containerOfMessageFamily,
            @NonNull HGRoundRectBgConstraintLayout containerOfMessageNotify,
            @NonNull HGRoundRectBgConstraintLayout containerOfMessageReport,
            @NonNull HGRoundRectBgFrameLayout dot1, @NonNull HGRoundRectBgFrameLayout dot2,
            @NonNull HGRoundRectBgFrameLayout dot3, @NonNull HGColoredImageView ivMessageFamily,
            @NonNull HGColoredImageView ivMessageNotify,
            @NonNull HGColoredImageView ivMessageReport, @NonNull TextView tvMessageFamily,
            @NonNull TextView tvMessageNotify, @NonNull TextView tvMessageReport,
            @NonNull HGNoSlideViewPager viewPager) {
        this.rootView = rootView;
        this.containerOfImgText1 = containerOfImgText1;
        this.containerOfImgText2 = containerOfImgText2;
        this.containerOfImgText3 = containerOfImgText3;
        this.containerOfMessageFamily = containerOfMessageFamily;
        this.containerOfMessageNotify = containerOfMessageNotify;
        this.containerOfMessageReport = containerOfMessageReport;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.ivMessageFamily = ivMessageFamily;
        this.ivMessageNotify = ivMessageNotify;
        this.ivMessageReport = ivMessageReport;
        this.tvMessageFamily = tvMessageFamily;
        this.tvMessageNotify = tvMessageNotify;
        this.tvMessageReport = tvMessageReport;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTuyaMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent and no attach; the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTuyaMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies LayoutParams. The add is done separately below so that
        // inflate returns the inflated root itself.
        View root = inflater.inflate(R.layout.activity_tuya_message_center, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException before
        // any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTuyaMessageCenterBinding bind(@NonNull View rootView) {
        // Tracks the most recent lookup so the code after the labeled block can name the view that
        // was missing.
        int id;
        // The labeled block is a single exit for all sixteen checks: every break skips the
        // constructor call and lands on the throw.
        missingId: {
            id = R.id.containerOfImgText1;
            LinearLayout containerOfImgText1 = rootView.findViewById(id);
            if (containerOfImgText1 == null) {
                break missingId;
            }

            id = R.id.containerOfImgText2;
            LinearLayout containerOfImgText2 = rootView.findViewById(id);
            if (containerOfImgText2 == null) {
                break missingId;
            }

            id = R.id.containerOfImgText3;
            LinearLayout containerOfImgText3 = rootView.findViewById(id);
            if (containerOfImgText3 == null) {
                break missingId;
            }

            id = R.id.containerOfMessageFamily;
            // Assigning the generic result to this custom type inserts a cast. An element with
            // this ID but another class therefore fails with ClassCastException, not the
            // missing-view error.
            HGRoundRectBgConstraintLayout containerOfMessageFamily = rootView.findViewById(id);
            if (containerOfMessageFamily == null) {
                break missingId;
            }

            id = R.id.containerOfMessageNotify;
            HGRoundRectBgConstraintLayout containerOfMessageNotify = rootView.findViewById(id);
            if (containerOfMessageNotify == null) {
                break missingId;
            }

            id = R.id.containerOfMessageReport;
            HGRoundRectBgConstraintLayout containerOfMessageReport = rootView.findViewById(id);
            if (containerOfMessageReport == null) {
                break missingId;
            }

            id = R.id.dot1;
            HGRoundRectBgFrameLayout dot1 = rootView.findViewById(id);
            if (dot1 == null) {
                break missingId;
            }

            id = R.id.dot2;
            HGRoundRectBgFrameLayout dot2 = rootView.findViewById(id);
            if (dot2 == null) {
                break missingId;
            }

            id = R.id.dot3;
            HGRoundRectBgFrameLayout dot3 = rootView.findViewById(id);
            if (dot3 == null) {
                break missingId;
            }

            id = R.id.ivMessageFamily;
            HGColoredImageView ivMessageFamily = rootView.findViewById(id);
            if (ivMessageFamily == null) {
                break missingId;
            }

            id = R.id.ivMessageNotify;
            HGColoredImageView ivMessageNotify = rootView.findViewById(id);
            if (ivMessageNotify == null) {
                break missingId;
            }

            id = R.id.ivMessageReport;
            HGColoredImageView ivMessageReport = rootView.findViewById(id);
            if (ivMessageReport == null) {
                break missingId;
            }

            id = R.id.tvMessageFamily;
            TextView tvMessageFamily = rootView.findViewById(id);
            if (tvMessageFamily == null) {
                break missingId;
            }

            id = R.id.tvMessageNotify;
            TextView tvMessageNotify = rootView.findViewById(id);
            if (tvMessageNotify == null) {
                break missingId;
            }

            id = R.id.tvMessageReport;
            TextView tvMessageReport = rootView.findViewById(id);
            if (tvMessageReport == null) {
                break missingId;
            }

            id = R.id.viewPager;
            HGNoSlideViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Runs only after all sixteen children are non-null; the argument order must match the
            // constructor's parameter order.
            return new ActivityTuyaMessageCenterBinding((LinearLayout) rootView, containerOfImgText1, containerOfImgText2, containerOfImgText3, containerOfMessageFamily, containerOfMessageNotify, containerOfMessageReport, dot1, dot2, dot3, ivMessageFamily, ivMessageNotify, ivMessageReport, tvMessageFamily, tvMessageNotify, tvMessageReport, viewPager);
        }
        // Example: with the first thirteen lookups succeeding but tvMessageFamily absent, id still
        // holds R.id.tvMessageFamily and the exception names that entry. tvMessageNotify,
        // tvMessageReport and viewPager are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
