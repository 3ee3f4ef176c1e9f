/*
 * Declares an empty type that serves as the result of MyResponseBodyConverter.
 */
package com.fenterex.home.iot.retrofit;

public class MyResponseBody {
}
