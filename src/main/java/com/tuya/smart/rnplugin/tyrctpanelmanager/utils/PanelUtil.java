/*
 * Static helpers between the React Native panel and the Tuya panel SDK. Home ID and coordinates
 * come from the activity's parameters through PanelActivityParameterUtil. Navigation goes through
 * the TuyaPanel singleton: opening a device panel and forwarding the right-menu press.
 * getDeviceBeanInstance turns a GroupBean into a DeviceBean by copying its fields.
 * addDeviceToRoom, addPanelParams and publishDpCode have empty bodies, and getRoomId returns a
 * fixed value.
 */
package com.tuya.smart.rnplugin.tyrctpanelmanager.utils;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.tuya.sdk.panel.base.presenter.TuyaPanel;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.map.bean.TuyaLatLonPoint;
import com.tuya.smart.panel.base.utils.PanelActivityParameterUtil;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.Map;

public class PanelUtil {
    public static void addDeviceToRoom(ReactApplicationContext reactApplicationContext) {

    }

    public static void addPanelParams(Activity mActivity, ApiParams request, String mDeviceId) {

    }

    public static long getHomeId(Activity mActivity) {
        return PanelActivityParameterUtil.getHomeId(mActivity);
    }


    public static long getRoomId(String mDeviceId) {
        // Returns 0 for every device ID.
        return 0;
    }

    public static void gotoNextPanel(Activity mActivity, DeviceBean deviceBean) {
        // Combines the activity's home ID with the panel's shared load callback.
        TuyaPanel.getInstance().gotoPanelViewControllerWithDevice(mActivity, getHomeId(mActivity), deviceBean.getDevId(),
                TuyaPanel.getInstance().getTuyaPanelLoadCallback());
    }

    public static void gotoMoreActivity(final Activity mActivity, boolean isManager, int gpsInterval, String locationType, String longitude, long rid) {

        // Only locationType and rid are passed on to the listener.
        TuyaPanel.getInstance().getPressedRightMenuListener().onPressedRightMenu(locationType,rid);
    }

    public static DeviceBean getDeviceBeanInstance(GroupBean groupBean) {
        ProductBean productBean = TuyaHomeSdk.getDataInstance().getProductBean(groupBean.getProductId());
        DeviceBean newDevice = new DeviceBean();
        // The numeric group ID becomes the device ID as text, so group 42 gives "42".
        newDevice.setDevId(groupBean.getId() + "");
        newDevice.setDps(groupBean.getDps());
        newDevice.setIsShare(groupBean.isShare());
        newDevice.setLocalKey(groupBean.getLocalKey());
        newDevice.setProductId(groupBean.getProductId());
        newDevice.setTime(groupBean.getTime());
        newDevice.setPv(groupBean.getPv());
        newDevice.setProductBean(productBean);
        // The resulting bean is always marked online, whatever the state of the group's members.
        newDevice.setIsOnline(true);
        newDevice.setName(groupBean.getName());
        newDevice.setIconUrl(groupBean.getIconUrl());
        // The panel config is copied only when the product is in the local cache.
        if (productBean != null) {
            newDevice.setPanelConfig(productBean.getPanelConfig());
        }
        newDevice.setDpCodes(groupBean.getDpCodes());
        return newDevice;
    }

    public static TuyaLatLonPoint getTuyaLatLonPoint(Activity mActivity) {
        TuyaLatLonPoint tuyaLatLonPoint = new TuyaLatLonPoint();
        double lat = PanelActivityParameterUtil.getLat(mActivity);
        double lon = PanelActivityParameterUtil.getLon(mActivity);
        // Coordinates are copied as read, with no range check.
        tuyaLatLonPoint.latitude = lat;
        tuyaLatLonPoint.longitude = lon;
        return tuyaLatLonPoint;
    }

    public static void publishDpCode(ReactContext reactContext, Map<String, Object> dps) {

    }
}
