/*
 * Event carrying just one home id, as a long.
 */
package com.fenterex.home.iot.event.tuya;

public class TuyaRoomDeviceListChangedEvent {

    public long homeId;

    public TuyaRoomDeviceListChangedEvent(long homeId) {
        this.homeId = homeId;
    }
}
