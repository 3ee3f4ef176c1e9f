/*
 * Connects a React Native device panel activity to native signals. Subclasses supply device
 * commands, data point reads, property storage and navigation. This base forwards lifecycle,
 * event-bus and Bluetooth changes to an RNPanelEventManager. The constructor reads the share flag
 * from the launching intent, creates the manager, and registers for event-bus events and Bluetooth
 * state broadcasts. onDestroy undoes both registrations and then destroys the manager, and
 * setReactContext hands its context straight to that same manager.
 */
package com.tuya.smart.panel.base.presenter;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.panel.base.event.GeneralEventModel;
import com.tuya.smart.panel.base.event.IGeneralEvent;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.event.AlarmTimerEvent;
import com.tuyasmart.stencil.event.type.AlarmTimerEventModel;

import java.util.List;
import java.util.Map;

public abstract class RNPanelPresenter extends BasePresenter implements AlarmTimerEvent, IGeneralEvent {
    public static final String TAG = "RNPanelPresenter";
    public final Activity mContext;
    public RNPanelEventManager mManager;
    public boolean mShare;

    public static final int TYPE_MENU_DEV_UNSUPPORT_GROUP = 1;
    public static final int TYPE_MENU_DEV_SUPPORT_GROUP = 2;
    /**
     * Evaluates to 3, and unlike the other menu type constants it is an instance field, not
     * static.
     */
    public final int TYPE_MENU_GROUP = TYPE_MENU_DEV_SUPPORT_GROUP + 1;
    public static final int TYPE_MENU_SHARE = 4;
    public static final int TYPE_MENU_GROUP_SHARE = 5;

    public static final String EXTRA_SHARE = "share";

    /**
     * Field initializers run before this body, so mStatusReceive already exists when it is
     * registered below. initShareData dereferences the activity's intent, so the activity must be
     * non-null at that point.
     */
    public RNPanelPresenter(Activity context) {
        this.mContext = context;
        initShareData();
        mManager = new RNPanelEventManager();
        TuyaSdk.getEventBus().register(this);
        // 注册蓝牙状态监听
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (mContext != null && mStatusReceive != null) {
            mContext.registerReceiver(mStatusReceive, filter);
        }
    }

    public void setReactContext(ReactContext reactContext) {
        mManager.setReactContext(reactContext);
    }

    /**
     * When the extra is missing, the default false marks the panel as not shared.
     */
    private void initShareData() {
        Intent intent = mContext.getIntent();
        mShare = intent.getBooleanExtra(EXTRA_SHARE, false);
    }

    public void onPause() {
        mManager.sendEnterBackgroundEvent();
    }

    public void onResume() {
        mManager.sendEnterForegroundEvent();
    }

    public abstract int getMenuType();

    public abstract void sendByInternet(String code, IResultCallback callback);

    public abstract void sendByIntranet(String code, IResultCallback callback);

    public abstract void send(String dpStr, IResultCallback callback);

    public abstract void getDeviceProperty(IPropertyCallback<Map> iPropertyCallback);

    public abstract void getDp(String dpId, IResultCallback callback);

    /**
     * This default does nothing and never invokes the callback, so callers get no reply unless a
     * subclass overrides it.
     */
    public void getDpsInfo(List<Integer> dpIds, IResultCallback callback) {
    }

    public abstract void gotoAlarmActivity(String alarms);

    public abstract void gotoDpAlarmActivity(String dpId, String name, int dpName, int maxLength);

    public abstract void saveDeviceProperty(String key, String value, IResultCallback callback);

    public boolean isShare() {
        return mShare;
    }

    /**
     * Delivered by the event bus between constructor registration and onDestroy. The model's
     * contents are ignored and the manager is only told to refresh alarm timers.
     */
    @Override
    public void onEvent(AlarmTimerEventModel eventModel) {
        mManager.alarmTimerUpdate();
    }

    @Override
    public void onEvent(GeneralEventModel eventModel) {
        mManager.generalEvent(eventModel);
    }

    /**
     * The receiver is nulled after unregistering, so a repeated call skips unregisterReceiver,
     * which throws IllegalArgumentException for a receiver that is no longer registered. The
     * manager is still destroyed on every call.
     */
    @Override
    synchronized public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        if (mContext != null && mStatusReceive != null) {
            mContext.unregisterReceiver(mStatusReceive);
            mStatusReceive = null;
        }
        mManager.onDestroy();
    }

    /**
     * The only filter registered is ACTION_STATE_CHANGED, so that is the one action this receiver
     * acts on.
     */
    public BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // The default 0 matches neither STATE_ON nor STATE_OFF. Transitional states
                    // such as STATE_TURNING_ON are only logged, so the manager hears only settled
                    // on/off changes.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    L.d(TAG, "bluetooth state change:" + blueState);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_ON:
                            mManager.notifyBluetoothChanged(true);
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            mManager.notifyBluetoothChanged(false);
                            break;
                    }
                    break;
            }
        }
    };

    public abstract void gotoMoreActivity();

    public abstract WritableMap getDevInfo(DeviceBean devInfo);

    public abstract Object getDevInfo();

    public abstract String getTitle();
}
