/*
 * Implements the SDK's IDeviceListener with empty bodies for all five callbacks, so an instance
 * ignores every device event unless a subclass overrides the ones it needs.
 */
package org.me.tuya_lib;

import com.tuya.smart.sdk.api.IDeviceListener;

import java.util.Map;

public class TuyaDeviceListener implements IDeviceListener {

    @Override
    public void onDpUpdate(String devId, Map<String, Object> dpStr) {

    }

    @Override
    public void onRemoved(String devId) {

    }

    @Override
    public void onStatusChanged(String devId, boolean online) {

    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {

    }

    @Override
    public void onDevInfoUpdate(String devId) {

    }
}
