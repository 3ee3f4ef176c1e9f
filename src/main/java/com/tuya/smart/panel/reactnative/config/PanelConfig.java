/*
 * Names the device or group a panel opens for, set through the nested Builder, and turns it into a
 * panel type code. getPanelType reads the home SDK data cache only on its first call and keeps the
 * code in mType. Later calls return that code even if the cached device or group data has since
 * changed.
 */
package com.tuya.smart.panel.reactnative.config;

import android.text.TextUtils;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

public class PanelConfig {
    public String mDeviceID;
    public long mGroupID;
    public boolean mIsVDevice;
    public boolean mIsShareData;
    /**
     * Stays null until getPanelType first runs; it is boxed so that null can mean "not computed
     * yet".
     */
    public Integer mType;

    private PanelConfig(String deviceID, long groupID, boolean isVDevice, boolean isShareData) {
        this.mDeviceID = deviceID;
        this.mGroupID = groupID;
        this.mIsVDevice = isVDevice;
        this.mIsShareData = isShareData;
    }

    /**
     * A group id above zero gives 2 for a group with a mesh id and type 1, and 3 otherwise,
     * including a group missing from the cache. Without a group, the device id gives 1 for a BLE
     * mesh device and 4 for any other device or a missing one. For example, the Builder default
     * groupID of -1 with an unknown device gives 4.
     */
    public int getPanelType() {
        if (mType == null) {
            mType = 0;
            if (mGroupID > 0) {
                GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(mGroupID);
                if (groupBean != null && !TextUtils.isEmpty(groupBean.getMeshId())
                        && groupBean.getType() == 1) {
                    mType = 2;
                } else {
                    mType = 3;
                }
            } else {
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDeviceID);
                if (deviceBean != null && deviceBean.isBleMesh()) {
                    mType = 1;
                } else {
                    mType = 4;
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
         * The default of -1 means no group, so getPanelType takes the device branch unless a
         * positive id is set.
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

        /**
         * Values are copied as they stand with no checks, so the device id may be null.
         */
        public PanelConfig build() {
            return new PanelConfig(mDeviceID, mGroupID, mIsVDevice, mIsShareData);
        }
    }

}
