/*
 * Supplies the launch-option bundle for a single device's React Native panel and closes or
 * notifies that panel on event-bus events. The constructor reads the virtual-device flag and an
 * optional group id from the activity's intent, then stays registered on the event bus until
 * onDestroy. getLaunchOptions picks the device from the virtual-device store or the home data
 * cache. It copies the device's shared fields, online state, app id, home, room and admin info
 * into a DeviceLaunchOption, preferring the group name when a group was given. It then decides
 * local-online and network type by whether the device's ability equals 5.
 */
package com.tuya.smart.panel.base.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.panel.base.activity.BasePanelReactActivity;
import com.tuya.smart.panel.base.bean.DeviceLaunchOption;
import com.tuya.smart.panel.base.event.ScenEvent;
import com.tuya.smart.panel.base.utils.TYRCTCommonUtil;
import com.tuya.smart.panel.reactnative.R;
import com.tuya.smart.panel.reactnative.utils.FamilyManager;
import com.tuya.smart.panel.reactnative.utils.PanelProfileUtil;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuyasmart.stencil.event.PageCloseEvent;
import com.tuyasmart.stencil.event.type.PageCloseEventModel;
import com.tuyasmart.stencil.global.model.TuyaSmartTasteDevice;

public class TYRCTSmartPanelPresenter extends TYRCTPanelPresenter implements PageCloseEvent {


    public static final String TAG = "TYRCTSmartPanelPresenter";
    public final Activity mActivity;
    public String mDeviceId;
    public boolean mIsTasteData;
    public long mGroupId;

    /**
     * initData reads mActivity's intent, so the activity must be assigned before it runs.
     */
    public TYRCTSmartPanelPresenter(Activity activity, String devId) {
        mActivity = activity;
        mDeviceId = devId;
        initData();
        TuyaSdk.getEventBus().register(this);
    }


    public void initData() {
        mIsTasteData = mActivity.getIntent().getBooleanExtra("isVDevice", false);
        // -1 means no group was given, and getLaunchOptions compares against exactly this value.
        mGroupId = mActivity.getIntent().getLongExtra("extra_group_id", -1);
    }


    @Override
    public Bundle getLaunchOptions() {
        DeviceBean dev;
        // Virtual devices come from TuyaSmartTasteDevice instead of the home data cache. Either
        // lookup may return null, which leaves every device-specific option unset.
        if (mIsTasteData) {
            dev = TuyaSmartTasteDevice.getInstance().getDev(mDeviceId);
        } else {
            dev = TuyaHomeSdk.getDataInstance().getDeviceBean(mDeviceId);
        }

        // Stays 0 when no device is found, so netType then falls back to PanelProfileUtil instead
        // of "BLE".
        int ability = 0;
        DeviceLaunchOption panelLaunchOption = new DeviceLaunchOption();
        if (dev != null) {
            // 设置DeviceBean中公共信息
            panelLaunchOption.setBaseLaunchOption(dev);
            // 获取在/离线状态
            panelLaunchOption.isOnline(dev.getIsOnline());
            // 设置appId
            int appId = mActivity.getResources().getInteger(R.integer.appId);
            panelLaunchOption.setAppId(appId);

            panelLaunchOption.isVDevice(mIsTasteData);

            Pair<Long, Long> homeIdAndRoomId = FamilyManager.getInstance().getHomeIdAndRoomId(mActivity, mDeviceId);
            panelLaunchOption.setHomeId(homeIdAndRoomId.first);
            panelLaunchOption.setRoomId(homeIdAndRoomId.second);
            HomeBean homeBean = TuyaHomeSdk.getDataInstance().getHomeBean(homeIdAndRoomId.first);
            if (homeBean != null) {
                panelLaunchOption.isAdmin(homeBean.isAdmin());
            }
            ability = dev.getAbility();
            int bleAbility = 5;
            // Ability 5 selects the Bluetooth mesh path: local-online comes from the BLE manager
            // and the network type becomes "BLE".
            boolean isBlueMesh = (ability == bleAbility);

            panelLaunchOption.setName(dev.getName());
            // The group name replaces the device name only if the group is found. The group id is
            // set whenever it is not -1, even when the group bean is missing.
            if (mGroupId != -1) {
                GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(mGroupId);
                if (groupBean != null) {
                    panelLaunchOption.setName(groupBean.getName());
                }
                panelLaunchOption.setGroupId(mGroupId);
            }
            if (isBlueMesh) {
                // 设置蓝牙在线
                panelLaunchOption.isLocalOnline(TuyaHomeSdk.getBleManager().isBleLocalOnline(mDeviceId));
            } else {
                // Wi-Fi在线
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDeviceId);
                if (deviceBean != null) {
                    panelLaunchOption.isLocalOnline(deviceBean.getIsLocalOnline());
                }
            }
        }

        String netType = ability == 5 ? "BLE" : PanelProfileUtil.getNetworkType(mActivity, mDeviceId);
        panelLaunchOption.setNetworkType(netType);
        // The preference key is "tyrct_universal_panel" followed by the device id, so the flag is
        // stored per device and defaults to false.
        panelLaunchOption.isUniversalPanel(PreferencesUtil.getBoolean("tyrct_universal_panel" + mDeviceId, false));

        return panelLaunchOption.getBundle();
    }

    /**
     * Any page-close event finishes this activity, whatever the model contains.
     */
    @Override
    public void onEvent(PageCloseEventModel eventModel) {
        mActivity.finish();
    }

    /**
     * Forwards the scene-creation status to JavaScript as a "createScene" event carrying a boolean
     * under "creatScene". The event is silently dropped when the activity is not a
     * BasePanelReactActivity.
     */
    public void onEvent(ScenEvent event) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putBoolean("creatScene", event.status);
        if (mActivity instanceof BasePanelReactActivity) {
            TYRCTCommonUtil.sendEvent(((BasePanelReactActivity) mActivity).getReactContext(), "createScene", writableMap);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the event-bus registration made in this class's own constructor, after the
        // parent's cleanup has run.
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }
}
