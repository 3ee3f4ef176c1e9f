// Stand-in for the Tuya SDK's ServiceLocator: services that plugins register, found by their type.
package com.tuya.smart.common;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    /** The registered service of that type; null when none is. */
    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }

    /** A part of the SDK that registers its services. */
    public abstract static class Plugin {
        public abstract void configure();

        public abstract void execute();

        public abstract void dependency();

        public abstract void initApplication(Application app);

        public <T> void registerService(Class<T> type, T service) {
            SERVICES.put(type, service);
        }
    }
}
