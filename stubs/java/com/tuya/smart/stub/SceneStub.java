// Stand-in for the Tuya SDK's scene manager and scene handles: scenes of a home kept in the cloud; tap-to-run scenes run their tasks.
package com.tuya.smart.stub;

import com.tuya.smart.android.device.bean.ValueSchemaBean;
import com.tuya.smart.home.sdk.api.ITuyaHomeScene;
import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import static com.tuya.smart.stub.TuyaCloud.cloud;
import static com.tuya.smart.stub.TuyaCloud.fail;
import static com.tuya.smart.stub.TuyaCloud.post;

public class SceneStub {
    public void getSceneList(long homeId, ITuyaResultCallback<List<SceneBean>> callback) {
        if (cloud.home(homeId, false, callback::onError) == null) return;
        List<SceneBean> list = new ArrayList<>();
        for (SceneBean s : cloud.scenes.getOrDefault(homeId, new ArrayList<>())) list.add(copy(s));
        post(() -> callback.onSuccess(list));
    }

    /** The cloud holds no scene pictures. */
    public void getSceneBgs(ITuyaResultCallback<ArrayList<String>> callback) {
        if (!cloud.noUser(callback::onError)) post(() -> callback.onSuccess(new ArrayList<>()));
    }

    public void getConditionDevList(long homeId, ITuyaResultCallback<List<DeviceBean>> callback) {
        TuyaCloud.Home h = cloud.home(homeId, false, callback::onError);
        if (h != null) {
            List<DeviceBean> list = cloud.beans(h.devs);
            post(() -> callback.onSuccess(list));
        }
    }

    public void getTaskDevList(long homeId, ITuyaResultCallback<List<DeviceBean>> callback) {
        // Gives the same list as getConditionDevList, every device of the home, whereas the SDK
        // asks the cloud for the task devices in a request of its own.
        getConditionDevList(homeId, callback);
    }

    public void getDeviceConditionOperationList(String devId, ITuyaResultCallback<List<TaskListBean>> callback) {
        operations(devId, callback);
    }

    public void getDeviceTaskOperationList(String devId, ITuyaResultCallback<List<TaskListBean>> callback) {
        operations(devId, callback);
    }

    /** The choices per data point of the device: the values of bool and enum points, the range of value points. */
    static void operations(String devId, ITuyaResultCallback<List<TaskListBean>> callback) {
        TuyaCloud.Device d = cloud.device(devId, false, callback::onError);
        if (d == null) return;
        List<TaskListBean> list = new ArrayList<>();
        for (String[] dp : d.product.dps.values()) {
            TaskListBean t = new TaskListBean();
            t.name = dp[1];
            t.dpId = Long.parseLong(dp[0]);
            t.type = dp[2];
            t.tasks = new HashMap<>();
            if ("bool".equals(dp[2])) {
                t.tasks.put(true, "ON");
                t.tasks.put(false, "OFF");
            } else if ("enum".equals(dp[2])) {
                for (String v : dp[3].split("\\|")) t.tasks.put(v, v);
            } else if ("value".equals(dp[2])) {
                String[] r = dp[3].split("-");
                t.valueSchemaBean = new ValueSchemaBean();
                t.valueSchemaBean.min = Integer.parseInt(r[0]);
                t.valueSchemaBean.max = (int) Math.min(Long.parseLong(r[1]), Integer.MAX_VALUE - 1);
                // Step is fixed at 1 and the unit left empty here, whatever the data point's
                // schema says; the SDK takes both from the product's value schema.
                t.valueSchemaBean.step = 1;
                t.valueSchemaBean.unit = "";
            } else {
                continue;
            }
            list.add(t);
        }
        post(() -> callback.onSuccess(list));
    }

    /** The cloud holds no city list. */
    public void getCityListByCountryCode(String countryCode, ITuyaResultCallback<List<PlaceFacadeBean>> callback) {
        if (!cloud.noUser(callback::onError)) post(() -> callback.onSuccess(new ArrayList<>()));
    }

    public void createScene(long homeId, String name, boolean stickyOnTop, String background, List<SceneCondition> conditions,
                            List<SceneTask> tasks, List<PreCondition> preConditions, int matchType, ITuyaResultCallback<SceneBean> callback) {
        if (cloud.home(homeId, true, callback::onError) == null || HomeStub.blank(name, callback::onError)) return;
        SceneBean s = new SceneBean();
        s.id = String.valueOf(cloud.nextId());
        s.name = name;
        s.stickyOnTop = stickyOnTop;
        s.background = background;
        s.conditions = conditions;
        s.actions = tasks;
        s.preConditions = preConditions;
        s.matchType = matchType;
        cloud.scenes.computeIfAbsent(homeId, k -> new ArrayList<>()).add(s);
        SceneBean bean = copy(s);
        post(() -> callback.onSuccess(bean));
    }

    public void sortSceneList(long homeId, List<String> sceneIds, IResultCallback callback) {
        if (cloud.home(homeId, true, callback::onError) == null) return;
        List<SceneBean> list = cloud.scenes.getOrDefault(homeId, new ArrayList<>());
        list.sort((a, b) -> Integer.compare(order(sceneIds, a), order(sceneIds, b)));
        post(callback::onSuccess);
    }

    static int order(List<String> ids, SceneBean s) {
        int i = ids.indexOf(s.id);
        return i < 0 ? Integer.MAX_VALUE : i;
    }

    /** A task that runs a tap-to-run scene, or enables an automation. */
    public SceneTask createSceneTask(SceneBean scene) {
        SceneTask t = new SceneTask();
        t.entityId = scene.id;
        t.entityName = scene.name;
        t.actionExecutor = scene.conditions == null || scene.conditions.isEmpty() ? "ruleTrigger" : "ruleEnable";
        return t;
    }

    public SceneTask createDelayTask(int minutes, int seconds) {
        SceneTask t = new SceneTask();
        t.actionExecutor = "delay";
        t.executorProperty.put("minutes", String.valueOf(minutes));
        t.executorProperty.put("seconds", String.valueOf(seconds));
        return t;
    }

    public SceneTask createDpTask(String devId, HashMap<String, Object> dps) {
        SceneTask t = new SceneTask();
        t.entityId = devId;
        t.actionExecutor = "dpIssue";
        t.executorProperty.putAll(dps);
        return t;
    }

    static SceneBean copy(SceneBean s) {
        SceneBean c = new SceneBean();
        c.id = s.id;
        c.name = s.name;
        c.background = s.background;
        c.stickyOnTop = s.stickyOnTop;
        c.enabled = s.enabled;
        c.matchType = s.matchType;
        c.conditions = s.conditions == null ? null : new ArrayList<>(s.conditions);
        c.actions = s.actions == null ? null : new ArrayList<>(s.actions);
        c.preConditions = s.preConditions == null ? null : new ArrayList<>(s.preConditions);
        return c;
    }

    /** The scene, when the user may use its home; otherwise posts an error. */
    static SceneBean find(String sceneId, boolean admin, BiConsumer<String, String> err) {
        if (cloud.noUser(err)) return null;
        for (Map.Entry<Long, List<SceneBean>> e : cloud.scenes.entrySet()) {
            for (SceneBean s : e.getValue()) {
                if (s.id.equals(sceneId)) return cloud.home(e.getKey(), admin, err) == null ? null : s;
            }
        }
        fail(true, err, "SCENE_NOT_EXIST", "The scene does not exist");
        return null;
    }

    /** One scene. */
    public static final class One implements ITuyaHomeScene {
        final String sceneId;

        public One(String sceneId) {
            this.sceneId = sceneId;
        }

        @Override
        public void modifyScene(SceneBean bean, ITuyaResultCallback<SceneBean> callback) {
            SceneBean s = find(sceneId, true, callback::onError);
            if (s == null || HomeStub.blank(bean.name, callback::onError)) return;
            SceneBean c = copy(bean);
            s.name = c.name;
            s.background = c.background;
            s.stickyOnTop = c.stickyOnTop;
            s.matchType = c.matchType;
            s.conditions = c.conditions;
            s.actions = c.actions;
            s.preConditions = c.preConditions;
            SceneBean result = copy(s);
            post(() -> callback.onSuccess(result));
        }

        /** Runs the tasks in order: device commands, delays, and other scenes run, enabled or disabled. */
        @Override
        public void executeScene(IResultCallback callback) {
            SceneBean s = find(sceneId, false, callback::onError);
            if (s == null || fail(!s.enabled, callback::onError, "SCENE_DISABLED", "The scene is disabled")) return;
            long delay = 0;
            // In this stub the tasks run on this host, each posted after the sum of the delays
            // before it (a delay of 1 minute 30 seconds puts every later task 90 000 ms out),
            // whereas the SDK hands the run to the cloud, which carries out the actions.
            for (SceneTask t : s.actions == null ? new ArrayList<SceneTask>() : s.actions) {
                Map<String, Object> p = t.executorProperty;
                switch (String.valueOf(t.actionExecutor)) {
                    case "delay":
                        delay += 1000L * (60 * Integer.parseInt(String.valueOf(p.get("minutes"))) + Integer.parseInt(String.valueOf(p.get("seconds"))));
                        break;
                    case "dpIssue":
                        TuyaCloud.Device d = cloud.devices.get(t.entityId);
                        Map<String, Object> dps = d == null ? null : TuyaCloud.dps(d, p, (c, m) -> { });
                        if (dps != null) post(() -> DeviceSim.command(d, dps), delay);
                        break;
                    case "ruleTrigger":
                        post(() -> new One(t.entityId).executeScene(new Quiet()), delay);
                        break;
                    case "ruleEnable":
                    case "ruleDisable":
                        post(() -> new One(t.entityId).enable("ruleEnable".equals(t.actionExecutor), new Quiet()), delay);
                        break;
                }
            }
            post(callback::onSuccess);
        }

        @Override
        public void enableScene(String sceneId, IResultCallback callback) {
            new One(sceneId).enable(true, callback);
        }

        @Override
        public void disableScene(String sceneId, IResultCallback callback) {
            new One(sceneId).enable(false, callback);
        }

        void enable(boolean enabled, IResultCallback callback) {
            SceneBean s = find(sceneId, true, callback::onError);
            if (s == null) return;
            s.enabled = enabled;
            post(callback::onSuccess);
        }

        @Override
        public void deleteScene(IResultCallback callback) {
            SceneBean s = find(sceneId, true, callback::onError);
            if (s == null) return;
            for (List<SceneBean> list : cloud.scenes.values()) list.remove(s);
            post(callback::onSuccess);
        }
    }

    /** The result of a task that runs inside a scene reaches nobody. */
    static final class Quiet implements IResultCallback {
        @Override
        public void onError(String code, String error) {
        }

        @Override
        public void onSuccess() {
        }
    }
}
