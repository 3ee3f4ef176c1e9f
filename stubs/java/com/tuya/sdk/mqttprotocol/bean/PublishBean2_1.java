// Stand-in for the Tuya MQTT protocol's PublishBean2_1: a 2.1 message: as 2.2 with a sequence number.
package com.tuya.sdk.mqttprotocol.bean;

public class PublishBean2_1 extends PublishBean2_2 {
    private int s;

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }
}
