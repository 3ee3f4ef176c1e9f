// Stand-in for the Tuya SDK's SceneTask: one action of a scene.
package com.tuya.smart.home.sdk.bean.scene;

import java.util.HashMap;
import java.util.Map;

public class SceneTask {
    public String id;
    public String entityId;
    public String entityName;
    public String actionExecutor;
    public Map<String, Object> executorProperty = new HashMap<>();

    public String getEntityId() {
        return entityId;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getActionExecutor() {
        return actionExecutor;
    }

    public Map<String, Object> getExecutorProperty() {
        return executorProperty;
    }
}
