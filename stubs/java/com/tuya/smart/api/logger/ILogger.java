// Stand-in for the Tuya framework's ILogger: where the framework's log lines go.
package com.tuya.smart.api.logger;

public interface ILogger {
    void v(String tag, String message);

    void i(String tag, String message);

    void d(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);

    void w(String tag, String message, Throwable error);

    void e(String tag, String message, Throwable error);
}
