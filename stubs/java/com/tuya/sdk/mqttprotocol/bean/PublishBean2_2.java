// Stand-in for the Tuya MQTT protocol's PublishBean2_2: a 2.2 message: protocol number, time and data points.
package com.tuya.sdk.mqttprotocol.bean;

public class PublishBean2_2 {
    private int protocol;
    private long t;
    private Object data;

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
