package com.fenterex.home.iot.testing;

import apiserver.ApiServer;
import apiserver.Store;
import java.io.IOException;

/**
 * Starts the backend stand-in once for the whole JVM on a free port and points the app at it through the
 * settings that Config and QiNiuUtil read; a setting given (-D) wins. System properties are JVM-wide, so every
 * Robolectric sandbox sees the same server; its store is reachable from the sandbox that started it (tests keep
 * the default modes).
 */
public final class Backend {
    private static ApiServer server;

    private Backend() {}

    public static synchronized String start() throws IOException {
        if (System.getProperty("api.host") == null) {
            server = ApiServer.start(0);
            System.setProperty("api.host", "http://127.0.0.1:" + server.port());
            if (System.getProperty("qiniu.upload.host") == null) System.setProperty("qiniu.upload.host", "127.0.0.1:" + server.port());
            if (System.getProperty("apiserver.stepSeconds") == null) System.setProperty("apiserver.stepSeconds", "0");
        }
        return System.getProperty("api.host");
    }

    public static Store store() {
        if (server == null) throw new IllegalStateException("the backend was started in another sandbox");
        return server.store;
    }

    /** Creates an account on the stand-in (as registering does) unless it exists. */
    public static void account(String phone, String password) {
        if (store().userByPhone(phone) == null) store().newUser(phone, password);
    }
}
