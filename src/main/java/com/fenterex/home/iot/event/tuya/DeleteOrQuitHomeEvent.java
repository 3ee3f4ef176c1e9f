/*
 * Event carrying only the id of the affected home, as a long.
 */
package com.fenterex.home.iot.event.tuya;

/**
 * Description : 删除家庭或退出家庭
 */

public class DeleteOrQuitHomeEvent {

    public long homeId;

    public DeleteOrQuitHomeEvent(long homeId) {
        this.homeId = homeId;
    }
}
