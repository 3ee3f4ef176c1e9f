// Stand-in for the Tuya cloud's device timer API: the "alarm" timers of a device, kept with its task timers.
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static com.tuya.smart.stub.TuyaCloud.cloud;

final class AlarmApi {
    static final String TASK = "alarm";

    private AlarmApi() {
    }

    /**
     * The handlers answer from the in-memory cloud's records, where the Tuya cloud answers these
     * APIs from its servers over the network; a failure is thrown as CloudApi.Err, which
     * CloudApi.call turns into an error answer.
     */
    static void register(Map<String, Function<Map<String, Object>, Object>> apis) {
        apis.put("tuya.m.timer.add", p -> {
            TuyaCloud.Device d = device(String.valueOf(p.get("devId")));
            Timer t = new Timer();
            write(d, t, p);
            t.timerId = String.valueOf(cloud.nextId());
            d.timers.computeIfAbsent(TASK, k -> {
                TimerTask task = new TimerTask();
                task.timerTaskName = TASK;
                return task;
            }).timerList.add(t);
            return Integer.valueOf(t.timerId);
        });
        apis.put("tuya.m.timer.update", p -> {
            Object[] found = find(p.get("id"));
            write((TuyaCloud.Device) found[0], (Timer) found[1], p);
            return true;
        });
        apis.put("s.m.linkage.timer.status", p -> {
            ((Timer) find(p.get("id"))[1]).status = ((Number) p.get("status")).intValue();
            return true;
        });
        apis.put("s.m.linkage.timer.remove", p -> {
            Object[] found = find(p.get("id"));
            return ((TuyaCloud.Device) found[0]).timers.get(TASK).timerList.remove(found[1]);
        });
        apis.put("s.m.linkage.timer.get.v2", p -> {
            TimerTask task = device(String.valueOf(p.get("bizId"))).timers.get(TASK);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Timer t : task == null ? new ArrayList<Timer>() : task.timerList) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Long.parseLong(t.timerId));
                m.put("time", t.time);
                m.put("loops", t.loops);
                m.put("status", t.status);
                m.put("value", t.value);
                m.put("aliasName", t.remark);
                m.put("isAppPush", t.isAppPush);
                list.add(m);
            }
            return list;
        });
        apis.put("tuya.m.timer.support.notice", p -> {
            device(String.valueOf(p.get("devId")));
            return true;
        });
    }

    /** The device when the user may command it; otherwise the cloud's error. */
    static TuyaCloud.Device device(String devId) {
        TuyaCloud.Device d = cloud.user == null ? null : cloud.devices.get(devId);
        if (d == null || new DataStub().getDeviceBean(devId) == null) throw new CloudApi.Err("DEVICE_NOT_EXIST", "The device does not exist");
        return d;
    }

    /** {device, timer} of the alarm timer with that id. */
    static Object[] find(Object id) {
        for (TuyaCloud.Device d : cloud.devices.values()) {
            TimerTask task = d.timers.get(TASK);
            for (Timer t : task == null ? new ArrayList<Timer>() : task.timerList) {
                if (t.timerId.equals(String.valueOf(id))) return new Object[]{device(d.bean.devId), t};
            }
        }
        throw new CloudApi.Err("TIMER_NOT_EXIST", "The timer does not exist");
    }

    /** Checks and writes time, loops, status, push, alias and the instruction {"devId", "dps"}. */
    static void write(TuyaCloud.Device d, Timer t, Map<String, Object> p) {
        JSONObject instruct;
        try {
            instruct = JSON.parseObject(String.valueOf(p.get("instruct")));
        } catch (RuntimeException e) {
            throw new CloudApi.Err("PARAM_ILLEGAL", "Bad instruction " + p.get("instruct"));
        }
        boolean ok = TimerStub.set(d, t, (String) p.get("loops"), instruct.getJSONObject("dps"), (String) p.get("time"),
                Boolean.TRUE.equals(p.get("isAppPush")), (String) p.get("aliasName"), (code, msg) -> {
                });
        if (!ok) throw new CloudApi.Err("PARAM_ILLEGAL", "Bad time, loops or data points");
        t.status = p.get("status") instanceof Number ? ((Number) p.get("status")).intValue() : 1;
    }
}
