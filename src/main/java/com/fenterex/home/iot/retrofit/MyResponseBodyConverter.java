/*
 * Acts as the response converter that JsonConverterFactory gives Retrofit for every response type.
 */
package com.fenterex.home.iot.retrofit;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class MyResponseBodyConverter implements Converter<ResponseBody, MyResponseBody> {

    @Override
    public MyResponseBody convert(ResponseBody value) throws IOException {
        value.close();
        return null;
    }
}
