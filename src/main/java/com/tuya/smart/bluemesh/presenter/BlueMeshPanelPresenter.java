/*
 * Presenter for the React Native panel of a Bluetooth mesh device. The constructor looks the
 * device up in the home data cache, creates mesh and generic device handles, and registers a mesh
 * listener. That listener forwards dp reports, online and offline changes, removal and info
 * updates to the panel manager. Commands from the panel go through send, which either echoes them
 * back for virtual devices or publishes them to the mesh node. On success, send mirrors the
 * command into the cached dps through updateCache. onDestroy releases the listener and both
 * handles.
 */
package com.tuya.smart.bluemesh.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.bluemesh.R;
import com.tuya.smart.bluemesh.activity.MeshAlarmActivity;
import com.tuya.smart.bluemesh.util.DeviceRNWrap;
import com.tuya.smart.bluemesh.util.MeshProfilUtil;
import com.tuya.smart.bluemesh.util.OTAUpgrade;
import com.tuya.smart.bluemesh.util.ParseMeshUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.event.SelfRemove;
import com.tuya.smart.panel.base.presenter.RNPanelPresenter;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.utils.ToastUtil;
import com.tuyasmart.stencil.utils.ActivityUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BlueMeshPanelPresenter extends RNPanelPresenter {

    /**
     * The dp ids below are compared as strings, except in updateCache, where the sub-switch ids
     * are compared as the numeric range 42 to 47 inclusive.
     */
    public static final String TAG = "BlueMeshRN";
    public static final String BLE_SWITCH = "1";
    public static final String BLE_ELE_GET_TIMER = "49";
    public static final String BLE_ELE_SET_TIMER = "48";
    public static final String BLE_ELE_SUB_SWITCH_1 = "42";
    public static final String BLE_ELE_SUB_SWITCH_2 = "43";
    public static final String BLE_ELE_SUB_SWITCH_3 = "44";
    public static final String BLE_ELE_SUB_SWITCH_4 = "45";
    public static final String BLE_ELE_SUB_SWITCH_5 = "46";
    public static final String BLE_ELE_SUB_SWITCH_6 = "47";
    public final String mDevId;
    public String mMeshId;
    public String mVendorId;
    /**
     * Snapshot taken in the constructor. getTitle and getDevInfo re-read the cache instead of
     * using it, so they reflect later changes.
     */
    public DeviceBean devBean;
    public ITuyaBlueMeshDevice mTuyaBlueMeshDevice;
    public ITuyaDevice iTuyaDevice;
    /**
     * Set by onEvent(SelfRemove). While it is true, onRemoved does not show the removal dialog.
     */
    public boolean isSelfRemove;

    public static final int MSG_OFFLINE_WHAT = 0xF1;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the delayed
     * offline message runs there.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_OFFLINE_WHAT:
                    mManager.notifyDevOnline(false);
                    break;

                default:
                    break;
            }
        }
    };

    public BlueMeshPanelPresenter(Activity activity, String devId) {
        super(activity);
        mDevId = devId;
        devBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        if (devBean != null) {
            mMeshId = devBean.getMeshId();
            mVendorId = devBean.getCategory();
        }
        // After this, mMeshId is non-null for the mesh handle, the OTA setup and the alarm extras.
        if (mMeshId == null) mMeshId = "";
        mTuyaBlueMeshDevice = TuyaHomeSdk.newBlueMeshDeviceInstance(mMeshId);
        iTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
        L.d(TAG, "devId:" + mDevId + "  mMeshId:" + mMeshId + " " + mDevId + " mVendorId:" + mVendorId);

        mTuyaBlueMeshDevice.registerMeshDevListener(new IMeshDevListener() {
            @Override
            public void onDpUpdate(String nodeId, String dps, boolean fromLocal) {
                L.d(TAG, "nodeId:" + nodeId + " now nodeId:" + devBean.getNodeId() + "  dps:" + dps);
                // Only reports for this device's node are forwarded. Local reports always pass,
                // but cloud reports pass only while the device is not locally online; for example,
                // fromLocal=false with getIsLocalOnline()=true is dropped.
                if (devBean.getNodeId().equals(nodeId)) {
                    if (fromLocal) {
                        publishDpsToPanel(dps);
                    } else {
                        if (!devBean.getIsLocalOnline()) {
                            publishDpsToPanel(dps);
                        }
                    }
                }
            }

            @Override
            public void onStatusChanged(List<String> list, List<String> list1, String meshId) {

                // The bean is re-read so the node id matches the current cache. If the device is
                // gone from the cache, the status change is ignored.
                final DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
                if (deviceBean == null) {
                    return;
                }
                // Nodes in the first list count as coming online: any pending offline message is
                // cancelled and online is reported at once.
                if (list != null) {
                    for (String nodeId : list) {
                        if (TextUtils.equals(deviceBean.getNodeId(), nodeId)) {
                            mHandler.removeMessages(MSG_OFFLINE_WHAT);
                            mManager.notifyDevOnline(true);
                        }
                    }
                }
                if (list1 != null) {
                    for (String nodeId : list1) {
                        if (TextUtils.equals(deviceBean.getNodeId(), nodeId)) {
                            L.d(TAG, "delay 2s to notify offline");
                            // Offline is delayed by 2000 ms. A node that drops and reappears
                            // within two seconds has its message removed above, so the panel never
                            // sees it go offline.
                            mHandler.sendEmptyMessageDelayed(MSG_OFFLINE_WHAT, 2000);
                        }
                    }
                }
            }

            @Override
            public void onRemoved(String devId) {
                L.d(TAG, "onRemoved" + devId);
                // Removing this device opens a dialog on the home page through UrlRouter. This is
                // skipped if the SelfRemove event marked the removal or the activity is already
                // finishing.
                if (devId.equals(mDevId)) {
                    if (!isSelfRemove) {
                        if (!activity.isFinishing()) {
                            UrlBuilder urlBuilder = new UrlBuilder(mContext, "home");
                            urlBuilder.putString("event_type", "show_dialog");
                            urlBuilder.putString("dialog_id", "devRemove");
                            urlBuilder.putString("dialog_txt", mContext.getString(R.string.device_has_unbinded));
                            UrlRouter.execute(urlBuilder);
                        }
                    }
                }
            }

            @Override
            public void onNetworkStatusChanged(String nodeId, boolean isOnline) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {
                if (mDevId.equals(devId)) {
                    mManager.deviceChanged();
                }
            }

            @Override
            public void onRawDataUpdate(byte[] data) {

            }
        });
        requestDeviceInfo();

        //采用本地自动升级
        OTAUpgrade.blueInitUpgrade(mContext, mDevId, mMeshId);
    }


    /**
     * Keeps only the keys that exist in the device schema and publishes them as one JSON object;
     * with no schema map, nothing is sent. For example, dps {"1":true,"99":5} with schema keys
     * {"1"} publishes {"1":true}. Key order is lost because the entries pass through a HashMap.
     */
    private void publishDpsToPanel(String dps) {

        Map<String, SchemaBean> schemaBeanMap = devBean.getSchemaMap();
        if (schemaBeanMap != null) {
            LinkedHashMap<String, Object> linkedHashMap = JSON.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
            });
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> entry : linkedHashMap.entrySet()) {
                if (schemaBeanMap.containsKey(entry.getKey())) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
            JSONObject json = new JSONObject(map);
            mManager.publishDps(json.toJSONString());
        }
    }

    private void requestDeviceInfo() {
        if (devBean == null) {
            return;
        }
        // The callback passed is null, so no result of this status query is handled here.
        mTuyaBlueMeshDevice.querySubDevStatusByLocal(mVendorId, devBean.getNodeId(), null);
    }

    @Override
    public void gotoMoreActivity() {
        MeshProfilUtil.gotoMoreActivity(mContext, getMenuType(), mDevId, getTitle(), -1);
    }

    @Override
    public void getDp(String dpId, IResultCallback callback) {
        L.e(TAG, "rn getDp:" + dpId);
    }

    @Override
    public void send(final String command, final IResultCallback callback) {
        L.d(TAG, "rn sendCommand:" + command + "  nodeId" + devBean.getNodeId());

        // 虚拟设备走app的逻辑，真实设备走sdk的逻辑
        if (devBean.isVirtual()) {
            L.d(TAG, "control vdevo");
            mManager.publishDps(command);
            return;
        }

        LinkedHashMap<String, Object> linkedHashMap = JSON.parseObject(command, new TypeReference<LinkedHashMap<String, Object>>() {
        });

        // The command's dp keys and the device category pick the vendor id for publishDps. The raw
        // command string is sent unchanged.
        mTuyaBlueMeshDevice.publishDps(devBean.getNodeId(), ParseMeshUtils.getVenderIdFromDp(linkedHashMap.keySet(), devBean.getCategory()), command, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                L.e(TAG, "rn send onError :" + errorCode + "  " + errorMessage);
                callback.onError(errorCode, errorMessage);
                // Error code 13002 also marks the panel offline, after the caller's callback has
                // been told.
                if (errorCode.equals("13002")) {
                    mManager.notifyDevOnline(false);
                }
            }

            @Override
            public void onSuccess() {
                L.e(TAG, "rn send onSuccess ");
                callback.onSuccess();
                // The panel and the cache are updated only after the device acknowledges the
                // command.
                updateCache(command);
            }
        });
    }

    /**
     * Republishes a sent command to the panel and merges it into the cached dps. If any key is 1,
     * 49 or in the range 42 to 47, the whole command is skipped. For example, {"2":10} is
     * published and merged, while {"2":10,"45":true} stops at 45 and nothing happens.
     * Integer.parseInt throws NumberFormatException on a non-numeric key.
     */
    private void updateCache(final String command) {
        //process cache
        LinkedHashMap<String, Object> linkedHashMap = JSON.parseObject(command, new TypeReference<LinkedHashMap<String, Object>>() {
        });

        Map<String, Object> dps = TuyaHomeSdk.getDataInstance().getDevRespBean(mDevId).getDps();
        //rn 更新缓存，需要过滤掉 rn 中不能发送的指令，主要是避免缓存到定时器相关指令
        for (Map.Entry<String, Object> entry : linkedHashMap.entrySet()) {
            String id = entry.getKey();
            if (TextUtils.equals(id, BLE_SWITCH)
                    || TextUtils.equals(id, BLE_ELE_GET_TIMER)
                    || (Integer.parseInt(id) >= Integer.parseInt(BLE_ELE_SUB_SWITCH_1) && Integer.parseInt(id) <= Integer
                    .parseInt(BLE_ELE_SUB_SWITCH_6))) {
                return;
            }
        }

        JSONObject json = new JSONObject(linkedHashMap);
        mManager.publishDps(json.toJSONString());
        // When the dps map from getDevRespBean is null, only the panel publish above takes effect.
        if (dps != null) {
            dps.putAll(linkedHashMap);
        }
    }

    @Override
    public void sendByIntranet(final String command, final IResultCallback callback) {
        L.e(TAG, "rn sendByIntranet:" + command);
    }


    @Override
    public void gotoDpAlarmActivity(String bizCode, String pathId, int alarmType, int alarmId) {
        Intent i = new Intent(mContext, MeshAlarmActivity.class);
        // The device id fills both the gateway extra and the device extra.
        i.putExtra("extra_gwid", mDevId);
        i.putExtra("extra_devid", mDevId);
        i.putExtra("extra_dp", bizCode);
        i.putExtra("extra_task_name", pathId);
        i.putExtra("extra_repeat_mode", alarmType);
        i.putExtra("extra_title_background_color", alarmId);
        i.putExtra("extra_mesh_id", mMeshId);
        ActivityUtils.startActivity(mContext, i, 0, false);
    }

    @Override
    public void getDeviceProperty(IPropertyCallback<Map> callback) {
        // Property reads and writes use the generic device handle, not the mesh handle.
        iTuyaDevice.getDeviceProperty(callback);
    }

    @Override
    public void saveDeviceProperty(String path, String value, IResultCallback callback) {
        iTuyaDevice.saveDeviceProperty(path, value, callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is unregistered before the mesh handle is destroyed.
        if (null != mTuyaBlueMeshDevice) mTuyaBlueMeshDevice.unRegisterMeshDevListener();
        if (null != mTuyaBlueMeshDevice) mTuyaBlueMeshDevice.onDestroy();
        iTuyaDevice.onDestroy();
        ToastUtil.cancel();
    }


    @Override
    public int getMenuType() {
        L.d(TAG, "rn getMenuType");
        int type = 0;
        // Menu type 6 is used for devices that support groups and 8 otherwise; gotoMoreActivity
        // passes the value on.
        if (devBean.isSupportGroup()) {
            type = 6;
        } else {
            type = 8;
        }
        return type;
    }

    @Override
    public String getTitle() {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        if (null != deviceBean) return deviceBean.getName();
        return "";
    }

    @Override
    public Object getDevInfo() {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        // Returns null when the device is gone from the cache; otherwise DeviceRNWrap wraps the
        // bean into a React Native map.
        if (deviceBean == null) {
            return null;
        }
        return getDevInfo(deviceBean);
    }

    @Override
    public WritableMap getDevInfo(DeviceBean devBean) {
        L.d(TAG, "rn bluemesh getDevInfo");
        return DeviceRNWrap.wrapRNDeviceBean(mContext, devBean);
    }

    public void onEvent(SelfRemove e) {
        isSelfRemove = true;
    }

    @Override
    public void sendByInternet(String command, IResultCallback callback) {

    }

    @Override
    public void gotoAlarmActivity(String cmd) {

    }
}
