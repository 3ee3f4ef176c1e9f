/*
 * An empty class: it carries no data, so any meaning comes from its type alone.
 */
package com.fenterex.home.iot.ui.activity.tuya;

public class TuyaDeviceListChangedEvent {
}
