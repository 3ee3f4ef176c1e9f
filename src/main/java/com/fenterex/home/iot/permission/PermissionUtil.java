package com.fenterex.home.iot.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runtime permission requests. Callers name permissions or permission groups
 * ("android.permission-group.LOCATION", "...STORAGE", "...CAMERA"); what is not granted yet is asked
 * for through {@link PermissionActivity}, a transparent screen that needs no caller activity.
 */
public class PermissionUtil {

    public static Application application;
    /**
     * The request waiting for the system dialog's answer; one at a time.
     */
    public static PermissionUtil pending;

    public final List<String> permissions = new ArrayList<>();
    public FullCallback callback;

    public static void init(Application app) {
        application = app;
    }

    public static PermissionUtil permission(String... permissionsOrGroups) {
        PermissionUtil util = new PermissionUtil();
        for (String name : permissionsOrGroups) {
            switch (name) {
                case "android.permission-group.LOCATION":
                    Collections.addAll(util.permissions, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                    break;
                case "android.permission-group.STORAGE":
                    Collections.addAll(util.permissions, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    break;
                case "android.permission-group.CAMERA":
                    util.permissions.add(Manifest.permission.CAMERA);
                    break;
                default:
                    util.permissions.add(name);
            }
        }
        return util;
    }

    public PermissionUtil callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Answers at once when everything is granted already, otherwise after the system dialog.
     */
    public void request() {
        if (denied().isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions));
            return;
        }
        pending = this;
        application.startActivity(new Intent(application, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(application, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        return denied;
    }

    /**
     * Reports to the callback once the system dialog has answered; a denied permission whose
     * rationale the system will no longer show counts as denied forever.
     */
    private void onResult(Activity activity) {
        List<String> denied = denied();
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions));
            return;
        }
        List<String> deniedForever = new ArrayList<>();
        for (String p : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                deniedForever.add(p);
            }
        }
        callback.onDenied(deniedForever, denied);
    }

    /**
     * Calls back only when the camera may be used; when it is denied forever, offers the app's
     * settings page.
     */
    public static void requestCameraPermission(final Activity activity, final PermissionSuccessCallback callback) {
        permission("android.permission-group.CAMERA").callback(new FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                callback.onSuccess();
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                if (!deniedForever.isEmpty()) {
                    DialogHelper.showOpenAppSettingDialog(activity, deniedForever);
                }
            }
        }).request();
    }

    public interface FullCallback {
        void onGranted(List<String> granted);

        /**
         * deniedForever is the part of denied that the system will not ask for again.
         */
        void onDenied(List<String> deniedForever, List<String> denied);
    }

    public interface PermissionSuccessCallback {
        void onSuccess();
    }

    /**
     * Transparent screen that shows the system permission dialog for {@link #pending} and closes.
     */
    public static class PermissionActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (pending == null) {
                finish();
                return;
            }
            List<String> denied = pending.denied();
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PermissionUtil request = pending;
            pending = null;
            finish();
            if (request != null) {
                request.onResult(this);
            }
        }
    }
}
