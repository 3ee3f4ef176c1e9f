// Stand-in for the Tuya SDK's TaskListBean: the choices for one data point in a scene.
package com.tuya.smart.home.sdk.bean.scene.dev;

import com.tuya.smart.android.device.bean.ValueSchemaBean;
import java.util.HashMap;

public class TaskListBean {
    public String name;
    public long dpId;
    public String type;
    public HashMap<Object, String> tasks;
    public ValueSchemaBean valueSchemaBean;

    public HashMap<Object, String> getTasks() {
        return tasks;
    }

    public ValueSchemaBean getValueSchemaBean() {
        return valueSchemaBean;
    }
}
