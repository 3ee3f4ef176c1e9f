/*
 * Forwards the more-menu action, passing only the device and group ids to TuyaPanel's listener.
 * getGroupRoomId returns 0 for every group.
 */
package com.tuya.smart.bluemesh.util;

import android.app.Activity;

import com.tuya.sdk.panel.base.presenter.TuyaPanel;

public class MeshProfilUtil {

    public static void gotoMoreActivity(Activity activity, int storeFlag, String deviceId, String name, long groupId) {
        TuyaPanel.getInstance().getPressedRightMenuListener().onPressedRightMenu(deviceId, groupId);
    }

    public static long getGroupRoomId(long groupId) {
        return 0L;
    }
}
