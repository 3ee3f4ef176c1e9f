/*
 * Starts panel UI package downloads for a device or a device group and relays each download's
 * progress, error and success to the caller's listener. A device id or group id is resolved to a
 * DeviceBean (for groups, preferably an online member). Its "ui" string is split into id and
 * version, and a TuyaUIDownloader.Builder is filled from it. The singleton keys one running
 * downloader and one caller listener by the builder's UI directory name in two HashMaps, and acts
 * as every downloader's listener. Terminal callbacks remove both entries. Starting the same
 * directory again destroys the running downloader first, and onDestroy tears all of them down and
 * resets the singleton.
 */
package com.tuya.sdk.panel.download;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuyasmart.stencil.utils.TYRCTFileUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TuyaUIDownloadManager implements TuyaUIDownloader.IUIDownloaderListener {
    public static final String TAG = "TuyaUIDownloadManager";
    public static volatile TuyaUIDownloadManager ourInstance ;
    /**
     * Running downloaders keyed by Builder.getUIDirName(); an entry lives from start until onError
     * or onSuccess removes it, or onDestroy clears the map.
     */
    public HashMap<String,TuyaUIDownloader> mManagerHashMap = new HashMap<>();
    /**
     * Caller listeners under the same keys as mManagerHashMap, so a later start for the same
     * directory replaces the earlier caller's listener.
     */
    public HashMap<String,TuyaUIDownloadManager.OnPanelDownloadListener> mListenerHashMap = new HashMap<>();

    /**
     * The null check runs again inside the lock, so only one thread creates an instance.
     */
    public static TuyaUIDownloadManager getInstance() {
        if (ourInstance == null){
            synchronized (TuyaUIDownloadManager.class){
                if (ourInstance == null) {
                    ourInstance = new TuyaUIDownloadManager();
                }
            }
        }
        return ourInstance;
    }

    /**
     * Returns the first non-null online device. If none is online it returns the last non-null
     * device, and null for an empty or all-null list. Example: [null, A offline, B online, C]
     * gives B; [A offline, B offline] gives B.
     */
    public static DeviceBean getOnlineDev(List<DeviceBean> deviceBeanList) {
        DeviceBean deviceBean = null;
        for (DeviceBean bean: deviceBeanList) {
            if (bean == null) {
                continue;
            }
            deviceBean = bean;
            if (bean.getIsOnline()) {
                return deviceBean;
            }

        }
        return deviceBean;
    }

    /**
     * 通过 设备Id 下载 UI
     * @param devId 设备Id
     * @param groupId 组的Id 如果有的话
     * @param onPanelDownloadListener 下载回调接口
     */
    public void startDownloader(String devId, long groupId, OnPanelDownloadListener onPanelDownloadListener) {
        // Only a positive groupId takes the group path; zero or negative falls through to the
        // device lookup and passes -1 as the group id. When the bean is not found, nothing starts
        // and no listener callback fires.
        if (groupId > 0) {
            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
            if (groupBean != null) {
                DeviceBean onlineDev = getOnlineDev(groupBean.getDeviceBeans());
                if (onlineDev != null) {
                    startDownloader(onlineDev, groupId, onPanelDownloadListener);
                }
            }
        } else {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean != null) {
                startDownloader(deviceBean,-1,onPanelDownloadListener);
            }
        }
    }

    /**
     * 通过组Id下载 UI
     * @param groupId 组的Id
     * @param onPanelDownloadListener 下载回调接口
     */
    public void startDownloader(long groupId, OnPanelDownloadListener onPanelDownloadListener) {
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (groupBean != null) {
            DeviceBean onlineDev = getOnlineDev(groupBean.getDeviceBeans());
            if (onlineDev != null) {
                startDownloader(onlineDev, groupId, onPanelDownloadListener);
            }
        }
    }

    public void startDownloader(DeviceBean deviceBean, long groupId, OnPanelDownloadListener onPanelDownloadListener) {
        String ui = deviceBean.getUi();
        String uiType = deviceBean.getUiType();
        String uiPhase = deviceBean.getUiPhase();
        if (!TextUtils.isEmpty(ui)) {
            // For example, "abc_1.2" gives uiId "abc" and uiVersion "1.2"; an empty ui or a null
            // product bean means no download and no callback.
            String[] split = ui.split("_");
            String uiId = split[0];
            String uiVersion = split[1];
            ProductBean productBean = deviceBean.getProductBean();
            if (productBean != null) {
                startDownloader(deviceBean.getDevId(), groupId, uiId, uiVersion, productBean.getUiInfo().getAppRnVersion(), uiType, uiPhase, onPanelDownloadListener);
            }
        }
    }

    private void startDownloader(String devId,long groupId, String uiid, String uiVersion, String appRnVersion, String uiType, String uiPhase, OnPanelDownloadListener onPanelDownloadListener) {
        UIDownloaderBean uiDownLoaderBean;
        // -1 marks a device download, so only exactly -1 yields a device tag; long groupId boxes
        // to Long and picks the group constructor.
        if (groupId != -1){
            uiDownLoaderBean = new UIDownloaderBean(groupId,-1);
        }else{
            uiDownLoaderBean = new UIDownloaderBean(devId,-1);
        }
        TuyaUIDownloader.Builder uiBuilder = new TuyaUIDownloader.Builder();
        // setUiType also derives the download and unzip paths from the type, so the builder needs
        // no separate path setters here.
        uiBuilder.setTag(uiDownLoaderBean).setUiType(uiType).setUiPhase(uiPhase).setAppRNVersion(appRnVersion).setUiId(uiid).setUiVersion(uiVersion).setDevId(devId).setGroupId(groupId);
        // Routed through getInstance() so the downloader is registered in the singleton's maps.
        getInstance().startDownloader(uiBuilder, onPanelDownloadListener);
    }

    private void startDownloader(TuyaUIDownloader.Builder builder, OnPanelDownloadListener onPanelDownloadListener) {
        // The key depends on uiType, uiId, uiVersion and appRNVersion, so two devices with the
        // same panel share one entry and one listener.
        TuyaUIDownloader oldDownloader = mManagerHashMap.get(builder.getUIDirName());
        if (oldDownloader != null) {
            L.d(TAG, "startDownloader failure");
            // Destroying sets the old downloader's mDestroy flag, so it fires no late callback
            // that would remove the new entries stored below.
            oldDownloader.onDestroy();
        }
        TuyaUIDownloader downloader = builder.build();
        // The listener and map entries are set before startDownload, so every callback finds its
        // caller listener.
        downloader.setListener(this);
        mManagerHashMap.put(builder.getUIDirName(), downloader);
        mListenerHashMap.put(builder.getUIDirName(), onPanelDownloadListener);
        downloader.startDownload();
    }

    /**
     * Cancels every running downloader, drops all caller listeners without notifying them, and
     * nulls the singleton so the next getInstance() builds a fresh manager.
     */
    public void onDestroy() {
        Iterator<Map.Entry<String, TuyaUIDownloader>> iterator = mManagerHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, TuyaUIDownloader> next = iterator.next();
            next.getValue().onDestroy();
        }
        mManagerHashMap.clear();
        mListenerHashMap.clear();
        synchronized (ourInstance){
            ourInstance = null;
        }
    }


    @Override
    public void onError(TuyaUIDownloader.Builder builder, String errorCode, String error) {
        // The downloader and its listener are both dropped.
        mManagerHashMap.remove(builder.getUIDirName());
        OnPanelDownloadListener onPanelDownloadListener = mListenerHashMap.remove(builder.getUIDirName());
        if (onPanelDownloadListener != null) {
            onPanelDownloadListener.onError(builder.getDevId(), builder.getGroupId(), errorCode, error);
        }
    }

    @Override
    public void onSuccess(TuyaUIDownloader.Builder builder) {
        mManagerHashMap.remove(builder.getUIDirName());
        OnPanelDownloadListener onPanelDownloadListener = mListenerHashMap.remove(builder.getUIDirName());
        // The success path is rebuilt from id, version and RN version with generateRNFileDirName
        // and handed to the caller as filePath.
        String dirName = TYRCTFileUtil.generateRNFileDirName(builder.getUiId(), builder.getUiVersion(), builder.getAppRNVersion());
        if (onPanelDownloadListener != null) {
            onPanelDownloadListener.onSuccess(builder.getDevId(), builder.getGroupId(), dirName);
        }
    }

    @Override
    public void onProgress(TuyaUIDownloader.Builder builder, int progress) {
        UIDownloaderBean tag = (UIDownloaderBean) builder.getTag();
        // get rather than remove keeps the listener registered for later progress and the final
        // result.
        OnPanelDownloadListener onPanelDownloadListener = mListenerHashMap.get(builder.getUIDirName());
        if (onPanelDownloadListener != null) {
            onPanelDownloadListener.onProgress(builder.getDevId(), builder.getGroupId(), progress);
        }
    }

    /**
     * Tag attached to each Builder: the String constructor sets TYPE_DEV, the Long constructor
     * sets TYPE_GROUP, and the int-only one leaves type at 0 with no ids.
     */
    public static class UIDownloaderBean {
        public static final int TYPE_DEV = 1;
        public static final int TYPE_GROUP = 2;
        public int type;
        public int from;
        public String devId;
        public Long groupId;

        public UIDownloaderBean(String devId, int from) {
            this.devId = devId;
            this.type = TYPE_DEV;
            this.from = from;

        }

        public UIDownloaderBean(Long groupId, int from) {
            this.groupId = groupId;
            this.from = from;
            this.type = TYPE_GROUP;
        }

        public UIDownloaderBean(int from) {
            this.from = from;
        }

        public int getFrom() {
            return from;
        }

        public String getDevId() {
            return devId;
        }

        public Long getGroupId() {
            return groupId;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Callbacks carry the builder's devId and groupId; groupId is -1 when the download was started
     * for a single device.
     */
    public interface OnPanelDownloadListener {
        /**
         * 成功接口
         */
        void onSuccess(String devId, long groupId, String filePath);

        /**
         * 发生错误时的回调接口
         */
        void onError(String devId, long groupId, String errorCode, String errorMsg);
        void onProgress(String devId, long groupId, int progress);
    }


}
