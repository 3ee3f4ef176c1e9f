// Stand-in for the Tuya SDK's Tracker: usage events for Tuya's analytics (none are sent from this host).
package com.tuya.smart.common;

import java.util.Map;

public class Tracker {
    public static void track(String eventId, Map<String, Object> params) {
    }
}
