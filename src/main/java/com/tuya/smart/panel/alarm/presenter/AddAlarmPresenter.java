/*
 * Drives the screen that adds or edits an alarm timer, working on one shared AlarmTimerWrapperBean
 * that every path reads and changes. The constructor marks each data point's selected option from
 * the stored timer value, passes the list to the view, picks a model by task name and sets 12- or
 * 24-hour display. Repeat days and on/off choices come back from AlarmOptionActivity through
 * onActivityResult, and the remark comes from an input dialog. saveData writes time and chosen
 * values into the bean and asks the model to add or edit. The model replies through handler
 * messages, and handleMessage then either broadcasts the timer and closes the activity or shows
 * the error.
 */
package com.tuya.smart.panel.alarm.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.R;
import com.tuya.smart.panel.alarm.activity.AlarmOptionActivity;
import com.tuya.smart.panel.alarm.model.AlarmSettingModel;
import com.tuya.smart.panel.alarm.model.DpAlarmSettingModel;
import com.tuya.smart.panel.alarm.model.IAlarmSettingModel;
import com.tuya.smart.panel.alarm.model.NewDpAlarmSettingModel;
import com.tuya.smart.panel.alarm.utils.StatServiceUtil;
import com.tuya.smart.panel.alarm.view.IAddAlarmView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.statapi.StatService;
import com.tuya.smart.uispecs.component.AdaptiveItemView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.CommonUtil;
import com.tuya.smart.utils.ToastUtil;
import com.tuyasmart.stencil.bean.AlarmDpBean;
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;
import com.tuyasmart.stencil.event.EventSender;
import com.tuyasmart.stencil.utils.ActivityUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAlarmPresenter extends BasePresenter  {
    public static final String TAG = "AddAlarmPresenter";
    /**
     * Tags passed to StatServiceUtil.recordLog so remark edits and timers reported by the model
     * are logged apart.
     */
    public static final int LOG_REMARK = 1;
    public static final int LOG_PUSH = 2;

    public IAddAlarmView mAddAlarmView;
    public AlarmTimerWrapperBean mAlarmTimerWrapperBean;
    public Activity mActivity;

    /**
     * Request codes for startActivityForResult, matched again in onActivityResult to tell the two
     * option screens apart.
     */
    public static final int CHOOSE_DAY_OK = 1001;
    public static final int CHOOSE_ON_OFF = 1002;
    public IAlarmSettingModel mModel;
    /**
     * Subscription from getIsSupportNotification, kept so it can be disposed after the first value
     * or an error.
     */
    public Disposable mDisposable;
    public String mTaskName = "";

    /**
     * Order matters: buildSelectItem must fill the selected indices before view.update shows them,
     * and mTaskName must be set before initModel because it decides which model is built.
     */
    public AddAlarmPresenter(Activity activity, IAddAlarmView addAlarmView, AlarmTimerWrapperBean alarmTimerWrapperBean, String taskName) {
        mActivity = activity;
        mAddAlarmView = addAlarmView;
        mAlarmTimerWrapperBean = alarmTimerWrapperBean;
        buildSelectItem();
        mAddAlarmView.update(mAlarmTimerWrapperBean.getAlarmDpBeanList());
        mTaskName = taskName;
        initModel();
        initTimeMode();
    }

     /**
      * A null or empty task name gives an AlarmSettingModel, any other name a DpAlarmSettingModel
      * bound to it. Both get mHandler, so their results arrive in handleMessage.
      */
     public void initModel() {
        if (TextUtils.isEmpty(mTaskName)) {
            mModel = new AlarmSettingModel(mActivity, mHandler);
        } else {
            mModel = new DpAlarmSettingModel(mActivity, mHandler, mTaskName);
        }
    }

    /**
     * get app push switch status
     */

    public boolean getSwitchStatus() {
        return mAlarmTimerWrapperBean.getAlarmTimerBean().isIsAppPush();
    }

    /**
     * set app push switch status
     */

    public void setSwitchStatus(boolean status) {
        mAlarmTimerWrapperBean.getAlarmTimerBean().setIsAppPush(status);
    }

    /**
     * Never returns null: a missing alias comes back as an empty string.
     */
    public String getRemark() {
        String remark = mAlarmTimerWrapperBean.getAlarmTimerBean().getAliasName();
        if (TextUtils.isEmpty(remark)) {
            remark = "";
        }
        return remark;
    }

    /**
     * Acts only when the model is a NewDpAlarmSettingModel; otherwise the view gets no callback at
     * all. The first value is delivered and the subscription is disposed, so later values are
     * ignored. An error is dropped without telling the view.
     */
    public void getIsSupportNotification(String storageKey) {
        if (mModel != null && mModel instanceof NewDpAlarmSettingModel) {
            NewDpAlarmSettingModel model = (NewDpAlarmSettingModel) mModel;
            Observable<Boolean> observable = model.getIsSupportNotifition(storageKey);
            observable.subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mDisposable = d;
                }

                @Override
                public void onNext(Boolean isSupport) {
                    if(mDisposable != null && !mDisposable.isDisposed()){
                        mDisposable.dispose();
                        mDisposable = null;
                    }
                    mAddAlarmView.onGetIsSupportNotifition(isSupport);
                }

                @Override
                public void onError(Throwable e) {
                    if(mDisposable != null && !mDisposable.isDisposed()){
                        mDisposable.dispose();
                        mDisposable = null;
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }


    /**
     * The dialog starts with the current alias. On confirm, the text goes to both the item
     * subtitle and the bean; empty input clears the alias and is not logged.
     */
    public void showSetRemarkDialog(final AdaptiveItemView textView) {
        FamilyDialogUtils.SaveListener saveListener = new FamilyDialogUtils.SaveListener() {
            @Override
            public boolean onConfirm(String s) {
                if (TextUtils.isEmpty(s)) {
                    textView.setSubtitle("");
                    mAlarmTimerWrapperBean.getAlarmTimerBean().setAliasName("");
                } else {
                    textView.setSubtitle(s);
                    mAlarmTimerWrapperBean.getAlarmTimerBean().setAliasName(s);
                    StatServiceUtil.recordLog(s, LOG_REMARK);
                }
                return true;
            }

            @Override
            public void onCancel() {

            }
        };
        String remark = TextUtils.isEmpty(mAlarmTimerWrapperBean.getAlarmTimerBean().getAliasName()) ?
                "" : mAlarmTimerWrapperBean.getAlarmTimerBean().getAliasName();
        FamilyDialogUtils.showInputDialog(mActivity, mActivity.getResources().
                getString(R.string.ty_share_edit_alias), "", "", remark, saveListener);
    }

    /**
     * Follows the device's 12-hour setting as reported by CommonUtil.
     */
    private void initTimeMode(){
        if(CommonUtil.isTimeMode12Hour(mActivity)){
            mAddAlarmView.updateTimeMode(IAddAlarmView.TIME_MODE.MODE_12);
        } else {
            mAddAlarmView.updateTimeMode(IAddAlarmView.TIME_MODE.MODE_24);
        }
    }


    /**
     * Mode 0 is a new timer with nothing stored, so only other modes restore selections. The
     * stored value is JSON of dpId to value, and each matching AlarmDpBean gets the index of the
     * equal range key. For example, {"1":true} with keys [true,false] sets index 0. If several
     * keys match, the last one wins.
     */
    private void buildSelectItem() {
        if (mAlarmTimerWrapperBean.getMode() == 0) {
            return;
        }
        Map<String, SchemaBean> schemaMap = TuyaHomeSdk.getDataInstance().getSchema(mAlarmTimerWrapperBean.getDevId());
        // A non-zero group id means a group timer: the schema comes from the group's product and
        // replaces the device schema.
        if (mAlarmTimerWrapperBean.getGroupId() != 0) {
            String productId = TuyaHomeSdk.getDataInstance().getGroupBean(mAlarmTimerWrapperBean.getGroupId()).getProductId();
            if (TextUtils.isEmpty(productId)) {
                GroupBean bean = TuyaHomeSdk.getDataInstance().getGroupBean(mAlarmTimerWrapperBean.getGroupId());
                // With no product id and no member devices there is no schema to use, so
                // selections stay as they are.
                if (bean.getDeviceBeans().size() == 0) {
                    return;
                }
                DeviceBean deviceBean = bean.getDeviceBeans().get(0);
                ProductBean productBean = deviceBean.getProductBean();
                productId = productBean.getId();
            }
            ProductBean.SchemaInfo schemaInfo = TuyaHomeSdk.getDataInstance().getProductBean(productId).getSchemaInfo();
             if (schemaInfo == null) {
                return;
            }
            schemaMap = schemaInfo.getSchemaMap();
        }
        if (schemaMap == null) {
            return;
        }
        // Parsed as a generic map so values keep their JSON types (Boolean, String, number) for
        // the type checks below.
        Map<String, Object> map = JSON.parseObject(mAlarmTimerWrapperBean.getAlarmTimerBean().getValue(), new TypeReference<Map<String, Object>>(){});
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String dpId = entry.getKey();
            SchemaBean schemaBean = schemaMap.get(dpId);
            Object val = entry.getValue();
            for (AlarmDpBean alarmDpBean : mAlarmTimerWrapperBean.getAlarmDpBeanList()) {
                if (!alarmDpBean.getDpId().equals(dpId)) {
                    continue;
                }
                List<Object> rangeKeys = alarmDpBean.getRangeKeys();
                List<String> rangeValues = alarmDpBean.getRangeValues();
                if ("bool".equals(schemaBean.getSchemaType())) {
                    boolean val2 = (boolean) val;
                    for (int i = 0; i < rangeKeys.size(); i++) {
                        Boolean item = (Boolean) rangeKeys.get(i);
                        if (item != null && item.booleanValue() == val2) {
                            alarmDpBean.setRealSelected(i);
                        }
                    }
                } else if ("enum".equals(schemaBean.getSchemaType()) || "string".equals(schemaBean.getSchemaType())) {
                    // Only this branch catches cast failures, for example when a stored value is
                    // not a String. The error is logged and reported through stat instead of being
                    // thrown.
                    try {
                    String val2 = (String) val;
                    for (int i = 0; i < rangeKeys.size(); i++) {
                        String item = (String) rangeKeys.get(i);
                        if (val2.equals(item)) {
                            alarmDpBean.setRealSelected(i);
                        }
                    } } catch (Exception e) {
                        String msg = e.getMessage() + "\n" + "devId:" + mAlarmTimerWrapperBean.getDevId() + " groupID:" + mAlarmTimerWrapperBean.getGroupId();
                        L.e(TAG,"parse schema error:" + msg);
                        stat(msg);
                    }
                } else if ("value".equals(schemaBean.getSchemaType())) {
                    // Both sides are parsed from their string form, so a stored 25 matches a key
                    // of 25 whether either was held as a number or a string.
                    int val2 = Integer.parseInt(val.toString());
                    for (int i = 0; i < rangeKeys.size(); i++) {
                        if (rangeKeys.get(i) != null && val2 == Integer.parseInt(rangeKeys.get(i).toString())) {
                            alarmDpBean.setRealSelected(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens AlarmOptionActivity in choose-day mode with the current loops string; the result comes
     * back under CHOOSE_DAY_OK.
     */
    public void gotoRepeateActivity(String chooseDay) {
        Intent intent = new Intent(mActivity, AlarmOptionActivity.class);
        intent.putExtra("extra_choose_day_mode", chooseDay);
        intent.putExtra("mode", "mode_choose_day");
        intent.putExtra("extra_title_background_color", mAddAlarmView.getTitleSegmentColor());
        ActivityUtils.startActivityForResult(mActivity, intent, CHOOSE_DAY_OK, 0, false);
    }


    /**
     * Opens on/off mode with the option labels and the selected index as a string, which
     * AlarmOnOffPresenter.initOption parses as an integer.
     */
    public void gotoOnOffActivity(ArrayList<String> rangeValues, String selected) {
        Intent intent = new Intent(mActivity, AlarmOptionActivity.class);
        intent.putExtra("extra_choose_day_mode", selected);
        intent.putExtra("mode", "mode_on_off");
        intent.putStringArrayListExtra("extra_range_value", rangeValues);
        intent.putExtra("extra_title_background_color", mAddAlarmView.getTitleSegmentColor());
        ActivityUtils.startActivityForResult(mActivity, intent, CHOOSE_ON_OFF, 0, false);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Codes 12, 14, 16 and 17 carry an AlarmTimerBean and end the screen; 13 and 15 carry a
        // Result whose error is shown. Only 12 and 14 are also logged under LOG_PUSH.
        switch (message.what) {
            case 12:
            case 14:
                AlarmTimerBean timerBean = (AlarmTimerBean) message.obj;
                notifyAlarmList(timerBean);
                StatServiceUtil.recordLog(message.obj, LOG_PUSH);
                break;
            case 13:
            case 15:
                Result result = (Result) message.obj;
                ToastUtil.showToast(mActivity, result.getError());
                break;
            case 16:
            case 17:
                AlarmTimerBean alarmTimerBean = (AlarmTimerBean) message.obj;
                notifyAlarmList(alarmTimerBean);
                break;
            default:
                return super.handleMessage(message);
        }
        return true;
    }

    public void addTimer(AlarmTimerWrapperBean timerWrapperBean) {
        mModel.addTimer(timerWrapperBean);
    }

    public void editTimer(AlarmTimerWrapperBean timerWrapperBean) {
        mModel.editTimer(timerWrapperBean);
    }

    /**
     * Every timer result ends here: the timer is broadcast through EventSender.addTimer and the
     * screen closes.
     */
    public void notifyAlarmList(AlarmTimerBean data) {
        L.d(TAG, "notifyAlarmList");
        EventSender.addTimer(data);
        mActivity.finish();
    }


    /**
     * Builds the time as hour:minute from the view. Each data point is stored as the range key at
     * its selected index, so dp "1" with keys [true,false] and index 1 becomes {"1":false}. Mode 0
     * adds, mode 1 edits, and any other mode sends nothing.
     */
    public void saveData() {
        mAlarmTimerWrapperBean.getAlarmTimerBean().setTime(CommonUtil.formatTimer(mAddAlarmView.getHour()) + ":" + CommonUtil.formatTimer(mAddAlarmView.getMinute()));
        Map<String, Object> value = new HashMap();
        for (AlarmDpBean dpBean : mAlarmTimerWrapperBean.getAlarmDpBeanList()) {
            List<Object> rangeKeys = dpBean.getRangeKeys();
            // getRealSelected must be a valid index into rangeKeys, or get throws.
            value.put(dpBean.getDpId(), rangeKeys.get(dpBean.getRealSelected()));
        }
        mAlarmTimerWrapperBean.getAlarmTimerBean().setValue(JSON.toJSONString(value));
        if (mAlarmTimerWrapperBean.getMode() == 0) {
            addTimer(mAlarmTimerWrapperBean);
        } else if (mAlarmTimerWrapperBean.getMode() == 1) {
            editTimer(mAlarmTimerWrapperBean);
        }
    }


    /**
     * Only RESULT_OK results are used. For on/off, the extras give the chosen index and which data
     * point it is for, and both default to 0 when absent. The bean is updated first, then the
     * tv_dpName item shows the matching label.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_DAY_OK) {
                String chooseDay = data.getStringExtra("extra_choose_day");
                mAlarmTimerWrapperBean.getAlarmTimerBean().setLoops(chooseDay);
                mAddAlarmView.setRepeatShowTime(chooseDay);
            } else if (requestCode == CHOOSE_ON_OFF) {
                int index = data.getIntExtra(AlarmOnOffPresenter.EXTRA_ON_OFF, 0);
                int location = data.getIntExtra(AlarmOnOffPresenter.EXTRA_ON_LOCATION, 0);
                AlarmDpBean alarmDpBean = mAlarmTimerWrapperBean.getAlarmDpBeanList().get(location);
                alarmDpBean.setRealSelected(index);
                AdaptiveItemView itemView = (AdaptiveItemView) mActivity.findViewById(R.id.tv_dpName);
                itemView.setSubtitle(alarmDpBean.getRangeValues().get(index));
            }
        }
    }


    /**
     * Sends a crash-style report with the message, package, version, app id and region, and only
     * when a StatService is registered. If the package lookup fails, version code 0 and name
     * "1.0.0" are sent.
     */
    private void stat(String msg) {
        StatService service = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
        if (service != null) {
            Map map = new HashMap();
            map.put("crash",msg);
            map.put("crashType","native");
            String packageName = MicroContext.getApplication().getPackageName();
            map.put("packageName",packageName);
            int versionCode = 0;
            String versionName = "1.0.0";
            try {
                PackageInfo packageInfo = MicroContext.getApplication().getPackageManager().getPackageInfo(MicroContext.getApplication().getPackageName(), 0);
                versionCode = packageInfo.versionCode;
                versionName = packageInfo.versionName;
            } catch (Exception e) {
                L.e(TAG,"getVersionName exception, msg: " + e.getMessage());
            }
            map.put("appId", TuyaSmartNetWork.mAppId);
            map.put("versionName",versionName);
            map.put("versionCode",versionCode+"");
            try {
                // Region is read from the application's manifest meta-data. If the package is not
                // found, the region key is simply left out.
                map.put("region", MicroContext.getApplication().getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.getString("region"));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            service.crashLog(map);
        }
    }

    /**
     * The model is released through BaseModel, so the cast requires every model built by initModel
     * to extend BaseModel.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mModel != null) {
            ((BaseModel) mModel).onDestroy();
        }
    }
}
