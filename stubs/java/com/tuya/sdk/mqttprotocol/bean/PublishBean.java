// Stand-in for the Tuya MQTT protocol's PublishBean: a message to a gateway: protocol version, time, gateway, protocol number and data.
package com.tuya.sdk.mqttprotocol.bean;

public class PublishBean {
    private String pv;
    private long t;
    private String gwId;
    private int protocol;
    private String data;

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
