// Stand-in for the Tuya SDK's IResultCallback: result of a call without data.
package com.tuya.smart.sdk.api;

public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}
