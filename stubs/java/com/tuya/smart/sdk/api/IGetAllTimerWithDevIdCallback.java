// Stand-in for the Tuya SDK's IGetAllTimerWithDevIdCallback: result of listing every timer task of a device.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.TimerTask;
import java.util.ArrayList;

public interface IGetAllTimerWithDevIdCallback {
    void onSuccess(ArrayList<TimerTask> timerTasks);

    void onError(String errorCode, String errorMsg);
}
