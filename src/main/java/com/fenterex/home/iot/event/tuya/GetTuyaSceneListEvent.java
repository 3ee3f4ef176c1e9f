/*
 * Scene list result event whose constructor choice sets the success flag.
 */
package com.fenterex.home.iot.event.tuya;

/**
 * Description : 获取场景列表
 */

public class GetTuyaSceneListEvent {

    public boolean isSuccess;
    public String errorCode;
    public String errorMsg;

    public GetTuyaSceneListEvent() {
        isSuccess = true;
    }

    /**
     * Failure constructor; the no-argument one leaves both error strings null.
     */
    public GetTuyaSceneListEvent(String errorCode, String errorMsg) {
        isSuccess = false;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
