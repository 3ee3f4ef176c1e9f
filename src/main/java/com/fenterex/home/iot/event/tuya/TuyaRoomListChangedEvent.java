/*
 * Event carrying one home id; same shape as the room device list event.
 */
package com.fenterex.home.iot.event.tuya;

/**
 * Description : 房间列表改变事件
 */

public class TuyaRoomListChangedEvent {

    public long homeId;

    public TuyaRoomListChangedEvent(long homeId) {
        this.homeId = homeId;
    }
}
