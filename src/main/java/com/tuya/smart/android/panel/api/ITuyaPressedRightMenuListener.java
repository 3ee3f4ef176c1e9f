/*
 * Notified with the device id and group id when a panel's right menu is pressed.
 */
package com.tuya.smart.android.panel.api;

public interface ITuyaPressedRightMenuListener {

    void onPressedRightMenu(String devId,long groupId);
}
