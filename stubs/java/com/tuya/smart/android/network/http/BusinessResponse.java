// Stand-in for the Tuya SDK's BusinessResponse: the cloud's answer: success, error code and message, result.
package com.tuya.smart.android.network.http;

public class BusinessResponse {
    public final boolean success;
    public String errorCode;
    public String errorMsg;
    /** The result as JSON text. */
    public final String result;

    /** A failure built on the client side; code and message are set after. */
    public BusinessResponse() {
        this(false, null, null, null);
    }

    public BusinessResponse(boolean success, String errorCode, String errorMsg, String result) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.result = result;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
