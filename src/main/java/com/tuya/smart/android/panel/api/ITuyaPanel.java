package com.tuya.smart.android.panel.api;

import android.app.Activity;
import android.os.Bundle;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Entry point for opening device and group control panels and wiring panel callbacks.
 */
public interface ITuyaPanel {

    /**
     * 打开设备的控制面板
     * @param loadCallback 设备控制面板加载状态监听
     * */
    void gotoPanelViewControllerWithDevice(Activity context, long homeID, String devId, ITuyaPanelLoadCallback loadCallback);

    /**
     * 打开设备的控制面板
     * @param devbean 设备信息实例
     * @param loadCallback 设备控制面板加载状态监听
     * */
    default void gotoPanelViewControllerWithDevice(Activity context, long homeID, DeviceBean devbean, ITuyaPanelLoadCallback loadCallback) { gotoPanelViewControllerWithDevice(context, homeID, devbean, null, loadCallback); }

    /**
     * 打开设备的控制面板
     *
     * @param devbean 设备信息实例
     * @param bundle  拓展信息
     * @param loadCallback 设备控制面板加载状态监听
     */
    void gotoPanelViewControllerWithDevice(Activity context, long homeID, DeviceBean devbean, Bundle bundle, ITuyaPanelLoadCallback loadCallback);

    /**
     * 打开设备的控制面板
     *
     * @param devbean 设备信息实例
     * @param bundle  拓展信息
     * @param extre   打开设备控制面板时的dp点initialStatus
     * @param loadCallback 设备控制面板加载状态监听
     */
    void gotoPanelViewControllerWithDevice(Activity context, long homeID, DeviceBean devbean, Bundle bundle, Bundle extre, ITuyaPanelLoadCallback loadCallback);

    /**
     * 打开群组控制面板
     *
     * @param groupId 群组id
     * @param loadCallback 设备控制面板加载状态监听
     */
    void gotoPanelViewControllerWithGroup(Activity context, long homeID, long groupId,ITuyaPanelLoadCallback loadCallback);


    /**
     * Releases panel resources; call when the hosting screen goes away.
     */
    void onDestroy();

    /**
     * 清理缓存
     */
    void clearPanelCache();

    /**
     * 获取设备控制面板加载状态监听
     */
    ITuyaPanelLoadCallback getTuyaPanelLoadCallback();

    /**
     * Listener called when the panel's right menu is pressed.
     */
    void setPressedRightMenuListener(ITuyaPressedRightMenuListener iTuyaPressedRightMenuListener);
}
