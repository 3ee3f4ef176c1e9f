package org.hg.lib.util;

/**
 * Conversions between bytes and hex text.
 */
public class ByteUtil {

    /**
     * Lower-case hex, two digits a byte: {0x0A, (byte) 0xFF} gives "0aff".
     */
    public static String bytes2Hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /**
     * Parses hex text of either case, two digits a byte; null or empty text gives an empty array
     * and an odd last digit is ignored. Throws NumberFormatException on a non-hex digit.
     */
    public static byte[] hex2Bytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Copies length bytes of data starting at index.
     */
    public static byte[] cutBytes2Bytes(byte[] data, int index, int length) {
        byte[] bytes = new byte[length];
        System.arraycopy(data, index, bytes, 0, length);
        return bytes;
    }
}
