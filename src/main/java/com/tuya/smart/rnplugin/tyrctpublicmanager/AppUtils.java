/*
 * Reads the running app's version name from the package manager, and returns "0" when the name is
 * empty or the lookup throws.
 */
package com.tuya.smart.rnplugin.tyrctpublicmanager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppUtils {

    /**
     * 获取App的版本号
     */
    public static String getAppVersionName(Context context) {
        String versionName = "0";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flags 0 asks for no extra package details, since only versionName is read.
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (TextUtils.isEmpty(versionName)) {
                versionName = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
