// Stand-in for the Tuya stencil's StorageUtil: the app's folders for Tuya files.
package com.tuyasmart.stencil.utils;

import com.tuya.smart.sdk.TuyaSdk;

public class StorageUtil {
    /** Panel packages, translations and fonts, kept until the panel cache is cleared. */
    public static String getTuyaCacheDirectory() {
        return TuyaSdk.getApplication().getFilesDir() + "/tuya";
    }

    /** Files that the system may drop at any time. */
    public static String getTuyaDeletableCacheDirectory() {
        return TuyaSdk.getApplication().getCacheDir() + "/tuya";
    }
}
