/*
 * Carries the numeric id of the member that a removal event refers to.
 */
package com.fenterex.home.iot.event.tuya;

public class RemoveTuyaMemberEvent {

    public long memberId;

    public RemoveTuyaMemberEvent(long memberId) {
        this.memberId = memberId;
    }
}
