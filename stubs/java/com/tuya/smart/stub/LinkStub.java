// Stand-in for the Tuya SDK's link managers: the cloud connection (up while signed in), Bluetooth and mesh (no radio on this host).
package com.tuya.smart.stub;

import java.util.Set;

import static com.tuya.smart.stub.TuyaCloud.cloud;

public class LinkStub {
    public boolean isServerConnect() {
        return cloud.user != null;
    }

    public boolean isBleLocalOnline(String devId) {
        return false;
    }

    /** The vendor id to send data points with: the main one of the vendor ids given (comma-separated). */
    public String parseVenderIdFromDp(Set<String> dps, String vendorIds) {
        return vendorIds == null ? "" : vendorIds.split(",")[0];
    }
}
