/*
 * Builds the launch options a React Native panel receives when it opens a mesh device or a mesh
 * group, and relays closing and scene events between the SDK event bus and that panel. The
 * constructor reads the intent extras and the home id, then registers on the event bus.
 * getLaunchOptions turns the cached DeviceBean into one nested Bundle, using the three private
 * converters for its schema, data-point and panel-config maps. The host must call onDestroy, which
 * is the only place the presenter unregisters from the bus.
 */
package com.tuya.smart.bluemesh.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.bluemesh.util.MeshProfilUtil;
import com.tuya.smart.bluemesh.util.ParseMeshUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.panel.base.activity.BasePanelReactActivity;
import com.tuya.smart.panel.base.event.ScenEvent;
import com.tuya.smart.panel.base.presenter.TYRCTPanelPresenter;
import com.tuya.smart.panel.reactnative.utils.FamilyManager;
import com.tuya.smart.panel.reactnative.utils.TYRCTCommonUtil;
import com.tuya.smart.panel.reactnative.utils.TypesUtil;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuyasmart.stencil.event.PageCloseEvent;
import com.tuyasmart.stencil.event.type.PageCloseEventModel;

import java.util.Map;
import java.util.Set;

public class TYRCTMeshPanelPresenter extends TYRCTPanelPresenter implements PageCloseEvent {
    public static final String TAG = "TYRCTMeshPanelPresenter huohuo";
    public final Activity mContext;
    public String mDeviceId;
    public boolean mIsTasteData;
    /**
     * Starts at -1 but initData always overwrites it. getLaunchOptions reads it only to look up
     * the admin flag.
     */
    public long mHomeId = -1L;
    /**
     * -1 means the panel shows a single device. Any other value makes getLaunchOptions report the
     * group's name, id and room.
     */
    public long mGroupId;

    public TYRCTMeshPanelPresenter(Activity context, String deviceId) {
        L.d(TAG, "TYRCTMeshPanelPresenter create");
        this.mContext = context;
        this.mDeviceId = deviceId;
        // Runs before registration, so the fields are filled in before any bus event can reach the
        // handlers.
        initData();
        TuyaSdk.getEventBus().register(this);
    }


    private void initData() {
        mIsTasteData = mContext.getIntent().getBooleanExtra("isVDevice", false);
        mGroupId = mContext.getIntent().getLongExtra("extra_group_id", -1L);
        mHomeId = FamilyManager.getInstance().getHomeIdAndRoomId(mContext, mDeviceId).first;
    }


    @Override
    public Bundle getLaunchOptions() {
        Bundle bundle = new Bundle();
        // If the device is not in the SDK cache, devInfo holds only networkType, isUniversalPanel
        // and possibly isAdmin.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDeviceId);
        if (deviceBean != null) {
            bundle.putBundle("schema", schemaToBundle(deviceBean.getSchemaMap()));
            boolean isOnline = ParseMeshUtils.isMeshOnline(deviceBean);
            // Devices flagged isBlueMeshWifi report their cloud status; every other device uses
            // the mesh online rule computed just above.
            bundle.putBoolean("isOnline", deviceBean.isBlueMeshWifi() ? deviceBean.isCloudOnline() : isOnline);
            bundle.putBundle("dps", dpsListToBundle(deviceBean.getDps()));
            bundle.putInt("ability", deviceBean.getAbility());
            bundle.putDouble("attribute", deviceBean.getAttribute());
            if (deviceBean.getProductBean() != null) {
                bundle.putInt("capability", deviceBean.getProductBean().getCapability());
            }
            bundle.putString("icon", deviceBean.getIconUrl());
            bundle.putString("devId", deviceBean.getDevId());
            bundle.putString("gwId", deviceBean.getDevId());
            bundle.putString("ui", deviceBean.getUi());
            bundle.putBoolean("isShare", false);
            bundle.putBundle("uiConfig", dpsListToBundle(deviceBean.getUiConfig()));
            bundle.putBoolean("isVDevice", mIsTasteData);
            // Keeps the text before the first underscore, e.g. "abc_2.1" gives "abc". A ui value
            // without an underscore is passed through whole.
            bundle.putString("uiId", deviceBean.getUi().split("_")[0]);
            bundle.putString("uiPhase", deviceBean.getUiPhase());
            bundle.putString("productId", deviceBean.getProductId());
            bundle.putBundle("panelConfig", panelConfigToBundle(deviceBean.getPanelConfig()));

            // Only the first comma-separated segment of the category is sent, e.g. "1011,02" gives
            // "1011".
            bundle.putString("pcc", ParseMeshUtils.getDeviceMainVenderId(deviceBean.getCategory()));
            bundle.putString("nodeId", deviceBean.getNodeId());
            bundle.putString("meshId", deviceBean.getMeshId());
            bundle.putString("sigmeshId", deviceBean.getMeshId());
            bundle.putDouble("devAttribute", deviceBean.getDevAttribute());
            bundle.putString("uuid", deviceBean.getUuid());
            // dpName is sent only when the map is non-empty, so the panel must handle the key
            // being absent.
            if (deviceBean.getDpName() != null && deviceBean.getDpName().size() > 0)
                bundle.putBundle("dpName", TypesUtil.mapToBundle(deviceBean.getDpName()));

            // Fetched again here rather than reusing mHomeId, so homeId and roomId come from the
            // same lookup.
            Pair<Long, Long> idPair = FamilyManager.getInstance().getHomeIdAndRoomId(mContext, mDeviceId);
            long homeId = idPair.first;
            long roomId = idPair.second;

            // When a group is set, MeshProfilUtil.getGroupRoomId returns 0, so roomId becomes 0.
            if (mGroupId != -1) {
                roomId = MeshProfilUtil.getGroupRoomId(mGroupId);
            }
            bundle.putString("name", deviceBean.getName());
            // The group name replaces the device name written above only when the group is found
            // in the cache. Otherwise the device name stays, while groupId is still sent.
            if (mGroupId != -1) {
                GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(mGroupId);
                if (groupBean != null) {
                    bundle.putString("name", groupBean.getName());
                }
                bundle.putString("groupId", String.valueOf(mGroupId));
            }
            bundle.putBoolean("isLocalOnline", deviceBean.getIsLocalOnline());
            // The long ids are widened to double.
            bundle.putDouble("roomId", roomId);
            bundle.putDouble("homeId", homeId);

        }
        bundle.putString("networkType", "WIFI");
        // Read per device from the preference key "tyrct_universal_panel" plus the device id,
        // defaulting to false.
        bundle.putBoolean("isUniversalPanel", PreferencesUtil.getBoolean("tyrct_universal_panel" + mDeviceId, false));
        // Uses the home id captured at construction. isAdmin is omitted when that home is not
        // cached.
        HomeBean homeBean = TuyaHomeSdk.getDataInstance().getHomeBean(mHomeId);
        if (homeBean != null) {
            bundle.putBoolean("isAdmin", homeBean.isAdmin());
        }


        Bundle launchOptions = new Bundle();
        // The panel reads every field from this single "devInfo" entry.
        launchOptions.putBundle("devInfo", bundle);
        return launchOptions;
    }

    /**
     * Makes one nested Bundle per schema key with the bean's string fields. passive is written
     * only when non-null, because unboxing a null Boolean would throw.
     */
    private Bundle schemaToBundle(Map<String, SchemaBean> schemaBeanMap) {
        Bundle schemaMap = new Bundle();
        Set<Map.Entry<String, SchemaBean>> entries = schemaBeanMap.entrySet();

        for (Map.Entry<String, SchemaBean> entry : entries) {
            String key = entry.getKey();
            SchemaBean schemaBean = entry.getValue();
            Bundle schemaBundle = new Bundle();
            schemaBundle.putString("id", schemaBean.getId());
            schemaBundle.putString("code", schemaBean.getCode());
            schemaBundle.putString("name", schemaBean.getName());
            schemaBundle.putString("mode", schemaBean.getMode());
            schemaBundle.putString("type", schemaBean.getType());
            schemaBundle.putString("iconname", schemaBean.getIconname());
            schemaBundle.putString("schemaType", schemaBean.getSchemaType());
            if (schemaBean.getPassive() != null) {
                schemaBundle.putBoolean("passive", schemaBean.getPassive());
            }

            schemaBundle.putString("property", schemaBean.getProperty());
            schemaMap.putBundle(key, schemaBundle);
        }

        return schemaMap;

    }

    /**
     * Keeps only String, Number and Boolean values. Null values and other types, such as nested
     * maps or lists, are dropped. There is no null check on the map itself, so dps must be
     * non-null.
     */
    private Bundle dpsListToBundle(Map<String, Object> dps) {
        Bundle map = new Bundle();

        Set<Map.Entry<String, Object>> entries = dps.entrySet();

        for (Map.Entry<String, Object> entry : entries) {
            String key = entry.getKey();
            Object value = entry.getValue();

            if (value == null) {
                continue;
            }

            if (value instanceof String) {
                map.putString(key, (String) value);
            } else if (value instanceof Number) {
                // Integer stays an int. Any other Number is stored as a double, e.g. Long 5
                // becomes 5.0.
                if (value instanceof Integer) {
                    map.putInt(key, ((Integer) value).intValue());
                } else {
                    map.putDouble(key, ((Number) value).doubleValue());
                }
            } else if (value instanceof Boolean) {
                map.putBoolean(key, ((Boolean) value).booleanValue());
            }

        }

        return map;

    }

    /**
     * Serializes each value to a JSON string with fastjson, e.g. a map {a=1} becomes "{\"a\":1}".
     * A null value becomes "" and a null map yields an empty Bundle.
     */
    private Bundle panelConfigToBundle(Map<String, Object> panelConfig) {
        Bundle map = new Bundle();
        if (panelConfig != null) {
            Set<Map.Entry<String, Object>> entries = panelConfig.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                String key = entry.getKey();
                Object value = entry.getValue();
                map.putString(key, value == null ? "" : JSON.toJSONString(value));
            }
        }


        return map;
    }

    @Override
    public void onEvent(PageCloseEventModel pageCloseEventModel) {
        // Any page-close event on the bus finishes the host activity, whichever page it names.
        mContext.finish();
    }

    /**
     * Forwards the scene result to JavaScript as the event "createScene". This only happens when
     * the host is a BasePanelReactActivity; otherwise the event is dropped.
     */
    public void onEvent(ScenEvent event) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putBoolean("creatScene", event.status);
        if (mContext instanceof BasePanelReactActivity) {
            TYRCTCommonUtil.sendEvent(((BasePanelReactActivity) mContext).getReactContext(), "createScene", writableMap);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the presenter and its activity after
        // destruction.
        TuyaSdk.getEventBus().unregister(this);
    }
}
