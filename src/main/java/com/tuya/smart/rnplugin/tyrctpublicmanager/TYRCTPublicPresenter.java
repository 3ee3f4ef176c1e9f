/*
 * Holds battery state and a wake lock for one activity on behalf of the React module. The
 * constructor subscribes to the SDK event bus, and onEvent replaces the stored battery model with
 * each event delivered. The battery receiver and the wake lock are each created only when absent,
 * and onDestroy releases both and unsubscribes, undoing the constructor's registration.
 */
package com.tuya.smart.rnplugin.tyrctpublicmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.text.TextUtils;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.rnplugin.tyrctpublicmanager.receiver.BatteryReceiver;
import com.tuyasmart.stencil.event.BatteryChangedEvent;
import com.tuyasmart.stencil.event.type.BatteryEventModel;

public class TYRCTPublicPresenter extends BasePresenter implements BatteryChangedEvent {

    /**
     * This is the only action that register and unregister act on; any other string is ignored.
     */
    public static final String RECEIVER_BATTERY = "receiver_battery";
    public final Context mContext;
    public final Activity mActivity;

    public BatteryReceiver mBatteryReceiver;
    public PowerManager.WakeLock mWakeLock;
    public BatteryEventModel mBatteryInfo;

    public TYRCTPublicPresenter(Activity activity) {
        mContext = activity;
        mActivity = activity;
        mBatteryInfo = new BatteryEventModel();
        TuyaSmartSdk.getEventBus().register(this);
    }

    public void registerReceiver(String action) {
        // Repeated calls reuse the existing receiver instead of registering another.
        if (TextUtils.equals(action, RECEIVER_BATTERY) && mBatteryReceiver == null) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            mBatteryReceiver = new BatteryReceiver();
            mActivity.registerReceiver(mBatteryReceiver, filter);
        }
    }

    public synchronized void unregisterReceiver(String action) {
        if (TextUtils.equals(action, RECEIVER_BATTERY) && mBatteryReceiver != null) {
            mActivity.unregisterReceiver(mBatteryReceiver);
            mBatteryReceiver = null;
        }
    }

    public BatteryEventModel getInfo() {
        return mBatteryInfo;
    }

    public void cpuAlwaysOn(boolean alwaysOn) {
        if (alwaysOn) {
            acquireWakeLock();
        } else {
            releaseWakeLock();
        }
    }

    private synchronized void acquireWakeLock() {
        if (null == mWakeLock) {
            PowerManager pm = (PowerManager) mActivity.getSystemService(Context.POWER_SERVICE);
            // A partial lock keeps the CPU running but does not hold the screen on. A null result
            // leaves no lock, and the next call tries again.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "TYRCT:PostLocationService");
            if (null != mWakeLock) {
                mWakeLock.acquire();
            }
        }
    }

    private synchronized void releaseWakeLock() {
        if (null != mWakeLock) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver and wake lock are released before leaving the event bus; each step is
        // skipped when its resource is already absent.
        unregisterReceiver(RECEIVER_BATTERY);
        releaseWakeLock();
        TuyaSmartSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(BatteryEventModel event) {
        mBatteryInfo = event;
    }
}
