// Stand-in for the Tuya SDK's UpgradeInfoBean: firmware state of one module of a device.
package com.tuya.smart.android.device.bean;

public class UpgradeInfoBean {
    public int type;
    public int upgradeStatus;
    public String currentVersion;
    public String version;

    public int getType() {
        return type;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getVersion() {
        return version;
    }
}
