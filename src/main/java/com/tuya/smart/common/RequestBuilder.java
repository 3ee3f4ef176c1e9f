/*
 * Holds the settings for one request (URL, body bytes, content type, headers, callback and tags)
 * through setters that each return the builder for chaining, and build() wraps the builder in a
 * RequestImpl.
 */
package com.tuya.smart.common;

public class RequestBuilder {

    public String url;
    public byte[] body;
    public RequestHeaders headers;
    public RequestCallback callback;
    /**
     * Unlike the other fields, name has no getter or setter; it is reachable only as a public
     * field.
     */
    public String name;
    public String contentType;
    public String[] tags;


    public String getContentType() {
        return contentType;
    }

    public byte[] getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    public RequestCallback getCallback() {
        return callback;
    }

    public RequestBuilder setCallback(RequestCallback callback) {
        this.callback = callback;
        return this;
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder setContentType(String type) {
        this.contentType = type;
        return this;
    }

    /**
     * Stores the array reference as passed, so later changes to the caller's array show through
     * the builder.
     */
    public RequestBuilder setBody(byte[] data) {
        this.body = data;
        return this;
    }

    public RequestHeaders getHeaders() {
        return headers;
    }

    public RequestBuilder setHeaders(RequestHeaders headers) {
        this.headers = headers;
        return this;
    }

    public String[] getTags() {
        return tags;
    }

    public RequestBuilder setTags(String[] tags) {
        this.tags = tags;
        return this;
    }

    /**
     * Each call makes a new RequestImpl from this builder; nothing is checked here, so an unset
     * URL or callback stays null.
     */
    public Request build() {
        return new RequestImpl(this);
    }


}
