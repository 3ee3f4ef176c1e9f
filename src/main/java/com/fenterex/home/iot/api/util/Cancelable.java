/*
 * A handle that HttpUtil's request methods return, so callers can cancel that request.
 */
package com.fenterex.home.iot.api.util;

/**
 * 取消请求
 */

public interface Cancelable {

    void cancel();
}
