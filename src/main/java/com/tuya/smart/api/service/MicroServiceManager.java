/*
 * Abstract lookup of micro service instances by interface class path. getInstance returns whatever
 * MicroServiceManagerImpl.getInstance supplies.
 */
package com.tuya.smart.api.service;

import com.tuya.smart.framework.MicroServiceManagerImpl;

/**
 * 微服务管理器
 */
public abstract class MicroServiceManager {

    public static MicroServiceManager getInstance() {
        return MicroServiceManagerImpl.getInstance();
    }

    public abstract <T extends MicroService> T findServiceByInterface(String classPath);

    /**
     * @param classPath        微服务类路径
     * @param enableServiceRedirect 是否允许微服务重定向，true表示允许
     * @return 微服务实例
     */
    public abstract <T extends MicroService> T findServiceByInterface(String classPath, boolean enableServiceRedirect);

    /**
     * SmartInitializer.setEnableServiceRedirect forwards its flag here.
     */
    public abstract void setEnableRedirect(boolean enableRedirect);
}
