package org.hg.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small file helpers; failures are logged and reported through the return value.
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * The whole asset as UTF-8 text, or "" when it cannot be read.
     */
    public static String readAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "readAsset " + fileName, e);
            return "";
        }
    }

    /**
     * Saves the bitmap as a JPEG (quality 100), creating missing parent folders.
     */
    public static boolean writeFile(File file, Bitmap bitmap) {
        if (bitmap == null || !createNewFile(file)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "writeFile " + file, e);
            return false;
        }
    }

    /**
     * Creates the file and its missing parent folders; true when the file exists afterwards.
     */
    public static boolean createNewFile(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile() || file.isFile();
        } catch (IOException e) {
            Log.e(TAG, "createNewFile " + file, e);
            return false;
        }
    }
}
