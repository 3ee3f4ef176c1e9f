// Stand-in for the Tuya stencil's TYRCTFileUtil: where RN panel packages, translations and the icon font are kept.
package com.tuyasmart.stencil.utils;

import com.tuya.smart.android.common.utils.FileUtil;

import java.io.File;

public class TYRCTFileUtil {
    public static String RNUIStoragePath() {
        return StorageUtil.getTuyaCacheDirectory() + "/rn";
    }

    public static String RNUIStoragePath(String sub) {
        return RNUIStoragePath() + "/" + sub;
    }

    /** The JS bundle file inside an unpacked UI package's folder. */
    public static String RNUIMainPath(String uiPath) {
        return uiPath + "/main.jsbundle";
    }

    /** The folder name of a UI package for one app RN version. */
    public static String generateRNFileDirName(String uiId, String uiVersion, String appRnVersion) {
        return uiId + "_" + uiVersion + "_" + appRnVersion;
    }

    public static boolean isRNUIExists(String uiId, String uiVersion, String appRnVersion) {
        return new File(RNUIStoragePath(), generateRNFileDirName(uiId, uiVersion, appRnVersion)).isDirectory();
    }

    /** Removes what an interrupted unpacking of the package's UIs left behind. */
    public static void checkRNsUI(String uiId) {
        File[] dirs = new File(RNUIStoragePath()).listFiles();
        if (dirs == null) return;
        for (File d : dirs) {
            if (d.getName().startsWith(uiId + "_") && d.getName().endsWith("temp")) FileUtil.delete(d);
        }
    }

    public static String getI18nPath(String productId) {
        return StorageUtil.getTuyaCacheDirectory() + "/i18n/" + productId;
    }

    public static String getI18nFileName(String productId, long i18nTime) {
        return getI18nPath(productId) + "/" + i18nTime + ".json";
    }

    public static boolean isI18nExists(String productId, long i18nTime) {
        return new File(getI18nFileName(productId, i18nTime)).exists();
    }

    /** The folder of the one icon font. */
    public static String getFontsPath() {
        return StorageUtil.getTuyaCacheDirectory() + "/fonts";
    }

    /** The icon font file: the finished file in the fonts folder (iconfont.ttf when there is none). */
    public static String getFontsFileName() {
        File[] files = new File(getFontsPath()).listFiles((dir, name) -> !name.endsWith(".download"));
        return files != null && files.length > 0 ? files[0].getPath() : getFontsPath() + "/iconfont.ttf";
    }

    public static void deleteFontsFile() {
        FileUtil.delete(new File(getFontsPath()));
    }
}
