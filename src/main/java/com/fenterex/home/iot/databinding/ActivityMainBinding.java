/*
 * Binds the activity_main layout to typed fields. inflate builds the view tree from
 * R.layout.activity_main and hands its root to bind, which looks up the frame and the bottom
 * navigation by id. bind stores both, with the root, in final fields. A layout missing either id
 * fails here with a NullPointerException naming that id, rather than later where the view is used.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenterex.home.iot.R;

/**
 * 首页 Main 页面ViewBinding类
 *
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameMain;

    @NonNull
    public final BottomNavigationView navigation;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameMain, @NonNull BottomNavigationView navigation) {
        this.rootView = rootView;
        this.frameMain = frameMain;
        this.navigation = navigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root rather than the
        // parent; parent still supplies layout params, and attaching is done by hand below so bind
        // searches the right view.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws; the one-argument
        // inflate passes null with false, which skips this.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out of this labeled block leaves it holding
        // the first id that was not found.
        missingId: {
            id = R.id.frameMain;
            FrameLayout frameMain = rootView.findViewById(id);
            if (frameMain == null) {
                break missingId;
            }

            id = R.id.navigation;
            BottomNavigationView navigation = rootView.findViewById(id);
            if (navigation == null) {
                break missingId;
            }

            // Reached only when both views were found; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) rootView, frameMain, navigation);
        }
        // getResourceName turns the numeric id into its "package:id/name" form so the failure
        // names the view, for example "com.fenterex.home.iot:id/navigation".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
