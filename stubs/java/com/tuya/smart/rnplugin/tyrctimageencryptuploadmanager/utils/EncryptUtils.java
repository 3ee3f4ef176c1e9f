// Stand-in for the Tuya image upload module's EncryptUtils: AES-encrypts a file with the device's local key.
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {
    /** Writes the encrypted file to destPath (key: the first 16 bytes of localKey, zero-padded); null on failure. */
    public static File encryptFile(String localKey, File origin, String destPath) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(localKey.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            File dest = new File(destPath);
            dest.getParentFile().mkdirs();
            Files.write(dest.toPath(), cipher.doFinal(Files.readAllBytes(origin.toPath())));
            return dest;
        } catch (Exception e) {
            return null;
        }
    }
}
