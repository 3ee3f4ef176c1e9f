// Stand-in for the Tuya SDK's ProductBean: the product of a device: its category and panel UI.
package com.tuya.smart.sdk.bean;

import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.Map;

public class ProductBean {
    public String id;
    public String category;
    public UiInfo uiInfo;
    public SchemaInfo schemaInfo;
    /** The panel settings of the product (the stand-in cloud sets none). */
    public Map<String, Object> panelConfig;

    /** The product's data points by id. */
    public static class SchemaInfo {
        public Map<String, SchemaBean> schemaMap;

        public Map<String, SchemaBean> getSchemaMap() {
            return schemaMap;
        }
    }

    public String getCategory() {
        return category;
    }

    public UiInfo getUiInfo() {
        return uiInfo;
    }

    public SchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /** The stand-in's products are Wi-Fi devices. */
    public boolean hasWifi() {
        return true;
    }

    public Map<String, Object> getPanelConfig() {
        return panelConfig;
    }

    /** Feature bits of the product (the stand-in's products set none). */
    public long getAttribute() {
        return 0;
    }

    public String getId() {
        return id;
    }

    /** The radios of the product as bits; 1: Wi-Fi. */
    public int getCapability() {
        return 1;
    }
}
