/*
 * Activates SIG mesh devices in batches of at most five, one batch at a time. start() hands the
 * first batch to the subclass's activateGroup(). The subclass reports each device through
 * onPerSuccess or onPerFail, and reports the end of the batch through onGroupFinish or
 * onGroupFail, which moves on to the next batch. The listener gets onFinish once no batches
 * remain, or when stop() is called. The shared params map holds the tracking fields for the
 * current batch.
 */
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseBatchActivator {


    public static final String TAG = "SigBatchActivatorBase";

    /**
     * Remaining batches in order; each one is removed from the front as it starts.
     */
    public List<List<SigMeshSearchDeviceBean>> groups;
    public ITuyaBlueMeshActivatorListener listener;
    public Handler handler = new Handler(Looper.getMainLooper());
    public HashMap<String, Object> params = new HashMap<>();

    public BaseBatchActivator(List<SigMeshSearchDeviceBean> beans) {
        groups = splitIntoGroups(beans, 5);
    }

    public AtomicBoolean stopped = new AtomicBoolean(false);

    public void start(ITuyaBlueMeshActivatorListener listener) {
        // Clears any earlier stop so that a later start() can run the remaining batches again.
        stopped.set(false);
        this.listener = listener;
        activateNextGroup();
    }

    // Splits the list into consecutive sub-lists of at most batchSize elements
    private <T> List<List<T>> splitIntoGroups(List<T> items, int batchSize) {
        int total = items.size();
        // Ceiling division: 12 items with batchSize 5 give (12+4)/5 = 3 groups covering [0,5),
        // [5,10) and [10,12); an empty list gives 0 groups.
        int groupCount = (total + batchSize - 1) / batchSize;
        List<List<T>> result = new ArrayList<>(groupCount);
        for (int i = 0; i < groupCount; i++) {
            int start = i * batchSize;
            int end = Math.min((i + 1) * batchSize, total);
            // subList returns views backed by the caller's list, so the input list should not be
            // structurally changed while batches are pending.
            result.add(items.subList(start, end));
        }
        return result;
    }

    private void activateNextGroup() {
        L.d(TAG, "doNextGroupActivator() called searchDeviceBeans = " + groups.size());
        // Once stopped, or with no batches left (including an empty input), this falls through to
        // onFinish.
        if (!stopped.get() && groups.size() > 0) {
            List<SigMeshSearchDeviceBean> group = groups.remove(0);
            this.params.clear();
            this.params.put("type", "ble_config_sigmesh_quick");
            // Epoch seconds, compared with endTime written per device.
            this.params.put("beginTime", String.valueOf(System.currentTimeMillis() / 1000));
            activateGroup(group);
            return;
        }
        if (this.listener != null) {
            this.listener.onFinish();
        }
    }

    public void stop() {
        stopped.set(true);
        // A null token removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null);
        onStop();
        if (this.listener != null) {
            this.listener.onFinish();
        }
    }

    public abstract void onStop();

    public boolean isStopped() {
        return stopped.get();
    }

    public void onGroupFail(List<SigMeshSearchDeviceBean> beanList, String code, String msg) {
        L.d(TAG, "onGroupFail() called with: beanList = [" + beanList + "], code = [" + code + "], msg = [" + msg + "]");
        // Drops pending posts before advancing so none of them run against the next batch.
        handler.removeCallbacksAndMessages(null);
        activateNextGroup();
    }

    public void onGroupFinish() {
        L.e(TAG, "onGroupFinish: ");
        handler.removeCallbacksAndMessages(null);
        activateNextGroup();
    }

    public void onPerSuccess(String mac, DeviceBean bean) {
        L.d(TAG, "onPerSuccess() called with: mac = [" + mac + "], bean = [" + bean + "]");
        this.params.put("result", "success");
        // Removes any error text left by an earlier failed device in the same batch.
        this.params.remove("errorMsg");
        this.params.put("endTime", String.valueOf(System.currentTimeMillis() / 1000));
        Tracker.track("e6b5236772babeeddbe2f95e5b760eae", this.params);
        if (listener != null) {
            listener.onSuccess(mac, bean);
        }
    }

    public void onPerFail(String mac, String code, String msg) {
        L.d(TAG, "onPerFail() called with: mac = [" + mac + "], code = [" + code + "], msg = [" + msg + "]");
        this.params.put("endTime", String.valueOf(System.currentTimeMillis() / 1000));
        this.params.put("result", "failure");
        this.params.put("errorMsg", "[" + code + "]" + msg);
        Tracker.track("e6b5236772babeeddbe2f95e5b760eae", this.params);
        if (listener != null) {
            listener.onError(mac, code, msg);
        }
    }

    /**
     * The implementation must eventually call onGroupFinish or onGroupFail, or no later batch
     * starts.
     */
    public abstract void activateGroup(List<SigMeshSearchDeviceBean> dataDevices);
}
