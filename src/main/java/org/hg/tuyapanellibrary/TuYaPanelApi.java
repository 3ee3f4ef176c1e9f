/*
 * Static wrappers that forward to the panel SDK singleton from getPanelInstance, opening a panel
 * for a group or a device with a load callback and registering the right-menu listener; no state
 * is kept here.
 */
package org.hg.tuyapanellibrary;

import android.app.Activity;

import com.tuya.smart.android.panel.TuyaPanelSDK;
import com.tuya.smart.android.panel.api.ITuyaPanelLoadCallback;
import com.tuya.smart.android.panel.api.ITuyaPressedRightMenuListener;

public class TuYaPanelApi {

    public static void main(String[] args) {

    }

    public static void gotoPanelViewControllerWithGroup(long groupId, Activity activity, long devId, ITuyaPanelLoadCallback callback) {
        // Arguments are reordered for the SDK call: activity first, then groupId, then devId.
        TuyaPanelSDK.getPanelInstance().gotoPanelViewControllerWithGroup(activity, groupId, devId, callback);
    }

    public static void gotoPanelViewControllerWithDevice(long uniqueId, Activity context, String devId, ITuyaPanelLoadCallback callback) {
        TuyaPanelSDK.getPanelInstance().gotoPanelViewControllerWithDevice(context, uniqueId, devId, callback);
    }

    public static void setPressedRightMenuListener(ITuyaPressedRightMenuListener listener) {
        TuyaPanelSDK.getPanelInstance().setPressedRightMenuListener(listener);
    }
}
