// Stand-in for the Tuya stencil's WebViewUtils: where H5 panel packages are kept.
package com.tuyasmart.stencil.utils;

public class WebViewUtils {
    public static String h5UIStoragePath() {
        return StorageUtil.getTuyaCacheDirectory() + "/h5";
    }

    public static String h5UIStoragePath(String sub) {
        return h5UIStoragePath() + "/" + sub;
    }
}
