/*
 * Serializes any request object to JSON with JsonUtil and sends it as a Retrofit request body.
 */
package com.fenterex.home.iot.retrofit;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.RequestBody;

import org.hg.lib.util.JsonUtil;

import retrofit2.Converter;

public final class JsonRequestBodyConverter implements Converter<Object, RequestBody> {

    @Override
    public RequestBody convert(@NonNull Object value) throws IOException {
        String json = JsonUtil.toJsonString(value);
        // The JSON text is encoded as UTF-8 bytes, and the body is built with no media type given.
        return RequestBody.create(json.getBytes(StandardCharsets.UTF_8));
    }
}
