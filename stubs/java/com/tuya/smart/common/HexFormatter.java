// Stand-in for the Tuya SIG mesh SDK's HexFormatter: conversions between bytes, hex text and mesh numbers.
package com.tuya.smart.common;

import java.util.Arrays;

public class HexFormatter {
    /** A two-byte big-endian unicast address. */
    public static int bytesToAddress(byte[] b) {
        return (b[0] & 0xff) << 8 | b[1] & 0xff;
    }

    public static int bytesToCount(byte[] b) {
        return bytesToAddress(b);
    }

    /** The bytes as upper-case hex text. */
    public static String bytesToString(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02X", x & 0xff));
        return s.toString();
    }

    public static byte[] stringToBytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    public static byte[] subBytes(byte[] b, int from, int length) {
        return Arrays.copyOfRange(b, from, from + length);
    }
}
