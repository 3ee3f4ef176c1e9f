/*
 * Starts the app framework: each init overload installs what it is given, then calls
 * LauncherApplicationAgent.onCreate with the application. startPipeLine runs the sync application
 * pipeline and then the async one.
 */
package com.tuya.smart.api;

import android.app.Application;

import com.tuya.smart.api.logger.ILogger;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.api.start.LauncherApplicationAgent;
import com.tuya.smart.api.start.PipeLineManager;
import com.tuya.smart.framework.ExecutorProvider;

import java.util.concurrent.Executor;

public class SmartInitializer {

    public static void init(Application application) {
        LauncherApplicationAgent.getInstance().onCreate(application);
    }

    public static void init(Application application, ILogger logger) {
        // The logger is set before onCreate so that startup logging already goes to it. A null
        // logger keeps the current one.
        LogUtil.setLogger(logger);
        LauncherApplicationAgent.getInstance().onCreate(application);
    }

    public static void init(Application application, ILogger logger, Executor executor) {
        LogUtil.setLogger(logger);
        ExecutorProvider.getInstance().setExecutor(executor);
        LauncherApplicationAgent.getInstance().onCreate(application);
    }

    public static void setEnableServiceRedirect(boolean enableServiceRedirect){
        MicroServiceManager.getInstance().setEnableRedirect(enableServiceRedirect);
    }

    public static void setDebug(boolean isDebug) {
        // isDebug decides whether DefaultLogger prints its verbose, info and debug output.
        SmartInitializer.isDebug = isDebug;
    }

    public static boolean isDebug;

    public static void startPipeLine(){
        PipeLineManager.startSyncApplicationPipeLine();
        PipeLineManager.startAsyncApplicationPipeLine();
    }
}
