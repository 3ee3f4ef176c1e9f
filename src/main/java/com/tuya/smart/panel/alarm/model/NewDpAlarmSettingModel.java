/*
 * Adds and edits the alarm timers of one task for either a device or a group, and offers an Rx
 * query for whether a device supports timer notifications. Routing uses the wrapper's groupId:
 * nonzero means a group, addressed by that id as a decimal string, while zero means the wrapper's
 * devId. Device adds and edits pass the app-push flag and alias name; the group add omits them and
 * the group edit passes them. Results reach mHandler with codes 12/16 for add success, 14/17 for
 * edit success, and 13 or 15 with a Result on failure. editTimer first uses getTimerTypeEnum to
 * confirm that the device or group is in the local cache.
 */
package com.tuya.smart.panel.alarm.model;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.timer.bean.DpTimerBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.constant.TimerTypeEnum;
import com.tuya.smart.panel.alarm.business.OldAlarmBussiness;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class NewDpAlarmSettingModel extends BaseModel implements IAlarmSettingModel {
    /**
     * Task name passed first to every timer-manager call here.
     */
    public String mTaskName;

    public static final String TAG = "NewDpAlarmSettingModel";

    /**
     * Created once per model; in this class only getIsSupportNotifition uses it.
     */
    public final OldAlarmBussiness oldAlarmBussiness;

    public NewDpAlarmSettingModel(Context context, SafeHandler handler, String taskName) {
        super(context, handler);
        mTaskName = taskName;
        oldAlarmBussiness = new OldAlarmBussiness();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void addTimer(final AlarmTimerWrapperBean alarmTimerWrapperBean) {
        AlarmTimerBean alarmTimerBean = alarmTimerWrapperBean.getAlarmTimerBean();
        // A null bean returns without posting anything, so the receiver sees neither success nor
        // failure for this call.
        if (alarmTimerBean == null) {
            return;
        }
        Map<String, Object> valueMap = JSON.parseObject(alarmTimerBean.getValue(), Map.class);
        // For example, groupId 42 sends the add to addGroupTimer with target "42", and groupId 0
        // uses the wrapper's devId below.
        if (alarmTimerWrapperBean.getGroupId() != 0) { // group
            addGroupTimer(String.valueOf(alarmTimerWrapperBean.getGroupId()), alarmTimerBean, valueMap, alarmTimerWrapperBean);
        } else {
            String devId = alarmTimerWrapperBean.getDevId();
            TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask(mTaskName, devId, alarmTimerBean.getLoops(), valueMap, alarmTimerBean.getTime(), alarmTimerBean.isIsAppPush(), alarmTimerBean.getAliasName(), new IResultStatusCallback() {
                @Override
                public void onSuccess() {
                    Message msg = new Message();
                    msg.what = 12;
                    msg.obj = alarmTimerWrapperBean.getAlarmTimerBean();
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onError(String s, String s1) {
                    Result result = new Result();
                    result.errorCode = s;
                    result.error = s1;
                    Message msg = new Message();
                    msg.what = 13;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            });

        }
    }

    /**
     * Uses the shorter overload, without the push flag or alias. Success posts 16, and failure
     * shares code 13 with the device path.
     */
    private void addGroupTimer(String devId, AlarmTimerBean alarmTimerBean, Map<String, Object> valueMap, final AlarmTimerWrapperBean alarmTimerWrapperBean) {
        TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask(mTaskName, devId, alarmTimerBean.getLoops(), valueMap, alarmTimerBean.getTime(), new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                Message msg = new Message();
                msg.what = 16;
                msg.obj = alarmTimerWrapperBean.getAlarmTimerBean();
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(String s, String s1) {
                Result result = new Result();
                result.errorCode = s;
                result.error = s1;
                Message msg = new Message();
                msg.what = 13;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void editTimer(final AlarmTimerWrapperBean alarmTimerWrapperBean) {
        AlarmTimerBean alarmTimerBean = alarmTimerWrapperBean.getAlarmTimerBean();
        // The payload is the same one-element list of dps and time as in DpAlarmSettingModel. It
        // is built before the cache check, so a skipped edit only discards it.
        ArrayList<DpTimerBean> arrayList = new ArrayList<>();
        DpTimerBean dpTimerBean = new DpTimerBean();
        dpTimerBean.setDps(JSON.parseObject(alarmTimerBean.getValue()));
        dpTimerBean.setTime(alarmTimerBean.getTime());
        arrayList.add(dpTimerBean);
        // skip the edit when the device or group can't be found locally
        TimerTypeEnum timerTypeEnum = getTimerTypeEnum(alarmTimerWrapperBean);
        // No message is posted in this case, so the receiver gets no outcome for the edit.
        if (timerTypeEnum == null) {
            return;
        }
        if (alarmTimerWrapperBean.getGroupId() != 0) { // group
            editGroupTimer(String.valueOf(alarmTimerWrapperBean.getGroupId()), alarmTimerBean, arrayList, alarmTimerWrapperBean);
        } else {
            String devId = alarmTimerWrapperBean.getDevId();
            // The bean's groupId is passed as the timer id (filled from Timer.getTimerId in
            // NewDpAlarmModle.refreshData), and the payload is the list serialized to JSON.
            TuyaHomeSdk.getTimerManagerInstance().updateTimerWithTask(mTaskName, alarmTimerBean.getLoops(), devId, alarmTimerBean.getGroupId(), JSON.toJSONString(arrayList), alarmTimerBean.isIsAppPush(), alarmTimerBean.getAliasName(), new IResultStatusCallback() {
                @Override
                public void onSuccess() {
                    Message msg = new Message();
                    msg.what = 14;
                    msg.obj = alarmTimerWrapperBean.getAlarmTimerBean();
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onError(String s, String s1) {
                    Result result = new Result();
                    result.errorCode = s;
                    result.error = s1;
                    Message msg = new Message();
                    msg.what = 15;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            });
        }

    }

    /**
     * Same update call as the device branch, but the target is the group id string. Success posts
     * 17, and failure shares code 15.
     */
    private void editGroupTimer(String devId, AlarmTimerBean alarmTimerBean, ArrayList<DpTimerBean> arrayList, final AlarmTimerWrapperBean alarmTimerWrapperBean) {
        TuyaHomeSdk.getTimerManagerInstance().updateTimerWithTask(mTaskName, alarmTimerBean.getLoops(), devId, alarmTimerBean.getGroupId(), JSON.toJSONString(arrayList), alarmTimerBean.isIsAppPush(), alarmTimerBean.getAliasName(), new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                Message msg = new Message();
                msg.what = 17;
                msg.obj = alarmTimerWrapperBean.getAlarmTimerBean();
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(String s, String s1) {
                Result result = new Result();
                result.errorCode = s;
                result.error = s1;
                Message msg = new Message();
                msg.what = 15;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Returns null when the group or device is missing from the local cache, after logging it.
     * Otherwise a group with a non-empty meshId gives MESH_GROUP and any other group gives
     * DEVICE_GROUP; a device whose isBleMesh is true gives MESH and any other device gives DEVICE.
     * editTimer only checks the result for null.
     */
    private TimerTypeEnum getTimerTypeEnum(AlarmTimerWrapperBean alarmTimerWrapperBean) {
        TimerTypeEnum timerTypeEnum = null;
        long groupId = alarmTimerWrapperBean.getGroupId();
        String devId = alarmTimerWrapperBean.getDevId();
        // a group is either a mesh group or a plain device group; otherwise a mesh or plain device
        if (groupId != 0) { // group
            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
            if (groupBean == null) {
                L.e(TAG, groupId + " is not exit");
            } else {
                if (!TextUtils.isEmpty(groupBean.getMeshId())) {
                    timerTypeEnum = TimerTypeEnum.MESH_GROUP;
                } else {
                    timerTypeEnum = TimerTypeEnum.DEVICE_GROUP;
                }
            }
        } else {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean == null) {
                L.e(TAG, devId + " is not exit");
            } else {
                // 这里判断设备型是mesh还是非mesh
                if (deviceBean.isBleMesh()) {
                    timerTypeEnum = TimerTypeEnum.MESH;
                } else {
                    timerTypeEnum = TimerTypeEnum.DEVICE;
                }
            }
        }

        return timerTypeEnum;
    }

    /**
     * The returned Observable is cold: no request is made until it is subscribed, and each
     * subscription issues a fresh request. subscribeOn starts the request on an io thread, and
     * observeOn delivers results on the main thread.
     */
    public Observable<Boolean> getIsSupportNotifition(final String devId) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emmiter) throws Exception {
                oldAlarmBussiness.isSupportTimerNotice(devId, new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String errorCode) {
                        // Both failure paths raise a bare Throwable, so subscribers cannot read
                        // the error code or response.
                        emmiter.onError(new Throwable());
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String errorCode) {
                        // onSuccess can still carry an unsuccessful response, so the flag is
                        // emitted only when isSuccess is true; otherwise the emitter gets onError.
                        if (businessResponse.isSuccess()) {
                            emmiter.onNext(aBoolean);
                        } else {
                            emmiter.onError(new Throwable());
                        }
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
