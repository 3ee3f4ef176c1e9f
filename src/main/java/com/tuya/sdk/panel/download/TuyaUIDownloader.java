/*
 * Runs one panel UI package download from request to unpacked folder. startDownload asks
 * GwUpdateBussiness for the package info (UiBean). OkHttpDownloader then fetches its content into
 * downloadPath, and onDownloadFinish compares the file's base64 MD5 with the expected value. A
 * TuyaExecutor task then unpacks the tar.gz into a temporary folder, renames it to
 * unZipPath/dirName, and posts the result to the main looper. Results go to a single
 * IUIDownloaderListener, and once onDestroy sets mDestroy, progress, error and success are all
 * dropped. The nested Builder holds the request values and derives storage paths and the directory
 * name from the UI type.
 */
package com.tuya.sdk.panel.download;

import android.os.Handler;
import android.os.Looper;

import com.tuya.sdk.panel.download.bean.UiBean;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.utils.FileUtil;
import com.tuyasmart.stencil.utils.TYRCTFileUtil;
import com.tuyasmart.stencil.utils.WebViewUtils;

import java.io.File;
import java.io.IOException;

public final class TuyaUIDownloader implements Downloader.OnDownloaderListener {
    public static final String ERROR_MD5_IS_NOT_SUPPORT = "1002";
    public static final String ERROR_MD5_IS_NOT_RIGHT = "1012";
    public static final String ERROR_UNZIP_FAILURE = "1013";
    public final GwUpdateBussiness mGwBusiness;
    public final OkHttpDownloader mDownloader;
    public final String downloadPath;
    public final String uiId;
    public final String uiType;
    public final String appRNVersion;
    public final Object downloadTag;
    public final String unZipPath;
    public final String uiPhase;
    public final Handler mHandler;
    public final Builder mBuilder;
    public IUIDownloaderListener mListener;
    public UiBean mUiBean;
    /**
     * Set only by onDestroy; checked before every listener callback so a cancelled download
     * reports nothing.
     */
    public boolean mDestroy;

    private TuyaUIDownloader(Builder builder) {
        mBuilder = builder;
        downloadPath = builder.getDownloadPath();
        uiId = builder.getUiId();
        appRNVersion = builder.getAppRNVersion();
        downloadTag = builder.getTag();
        uiType = builder.getUiType();
        unZipPath = builder.getUnZipPath();
        uiPhase = builder.getUiPhase();
        mGwBusiness = new GwUpdateBussiness();
        mDownloader = new OkHttpDownloader(TuyaSdk.getApplication());
        // Bound to the main looper, so results posted from the unpack task reach the listener on
        // the main thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void onDestroy(){
        // The flag is set before cancelling, so any callback raised during cancellation is
        // suppressed.
        this.mDestroy = true;
        mDownloader.cancelDownload();
        mGwBusiness.onDestroy();
    }

    public void startDownload() {
        mGwBusiness.updateGWUI(uiId, uiType, uiPhase, new Business.ResultListener<UiBean>() {
            //获取下载包信息失败回调
            @Override
            public void onFailure(BusinessResponse bizResponse, UiBean uiBean, String apiName) {
                resultError( bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }


            //获取下载包信息成功回调
            @Override
            public void onSuccess(BusinessResponse bizResponse, UiBean uiBean, String apiName) {
                downloadFile(uiBean);
            }
        });
    }

    private void resultError( String errorCode, String errorMsg) {
        if (mDestroy)
            return;
        if (mListener != null) {
            mListener.onError(mBuilder,errorCode, errorMsg);
        }
    }

    private void resultSuccess() {
        if (mDestroy)
            return;
        if (mListener != null) {
            mListener.onSuccess(mBuilder);
        }
    }
    private void downloadFile(UiBean uiBean){
        mUiBean = uiBean;
        mDownloader.setListener(this);
        // The fileSize string must be a decimal number, since Long.parseLong throws otherwise.
        mDownloader.download(mUiBean.getContent(),downloadPath,Long.parseLong(mUiBean.getFileSize()));
    }


    @Override
    public void onDownloadProgress(int progress) {
        if (mDestroy)
            return;
        if (mListener!=null){
            mListener.onProgress(mBuilder,progress);
        }
    }

    @Override
    public void onDownloadError(int code, String error) {
        resultError(String.valueOf(code),error);
    }
    @Override
    public void onDownloadFinish(String filePath) {
        File file = new File(filePath);
        //MD5 校验
        if(!checkUIMd5(file)){
            resultError(ERROR_MD5_IS_NOT_RIGHT, "MD5 Verification Failed ");
            //校验失败删除包
            FileUtil.deleteFileSafely(file);
        }else{
            //解压
            TuyaExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {

                @Override
                public void run() {
                    unZipFile(file);
                }
            });

        }
    }

    private void unZipFile(File file) {
        //解压
        String uiDirPath = unZipPath + File.separator + mBuilder.getUIDirName();
        String zipTempDir = uiDirPath + "temp";
        // Short-circuit order: the rename runs only if unpacking and deleting the archive both
        // succeeded.
        if (unZipAndDeleteSrcFile(file.getAbsolutePath(), zipTempDir) && FileUtil.renameFilePath(zipTempDir, uiDirPath)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Success is reported only if the final folder exists when the main-thread
                    // task runs.
                    if (FileUtil.isExists(uiDirPath)){
                        resultSuccess();
                    }else{
                        resultError( ERROR_UNZIP_FAILURE, "Uncompress UI panel package failed");
                    }

                }
            });

        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    resultError( ERROR_UNZIP_FAILURE, "Uncompress UI panel package failed\"");
                }
            });
        }
    }

    private boolean checkUIMd5(File file) {
        try {
            String fileBase64Md5 = MD5Util.md5AsBase64(file);
            // The expected value from UiBean is a base64 MD5, so it is compared against
            // md5AsBase64 rather than a hex digest.
            if (!mUiBean.getFileMd5().equals(fileBase64Md5)){
                //校验失败删除包
                FileUtil.deleteFileSafely(file);
                return false;
            }
            return true;
        } catch (IOException e) {
            resultError(ERROR_MD5_IS_NOT_SUPPORT, e.getMessage());
            return false;
        }
    }

    /**
     * Returns true only when unpacking and then deleting the source archive both succeed; the
     * archive is kept if unpacking fails.
     */
    public static boolean unZipAndDeleteSrcFile(String zipFilePath, String outZipDir) {
        boolean b = unZip(zipFilePath, outZipDir);
        if (b) {
            //解压完成,删除压缩包
            return FileUtil.deleteFileSafely(new File(zipFilePath));
        }
        return false;
    }

    public static boolean unZip(String zipFilePath, String outDirPath) {
        return TarGz.unTargzFile(zipFilePath, outDirPath);

    }

    public void setListener(IUIDownloaderListener listener) {
        mListener = listener;
    }

    public static class Builder {
        public static final String TYPE_RN = "RN";

        public String uiId;
        public String uiType;
        public String uiPhase;
        public String appRNVersion;
        public String downloadPath;
        public String unZipPath;
        public Object tag;
        public String uiVersion;
        public String devId;
        public long groupId;

        public String getDevId() {
            return devId;
        }

        public Builder setDevId(String devId) {
            this.devId = devId;
            return this;
        }

        public long getGroupId() {
            return groupId;
        }

        public Builder setGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public String getUiId() {
            return uiId;
        }

        public Builder setUiId(String uiId) {
            this.uiId = uiId;
            return this;
        }

        public String getUiVersion() {
            return uiVersion;
        }

        public Builder setUiVersion(String uiVersion) {
            this.uiVersion = uiVersion;
            return this;
        }

        public String getAppRNVersion() {
            return appRNVersion;
        }

        public Builder setAppRNVersion(String appRNVersion) {
            this.appRNVersion = appRNVersion;
            return this;
        }

        public String getUiPhase() {
            return uiPhase;
        }

        public Builder setUiPhase(String uiPhase) {
            this.uiPhase = uiPhase;
            return this;
        }


        public String getUiType() {
            return uiType;
        }

        public Builder setUiType(String uiType) {
            this.uiType = uiType;
            boolean isRnUi = TYPE_RN.equals(getUiType());
            // "RN" selects TYRCTFileUtil storage and any other type the WebViewUtils H5 storage;
            // downloads go to its "tmp/" subfolder and unpacked panels to its root.
            setDownloadPath(isRnUi ? TYRCTFileUtil.RNUIStoragePath("tmp/") : WebViewUtils.h5UIStoragePath("tmp/"));
            setUnZipPath(isRnUi ? TYRCTFileUtil.RNUIStoragePath() : WebViewUtils.h5UIStoragePath());
            return this;
        }

        public String getUIDirName() {
            boolean isRnUi = TYPE_RN.equals(getUiType());
            // Example: non-RN with uiId "abc" and version "1.2" gives "abc_1.2"; this name keys
            // the manager's maps and names the final unpacked folder.
            return isRnUi ? TYRCTFileUtil.generateRNFileDirName(getUiId(), getUiVersion(), getAppRNVersion()) : getUiId() + "_" + getUiVersion();
        }

        public Object getTag() {
            return tag;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public String getDownloadPath() {
            return downloadPath;
        }

        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        public String getUnZipPath() {
            return unZipPath;
        }

        public Builder setUnZipPath(String unZipPath) {
            this.unZipPath = unZipPath;
            return this;
        }

        public TuyaUIDownloader build() {
            return new TuyaUIDownloader(this);
        }
    }

    /**
     * Each callback passes the originating Builder so the receiver can recompute the directory key
     * and read devId and groupId.
     */
    public interface IUIDownloaderListener {
        void onProgress(Builder builder, int progress);

        void onError(Builder builder, String errorCode, String error);

        void onSuccess(Builder builder);
    }


}
