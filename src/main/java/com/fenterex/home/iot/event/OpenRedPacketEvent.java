/*
 * Event carrying an amount kept as a string, never parsed to a number here.
 */
package com.fenterex.home.iot.event;

public class OpenRedPacketEvent {

    public String amount;

    public OpenRedPacketEvent(String amount) {
        this.amount = amount;
    }
}
