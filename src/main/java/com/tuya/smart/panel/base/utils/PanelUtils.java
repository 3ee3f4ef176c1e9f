/*
 * Collects panel helpers built on the Tuya SDK. It turns command error codes into localized
 * messages and reports the connection as "WIFI", "GPRS" or "NONE" for a device or group. It also
 * shows a confirm-only dialog and builds a DeviceBean from a GroupBean so a group can go through
 * device-based code. The device network check first asks isTyNetworkOk and only then looks at the
 * phone's connection type.
 */
package com.tuya.smart.panel.base.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tuya.reactnative.utils.R;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

public class PanelUtils {

    /**
     * Any other code, including null, falls back to the generic system error string. "GW_OFFLINE"
     * and "10201" share the offline message.
     */
    public static String checkCommandErrorCode(String code) {
        if (code != null && code.equals("HTTP_ERROR")) {
            return TuyaSdk.getApplication().getString(R.string.ty_network_error);
        } else if (code != null && code.equals("UPGRADEING")) {
            return TuyaSdk.getApplication().getString(R.string.firmware_upgrading);
        } else if (code != null && code.equals("GW_OFFLINE")) {
            return TuyaSdk.getApplication().getString(R.string.title_device_offline);
        } else if (code != null && code.equals("10201")) {
            return TuyaSdk.getApplication().getString(R.string.title_device_offline);
        } else {
            return TuyaSdk.getApplication().getString(R.string.system_error);
        }
    }

    public static boolean isTyNetworkOk(String devId) {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // && binds tighter than ||, so the result is true when the cached device is locally
        // online, or whenever the server is connected, even for an unknown devId.
        if (deviceBean != null && deviceBean.getIsLocalOnline() || TuyaHomeSdk.getServerInstance().isServerConnect())
            return true;
        return false;
    }

    public static String getNetworkType(Context context, String nodeId) {
        // Only "wifi" and "gprs" are recognized; any other type, or a failed isTyNetworkOk check,
        // yields "NONE".
        String type = NetworkUtil.getNetConnType(context);
        String onlyType = "NONE";
        if (isTyNetworkOk(nodeId)) {
            switch (type) {
                case "wifi":
                    onlyType = "WIFI";
                    break;
                case "gprs":
                    onlyType = "GPRS";
                    break;
                default:
                    break;
            }
        }
        return onlyType;
    }

    /**
     * Logs an error and returns an empty string instead of a network type.
     */
    public static String getNetworkType() {
        String NoImplement = "getNetworkType Outside is not implement";
        L.e(PanelUtils.class.getSimpleName(), NoImplement);
        return "";
    }

    public static AlertDialog removeDeviceDialog(Context context, int resId, final DialogInterface.OnClickListener listener) {
        // Wraps the caller's listener so the dialog is always dismissed first; with a null
        // listener, the click just closes it.
        DialogInterface.OnClickListener localLis = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Alert_NoTitle);
        builder.setPositiveButton(R.string.ty_confirm, localLis);
        builder.setMessage(context.getString(resId));
        // Being non-cancelable, the dialog ignores back presses and outside taps, so the confirm
        // button is the only way to close it.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public static DeviceBean getDeviceBeanInstance(GroupBean groupBean) {
        // groupBean must be non-null; the product lookup uses the SDK's cached data and may return
        // null.
        ProductBean productBean = TuyaHomeSdk.getDataInstance().getProductBean(groupBean.getProductId());
        DeviceBean deviceBean = new DeviceBean();
        // The group id is turned into a string, so id 123 becomes "123".
        deviceBean.setDevId(groupBean.getId() + "");
        deviceBean.setDps(groupBean.getDps());
        deviceBean.setIsShare(groupBean.isShare());
        deviceBean.setLocalKey(groupBean.getLocalKey());
        deviceBean.setProductId(groupBean.getProductId());
        deviceBean.setTime(groupBean.getTime());
        deviceBean.setPv(groupBean.getPv());
        deviceBean.setProductBean(productBean);
        // The bean is always marked online, whatever the state of the group's members.
        deviceBean.setIsOnline(true);
        deviceBean.setName(groupBean.getName());
        deviceBean.setIconUrl(groupBean.getIconUrl());
        // The panel config is copied only when the product is in the local cache.
        if (productBean != null) {
            deviceBean.setPanelConfig(productBean.getPanelConfig());
        }
        return deviceBean;
    }

    public static void gotoFeedbackActivity(Context context, String productId, String devId) {
    }

    public static void gotoFeedbackActivity(Context context, String devId) {
    }


    public static void gotoGroupFeedbackActivity(Context context, String groupId, String meshId) {
    }

    public static boolean isGlobalDebug() {
        return false;
    }

    /**
     * Uses the same mapping as getNetworkType(Context, String) but without the isTyNetworkOk
     * check, so only the phone's connection type matters.
     */
    public static String getGroupNetworkType(Context context) {
        String type = NetworkUtil.getNetConnType(context);
        String onlyType = "NONE";
        switch (type) {
            case "wifi":
                onlyType = "WIFI";
                break;
            case "gprs":
                onlyType = "GPRS";
                break;
            default:
        }
        return onlyType;
    }

}
