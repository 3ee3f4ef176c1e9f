/*
 * Sits between HttpUtil and the caller's callback and observes an optional Lifecycle. Once that
 * lifecycle reaches ON_DESTROY, it drops its reference to the callback, so responses arriving
 * afterwards are not delivered to an owner that has been destroyed.
 */
package com.fenterex.home.iot.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.fenterex.home.iot.api.util.HttpUtil;

import java.util.Map;

public class LifeCycleCallback implements HttpUtil.HttpCallback, LifecycleObserver {

    public static final String TAG = "LifeCycleCallback";

    /**
     * onDestroy sets this to null, and each forwarding method checks it before calling through.
     */
    public HttpUtil.HttpCallback callback;

    public LifeCycleCallback(Lifecycle lifecycle, HttpUtil.HttpCallback callback) {
        this.callback = callback;
        // With a null lifecycle no observer is added, so the callback is forwarded for as long as
        // the request lives.
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    @Override
    public void onSuccess(HttpUtil.Method method, String url, Map<String, String> headers, Map<String, Object> params, String returnValue) {
        log(method, url, headers, params, returnValue);
        if (callback != null) {
            callback.onSuccess(method, url, headers, params, returnValue);
        }
    }

    @Override
    public void onFailure(HttpUtil.Method method, String url, Map<String, String> headers, Map<String, Object> params, int code) {
        log(method, url, headers, params, code);
        if (callback != null) {
            callback.onFailure(method, url, headers, params, code);
        }
    }

    @Override
    public void onFailure(HttpUtil.Method method, String url, Map<String, String> headers, Map<String, Object> params, Throwable throwable) {
        log(method, url, headers, params, throwable);
        if (callback != null) {
            callback.onFailure(method, url, headers, params, throwable);
        }
    }

    /**
     * After this runs, the three response methods only make their log call and forward nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        callback = null;
    }


    private void log(HttpUtil.Method method, String url, Map<String, String> headers, Map<String, Object> params, Object result) {
    }
}
