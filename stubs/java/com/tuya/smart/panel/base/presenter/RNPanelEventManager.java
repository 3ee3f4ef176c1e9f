// Stand-in for the Tuya panel SDK's RNPanelEventManager: tells a panel's JavaScript about app, alarm, Bluetooth and general events.
package com.tuya.smart.panel.base.presenter;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.panel.base.event.GeneralEventModel;
import com.tuya.smart.panel.base.utils.TYRCTCommonUtil;

public class RNPanelEventManager {
    private ReactContext reactContext;

    public void setReactContext(ReactContext reactContext) {
        this.reactContext = reactContext;
    }

    public void sendEnterBackgroundEvent() {
        TYRCTCommonUtil.sendEvent(reactContext, "enterBackground", null);
    }

    public void sendEnterForegroundEvent() {
        TYRCTCommonUtil.sendEvent(reactContext, "enterForeground", null);
    }

    public void alarmTimerUpdate() {
        TYRCTCommonUtil.sendEvent(reactContext, "alarmTimerUpdate", null);
    }

    public void generalEvent(GeneralEventModel event) {
        WritableMap map = Arguments.createMap();
        map.putString("name", event.name);
        if (event.data != null) map.putMap("data", Arguments.makeNativeMap(event.data));
        TYRCTCommonUtil.sendEvent(reactContext, "generalEvent", map);
    }

    public void notifyBluetoothChanged(boolean on) {
        WritableMap map = Arguments.createMap();
        map.putBoolean("state", on);
        TYRCTCommonUtil.sendEvent(reactContext, "bluetoothChange", map);
    }

    public void onDestroy() {
        reactContext = null;
    }

    public void notifyDevOnline(boolean online) {
        WritableMap map = Arguments.createMap();
        map.putBoolean("online", online);
        TYRCTCommonUtil.sendEvent(reactContext, "deviceOnline", map);
    }

    public void deviceChanged() {
        TYRCTCommonUtil.sendEvent(reactContext, "deviceChanged", null);
    }

    /** dps: JSON of the data points the device reported. */
    public void publishDps(String dps) {
        WritableMap map = Arguments.createMap();
        map.putString("dps", dps);
        TYRCTCommonUtil.sendEvent(reactContext, "dpDataChange", map);
    }
}
