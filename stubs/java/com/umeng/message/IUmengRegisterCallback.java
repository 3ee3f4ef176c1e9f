// Stand-in for Umeng Push's IUmengRegisterCallback: the result of a push registration.
package com.umeng.message;

/** Told the device token on success, or an error code and message on failure. */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
