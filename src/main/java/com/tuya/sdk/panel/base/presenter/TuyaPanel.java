/*
 * Opens a device or group control panel from an Activity. Each public entry point records the
 * device id and the launch and context bundles in fields, then posts a task to a main-thread
 * handler that resolves a DeviceBean and calls gotoPanelViewController. That method rejects a zero
 * home id or a missing device through the load callback, requests the iconfont version, and asks
 * TuyaRNCheckManager to prepare the panel. Its gotoPanel callback reports success, and
 * gotoPanelActivity then builds the Intent from the stored bundles. The bundles are read at launch
 * time, so a later entry call replaces those of an earlier one still pending; onDestroy cancels
 * posted tasks and drops the callbacks.
 */
package com.tuya.sdk.panel.base.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tuya.sdk.panel.common.utils.CommonUtil;
import com.tuya.sdk.panel.common.utils.ErrorCode;
import com.tuya.sdk.panel.download.check.IconfontUpdateModel;
import com.tuya.sdk.panel.download.check.OnRNCheckListener;
import com.tuya.sdk.panel.download.check.TuyaRNCheckManager;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.FileUtil;
import com.tuya.smart.android.panel.TuyaPanelSDK;
import com.tuya.smart.android.panel.api.ITuyaPanel;
import com.tuya.smart.android.panel.api.ITuyaPanelLoadCallback;
import com.tuya.smart.android.panel.api.ITuyaPressedRightMenuListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.activity.TYRCTSmartPanelActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuyasmart.stencil.utils.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TuyaPanel implements ITuyaPanel {

    /**
     * Bound to the main looper, so every posted navigation runs on the UI thread after the current
     * message, even when the caller is already on it.
     */
    public Handler mHandler;
    /**
     * Last id set by a device entry point. Error reports fall back to it when no DeviceBean is at
     * hand, including for group launches, which never set it.
     */
    public String mDeviceId;
    public ITuyaPressedRightMenuListener mPressedRightMenuListener;
    /**
     * Group id passed for device launches; gotoPanelActivity treats any value not above zero as no
     * group.
     */
    public static final long DEFAULT_GROUP = -1L;
    /**
     * Callback of the latest launch, exposed through getTuyaPanelLoadCallback and cleared in
     * onDestroy.
     */
    public ITuyaPanelLoadCallback mLoadCallback;
    /**
     * Sent as the extraInfo and panel_transmission extras only when non-null; every entry point
     * overwrites both.
     */
    public Bundle mLaunchExtraData;
    public Bundle mContextExtraData;

    /**
     * Creates the shared instance on first call and returns the same one afterwards. The
     * constructor is public too, so separate instances can exist.
     */
    public static TuyaPanel getInstance() {
        if (mInstance == null) {
            mInstance = new TuyaPanel();
        }
        return mInstance;
    }

    public static TuyaPanel mInstance;

    public TuyaPanel() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void gotoPanelViewControllerWithDevice(final Activity activity, final long homeId, final String devId, final ITuyaPanelLoadCallback loadListener) {
        mDeviceId = devId;
        mLaunchExtraData = null;
        mContextExtraData = null;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The lookup runs inside the posted task, after the id was stored. An unknown
                // devId therefore gets onStart followed by onError with DEVICE_IS_NULL.
                final DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                loadListener.onStart(devId);
                if (deviceBean == null) {
                    loadListener.onError(devId, ErrorCode.DEVICE_IS_NULL, ErrorCode.DEVICE_NULL_STRING);
                    return;
                }
                gotoPanelViewController(activity, homeId, deviceBean, DEFAULT_GROUP, loadListener);
            }
        });
    }

    @Override
    public void gotoPanelViewControllerWithDevice(final Activity activity, final long homeId, final DeviceBean deviceBean, Bundle bundle, final ITuyaPanelLoadCallback loadListener) {

        // A null bean is rejected at once on the calling thread, without onStart. The error
        // carries the previous mDeviceId, since it is updated only after this check.
        if (deviceBean == null) {
            loadListener.onError(mDeviceId, ErrorCode.DEVICE_IS_NULL, ErrorCode.DEVICE_NULL_STRING);
            return;
        }

        mDeviceId = deviceBean.devId;
        mLaunchExtraData = bundle;
        mContextExtraData = null;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                loadListener.onStart(deviceBean.devId);
                gotoPanelViewController(activity, homeId, deviceBean, DEFAULT_GROUP, loadListener);
            }
        });
    }

    @Override
    public void gotoPanelViewControllerWithGroup(final Activity activity, final long homeId, final long groupId, final ITuyaPanelLoadCallback loadListener) {
        // Group launches clear both bundles but leave mDeviceId unchanged, and unlike device
        // launches they never call onStart.
        mLaunchExtraData = null;
        mContextExtraData = null;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                final GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
                // Prefers an online member, else the last non-null one. An unknown groupId yields
                // no device and is reported through the callback.
                DeviceBean deviceBean = group == null ? null : CommonUtil.getOnlineDev(group.getDeviceBeans());
                gotoPanelViewController(activity, homeId, deviceBean, groupId, loadListener);
            }
        });
    }

    private void gotoPanelViewController(final Activity activity, final long homeId, final DeviceBean devBean, final long groupId, final ITuyaPanelLoadCallback loadCallback) {
        // Stored before validation, so the callback stays reachable even for a launch that fails
        // below.
        mLoadCallback = loadCallback;
        //first check homeId is null
        if (homeId == 0) {
            if (loadCallback != null) {
                loadCallback.onError(devBean != null ? devBean.getDevId() : mDeviceId, ErrorCode.NOT_SET_HOMEID, ErrorCode.HOMEID_NULL_STRING);
            }
            return;
        }

        //second check deviceBean
        if (devBean == null) {
            if (loadCallback != null) {
                loadCallback.onError(mDeviceId, ErrorCode.DEVICE_IS_NULL, ErrorCode.DEVICE_NULL_STRING);
            }
            return;
        }

        // Runs on every launch that passes both checks; getIconfontUpdateModel calls onDestroy on
        // an existing model before this request.
        getIconfontUpdateModel().getIconfontVersion();
        //check and open
        TuyaRNCheckManager.getInstance().check(devBean, groupId, loadCallback, new OnRNCheckListener() {
            @Override
            public void gotoPanel(String uiPath) {
                if (loadCallback != null) {
                    // Success is reported before the activity starts, with the opened device's id.
                    loadCallback.onSuccess(devBean.getDevId());
                }
                gotoPanelActivity(activity, homeId, devBean.getDevId(), groupId, uiPath);
            }
        });
    }

    private void gotoPanelActivity(Activity activity, long homeId, String devId, long groupId, String uiPath) {
        Intent intent;
        // Only a positive group id opens the group panel. DEFAULT_GROUP (-1) and 0 take the device
        // branch, which reads the bean again by id from the data cache.
        if (groupId > 0) {
            intent = new Intent(activity, TYRCTSmartPanelActivity.class);
            intent.putExtra("extra_group_id", groupId);
        } else {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean != null && "sp".equals(deviceBean.getProductBean().getCategory())) {
                intent = new Intent();
                intent.setData(Uri.parse("tuya://camera:8888/TYRCTCameraActivity?devId=" + devId));
                intent.putExtra("needCamera", true);

            } else {
                intent = new Intent(activity, TYRCTSmartPanelActivity.class);
            }

        }
        intent.putExtra("devId", devId);
        intent.putExtra("debug", false);
        // Bundles are attached only when set; entry points without bundles clear them.
        if (mLaunchExtraData != null) {
            intent.putExtra("extraInfo", mLaunchExtraData);
        }
        if (mContextExtraData != null) {
            intent.putExtra("panel_transmission", mContextExtraData);
        }
        intent.putExtra("home_id", homeId);
        intent.putExtra("uiPath", uiPath);
        intent.putExtra("isUniversalPanel", false);
        activity.startActivity(intent);
    }

    @Override
    public void gotoPanelViewControllerWithDevice(final Activity activity, final long homeId, final DeviceBean deviceBean, Bundle launchExtraData, Bundle contextExtraData, final ITuyaPanelLoadCallback loadListener) {
        // Works like the single-bundle overload but also stores the context bundle, which reaches
        // the panel as panel_transmission.
        if (deviceBean == null) {
            loadListener.onError(mDeviceId, ErrorCode.DEVICE_IS_NULL, ErrorCode.DEVICE_NULL_STRING);
            return;
        }

        mDeviceId = deviceBean.devId;
        this.mContextExtraData = contextExtraData;
        this.mLaunchExtraData = launchExtraData;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                loadListener.onStart(deviceBean.devId);
                gotoPanelViewController(activity, homeId, deviceBean, DEFAULT_GROUP, loadListener);
            }
        });
    }

    @Override
    public void setPressedRightMenuListener(ITuyaPressedRightMenuListener listener) {
        mPressedRightMenuListener = listener;
    }

    public ITuyaPressedRightMenuListener getPressedRightMenuListener() {
        return mPressedRightMenuListener;
    }

    @Override
    public ITuyaPanelLoadCallback getTuyaPanelLoadCallback() {
        return mLoadCallback;
    }


    @Override
    public void clearPanelCache() {
        // Each path from getCacheDir is deleted inside a Runnable submitted to TuyaExecutor.
        TuyaExecutor.getInstance().excutorDiscardPolicy(new Runnable() {
            @Override
            public void run() {
                for (String path : getCacheDir()) {
                    File file = new File(path);
                    FileUtil.delete(file);
                }
            }
        });
    }

    /**
     * Builds three paths on each call: rn and i18n under the cache directory, plus the deletable
     * cache directory itself.
     */
    public List<String> getCacheDir() {
        List<String> dirs = new ArrayList<>();
        dirs.add(StorageUtil.getTuyaCacheDirectory() + "/rn");
        dirs.add(StorageUtil.getTuyaCacheDirectory() + "/i18n");
        dirs.add(StorageUtil.getTuyaDeletableCacheDirectory());
        return dirs;
    }


    public IconfontUpdateModel mIconfontUpdateModel;

    /**
     * Creates the model on first use. On later calls it calls onDestroy on the existing model and
     * then returns that same instance for reuse.
     */
    private IconfontUpdateModel getIconfontUpdateModel() {
        if (mIconfontUpdateModel == null) {
            mIconfontUpdateModel = new IconfontUpdateModel(TuyaPanelSDK.getApplication());
        } else {
            mIconfontUpdateModel.onDestroy();
        }
        return mIconfontUpdateModel;
    }

    @Override
    public void onDestroy() {
        if (mIconfontUpdateModel != null) {
            mIconfontUpdateModel.onDestroy();
        }
        if (mHandler != null) {
            // A null token removes every queued callback, so launches that were posted but have
            // not run yet are dropped and report nothing.
            mHandler.removeCallbacksAndMessages(null);
        }
        TuyaRNCheckManager.getInstance().onDestroy();
        mLoadCallback = null;
        mPressedRightMenuListener = null;
    }
}
