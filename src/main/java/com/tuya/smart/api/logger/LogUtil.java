/*
 * Static logging facade: every call forwards to sLogger, which starts as a DefaultLogger and can
 * be replaced with setLogger.
 */
package com.tuya.smart.api.logger;

public class LogUtil {
    public static ILogger sLogger = new DefaultLogger();

    public static void setLogger(ILogger logger) {
        // Null is ignored, so setLogger never sets sLogger to null and the forwarding calls keep a
        // target.
        if (logger == null) {
            return;
        }
        LogUtil.sLogger = logger;
    }

    public static void v(String tag, String message) {
        sLogger.v(tag, message);
    }

    public static void i(String tag, String message) {
        sLogger.i(tag, message);
    }

    public static void d(String tag, String message) {
        sLogger.d(tag, message);
    }

    public static void w(String tag, String message) {
        sLogger.w(tag, message);
    }

    public static void e(String tag, String message) {
        sLogger.e(tag, message);
    }

    public static void w(String tag, String message, Throwable e) {
        sLogger.w(tag, message, e);
    }

    public static void e(String tag, String message, Throwable e) {
        sLogger.e(tag, message, e);
    }
}
