/*
 * Marker event with no fields; subscribers react to its type alone.
 */
package com.fenterex.home.iot.event.tuya;

public class AddTuyaWifiDeviceSuccessEvent {
}
