// Stand-in for the Tuya SDK's timer manager: named tasks of timers per device, kept in the cloud.
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.IGetAllTimerWithDevIdCallback;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.function.BiConsumer;

import static com.tuya.smart.stub.TuyaCloud.cloud;
import static com.tuya.smart.stub.TuyaCloud.fail;
import static com.tuya.smart.stub.TuyaCloud.post;

/**
 * Keeps each device's timer tasks in the in-memory cloud, keyed by task name, and answers through
 * the main looper. Calls find the device through the cloud's permission check and a timer by task
 * name and id. Adding and updating validate time, loops and data points in set before writing
 * anything. Lists handed out are new tasks holding the same Timer objects. A task whose last timer
 * is removed stays behind, empty.
 */
public class TimerStub {
    public void getAllTimerWithDeviceId(String devId, IGetAllTimerWithDevIdCallback callback) {
        TuyaCloud.Device d = cloud.device(devId, false, callback::onError);
        if (d == null) return;
        ArrayList<TimerTask> list = new ArrayList<>();
        for (TimerTask t : d.timers.values()) list.add(copy(t));
        post(() -> callback.onSuccess(list));
    }

    /** The task's timers; a task without timers comes back empty. */
    public void getTimerWithTask(String taskName, String devId, IGetTimerWithTaskCallback callback) {
        TuyaCloud.Device d = cloud.device(devId, false, callback::onError);
        if (d == null) return;
        TimerTask t = d.timers.get(taskName);
        TimerTask copy = t == null ? new TimerTask() : copy(t);
        copy.timerTaskName = taskName;
        post(() -> callback.onSuccess(copy));
    }

    public void addTimerWithTask(String taskName, String devId, String loops, Map<String, Object> dps, String time,
                                 boolean isAppPush, String remark, IResultStatusCallback callback) {
        TuyaCloud.Device d = cloud.device(devId, false, callback::onError);
        Timer t = new Timer();
        if (d == null || !set(d, t, loops, dps, time, isAppPush, remark, callback::onError)) return;
        t.timerId = String.valueOf(cloud.nextId());
        t.status = 1;
        d.timers.computeIfAbsent(taskName, k -> {
            TimerTask task = new TimerTask();
            task.timerTaskName = taskName;
            return task;
        }).timerList.add(t);
        post(callback::onSuccess);
    }

    /** instruct is a JSON array holding one {time, dps}. */
    public void updateTimerWithTask(String taskName, String loops, String devId, String timerId, String instruct,
                                    boolean isAppPush, String remark, IResultStatusCallback callback) {
        TuyaCloud.Device d = cloud.device(devId, false, callback::onError);
        Timer t = d == null ? null : timer(d, taskName, timerId, callback::onError);
        if (t == null) return;
        JSONObject o;
        try {
            o = JSON.parseArray(instruct).getJSONObject(0);
        } catch (RuntimeException e) {
            o = null;
        }
        if (fail(o == null, callback::onError, "PARAM_ILLEGAL", "Bad instruction " + instruct)) return;
        if (set(d, t, loops, o.getJSONObject("dps"), o.getString("time"), isAppPush, remark, callback::onError)) post(callback::onSuccess);
    }

    public void updateTimerStatusWithTask(String taskName, String devId, String timerId, boolean isOpen, IResultStatusCallback callback) {
        TuyaCloud.Device d = cloud.device(devId, false, callback::onError);
        Timer t = d == null ? null : timer(d, taskName, timerId, callback::onError);
        if (t == null) return;
        t.status = isOpen ? 1 : 0;
        post(callback::onSuccess);
    }

    static Timer timer(TuyaCloud.Device d, String taskName, String timerId, BiConsumer<String, String> err) {
        TimerTask task = d.timers.get(taskName);
        if (task != null) {
            for (Timer t : task.timerList) {
                if (t.timerId.equals(timerId)) return t;
            }
        }
        fail(true, err, "TIMER_NOT_EXIST", "The timer does not exist");
        return null;
    }

    /**
     * Checks and writes the timer: time "HH:mm", loops seven 0/1 flags from Sunday, and data points
     * the product takes. A timer that does not repeat gets the date of its next run.
     */
    static boolean set(TuyaCloud.Device d, Timer t, String loops, Map<String, Object> dps, String time,
                       boolean isAppPush, String remark, BiConsumer<String, String> err) {
        if (fail(time == null || !time.matches("([01]\\d|2[0-3]):[0-5]\\d"), err, "PARAM_ILLEGAL", "Bad time " + time)
                || fail(loops == null || !loops.matches("[01]{7}"), err, "PARAM_ILLEGAL", "Bad loops " + loops)) return false;
        Map<String, Object> value = TuyaCloud.dps(d, dps, err);
        if (value == null) return false;
        Calendar next = Calendar.getInstance();
        String[] hm = time.split(":");
        if (next.get(Calendar.HOUR_OF_DAY) * 60 + next.get(Calendar.MINUTE) >= Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1])) {
            next.add(Calendar.DATE, 1);
        }
        t.loops = loops;
        t.time = time;
        t.value = JSON.toJSONString(value);
        t.dpId = value.keySet().iterator().next();
        t.date = loops.contains("1") ? "" : TuyaCloud.now("yyyyMMdd", next.getTimeInMillis());
        t.isAppPush = isAppPush;
        t.remark = remark;
        return true;
    }

    static TimerTask copy(TimerTask t) {
        TimerTask c = new TimerTask();
        c.timerTaskName = t.timerTaskName;
        c.timerList.addAll(t.timerList);
        return c;
    }

    public void addTimerWithTask(String taskName, String devId, String loops, Map<String, Object> dps, String time, IResultStatusCallback callback) {
        addTimerWithTask(taskName, devId, loops, dps, time, false, "", callback);
    }

    /** As the 8-argument form, in this argument order, keeping the timer's push setting and remark. */
    public void updateTimerWithTask(String taskName, String devId, String timerId, String loops, String instruct, IResultStatusCallback callback) {
        TuyaCloud.Device d = cloud.device(devId, false, callback::onError);
        Timer t = d == null ? null : timer(d, taskName, timerId, callback::onError);
        if (t != null) updateTimerWithTask(taskName, loops, devId, timerId, instruct, t.isAppPush, t.remark, callback);
    }

    public void removeTimerWithTask(String taskName, String devId, String timerId, IResultStatusCallback callback) {
        TuyaCloud.Device d = cloud.device(devId, false, callback::onError);
        Timer t = d == null ? null : timer(d, taskName, timerId, callback::onError);
        if (t == null) return;
        d.timers.get(taskName).timerList.remove(t);
        post(callback::onSuccess);
    }
}
