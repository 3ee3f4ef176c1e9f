// Stand-in for the Tuya SDK's RequestHeaders: the headers of a request.
package com.tuya.smart.common;

public class RequestHeaders {
}
