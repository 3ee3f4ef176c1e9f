// Stand-in for the Tuya SDK's ITuyaResultCallback: result carrying a value.
package com.tuya.smart.home.sdk.callback;

public interface ITuyaResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
