/*
 * Event pairing a home id with a Tuya room bean; both are public fields set by the constructor.
 */
package com.fenterex.home.iot.event.tuya;

import com.tuya.smart.home.sdk.bean.RoomBean;

/**
 * Description : 房间名称修改事件
 */

public class TuyaRoomNameChangedEvent {

    public long homeId;
    public RoomBean roomBean;

    public TuyaRoomNameChangedEvent(long homeId, RoomBean roomBean) {
        this.homeId = homeId;
        this.roomBean = roomBean;
    }
}
