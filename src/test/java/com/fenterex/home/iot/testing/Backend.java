package com.fenterex.home.iot.testing;

import apiserver.ApiServer;

/**
 * Starts the backend stand-in once for the whole JVM on a free port and points the app at it through the
 * settings that Config and QiNiuUtil read. System properties are JVM-wide, so every Robolectric sandbox sees
 * the same server.
 */
public final class Backend {
    private Backend() {}

    public static synchronized String start() throws java.io.IOException {
        if (System.getProperty("api.host") == null) {
            ApiServer server = ApiServer.start(0);
            System.setProperty("api.host", "http://127.0.0.1:" + server.port());
            System.setProperty("qiniu.upload.host", "127.0.0.1:" + server.port());
        }
        return System.getProperty("api.host");
    }
}
