/*
 * Translates device data-point maps between schema ids and schema codes using the device's product
 * schema. getSchemaMap looks the schema up in the SDK's cached device data. The other methods take
 * that schema map and rekey a value map in either direction, keeping the values unchanged and
 * dropping any key the schema does not know. A null schema map yields an empty result instead of
 * an error.
 */
package com.tuya.smart.sdk.optimus.lock;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.HashMap;
import java.util.Map;

public class SchemaMapUtil {

    /**
     * Returns null at the first missing link: the device is not cached, it has no product, or the
     * product has no schema info.
     */
    public static Map<String, SchemaBean> getSchemaMap(String devId) {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) return null;
        ProductBean productBean = deviceBean.getProductBean();
        if (productBean == null) return null;
        ProductBean.SchemaInfo schemaInfo = productBean.getSchemaInfo();
        if (schemaInfo == null) return null;
        Map<String, SchemaBean> schemaMap = schemaInfo.getSchemaMap();
        return schemaMap;
    }

    public static Map<String, Object> parseJsonToCodeKeys(String json, Map<String, SchemaBean> schemaMap) {
        // Parses a JSON object keyed by dp id, such as {"1":true}, then rekeys it, giving the code
        // for id 1 mapped to true.
        HashMap<String, Object> idValues = JSON.
                parseObject(json, new TypeReference<HashMap<String, Object>>() {
                });
        return mapIdsToCodes(idValues, schemaMap);
    }

    public static Map<String, Object> mapCodesToIds(Map<String, Object> map, Map<String, SchemaBean> schemaMap) {
        Map<String, Object> dps = new HashMap<>();
        if (schemaMap == null) {
            return dps;
        }
        // The loop runs over the schema, not the input map. Input keys that match no schema code
        // are therefore left out of the result without notice.
        for (Map.Entry<String, SchemaBean> entry : schemaMap.entrySet()) {
            SchemaBean schemaBean = entry.getValue();
            String key = schemaBean.getCode();
            if (map.containsKey(key)) {
                dps.put(schemaBean.getId(), map.get(key));
            }
        }
        return dps;
    }

    public static String toIdJson(Map<String, Object> map, Map<String, SchemaBean> schemaMap) {
        // fastjson serializes the id-keyed map. For example, a map from some code to 5 becomes a
        // JSON object from that code's id to 5.
        Map<String, Object> dps = mapCodesToIds(map, schemaMap);
        return JSON.toJSONString(dps);
    }

    public static Map<String, Object> mapIdsToCodes(Map<String, Object> map, Map<String, SchemaBean> schemaMap) {
        Map<String, Object> dps = new HashMap<>();
        if (schemaMap == null) {
            return dps;
        }
        // Mirrors mapCodesToIds with id and code swapped. Any ids absent from the schema are
        // dropped.
        for (Map.Entry<String, SchemaBean> entry : schemaMap.entrySet()) {
            SchemaBean schemaBean = entry.getValue();
            String key = schemaBean.getId();
            if (map.containsKey(key)) {
                dps.put(schemaBean.getCode(), map.get(key));
            }
        }
        return dps;
    }
}
