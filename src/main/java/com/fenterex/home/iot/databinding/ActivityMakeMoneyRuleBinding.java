/*
 * Wraps the make-money rule layout, whose binding holds only its LinearLayout root and no child
 * views; inflate builds R.layout.activity_make_money_rule and bind wraps the result.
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

/**
 * 赚钱规则页面ViewBinding类
 *
 */
public final class ActivityMakeMoneyRuleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ActivityMakeMoneyRuleBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMakeMoneyRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMakeMoneyRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_make_money_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMakeMoneyRuleBinding bind(@NonNull View rootView) {
        // No findViewById call runs here, so this check is the only thing that stops a null root
        // from producing a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a LinearLayout.
        return new ActivityMakeMoneyRuleBinding((LinearLayout) rootView);
    }
}
