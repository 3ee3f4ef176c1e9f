/*
 * A worker thread that takes queued scanned devices one at a time and calls
 * resetManager.resetDevice() for each; the getters expose the bean in hand. setResetManager must
 * be called before the first device is taken, or run fails on a null manager.
 */
package com.tuya.smart.common;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;
import com.tuya.sdk.ble.core.manager.ResetDeviceManager;
import com.tuya.smart.android.common.utils.L;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BleUnbindThread extends Thread {
    public static final String TAG = "tyble_UnbindThread";
    public BlockingQueue<BLEScanDevBean> pendingQueue;
    public BLEScanDevBean currentBean = null;
    public ResetDeviceManager resetManager;
    public String currentUuid = null;

    public void setResetManager(ResetDeviceManager resetManager) {
        this.resetManager = resetManager;
    }

    public BleUnbindThread() {
        // Capacity 10. addDevice uses add, which throws IllegalStateException when the queue is
        // full instead of waiting.
        pendingQueue = new ArrayBlockingQueue<>(10);
    }


    /**
     * These getters return "" or 0 until the first take, then keep the last bean even after its
     * reset ends.
     */
    public String getAddress() {
        if (currentBean == null) {
            return "";
        }
        return currentBean.address;
    }

    public int getDeviceType() {
        if (currentBean == null) {
            return 0;
        }
        return currentBean.deviceType;
    }

    public String getDevUuId() {
        if (currentBean == null) {
            return "";
        }
        return currentBean.devUuId;
    }

    public String getCurrentUuid() {
        return currentUuid;
    }

    @Override
    public void run() {
        // An interrupt is only logged, so the loop never exits.
        while (true) {
            try {
                L.d(TAG, "run() called");
                currentBean = pendingQueue.take();
                L.d(TAG, "remind size  = " + pendingQueue.size());
                L.d(TAG, "run() called2 bean = " + currentBean);
                resetManager.resetDevice();
                L.d(TAG, "run() called3 reset task OVER");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void addDevice(BLEScanDevBean dev, String uuid) {
        // Set on enqueue rather than on take, so with several devices queued it names the last one
        // added.
        currentUuid = uuid;
        pendingQueue.add(dev);
        L.d(TAG, "addDevice() called with: queue size  = [" + pendingQueue.size() + "]");
    }
}
