// Stand-in for the Tuya SDK's HgwBean: a device's gateway as found on the local network.
package com.tuya.smart.android.hardware.bean;

public class HgwBean {
    public String version;
}
