package org.hg.lib.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Hands the user over to other apps: WeChat, QQ, a map, the dialer, a browser.
 */
public class IntentUtil {

    /** Opens WeChat, or toasts notInstalledMsg when it is not installed. */
    public static void toWechat(Context context, @StringRes int notInstalledMsg) {
        launchApp(context, "com.tencent.mm", notInstalledMsg);
    }

    /** Opens QQ, or toasts notInstalledMsg when it is not installed. */
    public static void toQQ(Context context, @StringRes int notInstalledMsg) {
        launchApp(context, "com.tencent.mobileqq", notInstalledMsg);
    }

    /** Opens a map app searching for the address. */
    public static void toMap(Context context, String address) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))));
    }

    /** Opens the dialer with the number filled in; nothing is called without the user. */
    public static void toPhoneCall(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void openInBrowser(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void launchApp(Context context, String packageName, @StringRes int notInstalledMsg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null || !start(context, intent)) {
            Toast.makeText(context, notInstalledMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the activity (in a new task when context is no activity); false when none handles it.
     */
    private static boolean start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
