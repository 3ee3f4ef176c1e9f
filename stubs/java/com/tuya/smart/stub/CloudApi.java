// Stand-in for the Tuya cloud's API gateway: the named API calls of the business classes, answered from the in-memory cloud.
package com.tuya.smart.stub;

import com.tuya.smart.android.network.TuyaApiParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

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
        LockApi.register(APIS);
    }

    /** The host of the cloud's file storage; requests to it never leave the phone. */
    static final String STORAGE_HOST = "storage.tuya-cloud.invalid";

    /** Where the storage keeps the file of that name: under the temporary directory. */
    static File stored(String name) {
        return new File(new File(System.getProperty("java.io.tmpdir"), "tuya-storage"), name);
    }

    /** The cloud's file storage for the shared HTTP client: a PUT to a signed address keeps the body as the file. */
    public static Response storage(Interceptor.Chain chain) throws IOException {
        Request r = chain.request();
        if (!STORAGE_HOST.equals(r.url().host())) return chain.proceed(r);
        File f = stored(r.url().pathSegments().get(r.url().pathSize() - 1));
        f.getParentFile().mkdirs();
        Buffer b = new Buffer();
        if (r.body() != null) r.body().writeTo(b);
        try (OutputStream out = new FileOutputStream(f)) {
            b.writeTo(out);
        }
        return new Response.Builder().request(r).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ResponseBody.create(null, "")).build();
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
