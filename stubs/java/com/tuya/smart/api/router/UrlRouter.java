// Stand-in for the Tuya framework's UrlRouter: opens routes; the stand-in registers no Tuya pages, so each goes to the app's route listener.
package com.tuya.smart.api.router;

import com.tuya.smart.api.service.RouteEventListener;
import com.tuya.smart.wrapper.api.TuyaWrapper;

public class UrlRouter {
    /** The code the route listener hears for a route that no page opens. */
    public static final int NOT_FOUND = 404;

    public static void execute(UrlBuilder builder) {
        RouteEventListener l = TuyaWrapper.routeEventListener;
        if (l != null) l.onFaild(NOT_FOUND, builder);
    }
}
