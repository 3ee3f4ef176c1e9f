// Stand-in for the Tuya SDK's TuyaSmartNetWork: the headers that requests to the cloud carry.
package com.tuya.smart.android.network;

import java.util.HashMap;
import java.util.Map;

public class TuyaSmartNetWork {
    /** The stand-in cloud asks for no headers. */
    public static Map<String, String> getRequestHeaders() {
        return new HashMap<>();
    }
}
