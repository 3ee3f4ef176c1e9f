/*
 * Shows the wiring order: an OkHttp client is built first, then handed to the Retrofit builder.
 */
package com.fenterex.home.iot.retrofit;

import com.fenterex.home.iot.constant.Config;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitTest {
    public static void init() {
        OkHttpClient client = new OkHttpClient.Builder().build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.BASE_IOT_URL)
                .client(client)
                .build();
    }
}
