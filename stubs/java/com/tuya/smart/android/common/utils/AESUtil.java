// Stand-in for the Tuya SDK's AESUtil: AES (ECB, PKCS5 padding) with a device key, as hex, Base64 or bytes.
package com.tuya.smart.android.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    private String algo = "AES";
    private byte[] key;

    public void setALGO(String algo) {
        this.algo = algo;
    }

    public void setKeyValue(byte[] key) {
        this.key = key;
    }

    private byte[] run(int mode, byte[] in) throws Exception {
        Cipher c = Cipher.getInstance(algo + "/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, algo));
        return c.doFinal(in);
    }

    public byte[] encryptWithBytes(String data) throws Exception {
        return run(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8));
    }

    /** The data encrypted, as hex text. */
    public String encrypt(String data) throws Exception {
        StringBuilder s = new StringBuilder();
        for (byte b : encryptWithBytes(data)) s.append(String.format("%02x", b & 0xff));
        return s.toString();
    }

    public String decrypt(String hex) throws Exception {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return decrypt(b);
    }

    public String decrypt(byte[] data) throws Exception {
        return new String(run(Cipher.DECRYPT_MODE, data), StandardCharsets.UTF_8);
    }

    public String encryptWithBase64(String data) throws Exception {
        return Base64.encodeToString(encryptWithBytes(data), Base64.NO_WRAP);
    }

    public String decryptWithBase64(String data) throws Exception {
        return decrypt(Base64.decode(data, Base64.NO_WRAP));
    }
}
