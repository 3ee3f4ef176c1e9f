/*
 * A generic callback that returns either a value or a failure message.
 */
package com.fenterex.home.iot;

public interface Callback<T> {

    void callback(T t);

    void onFailed(String message);

}
