/*
 * Wraps the activity_swipe_refresh_recycler_view layout and exposes only its LinearLayout root,
 * because this binding holds no child views. inflate creates the hierarchy and hands the root to
 * bind, which checks it for null and casts it.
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

public final class ActivitySwipeRefreshRecyclerViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public ActivitySwipeRefreshRecyclerViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySwipeRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySwipeRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned View as the layout root; it is attached below only on
        // request, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_swipe_refresh_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySwipeRefreshRecyclerViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No children are looked up, so any LinearLayout root binds, and a root of another type
        // throws ClassCastException.
        return new ActivitySwipeRefreshRecyclerViewBinding((LinearLayout) rootView);
    }
}
