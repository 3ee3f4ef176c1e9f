// Stand-in for the Tuya SDK's TuyaWrapper: start-up of the business bundles: keeps the route listener and registers services.
package com.tuya.smart.wrapper.api;

import android.app.Application;
import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.api.service.RouteEventListener;
import com.tuya.smart.framework.MicroServiceManagerImpl;

public class TuyaWrapper {
    public static RouteEventListener routeEventListener;

    public static void init(Application application, RouteEventListener listener) {
        routeEventListener = listener;
    }

    public static <T extends MicroService> void registerService(Class<T> service, T impl) {
        MicroServiceManagerImpl.getInstance().register(service.getName(), impl);
    }
}
