package org.hg.lib.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public class AppUtil {

    /**
     * The app's versionName, or "" when the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether newVersionName is higher than the installed versionName. Both are compared as
     * dot-separated numbers part by part, a missing part counting as 0 ("1.2" equals "1.2.0",
     * "1.10" is higher than "1.9"); the digits at the start of a part are its number.
     */
    public static boolean isNewVersionBigger(Context context, String newVersionName) {
        if (newVersionName == null) {
            return false;
        }
        String[] newParts = newVersionName.trim().split("\\.");
        String[] oldParts = getVersionName(context).trim().split("\\.");
        for (int i = 0; i < Math.max(newParts.length, oldParts.length); i++) {
            long n = i < newParts.length ? leadingNumber(newParts[i]) : 0;
            long o = i < oldParts.length ? leadingNumber(oldParts[i]) : 0;
            if (n != o) {
                return n > o;
            }
        }
        return false;
    }

    private static long leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }
}
