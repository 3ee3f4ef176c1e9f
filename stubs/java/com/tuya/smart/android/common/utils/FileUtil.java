// Stand-in for the Tuya SDK's common FileUtil: deleting files and folders.
package com.tuya.smart.android.common.utils;

import java.io.File;

public class FileUtil {
    /** Deletes the file, or the folder with everything in it. */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File c : children) delete(c);
        }
        file.delete();
    }

    /** Deletes the file; true when it is gone. */
    public static boolean deleteFileSafely(File file) {
        return file == null || !file.exists() || file.delete();
    }
}
