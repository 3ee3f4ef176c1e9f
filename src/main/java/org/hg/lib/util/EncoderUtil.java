/*
 * Decodes Base64 text with Android's default flags and reads the bytes as UTF-8.
 */
package org.hg.lib.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class EncoderUtil {

    public static String decodeBase64(String code) {
        byte[] bytes = Base64.decode(code, Base64.DEFAULT);
        return new String(bytes, StandardCharsets.UTF_8);
    }

}
