// Stand-in for the Tuya cloud's API gateway: the named API calls of the business classes, answered from the in-memory cloud.
package com.tuya.smart.stub;

import com.tuya.smart.android.network.TuyaApiParams;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import static com.tuya.smart.stub.TuyaCloud.cloud;

public final class CloudApi {
    /** An error answer of the cloud. */
    static final class Err extends RuntimeException {
        final String code;

        Err(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The APIs that the stand-in cloud answers, by name: post data in, result out (or Err). */
    static final Map<String, Function<Map<String, Object>, Object>> APIS = new HashMap<>();

    static {
        AlarmApi.register(APIS);
    }

    /** Answers the request on the main looper: (true, result) or (false, {code, message}). */
    public static void call(TuyaApiParams p, BiConsumer<Boolean, Object> answer) {
        Object r;
        boolean ok = false;
        try {
            Function<Map<String, Object>, Object> api = APIS.get(p.apiName);
            if (api == null) throw new Err("API_NOT_SUPPORTED", "The cloud does not offer " + p.apiName);
            if (p.sessionRequire && cloud.user == null) throw new Err("USER_SESSION_LOSS", "Session lost, please log in again");
            r = api.apply(p.postData);
            ok = true;
        } catch (Err e) {
            r = new String[]{e.code, e.getMessage()};
        }
        boolean success = ok;
        Object result = r;
        TuyaCloud.post(() -> answer.accept(success, result));
    }
}
