/*
 * Uploads files to Qiniu storage under generated keys and builds video thumbnail URLs.
 * uploadTaskFile makes a key from the caller's name plus a timestamp and hands the file path to a
 * lazily created, shared UploadManager. That manager uses a fixed plain HTTP host when the
 * qiniu.upload.host system property is set, and the SDK defaults otherwise.
 */
package com.fenterex.home.iot.util;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class QiNiuUtil {
    public static final String MEDIA_ID = "436";

    public static UploadManager getUploadManager() {
        // The property is read only on the first call; later calls reuse the same manager even if
        // it changes.
        if (uploadManager == null) {
            // the Java system property "qiniu.upload.host" (host:port) points uploads at this machine
            String host = System.getProperty("qiniu.upload.host");
            uploadManager = host == null ? new UploadManager() : new UploadManager(new Configuration.Builder()
                    .zone(new FixedZone(new String[]{host})).useHttps(false).build());
        }
        return uploadManager;
    }

    public static UploadManager uploadManager;

    public static String getQiniuyunPath(long time, String menuFileName) {
        // The key is the prefix, MEDIA_ID, the caller's name, then the timestamp file name: for
        // name menu, ssp_api_gaoe_436_menu_<yyyyMMddHHmmssSSS>.png.
        return String.format("ssp_api_gaoe_%s_%s_%s", MEDIA_ID, menuFileName, createtFileName(time));
    }

    public static synchronized String createtFileName(long time) {
        // Formats to the millisecond in the default time zone, so the same name and the same
        // millisecond give the same key.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return String.format("%s.png", formatter.format(new Date(time)));
    }

    public static void uploadTaskFile(File file, String fileName, String token, UpCompletionHandler listener) {
        String imageKey = getQiniuyunPath(System.currentTimeMillis(), fileName);
        String fileUrl = file.getAbsolutePath();
        // The listener receives the upload completion; the final null leaves the SDK's optional
        // upload options unset.
        getUploadManager().put(fileUrl, imageKey, token, listener, null);
    }


    public static final int SIZE_SMALL = 160;

    /**
     * 视频缩略图
     */
    public static String getSmallVideoThumbUrl(String url) {
        return getVideoThumbUrl(url, SIZE_SMALL);
    }

    /**
     * 拼接七牛视频截帧参数，生成指定尺寸的缩略图地址
     */
    public static String getVideoThumbUrl(String url, int imageSize) {
        // Appends Qiniu processing parameters that take the frame at offset 1 as JPEG and request
        // imageSize on both sides; with SIZE_SMALL the suffix ends /w/160/h/160.
        return url + "?vframe/jpg/offset/1|imageView2/0/w/" + imageSize + "/h/" + imageSize;
    }
}
