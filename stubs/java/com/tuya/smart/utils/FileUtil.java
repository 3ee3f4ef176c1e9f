// Stand-in for the Tuya SDK's FileUtil of com.tuya.smart.utils: file checks, moves and writes.
package com.tuya.smart.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil extends com.tuya.smart.android.common.utils.FileUtil {
    public static boolean isExists(String path) {
        return new File(path).exists();
    }

    /** Moves from onto to, replacing what lies at to. */
    public static boolean renameFilePath(String from, String to) {
        delete(new File(to));
        return new File(from).renameTo(new File(to));
    }

    /** Writes the bytes to the file at path; false when that fails. */
    public static boolean byteToFile(byte[] bytes, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
