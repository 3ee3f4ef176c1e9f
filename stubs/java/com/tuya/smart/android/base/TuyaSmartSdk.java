// Stand-in for the Tuya SDK's TuyaSmartSdk: the SDK's event bus.
package com.tuya.smart.android.base;

import com.tuya.smart.stub.EventBusStub;

public class TuyaSmartSdk {
    public static EventBusStub getEventBus() {
        return EventBusStub.get();
    }
}
