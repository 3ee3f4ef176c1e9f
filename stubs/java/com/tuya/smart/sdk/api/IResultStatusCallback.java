// Stand-in for the Tuya SDK's IResultStatusCallback: result of a timer call.
package com.tuya.smart.sdk.api;

public interface IResultStatusCallback {
    void onSuccess();

    void onError(String errorCode, String errorMsg);
}
