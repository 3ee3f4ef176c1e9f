/*
 * Queues a file download with the system download manager. The download is listed in the downloads
 * UI, keeps a notification after completion, and may run on metered and roaming networks. The
 * method returns false only when the download service is unavailable.
 */
package org.hg.lib.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

public class SystemServiceUtil {

    /**
     * 开始下载
     */
    public static boolean startDownload(Context context, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("下载完成");
        request.setAllowedOverMetered(true);
        request.setVisibleInDownloadsUi(true);
        request.setAllowedOverRoaming(true);

        DownloadManager downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            // The id returned by enqueue is not kept, so callers cannot query or cancel this
            // download afterwards.
            downloadManager.enqueue(request);
            return true;
        }
        return false;
    }

}
