/*
 * Holds the nine child views of the activity_login layout, under a LinearLayout root. inflate
 * builds the tree from that layout and passes it to bind. bind looks up every child id in order
 * and constructs the object only when all are found. A missing view stops bind with a
 * NullPointerException naming that view's resource id.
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

import org.hg.lib.view.HGRoundRectBgButton;
import org.hg.lib.view.HGRoundRectBgEditText;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The View bind was given, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnForgetPassword;

    @NonNull
    public final HGRoundRectBgButton btnLogin;

    @NonNull
    public final HGRoundRectBgButton btnLoginTest;

    @NonNull
    public final TextView btnRegister;

    @NonNull
    public final HGRoundRectBgEditText etPassword;

    @NonNull
    public final HGRoundRectBgEditText etUsername;

    @NonNull
    public final ImageView ivShowPassword;

    @NonNull
    public final TextView tvAgree;

    /**
     * Looked up and stored as an ImageView, so the view under this id must be an ImageView or a
     * subclass.
     */
    @NonNull
    public final ImageView tvWechat;

    /**
     * Copies the nine children and the root into final fields without any null check of its own.
     */
    public ActivityLoginBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnForgetPassword, @NonNull HGRoundRectBgButton btnLogin,
            @NonNull HGRoundRectBgButton btnLoginTest, @NonNull TextView btnRegister,
            @NonNull HGRoundRectBgEditText etPassword, @NonNull HGRoundRectBgEditText etUsername,
            @NonNull ImageView ivShowPassword, @NonNull TextView tvAgree,
            @NonNull ImageView tvWechat) {
        this.rootView = rootView;
        this.btnForgetPassword = btnForgetPassword;
        this.btnLogin = btnLogin;
        this.btnLoginTest = btnLoginTest;
        this.btnRegister = btnRegister;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.ivShowPassword = ivShowPassword;
        this.tvAgree = tvAgree;
        this.tvWechat = tvWechat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and with no parent, so no container layout params are set on the root.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the root's layout params, because the inflater is told not to attach.
     * addView then attaches when asked, and it needs a non-null parent.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup, so a null result breaks out with id naming the absent view.
     * Later ids are never searched, and a view of the wrong class under a right id throws
     * ClassCastException at the assignment.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.btnForgetPassword;
            TextView btnForgetPassword = rootView.findViewById(id);
            if (btnForgetPassword == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            HGRoundRectBgButton btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnLoginTest;
            HGRoundRectBgButton btnLoginTest = rootView.findViewById(id);
            if (btnLoginTest == null) {
                break missingId;
            }

            id = R.id.btnRegister;
            TextView btnRegister = rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.etPassword;
            HGRoundRectBgEditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            // Example: when etPassword is found but etUsername is not, id stays R.id.etUsername.
            // The exception message ends with its package:id/etUsername name.
            id = R.id.etUsername;
            HGRoundRectBgEditText etUsername = rootView.findViewById(id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.ivShowPassword;
            ImageView ivShowPassword = rootView.findViewById(id);
            if (ivShowPassword == null) {
                break missingId;
            }

            id = R.id.tvAgree;
            TextView tvAgree = rootView.findViewById(id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tvWechat;
            ImageView tvWechat = rootView.findViewById(id);
            if (tvWechat == null) {
                break missingId;
            }

            // Only reached once all nine lookups returned views; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityLoginBinding((LinearLayout) rootView, btnForgetPassword, btnLogin,
                    btnLoginTest, btnRegister, etPassword, etUsername, ivShowPassword, tvAgree,
                    tvWechat);
        }
        // Converts the failing id to its readable resource name for the message; an id missing
        // from these resources makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
