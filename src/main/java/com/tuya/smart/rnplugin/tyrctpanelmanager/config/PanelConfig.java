/*
 * Holds the target of a panel, either a device ID or a group ID, plus flags. It is created only
 * through Builder. getPanelType classifies the target on its first call by looking it up in
 * TuyaHomeSdk's cached data, then keeps the result in mType. A positive group ID always takes the
 * group path, whatever the device ID.
 */
package com.tuya.smart.rnplugin.tyrctpanelmanager.config;

import android.text.TextUtils;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

public class PanelConfig {

    // Panel types returned by getPanelType()
    private static final int MESH = 1;
    private static final int GROUP_BT = 2;
    private static final int GROUP = 3;
    private static final int NORMAL = 4;
    // Group type of a bluetooth mesh group
    private static final int GROUP_TYPE_BLUETOOTH = 1;

    public String mDeviceID;
    public long mGroupID;
    /**
     * Stays null until getPanelType runs, then holds the cached type. Later changes in the SDK
     * data do not reclassify the target.
     */
    public Integer mType;
    public boolean mIsVDevice;
    public boolean mIsShareData;

    private PanelConfig(String deviceID, long groupID, boolean isVDevice, boolean isShareData) {
        mDeviceID = deviceID;
        mGroupID = groupID;
        mIsVDevice = isVDevice;
        mIsShareData = isShareData;
    }

    public int getPanelType() {
        if (mType == null) {
            mType = 0;
            // Builder's default of -1, and also 0, fall through to the single-device path.
            if (mGroupID > 0) {
                GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(mGroupID);
                // Group, bluetooth mesh
                if (groupBean != null && !TextUtils.isEmpty(groupBean.getMeshId())
                        && groupBean.getType() == GROUP_TYPE_BLUETOOTH) {
                    mType = GROUP_BT;
                } else {
                    // Also chosen when the group is missing from the cache, has no mesh ID, or has
                    // a different group type.
                    mType = GROUP;
                }
            } else {
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDeviceID);
                // Single device, bluetooth mesh
                if (deviceBean != null && deviceBean.isBleMesh()) {
                    mType = MESH;
                } else {
                    // A device missing from the cache counts as NORMAL.
                    mType = NORMAL;
                }
            }
        }
        return mType;
    }

    public String getDeviceID() {
        return mDeviceID;
    }

    public long getGroupID() {
        return mGroupID;
    }

    public boolean isVDevice() {
        return mIsVDevice;
    }

    public boolean isShareData() {
        return mIsShareData;
    }

    public static class Builder {
        public String mDeviceID;
        /**
         * -1 means no group is set, so getPanelType treats the config as a single device.
         */
        public long mGroupID = -1;
        public boolean mIsVDevice;
        public boolean mIsShareData;

        public Builder setDeviceID(String deviceID) {
            this.mDeviceID = deviceID;
            return this;
        }

        public Builder setGroupID(long groupID) {
            this.mGroupID = groupID;
            return this;
        }

        public Builder setIsVDevice(boolean isVDevice) {
            this.mIsVDevice = isVDevice;
            return this;
        }

        public Builder setIsShareData(boolean isShareData) {
            this.mIsShareData = isShareData;
            return this;
        }

        public PanelConfig build() {
            // Copies the builder's current values, so one builder can produce several configs.
            return new PanelConfig(mDeviceID, mGroupID, mIsVDevice, mIsShareData);
        }
    }
}
