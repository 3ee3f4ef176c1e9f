/*
 * Loads and shows a list of alarm timers and opens the screen that adds or edits one. The
 * constructor sets shared fields, registers on the SDK event bus and builds a model: AlarmModel
 * when the task name is empty, DpAlarmModel otherwise. It then asks the model for the timers of
 * the gateway id. Results come back as handler messages that handleMessage turns into toasts and
 * view updates. Any AlarmTimerEventModel on the bus reloads the list, and onDestroy unregisters
 * and releases the model.
 */
package com.tuya.smart.panel.alarm.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.panel.R;
import com.tuya.smart.panel.alarm.activity.AlarmSettingActivity;
import com.tuya.smart.panel.alarm.adapter.AlarmListAdapter;
import com.tuya.smart.panel.alarm.model.AlarmModel;
import com.tuya.smart.panel.alarm.model.DpAlarmModel;
import com.tuya.smart.panel.alarm.model.IAlarmModel;
import com.tuya.smart.panel.alarm.view.IAlarmListView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.utils.DialogUtil;
import com.tuya.smart.utils.ToastUtil;
import com.tuyasmart.stencil.bean.AlarmDpBean;
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;
import com.tuyasmart.stencil.event.AlarmTimerEvent;
import com.tuyasmart.stencil.event.EventSender;
import com.tuyasmart.stencil.event.type.AlarmTimerEventModel;
import com.tuyasmart.stencil.utils.ActivityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AlarmPresenter extends BasePresenter implements AlarmTimerEvent, AlarmListAdapter.OnModifyTimerListener {

    /**
     * Created by initModel, so it stays null until baseConstructor has run.
     */
    public IAlarmModel mModel;

    public Activity mActivity;

    public IAlarmListView mView;

    public String mGwId;

    public List<AlarmDpBean> mAlarmDpBeanList;

    /**
     * An empty value selects AlarmModel; a non-empty one selects DpAlarmModel and is also sent to
     * the setting screen.
     */
    public String mTaskName = "";

    /**
     * Read from the launching intent: 2 forces every timer's loops to "1111111", 1 forces
     * "0000000", and any other value leaves loops as they are.
     */
    public int mRepeatMode = 0;

    public static final String TAG = "AlarmPresenter";

    public String mDevId;

    /**
     * Sets no fields, so a subclass using this constructor must call baseConstructor itself.
     */
    public AlarmPresenter() {
    }

    /**
     * The task name is stored before baseConstructor because initModel, reached from it, picks the
     * model by that name; refreshData comes last because it needs the model.
     */
    public AlarmPresenter(Activity activity, IAlarmListView listView, String gwId, String devId,String taskName,List<AlarmDpBean> alarmDpBeanList) {
        this.mTaskName = taskName;
        baseConstructor(activity, listView, gwId, devId, alarmDpBeanList);
        refreshData();
    }

    /**
     * Fields are assigned first because initData reads mActivity's intent and the dp list, and
     * initModel passes mActivity and mHandler to the model. The bus registration here is undone in
     * onDestroy.
     */
    public void baseConstructor(Activity activity, IAlarmListView listView, String gwId, String devId,List<AlarmDpBean> alarmDpBeanList) {
        this.mActivity = activity;
        this.mView = listView;
        this.mAlarmDpBeanList = alarmDpBeanList;
        this.mGwId = gwId;
        this.mDevId = devId;
        TuyaSdk.getEventBus().register(this);
        initData();
        initModel();
    }

    public void initModel(){
        if (TextUtils.isEmpty(mTaskName)) {
            mModel = new AlarmModel(mActivity, mHandler);
        } else {
            mModel = new DpAlarmModel(mActivity, mHandler,mTaskName,mDevId);
        }
    }



    /**
     * Copies each dp's selected flag into its real-selected flag; a null list throws
     * NullPointerException in the loop.
     */
    private void initData() {
        mRepeatMode = mActivity.getIntent().getIntExtra("extra_repeat_mode", 0);
        for (AlarmDpBean dp : mAlarmDpBeanList) {
            dp.setRealSelected(dp.getSelected());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message codes come from the model; every message, handled or not, is also passed to the
        // superclass.
        switch (msg.what) {
            // modify failed: show the error and restore the switch state
            case 96:
                Result result = (Result) msg.obj;
                ToastUtil.showToast(mActivity, result.getError());
                // The Result's obj carries the timer whose change failed, so the view can reset
                // that row's switch.
                AlarmTimerBean timerBean = (AlarmTimerBean) result.obj;
                mView.updateListSwitchButton(timerBean);
                break;
            // timer list loaded
            case 99:
                Bundle bundle = msg.getData();
                L.d(TAG,"getAlarmTimerList onSuccess");
                ArrayList<AlarmTimerBean> list = new ArrayList<AlarmTimerBean>();
                ArrayList<Parcelable> parcelables = bundle.getParcelableArrayList("key_refresh_data");
                // A missing entry still reaches the view, as an empty list.
                if(parcelables != null) {
                    for (Parcelable parcelable : parcelables) {
                        list.add((AlarmTimerBean) parcelable);
                    }
                }
                mView.update(list);
                break;
            // Only shows the error; the list is left unchanged.
            case 98:
                result = (Result) msg.obj;
                ToastUtil.showToast(mActivity, result.getError());
                break;
            // delete succeeded
            case 97: {
                AlarmTimerBean deletedTimer = (AlarmTimerBean) msg.obj;
                // The deletion is broadcast through EventSender before the row is removed from the
                // view.
                EventSender.deleteTimer(deletedTimer);
                mView.delete(deletedTimer);
                break;
            }

            // modify succeeded
            case 95:
                timerBean = (AlarmTimerBean) msg.obj;
                EventSender.modifyTimer(timerBean);
                mView.updateListSwitchButton(timerBean);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    public void refreshData() {
        // Asynchronous: the loaded timers arrive later as message 99.
        mModel.refreshData(mGwId);
    }

    private void deleteTimer(AlarmTimerBean timerBean) {
        mModel.deleteTimer(timerBean);
    }

    public void gotoAddAlarmActivity(AlarmTimerBean timerBean) {
        // Request code 3 is used for the launch; the task name extra is added only when the name
        // is non-empty.
        Intent intent = new Intent(mActivity, AlarmSettingActivity.class);
        intent.putExtra("GWTIMER", getAlarmTimerWrapperBean(timerBean));
        intent.putExtra("extra_repeat_mode", mRepeatMode);
        intent.putExtra("extra_title_background_color", mView.getTitleColorSegment());
        if (!TextUtils.isEmpty(mTaskName)) {
            intent.putExtra("extro_task_name", mTaskName);
        }
        ActivityUtils.startActivity(mActivity, intent, 3, false);
    }

    @NonNull
    public AlarmTimerWrapperBean getAlarmTimerWrapperBean(AlarmTimerBean timerBean) {
        AlarmTimerWrapperBean bean = new AlarmTimerWrapperBean();
        if (timerBean == null) {
            // add mode: start from a new timer at the current time
            bean.setMode(0);
            timerBean = new AlarmTimerBean();
            timerBean.setTime(getNowTime());
            timerBean.setTimezoneId(TimeZone.getDefault().getID());
            bean.setAlarmTimerBean(timerBean);
        } else {
            // modify mode
            bean.setMode(1);
            bean.setAlarmTimerBean(timerBean);
        }
        switch (mRepeatMode) {
            case 2:
                bean.getAlarmTimerBean().setLoops("1111111");
                break;
            case 1:
                bean.getAlarmTimerBean().setLoops("0000000");
                break;
            default:
                break;
        }
        bean.setGwId(mGwId);
        bean.setDevId(mDevId);
        bean.setAlarmDpBeanList(mAlarmDpBeanList);
        return bean;
    }

    private String getNowTime() {
        // 24-hour format with Locale.US digits; 9:07 pm becomes "21:07", in the default time zone
        // that setTimezoneId also records.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        Date date = new Date();
        return simpleDateFormat.format(date);
    }

    public void gotoAddAlarmActivity() {
        // Passing null selects add mode in getAlarmTimerWrapperBean.
        gotoAddAlarmActivity(null);
    }


    /**
     * Shows a one-entry dialog; only position 0, the delete entry, starts the deletion, whose
     * success arrives as message 97.
     */
    public void onAlarmLongClick(final AlarmTimerBean alarmTimerBean) {
        DialogUtil.listSelectDialog(mActivity, mActivity.getString(R.string.ty_simple_confirm_title), new String[]{mActivity.getString(R.string.operation_delete)}, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    deleteTimer(alarmTimerBean);
                }
            }
        });
    }

    @Override
    public void onEvent(AlarmTimerEventModel event) {
        L.d(TAG,"onEvent");
        // Any timer event reloads the whole list instead of patching one row.
        refreshData();
    }

    @Override
    public void modifyTimer(AlarmTimerBean timerBean, int result) {
        // Called by the list adapter when a row is changed; the model receives the timer and the
        // adapter's int unchanged.
        mModel.modifyTimer(timerBean, result);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        // The null check covers teardown before initModel ran; the model is released through
        // BaseModel's onDestroy.
        if (mModel != null) {
            ((BaseModel) mModel).onDestroy();
        }
    }
}
