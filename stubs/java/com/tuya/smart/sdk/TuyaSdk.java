// Stand-in for the Tuya SDK's TuyaSdk: keeps the application that init is given.
package com.tuya.smart.sdk;

import android.app.Application;

import com.tuya.smart.android.network.IApiUrlProvider;
import com.tuya.smart.stub.EventBusStub;

public class TuyaSdk {
    private static Application application;

    public static void init(Application app, String appKey, String appSecret, String ttid, String rnVersion, IApiUrlProvider provider) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static EventBusStub getEventBus() {
        return EventBusStub.get();
    }
}
