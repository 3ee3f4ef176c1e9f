/*
 * Keeps a downloaded icon font file current. getIconfontVersion compares the server's font version
 * with the one saved in shared preferences. If they differ or the font file is missing, it
 * requests the file's URL, size and MD5 and then downloads it. The download counts only if its
 * Base64 MD5 matches; otherwise the font file is deleted. isIconfontUpdating and mTTFVersion carry
 * state from the version check to the download result.
 */
package com.tuya.sdk.panel.download.check;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.sdk.panel.common.utils.SharedPreferencesUtils;
import com.tuya.sdk.panel.download.Downloader;
import com.tuya.sdk.panel.download.OkHttpDownloader;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.panel.reactnative.R;
import com.tuyasmart.stencil.bean.CssTtfBean;
import com.tuyasmart.stencil.utils.TYRCTFileUtil;

import java.io.File;
import java.io.IOException;

public class IconfontUpdateModel {
    public static final String TAG = "IconfontUpdateModel";
    /**
     * Preference key for the version of the last font that passed the MD5 check; the empty default
     * differs from any non-empty server version.
     */
    public static final String FONTS_TTF_VERSION = "fonts_ttf_version";
    /**
     * Preference key for the icon name that came with the last verified font.
     */
    public static final String FONTS_ICON_NAME = "fonts_icon_name";
    public final Context mContext;
    public IconfontBusiness mBussiness;
    public OkHttpDownloader mDownloader;

    /**
     * Version captured when an update starts; it is saved to preferences only after the MD5 check
     * passes.
     */
    public String mTTFVersion;
    /**
     * Stops a second download from starting while one is running; it is cleared when the download
     * passes the check, fails, or is stopped.
     */
    public boolean isIconfontUpdating;

    public IconfontUpdateModel(Context context) {
        mContext = context;
    }

    public void getIconfontVersion() {
        getCheckBusiness().getIconfontVersion(new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String s, String s1) {
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String version, String s1) {
                boolean isVersionDiff = false;
                if (!TextUtils.equals(version, SharedPreferencesUtils.getParam(FONTS_TTF_VERSION, "").toString())) {
                    isVersionDiff = true;
                }
                File iconFontFile = new File(TYRCTFileUtil.getFontsFileName());
                if (!iconFontFile.exists() || isVersionDiff) {
                    // The flag is set before the URL request, so another version reply arriving
                    // meanwhile starts no second download.
                    if (!isIconfontUpdating) {
                        mTTFVersion = version;
                        isIconfontUpdating = true;
                        getTTFUrlFromServer();
                    }
                }
            }
        });
    }

    private void getTTFUrlFromServer() {
        getCheckBusiness().getTTF("ttfIconname", new Business.ResultListener<CssTtfBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, CssTtfBean cssTtfBean, String s) {
                isIconfontUpdating = false;
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, CssTtfBean cssTtfBean, String s) {
                updateTTF(cssTtfBean);
            }
        });
    }

    /**
     * Created lazily, so onDestroy cancels only when a request object exists.
     */
    private IconfontBusiness getCheckBusiness() {
        if (null == mBussiness) {
            mBussiness = new IconfontBusiness();
        }
        return mBussiness;
    }

    private OkHttpDownloader getOkHttpDownloader() {
        if (null == mDownloader) {
            mDownloader = new OkHttpDownloader(mContext);
        }
        return mDownloader;
    }

    private void updateTTF(final CssTtfBean bean) {
        // The shared downloader gets a new listener on each update, so only the latest bean's MD5
        // is checked.
        getOkHttpDownloader().setListener(new Downloader.OnDownloaderListener() {
            @Override
            public void onDownloadFinish(String urlPath) {
                boolean isSuccess = true;
                File tmpFile = new File(urlPath);
                try {
                    String md5Url = MD5Util.md5AsBase64(tmpFile);
                    if (!bean.getTtfFileMd5().equals(md5Url)) {
                        isSuccess = false;
                    } else {
                        // The icon name is saved as soon as the hash matches, before the version
                        // is saved below.
                        SharedPreferencesUtils.setParam(FONTS_ICON_NAME, bean.getIconname());
                    }
                } catch (IOException e) {
                    isSuccess = false;
                }
                if (isSuccess) {
                    SharedPreferencesUtils.setParam(FONTS_TTF_VERSION, mTTFVersion);
                    isIconfontUpdating = false;
                } else {
                    TYRCTFileUtil.deleteFontsFile();
                    // Reusing the error path clears the updating flag the same way a download
                    // error does.
                    this.onDownloadError(1012, mContext.getString(R.string.download_error_with_md5_unrectify));
                }
            }

            @Override
            public void onDownloadProgress(int progress) {
            }

            @Override
            public void onDownloadError(int errorCode, String msg) {
                isIconfontUpdating = false;
            }

        });
        getOkHttpDownloader().download(bean.getTtf(), TYRCTFileUtil.getFontsPath(), bean.getTtfFileSize());
    }

    /**
     * Stops any request and download in progress and clears the updating flag; the listener is left
     * as it is.
     */
    public void onDestroy() {
        isIconfontUpdating = false;
        if (null != mBussiness) {
            mBussiness.cancelAll();
        }
        if (null != mDownloader) {
            mDownloader.cancelDownload();
        }
    }
}
