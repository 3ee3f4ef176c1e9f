// Stand-in for the Tuya SDK's ITuyaDataCallback: result carrying a value.
package com.tuya.smart.sdk.api;

public interface ITuyaDataCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
