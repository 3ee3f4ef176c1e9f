// Stand-in for appupdate's DownloadManager: downloads the apk with HttpURLConnection into the cache dir on a background thread.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static DownloadManager instance;
    private final Context context;
    private String apkName = "app.apk", apkUrl;

    private DownloadManager(Context context) {
        this.context = context;
    }

    /** One manager for the application. */
    public static synchronized DownloadManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DownloadManager(app);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** The icon of the download notification, which this stand-in does not show. */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    /** The apk appears in the cache dir under its name only once it is complete. */
    public void download() {
        File apk = new File(context.getCacheDir(), apkName), part = new File(apk.getPath() + ".part");
        String url = apkUrl;
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    in.transferTo(out);
                } finally {
                    connection.disconnect();
                }
                if (!part.renameTo(apk)) {
                    throw new IOException("Cannot move " + part + " to " + apk);
                }
            } catch (IOException e) {
                Log.e("DownloadManager", "Download of " + url + " failed", e);
                part.delete();
            }
        }, "apk-download").start();
    }
}
