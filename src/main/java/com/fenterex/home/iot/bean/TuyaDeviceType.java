/*
 * Lists the three device kinds, each carrying an int code from 1 to 3 in a public, non-final value
 * field.
 */
package com.fenterex.home.iot.bean;

public enum TuyaDeviceType {
	TUYA_WIFI_DEVICE(1),
	TUYA_GATEWAY(2),
	TUYA_GATEWAY_SUBDEVICE(3),;

	public int value;

	TuyaDeviceType(int value) {
		this.value = value;
	}
}
