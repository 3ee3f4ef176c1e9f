package org.hg.lib.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Media store helpers.
 */
public class MediaUtil {

    /**
     * Has the media scanner add the file, so galleries list it.
     */
    public static void addToExternalMediaStore(Context context, File file) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
    }
}
