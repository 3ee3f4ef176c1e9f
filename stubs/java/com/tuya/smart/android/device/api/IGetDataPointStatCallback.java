// Stand-in for the Tuya SDK's IGetDataPointStatCallback: the values a data point reported, by time.
package com.tuya.smart.android.device.api;

import java.util.Map;

public interface IGetDataPointStatCallback {
    /** Reported values keyed by the time in milliseconds, oldest first. */
    void onSuccess(Map<Long, Object> stat);

    void onError(String code, String error);
}
