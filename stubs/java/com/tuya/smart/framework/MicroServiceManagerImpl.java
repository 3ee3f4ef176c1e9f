// Stand-in for the Tuya SDK's MicroServiceManagerImpl: the registry of services registered through TuyaWrapper.
package com.tuya.smart.framework;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.api.service.MicroServiceManager;
import java.util.HashMap;
import java.util.Map;

public class MicroServiceManagerImpl extends MicroServiceManager {
    private static final MicroServiceManagerImpl INSTANCE = new MicroServiceManagerImpl();
    private final Map<String, MicroService> services = new HashMap<>();

    public static MicroServiceManagerImpl getInstance() {
        return INSTANCE;
    }

    public void register(String classPath, MicroService service) {
        services.put(classPath, service);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends MicroService> T findServiceByInterface(String classPath) {
        return (T) services.get(classPath);
    }

    @Override
    public <T extends MicroService> T findServiceByInterface(String classPath, boolean enableServiceRedirect) {
        return findServiceByInterface(classPath);
    }

    @Override
    public void setEnableRedirect(boolean enableRedirect) {
    }
}
