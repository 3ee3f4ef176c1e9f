/*
 * Statistics entry points whose bodies do nothing here. The event-name methods all return an empty
 * string, and each reporting method has an empty body, so calls have no effect.
 */
package com.tuya.smart.panel.reactnative.utils;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class StatServiceManager {

    private StatServiceManager() {
    }

    /**
     * Created when `Holder` is first loaded.
     */
    public static class Holder {
        public static final StatServiceManager INSTANCE = new StatServiceManager();
    }

    public StatServiceManager getInstance() {
        return Holder.INSTANCE;
    }

    public static String tyEvent10000201() {
        return "";
    }

    public static String tyEvent_DETAIL_LAUNCHOPTIONS() {
        return "";
    }

    public static String tyEvent_PANEL_BRIDGE_STARTUP_DURATION() {
        return "";
    }

    public static void initLogPage(Activity activity) {
    }

    public static void eventLaunchOption(Bundle data) {
    }

    public void reportJavaException() {
    }

    public static void panelProfileLog(Activity activity, long startTime, String code, String value) {
    }

    public static void eventReportJavaException(Map<String, Object> attrs, String stack) {
    }

    public void event(String code, Map<String, String> attrs) {
    }
}
