// Stand-in for the Tuya SDK's ConditionExtraInfoBean: extra data of a scene condition; for a geofence its centre and radius.
package com.tuya.smart.home.sdk.bean.scene;

import java.util.Map;

public class ConditionExtraInfoBean {
    public Map<String, Double> center;
    public float radius;

    public Map<String, Double> getCenter() {
        return center;
    }

    public float getRadius() {
        return radius;
    }
}
