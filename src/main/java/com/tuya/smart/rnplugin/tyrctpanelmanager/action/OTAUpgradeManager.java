/*
 * Every method has an empty body, so upgrading or forwarding lifecycle events does nothing.
 */
package com.tuya.smart.rnplugin.tyrctpanelmanager.action;

import android.app.Activity;

public class OTAUpgradeManager {
    public void upgrade(Activity activity, String mDevId, boolean isForceUpgrade, boolean isOldDialogStyle){

    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
