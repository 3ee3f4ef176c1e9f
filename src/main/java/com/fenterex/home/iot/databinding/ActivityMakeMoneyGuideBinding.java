/*
 * Binds the make-money guide layout. inflate builds R.layout.activity_make_money_guide and passes
 * its root to bind, which finds seven child views by id and stores them, with the root, in final
 * fields. Lookups run in a fixed order from btnBack to titleBarBackground, and the first one that
 * returns null stops binding with a NullPointerException naming that id. The root is cast to
 * FrameLayout, so bind expects the top view of this layout, not a child or a parent.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;

import org.hg.lib.view.HGRoundRectBgButton;
import org.hg.lib.view.HGRoundRectBgTextView;
import org.hg.lib.view.HGStatusBarPlaceHolder;

/**
 * 赚钱秘籍页面 ViewBinding类
 *
 */
public final class ActivityMakeMoneyGuideBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final HGRoundRectBgButton btnGoToInvite;

    @NonNull
    public final HGRoundRectBgTextView btnMakeMoneyRule;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final HGStatusBarPlaceHolder statusBar2;

    @NonNull
    public final View titleBarBackground;

    public ActivityMakeMoneyGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
            @NonNull HGRoundRectBgButton btnGoToInvite,
            @NonNull HGRoundRectBgTextView btnMakeMoneyRule, @NonNull ImageView ivBg,
            @NonNull NestedScrollView scrollView, @NonNull HGStatusBarPlaceHolder statusBar2,
            @NonNull View titleBarBackground) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnGoToInvite = btnGoToInvite;
        this.btnMakeMoneyRule = btnMakeMoneyRule;
        this.ivBg = ivBg;
        this.scrollView = scrollView;
        this.statusBar2 = statusBar2;
        this.titleBarBackground = titleBarBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMakeMoneyGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMakeMoneyGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root; if it were true the parent would
        // be returned, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_make_money_guide, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMakeMoneyGuideBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id at the missing view; for
        // example, if both ivBg and scrollView are absent the message names ivBg, since it is
        // checked first.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnGoToInvite;
            HGRoundRectBgButton btnGoToInvite = rootView.findViewById(id);
            if (btnGoToInvite == null) {
                break missingId;
            }

            id = R.id.btnMakeMoneyRule;
            HGRoundRectBgTextView btnMakeMoneyRule = rootView.findViewById(id);
            if (btnMakeMoneyRule == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.statusBar2;
            HGStatusBarPlaceHolder statusBar2 = rootView.findViewById(id);
            if (statusBar2 == null) {
                break missingId;
            }

            id = R.id.titleBarBackground;
            // titleBarBackground is typed as plain View, so any view class carrying this id
            // passes; the typed lookups above instead throw ClassCastException if their id sits on
            // a view of another class.
            View titleBarBackground = rootView.findViewById(id);
            if (titleBarBackground == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the FrameLayout cast throws
            // ClassCastException if the root is another type.
            return new ActivityMakeMoneyGuideBinding((FrameLayout) rootView, btnBack, btnGoToInvite,
                    btnMakeMoneyRule, ivBg, scrollView, statusBar2, titleBarBackground);
        }
        // getResourceName gives the package:id/name form, so the message names the view, such as
        // com.fenterex.home.iot:id/btnBack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
