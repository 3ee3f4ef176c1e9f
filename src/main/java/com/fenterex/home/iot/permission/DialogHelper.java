package com.fenterex.home.iot.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.fenterex.home.iot.R;

import org.hg.lib.util.DialogUtil;

import java.util.List;

/**
 * Dialogs around runtime permissions.
 */
public class DialogHelper {

    /**
     * Explains that permissions were refused for good and, on confirm, opens the app's system
     * settings page where the user can grant them.
     */
    public static void showOpenAppSettingDialog(final Activity activity, List<String> permissions) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogUtil.showConfirmDialog(activity, activity.getString(R.string.permission_denied_forever_hint), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null)));
                }
            }
        });
    }
}
