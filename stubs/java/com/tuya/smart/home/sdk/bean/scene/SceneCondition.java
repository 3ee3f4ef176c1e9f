// Stand-in for the Tuya SDK's SceneCondition: one condition of an automation; expr holds the rule.
package com.tuya.smart.home.sdk.bean.scene;

import com.tuya.smart.home.sdk.bean.scene.condition.rule.Rule;
import com.tuya.smart.sdk.bean.DeviceBean;
import java.util.ArrayList;
import java.util.List;

public class SceneCondition {
    public String id;
    public String entityId;
    public String entityName;
    public String entitySubIds;
    public String exprDisplay;
    public String iconUrl;
    public List<Object> expr = new ArrayList<>();

    /** A condition on data point dpId of the device; expr holds [key, operator, value]. */
    public static SceneCondition createDevCondition(DeviceBean device, String dpId, Rule rule) {
        SceneCondition c = new SceneCondition();
        c.entityId = device.getDevId();
        c.entityName = device.getName();
        c.entitySubIds = dpId;
        c.expr.add(rule.expr);
        return c;
    }

    /** A time condition; expr holds the map of the timer rule. */
    public static SceneCondition createTimerCondition(String display, String name, String type, Rule rule) {
        SceneCondition c = new SceneCondition();
        c.entityId = type;
        c.entityName = name;
        c.exprDisplay = display;
        c.expr.add(rule.expr);
        return c;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public List<Object> getExpr() {
        return expr;
    }
}
