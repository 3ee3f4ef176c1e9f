/*
 * Receives the start, progress, success and error of a panel load, each identified by URL.
 */
package com.tuya.smart.android.panel.api;

public interface ITuyaPanelLoadCallback {
    void onProgress(String url, int percent);

    void onStart(String url);

    void onSuccess(String url);

    void onError(String url, int errorCode, String errorMsg);
}
