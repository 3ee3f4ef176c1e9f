/*
 * Wraps the SDK timer manager for one device. It lists timers, reads a task's timers as
 * TimerWrapper objects, switches a timer on or off, and creates or updates a timer. Each method
 * forwards success to the caller. On an error code that is105 accepts, it calls
 * loginWithoutIsLoginVerify and then repeats the same request once, and any error after that is
 * reported directly. None of these methods calls runAfterLogin first.
 */
package org.me.tuya_lib;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IGetAllTimerWithDevIdCallback;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.me.tuya_lib.bean.TimerWrapper;

public class TuyaTimingApi extends TuyaApi{

    /**
     * Returns every timer task of the device unchanged; the retry passes the caller's callback to
     * the SDK directly.
     */
    public static void getAllTimer(String devId, IGetAllTimerWithDevIdCallback callback){
        TuyaHomeSdk.getTimerManagerInstance().getAllTimerWithDeviceId(devId, new IGetAllTimerWithDevIdCallback() {
            @Override
            public void onSuccess(ArrayList<TimerTask> timerListBeans) {
                callback.onSuccess(timerListBeans);
            }

            @Override
            public void onError(String s, String s1) {
                if(is105(s)){
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            TuyaHomeSdk.getTimerManagerInstance().getAllTimerWithDeviceId(devId,callback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code,error);
                        }
                    });
                }else{
                    callback.onError(s,s1);
                }
            }
        });
    }


    /**
     * Fetches the timers of one named task and converts them before answering, so the caller
     * receives TimerWrapper objects on both the first attempt and the retry.
     */
    public static void getTimerList(String devId,String taskName,ITuyaResultCallback<List<TimerWrapper>> callback){
        TuyaHomeSdk.getTimerManagerInstance().getTimerWithTask(taskName, devId, new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask timerTaskBean) {
                convertToTimer(timerTaskBean,callback);
            }

            @Override
            public void onError(String s,String s1) {
                if(is105(s)){
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            // A new callback is needed here instead of the caller's, because the
                            // retried result must also pass through convertToTimer.
                            TuyaHomeSdk.getTimerManagerInstance().getTimerWithTask(taskName, devId, new IGetTimerWithTaskCallback() {
                                @Override
                                public void onSuccess(TimerTask timerTaskBean) {
                                    convertToTimer(timerTaskBean,callback);
                                }

                                @Override
                                public void onError(String s, String s1) {
                                    // Errors from the retry are reported as they are, with no
                                    // second re-login.
                                    callback.onError(s,s1);
                                }
                            });
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code,error);
                        }
                    });
                }else{
                    callback.onError(s,s1);
                }
            }
        });
    }

    /**
     * Wraps each Timer in list order. An empty timer list yields an empty list, which is still
     * delivered through onSuccess on the thread that calls this method.
     */
    public static void convertToTimer(TimerTask timerTaskBean, ITuyaResultCallback<List<TimerWrapper>> callback){
        List<TimerWrapper> result = new ArrayList<>();
        for(Timer timer :  timerTaskBean.getTimerList()){
            result.add(new TimerWrapper(timer));
        }
        callback.onSuccess(result);
    }

    /**
     * Turns one timer on or off by its id within the named task, with isOpen as the new state.
     */
    public static void updateTimerStatus(String devId,String taskName,String timerId,boolean isOpen,IResultStatusCallback callback){
        TuyaHomeSdk.getTimerManagerInstance().updateTimerStatusWithTask(taskName, devId,timerId,isOpen , new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(String s, String s1) {
                if(is105(s)){
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            TuyaHomeSdk.getTimerManagerInstance().updateTimerStatusWithTask(taskName, devId,timerId,isOpen,callback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code,error);
                        }
                    });
                }else{
                    callback.onError(s,s1);
                }
            }
        });
    }


    /**
     * Creates a timer when isCreate is true; otherwise it updates the one identified by
     * timer.getTimerId(). Both branches share resultCallback, which on an is105 code repeats
     * whichever branch isCreate selected.
     */
    public static void addTimer(String devId,String taskName, TimerWrapper timer, boolean isCreate,IResultStatusCallback callback){
        // instruct is a JSON array holding one object with "time" and "dps" keys, shaped like
        // [{"time":…,"dps":…}]. Only the update call uses it; the create call takes the time and
        // value as separate arguments.
        Map<String,Object> map = new HashMap<>();
        map.put("time",timer.getTime());
        map.put("dps",timer.mValue);
        List<Map<String,Object>> list = new ArrayList<>();
        list.add(map);
        // It is built once, so the first attempt and the retry send the same string.
        final String instruct = JSON.toJSONString(list);

        final IResultStatusCallback resultCallback = new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(String s, String s1) {
                if(is105(s)){
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            // The retry repeats the branch chosen by isCreate but passes the
                            // caller's callback, so a second failure is not retried.
                            if(isCreate){
                                TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask(
                                        taskName,devId,timer.getLoops(),timer.mValue,
                                        timer.getTime(),timer.isAppPush(),timer.getRemark(),callback);
                            }else{
                                TuyaHomeSdk.getTimerManagerInstance().updateTimerWithTask(taskName,
                                        timer.getLoops(),devId,timer.getTimerId(), instruct,
                                        timer.isAppPush(),timer.getRemark(),callback);
                            }
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code,error);
                        }
                    });
                }else{
                    callback.onError(s,s1);
                }
            }
        };

        // The first attempt goes through resultCallback so that an is105 error can trigger the
        // re-login.
        if(isCreate){
            TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask(
                    taskName,devId,timer.getLoops(),timer.mValue,
                    timer.getTime(),timer.isAppPush(),timer.getRemark(),resultCallback);
        }else{
            TuyaHomeSdk.getTimerManagerInstance().updateTimerWithTask(taskName,
                    timer.getLoops(),devId,timer.getTimerId(), instruct,
                    timer.isAppPush(),timer.getRemark(),resultCallback);
        }
    }

}
