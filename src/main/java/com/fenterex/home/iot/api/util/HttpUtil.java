/*
 * Defines an asynchronous HTTP client. post, get and downloadFile return a Cancelable at once.
 * post and get report through HttpCallback, which receives the method, URL, headers and parameters
 * along with the response text, a numeric code or a Throwable.
 */
package com.fenterex.home.iot.api.util;

import java.io.File;
import java.util.Map;

/**
 * http请求
 */
public interface HttpUtil {

    enum Method {
        POST, GET;
    }

    interface HttpCallback {
        void onSuccess(Method method, String url, Map<String, String> headers, Map<String, Object> params, String response);

        void onFailure(Method method, String url, Map<String, String> headers, Map<String, Object> params, int code);

        void onFailure(Method method, String url, Map<String, String> headers, Map<String, Object> params, Throwable throwable);
    }

    interface HttpProgressCallback {
        void onProgress(long current, long total);

        void onCompleted(File file);

        void onFailure(String msg);
    }

    Cancelable post(String url, Map<String, String> headers, Map<String, Object> params, HttpCallback callback);

    /**
     * get takes String parameter values, while post takes Object values, so post can carry entries
     * such as a File.
     */
    Cancelable get(String url, Map<String, String> headers, Map<String, String> params, HttpCallback callback);

    Cancelable get(String url, HttpCallback callback);

    /**
     * Reports through HttpProgressCallback: progress as current and total, then the saved File, or
     * a failure message.
     */
    Cancelable downloadFile(String url, String savePath, HttpProgressCallback callback);
}
