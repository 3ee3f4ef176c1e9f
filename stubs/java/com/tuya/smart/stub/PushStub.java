// Stand-in for the Tuya SDK's push registration: accepts the alias of a logged-in user (the stand-in pushes nothing).
package com.tuya.smart.stub;

import com.tuya.smart.sdk.api.IResultCallback;

import static com.tuya.smart.stub.TuyaCloud.cloud;
import static com.tuya.smart.stub.TuyaCloud.post;

public class PushStub {
    public void registerDevice(String alias, String pushProvider, IResultCallback callback) {
        if (cloud.noUser(callback::onError) || HomeStub.blank(alias, callback::onError)) return;
        post(callback::onSuccess);
    }
}
