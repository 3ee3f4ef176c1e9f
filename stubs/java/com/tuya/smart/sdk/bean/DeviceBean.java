// Stand-in for the Tuya SDK's DeviceBean: one device; the SDK keeps one live instance per device and updates it in place.
package com.tuya.smart.sdk.bean;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.hardware.bean.HgwBean;

import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceBean {
    public String devId;
    public String name;
    public String productId;
    public String category;
    public String iconUrl;
    public String uuid;
    public String localKey;
    public String verSw;
    public Boolean isOnline;
    public Boolean isShare;
    public int homeDisplayOrder;
    public Map<String, Object> dps;
    public ProductBean productBean;
    /** Panel UI ("id_version"), its type and phase, and whether the cloud has a panel for the device. */
    public String ui;
    public String uiType;
    public String uiPhase;
    public boolean rnFind;
    public String appRnVersion;
    /** Protocol version; the gateway as found on the local network (null: not found). */
    public String pv;
    public HgwBean hgwBean;
    public long i18nTime;
    /** When the device was added, in seconds. */
    public long time;
    public Map<String, Object> panelConfig;

    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Boolean online) {
        isOnline = online;
    }

    public Boolean getIsShare() {
        return isShare;
    }

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setHomeDisplayOrder(int order) {
        homeDisplayOrder = order;
    }

    /** Every device of the stand-in is a plain Wi-Fi device. */
    public boolean isZigBeeWifi() {
        return false;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public String getUi() {
        return ui;
    }

    public String getUiType() {
        return uiType;
    }

    public String getUiPhase() {
        return uiPhase;
    }

    public boolean getRnFind() {
        return rnFind;
    }

    public String getAppRnVersion() {
        return appRnVersion;
    }

    public String getPv() {
        return pv;
    }

    public HgwBean getHgwBean() {
        return hgwBean;
    }

    public long getI18nTime() {
        return i18nTime;
    }

    /** The product's data points by id. */
    public Map<String, SchemaBean> getSchemaMap() {
        return productBean == null || productBean.schemaInfo == null ? null : productBean.schemaInfo.schemaMap;
    }

    public String getLocalKey() {
        return localKey;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCategory() {
        return category;
    }

    /** The stand-in's devices have no Bluetooth. */
    public boolean isBluetooth() {
        return false;
    }

    /** 0: a Wi-Fi device (the stand-in's devices are no Bluetooth mesh nodes). */
    public int getAbility() {
        return 0;
    }

    /** The stand-in reaches devices only through the cloud, never on the local network. */
    public Boolean getIsLocalOnline() {
        return false;
    }

    /** Data points by code set from outside (a group's view as a device); null: from the schema. */
    public Map<String, Object> dpCodes;

    public void setDpCodes(Map<String, Object> dpCodes) {
        this.dpCodes = dpCodes;
    }

    /** The data points keyed by code. */
    public Map<String, Object> getDpCodes() {
        if (dpCodes != null) return dpCodes;
        Map<String, Object> codes = new LinkedHashMap<>();
        Map<String, SchemaBean> schema = getSchemaMap();
        if (dps != null && schema != null) {
            for (Map.Entry<String, Object> e : dps.entrySet()) {
                if (schema.containsKey(e.getKey())) codes.put(schema.get(e.getKey()).code, e.getValue());
            }
        }
        return codes;
    }

    public long getTime() {
        return time;
    }

    public Map<String, Object> getPanelConfig() {
        return panelConfig;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }

    public void setIsShare(Boolean share) {
        isShare = share;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPanelConfig(Map<String, Object> panelConfig) {
        this.panelConfig = panelConfig;
    }

    /** The stand-in's devices are real ones, not demo devices. */
    public boolean isVirtual() {
        return false;
    }

    /** The gateway or mesh the device hangs on; null: it connects by itself. */
    public String getParentId() {
        return null;
    }

    public boolean isCloudOnline() {
        return Boolean.TRUE.equals(isOnline);
    }

    /** The device's own time zone; null: the phone's. */
    public String getTimezoneId() {
        return null;
    }

    public boolean isBleMesh() {
        return false;
    }

    /** The mesh and node of a mesh device; null for the stand-in's Wi-Fi devices. */
    public String getMeshId() {
        return null;
    }

    public String getNodeId() {
        return null;
    }

    /** The stand-in keeps no groups. */
    public boolean isSupportGroup() {
        return false;
    }

    public boolean isBlueMeshWifi() {
        return false;
    }

    /** Names the user gave to data points, by id (the stand-in keeps none). */
    public Map<String, String> getDpName() {
        return null;
    }

    /** Feature bits of the device and of its module (none for the stand-in's devices). */
    public long getAttribute() {
        return 0;
    }

    public long getDevAttribute() {
        return 0;
    }

    /** Panel display settings by data point (the stand-in cloud sets none). */
    public Map<String, Object> getUiConfig() {
        return null;
    }
}
