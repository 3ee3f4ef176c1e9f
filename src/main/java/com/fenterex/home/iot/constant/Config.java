/*
 * Holds app-wide constants and resolves storage paths, preferring external app storage and falling
 * back to internal storage when Android returns none. getCacheDir memoizes its choice in the
 * static cacheDir field, so the first call decides it for the rest of the process and
 * getPictureCacheDir inherits it. getGalleryDir recomputes its path on every call.
 */
package com.fenterex.home.iot.constant;

import android.content.Context;

import com.fenterex.home.iot.R;

import java.io.File;

/**
 * Abstract only so it cannot be instantiated directly; every member is static.
 */
public abstract class Config {
    // 国家代码
    public final static String TUYA_COUNTRY_CODE = "86";
    // 用户类型
    public final static String TUYA_USER_TYPE = "1";
    // 发送验证码的间隔(单位:ms)
    public final static long SEND_VERIFICATION_CODE_PERIOD = 60 * 1000;

    // ----------- 提现配置 ------------
    // 起提金额
    public final static double MINIMAL_WITHDRAW_AMOUNT = 1;

    public static final boolean IS_OPPO_HW = true;

    /** The backend; the Java system property "api.host" points it elsewhere (README, settings). */
    public static final String BASE_HOST = System.getProperty("api.host", "https://api.homeiot.example");
    /**
     * Built once when the class initializes, so the api.host property must be set before Config is
     * first touched. The trailing slash lets relative paths be appended directly.
     */
    public static final String BASE_IOT_URL = BASE_HOST + "/iot/";

    //---------------图片裁剪参数---------------
    public static final int HEAD_CROP_WIDTH = 600;
    public static final int HEAD_CROP_HEIGHT = 600;

    //----------------tuya---------------
    public static final int TUYA_MAX_DEVICE_NAME_LENGTH = 12;
    // 测试环境开关
    public static final boolean IS_TEST = false;

    // ----------- 协议及帮助页面地址 -----------
    public static final String URL_TRY_PROTOCOL =  BASE_HOST + "/static/protocolDocument.html";
    public static final String URL_USER_AGREEMENT =  BASE_HOST + "/static/userAgreement.html";
    public static final String URL_PRIVACY_POLICY =  BASE_HOST + "/static/privacy.html";
    public static final String URL_HELP_CENTER =  BASE_HOST + "/static/help.html";
    public static final String URL_EXPRESS_TRY_PROTOCOL =  BASE_HOST + "/static/notrial.html";

    // 测试环境域名
    public static final String TEST_HOST = "http://203.0.113.10";
    // 正式环境域名
    public static final String OFFICIAL_HOST = "https://api.homeiot.example";

    // ----------- 涂鸦 -----------
    public static final String TUYA_APP_KEY = "YOUR_TUYA_APP_KEY";
    public static final String TUYA_APP_SECRET = "YOUR_TUYA_APP_SECRET";

    // ----------- 微信 -----------
    public final static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    // 官方下载地址
    public final static String DOWNLOAD_APK_URL = "http://download.homeiot.example/app";

    /**
     * Null until getCacheDir first runs; it is public and non-final, so any caller can overwrite
     * it.
     */
    public static String cacheDir;
    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    public static String getCacheDir(Context context) {
        // Later calls return the stored path and ignore the context passed, even if external
        // storage has since come or gone.
        if (cacheDir == null) {
            File externalCacheDir = getExternalCacheDir(context);
            cacheDir = externalCacheDir == null ?
                    context.getCacheDir().getAbsolutePath() : externalCacheDir.getAbsolutePath();
        }
        return cacheDir;
    }

    public static String getPictureCacheDir(Context context) {
        // Pure string concatenation: for a cache dir of /x the result is /x/Pictures, and the
        // folder is not created here.
        return getCacheDir(context) + "/Pictures";
    }

    public static String getGalleryDir(Context context) {
        final String galleryDir;
        String dir = context.getString(R.string.app_name);
        File externalFilesDir = context.getExternalFilesDir(dir);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal
        // fallback path is only computed, not created.
        if (externalFilesDir == null) {
            File filesDir = context.getFilesDir();
            galleryDir = new File(filesDir, dir).getAbsolutePath();
        } else galleryDir = externalFilesDir.getAbsolutePath();
        return galleryDir;
    }
}
