/*
 * Builds the React Native launch options for a device group's panel. It reuses the device
 * presenter's intent data (group id, virtual-device flag, device id) but describes the group
 * instead of one device. It loads the group from the home data cache and derives a representative
 * DeviceBean for it. It then fills a GroupLaunchOption with that bean's shared fields, the group's
 * name and id, the app id, and home and admin info, followed by the network type.
 */
package com.tuya.smart.panel.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.panel.base.bean.GroupLaunchOption;
import com.tuya.smart.panel.base.utils.PanelUtils;
import com.tuya.smart.panel.reactnative.R;
import com.tuya.smart.panel.reactnative.utils.FamilyManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

public class TYRCTSmartGroupPanelPresenter extends TYRCTSmartPanelPresenter {
    /**
     * Holds the same activity object as mActivity, typed as Context for the resource and
     * network-type lookups.
     */
    public final Context mContext;

    public TYRCTSmartGroupPanelPresenter(Activity activity, String deviceId) {
        super(activity, deviceId);
        mContext = activity;
    }

    @Override
    public Bundle getLaunchOptions() {
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(mGroupId);
        DeviceBean deviceBeanInstance = null;
        if (groupBean != null) {
            // Only group types 0 and 2 get a representative device. For any other type, or a
            // missing group, deviceBeanInstance stays null.
            if (groupBean.getType() == 0 || groupBean.getType() == 2) {
                deviceBeanInstance = PanelUtils.getDeviceBeanInstance(groupBean);
            }
        }

        GroupLaunchOption panelLaunchOption = new GroupLaunchOption();
        // When no representative device exists, the bundle carries only the network type. A
        // non-null deviceBeanInstance implies groupBean was non-null, so groupBean.getName() below
        // cannot fail.
        if (deviceBeanInstance != null) {
            // 设置DeviceBean中公共信息
            panelLaunchOption.setBaseLaunchOption(deviceBeanInstance);
            // Online and local-online are both forced to true for a group rather than read from
            // its member devices.
            panelLaunchOption.isOnline(true);

            // 添加dpCodes
            panelLaunchOption.setDpCodes(deviceBeanInstance.getDpCodes());

            panelLaunchOption.isVDevice(mIsTasteData);
            panelLaunchOption.isLocalOnline(true);

            // 设置appId
            int appId = mContext.getResources().getInteger(R.integer.appId);
            panelLaunchOption.setAppId(appId);

            panelLaunchOption.setGroupId(mGroupId);
            panelLaunchOption.setName(groupBean.getName());
            // 传递家庭信息
            Pair<Long, Long> homeIdAndRoomId = FamilyManager.getInstance().getHomeIdAndRoomId(mActivity, mDeviceId);
            panelLaunchOption.setHomeId(homeIdAndRoomId.first);
            panelLaunchOption.setRoomId(homeIdAndRoomId.second);
            // This looks up the home id found just above, so admin is set when that home exists.
            HomeBean homeBean = TuyaHomeSdk.getDataInstance().getHomeBean(homeIdAndRoomId.first);
            if (homeBean != null) {
                panelLaunchOption.isAdmin(homeBean.isAdmin());
            }
            // A group carries room 0 (as MeshProfilUtil.getGroupRoomId gives for groups) and the
            // home id set above.
            panelLaunchOption.setRoomId(0L);
        }


        // Computed for every group, including the case where no representative device was found.
        String netType = PanelUtils.getGroupNetworkType(mContext);

        panelLaunchOption.setNetworkType(netType);
        return panelLaunchOption.getBundle();
    }
}
