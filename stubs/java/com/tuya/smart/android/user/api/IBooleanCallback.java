// Stand-in for the Tuya SDK's IBooleanCallback: result of a user call without data.
package com.tuya.smart.android.user.api;

public interface IBooleanCallback {
    void onSuccess();

    void onError(String code, String error);
}
