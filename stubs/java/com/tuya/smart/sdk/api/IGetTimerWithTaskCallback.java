// Stand-in for the Tuya SDK's IGetTimerWithTaskCallback: result of reading one timer task.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.TimerTask;

public interface IGetTimerWithTaskCallback {
    void onSuccess(TimerTask timerTask);

    void onError(String errorCode, String errorMsg);
}
