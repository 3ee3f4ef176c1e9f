// Stand-in for the Tuya SDK's link managers: the cloud connection (up while signed in) and Bluetooth (no radio on this host).
package com.tuya.smart.stub;

import static com.tuya.smart.stub.TuyaCloud.cloud;

public class LinkStub {
    public boolean isServerConnect() {
        return cloud.user != null;
    }

    public boolean isBleLocalOnline(String devId) {
        return false;
    }
}
