/*
 * Decides how to open a device's panel. It rejects devices that fail the gateway or protocol
 * version checks or have no panel resources. Otherwise it opens a UI already on disk, refreshes
 * the language package first, or downloads the UI and then the language package. Errors and
 * progress go to ITuyaPanelLoadCallback, and the UI folder goes to OnRNCheckListener.gotoPanel.
 * Background results are posted to a main-thread handler, which onDestroy clears along with the
 * language fetch and the shared UI downloader.
 */
package com.tuya.sdk.panel.download.check;

import android.os.Handler;
import android.os.Looper;

import com.tuya.sdk.panel.download.TuyaUIDownloadManager;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.panel.api.ITuyaPanelLoadCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.UiInfo;
import com.tuyasmart.stencil.utils.TYRCTFileUtil;

public class TuyaRNCheckManager {

    /**
     * Bound to the main looper so load callbacks and panel navigation run on the UI thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public I18nUpdateModel mI18nUpdateModel;

    public static TuyaRNCheckManager mInstance;

    /**
     * Lazily creates one shared instance, taking the lock only while none exists.
     */
    public static TuyaRNCheckManager getInstance() {
        if (mInstance == null) {
            synchronized (TuyaRNCheckManager.class) {
                if (mInstance == null) {
                    mInstance = new TuyaRNCheckManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Error codes: 1908 for firmware, 1907 for missing panel resources, 1901 for a failed UI
     * download and 1902 for a failed language package. callback may be null, but checkListener is
     * called without a null check, so it must be given.
     */
    public void check(final DeviceBean devBean, final long groupId, final ITuyaPanelLoadCallback callback, final OnRNCheckListener checkListener) {
        HgwBean hgwBean = devBean.getHgwBean();
        // If either check returns true against its threshold (gateway version 3.4, protocol
        // version 2.2), loading stops with 1908; a missing gateway bean passes null to the gateway
        // check.
        if (TuyaUtil.checkHgwLastVersion(hgwBean != null ? hgwBean.version : null, 3.4F) ||
                TuyaUtil.checkPvLastVersion(devBean.getPv(), 2.2F)) {
            if (callback != null) {
                callback.onError(devBean.getDevId(), 1908, "There is a problem with the firmware version");
            }
        } else if (!devBean.getRnFind()) {
            if (callback != null) {
                callback.onError(devBean.getDevId(), 1907, "No available panel resources found");
            }
        } else {

            ProductBean productBean = devBean.getProductBean();
            UiInfo uiInfo = productBean != null ? productBean.getUiInfo() : null;
            if (uiInfo == null) {
                if (callback != null) {
                    callback.onError(devBean.getDevId(), 1907, "No available panel resources found");
                }
                return;
            }

            // The UI string is split on underscores, so "abc_def" gives package "abc" and icon
            // font "def"; these and the app RN version name the local UI folder.
            String[] split = productBean.getUiInfo().getUi().split("_");
            String bizPackageName = split[0];
            String iconFontName = split[1];
            final String outputDir = TYRCTFileUtil.generateRNFileDirName(bizPackageName, iconFontName, devBean.getAppRnVersion());

            TYRCTFileUtil.checkRNsUI(bizPackageName);

            boolean uiExists = TYRCTFileUtil.isRNUIExists(bizPackageName, iconFontName, devBean.getAppRnVersion());
            if (uiExists) {
                // Even when the UI is on disk, a language timestamp without a matching local file
                // is fetched before the panel opens.
                if (needUpdateI18n(devBean)) {
                    updateI18n(devBean, outputDir, callback, checkListener);
                } else {
                    checkListener.gotoPanel(outputDir);
                }
            } else {
                startDownloader(devBean, groupId, callback, checkListener);
            }
        }
    }

    private boolean needUpdateI18n(DeviceBean devBean) {
        // A timestamp of zero or less means no language package is fetched.
        return devBean.getI18nTime() > 0 && !TYRCTFileUtil.isI18nExists(devBean.getProductId(), devBean.getI18nTime());
    }

    private void updateI18n(final DeviceBean devBean, final String uiPath, final ITuyaPanelLoadCallback loadListener, final OnRNCheckListener checkListener) {
        // Each call makes a new model; the field keeps only the latest one for onDestroy.
        final I18nUpdateModel model = new I18nUpdateModel();
        mI18nUpdateModel = model;
        mI18nUpdateModel.updateI18nFromServer(devBean.getProductId(), devBean.getI18nTime());
        mI18nUpdateModel.setListener(new I18nUpdateModel.I18nUpdateListener() {
            @Override
            public void onSuccess() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        checkListener.gotoPanel(uiPath);
                    }
                });
                model.onDestroy();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadListener != null) {
                            loadListener.onError(devBean.getDevId(), 1902, "Language package download failed");
                        }
                        model.onDestroy();
                    }
                });
            }
        });
    }

    private void startDownloader(final DeviceBean devBean, final long groupId, final ITuyaPanelLoadCallback loadCallback, final OnRNCheckListener checkListener) {
        TuyaUIDownloadManager.getInstance().startDownloader(devBean, groupId, new TuyaUIDownloadManager.OnPanelDownloadListener() {
            @Override
            public void onError(String devId, long groupId, String errorCode, String errorMsg) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadCallback != null) {
                            loadCallback.onError(devBean.getDevId(), 1901, "Panel download failed");
                        }
                    }
                });
                TuyaUIDownloadManager.getInstance().onDestroy();
            }

            @Override
            public void onSuccess(String devId, long groupId, final String uiPath) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // After a download the language package is always fetched, without the
                        // needUpdateI18n check.
                        updateI18n(devBean, uiPath, loadCallback, checkListener);
                    }
                });
                // The shared manager is torn down right after each outcome, while the posted
                // follow-up runs later on the main thread.
                TuyaUIDownloadManager.getInstance().onDestroy();
            }

            @Override
            public void onProgress(String devId, long groupId, final int progress) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadCallback != null) {
                            loadCallback.onProgress(devBean.getDevId(), progress);
                        }
                    }
                });
            }
        });
    }

    public void onDestroy() {
        if(mI18nUpdateModel != null) {
            mI18nUpdateModel.onDestroy();
        }
        if(mHandler != null) {
            // A null token removes every pending runnable, so no queued navigation or error runs
            // after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
        TuyaUIDownloadManager.getInstance().onDestroy();
    }

}
