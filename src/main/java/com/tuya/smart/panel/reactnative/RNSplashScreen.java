/*
 * Shows a non-cancelable launch dialog over an activity and dismisses it later, keeping the
 * current dialog in mSplashDialog. show first runs hide, so a dialog this instance still shows is
 * dismissed before the new one replaces it. Any key press on the dialog finishes the activity.
 */
package com.tuya.smart.panel.reactnative;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class RNSplashScreen {

    public Dialog mSplashDialog;

    public void show(final Activity activity) {
        if (activity == null) return;
        if (!activity.isFinishing()) {
            hide(activity);
            mSplashDialog = new Dialog(activity, R.style.SplashScreen_SplashTheme);
            mSplashDialog.setContentView(R.layout.panel_launch_screen);
            mSplashDialog.setCancelable(false);
            // Back cannot close the dialog because setCancelable(false) is set, so a key press
            // ends the activity instead; returning false leaves the event unconsumed.
            mSplashDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    activity.finish();
                    return false;
                }
            });
            if (!mSplashDialog.isShowing()) {
                mSplashDialog.show();
            }
        }
    }

    public void hide(Activity activity) {
        if (activity == null) return;
        if (mSplashDialog != null && mSplashDialog.isShowing()) {
            // A failure to dismiss is ignored, and the reference is still cleared so the next show
            // starts fresh.
            try {
                mSplashDialog.dismiss();
            } catch (Exception e) {

            }
            mSplashDialog = null;
        }
    }
}
