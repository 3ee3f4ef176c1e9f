// Stand-in for the Tuya BLE SDK's BleRecordParser: splits an advertisement into its length-type-data structures.
package com.tuya.smart.common;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class BleRecordParser {
    /** The data of each structure by its type. */
    public static Map<Integer, byte[]> parse(byte[] record) {
        Map<Integer, byte[]> out = new LinkedHashMap<>();
        for (int i = 0; record != null && i + 1 < record.length && record[i] > 0; i += (record[i] & 0xff) + 1) {
            int len = record[i] & 0xff;
            out.put(record[i + 1] & 0xff, Arrays.copyOfRange(record, i + 2, Math.min(record.length, i + 1 + len)));
        }
        return out;
    }
}
