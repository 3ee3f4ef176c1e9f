// Stand-in for the Tuya SDK's RequestImpl: a request as its builder set it.
package com.tuya.smart.common;

public class RequestImpl implements Request {
    public final RequestBuilder builder;

    public RequestImpl(RequestBuilder builder) {
        this.builder = builder;
    }
}
