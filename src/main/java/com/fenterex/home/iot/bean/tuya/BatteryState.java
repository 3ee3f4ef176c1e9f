/*
 * String constants naming the battery levels a device may report.
 */
package com.fenterex.home.iot.bean.tuya;

public interface BatteryState {
    String LOW = "low";
    String MEDIUM = "medium";
    String HIGH = "high";
    String POWEROFF = "poweroff";
}
