/*
 * Plugs geofencing into the service locator: configure registers a GeofenceRegistry, built with
 * the SDK application, as the GeofenceManager service, while the execute, dependency and
 * initApplication hooks do nothing.
 */
package com.tuya.sdk.map;

import android.app.Application;

import com.tuya.smart.common.ServiceLocator;
import com.tuya.smart.common.GeofenceManager;
import com.tuya.smart.common.GeofenceRegistry;
import com.tuya.smart.sdk.TuyaSdk;

public class GeoFencePlugin extends ServiceLocator.Plugin {
    @Override
    public void configure() {
        registerService(GeofenceManager.class,new GeofenceRegistry(TuyaSdk.getApplication()));
    }

    @Override
    public void execute() {
    }

    @Override
    public void dependency() {
    }

    @Override
    public void initApplication(Application app) {

    }
}
