/*
 * Runs HTTP GET and POST requests and file downloads through OkHttp and hands back a Cancelable
 * for each. post and get wrap their work in a MyRequest. Called on the main looper, they hand it
 * to a cached thread pool and post results back through a main-thread Handler. Called on any other
 * thread, they run it inline, so results arrive on the caller's thread before the method returns.
 * downloadFile starts a MyDownloadRequest on its own thread, which streams the body into a file
 * and posts progress and the outcome to the main thread. Both request types clear their callback
 * field after the first final outcome and on cancel, so any later outcome is dropped.
 */
package com.fenterex.home.iot.api.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;

import org.json.JSONObject;

public class OkHttpUtil implements HttpUtil {

    /**
     * Cached pool: it creates threads as needed and reuses idle ones. Only requests started on the
     * main thread are submitted to it.
     */
    public final ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * Created on first use by getClient() and then shared by every post and get; downloads build
     * their own client instead.
     */
    public OkHttpClient client;

    private OkHttpUtil() {
    }

    /**
     * Holder idiom: INSTANCE is built when SingletonHolder is first initialized, which happens on
     * the first call here, not when OkHttpUtil loads.
     */
    public static OkHttpUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The first call builds a client with a 15 s connect timeout and 30 s write and read timeouts;
     * later calls return that same instance.
     */
    private OkHttpClient getClient() {
        if (client == null) {
            client = getClient(15, 30, 30);
        }
        return client;
    }

    public static Handler mMainThreadHandler;

    /**
     * Created on first request and bound to the main looper, so every runnable posted through it
     * runs on the UI thread in the order it was posted.
     */
    public static Handler getMainThreadHandler() {
        if (mMainThreadHandler == null) {
            mMainThreadHandler = new Handler(Looper.getMainLooper());
        }
        return mMainThreadHandler;
    }

    /**
     * 获取可配置超时的client
     *
     * @param connectTimeOutSeconds 连接超时，单位s
     * @param writeTimeOutSeconds   写超时，单位s
     * @param readTimeoutSeconds    读超时，单位s
     */
    private OkHttpClient getClient(int connectTimeOutSeconds, int writeTimeOutSeconds, int readTimeoutSeconds) {
        // Each call builds a new, independent client from a fresh builder; values are in seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(connectTimeOutSeconds, TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeOutSeconds, TimeUnit.SECONDS);
        builder.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS);
        return builder.build();
    }

    @Override
    public Cancelable post(String url, Map<String, String> headers, Map<String, Object> params, final HttpCallback callback) {
        final boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();              // 判断在主线程还是子线程
        MyRequest request = new MyRequest(getClient(), url, headers, params, isMainThread, callback, Method.POST);
        // Android forbids network calls on the main thread, so that case goes to the pool and
        // callbacks are posted back. Off the main thread the request blocks here until its
        // callback has fired, so cancelling the returned handle then has no effect.
        if (isMainThread) {
            executorService.execute(request);
        } else {
            request.run();
        }
        return request;
    }

    @Override
    public Cancelable get(String url, HttpCallback callback) {
        // With null headers and params, MyRequest gets an empty map and getUrl returns the URL
        // with no query string.
        return get(url, null, null, callback);
    }

    @Override
    public Cancelable get(String url, Map<String, String> headers, Map<String, String> urlParam, final HttpCallback callback) {
        final boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        // Copies into an Object map, dropping null values so they never reach the query, e.g.
        // {a:"1", b:null} gives "?a=1".
        final Map<String, Object> params = new HashMap<>();
        if (urlParam != null) {
            Set<String> keys = urlParam.keySet();
            for (String key : keys) {
                String value = urlParam.get(key);
                if (value != null) {
                    params.put(key, value);
                }
            }
        }

        // Dispatch matches post: pool when on the main thread, inline otherwise.
        MyRequest request = new MyRequest(getClient(), url, headers, params, isMainThread, callback, Method.GET);
        if (isMainThread) {
            executorService.execute(request);
        } else {
            request.run();
        }
        return request;
    }

    @Override
    public Cancelable downloadFile(String url, String destFilePath, HttpProgressCallback callback) {
        // Uses its own client with a 15 s connect and write timeout and a 600 s read timeout, so a
        // stalled read can wait ten minutes before failing. start() runs the download on a new
        // thread, not on the shared pool.
        MyDownloadRequest request = new MyDownloadRequest(getClient(15, 15, 10 * 60), url, destFilePath, callback);
        request.start();
        return request;
    }

    public static class SingletonHolder {
        public static OkHttpUtil INSTANCE = new OkHttpUtil();

    }

    /**
     * The Callback methods are called directly from run() after a blocking execute, not through
     * OkHttp's enqueue. Every callback is posted to the main thread.
     */
    public static class MyDownloadRequest extends Thread implements Callback, Cancelable {

        public HttpProgressCallback mCallback;     // 会回调中设置为null，以防取消调用时重复回调其它错误方法
        public OkHttpClient mClient;
        public Call mCall;
        public String mFileUrl;
        public String mDestFilePath;

        public MyDownloadRequest(OkHttpClient client, String fileUrl, String destFilePath, HttpProgressCallback callback) {
            this.mClient = client;
            this.mFileUrl = fileUrl;
            this.mCallback = callback;
            this.mDestFilePath = destFilePath;
            // The Call exists from construction, so cancel() works even before start(). execute
            // then throws, and the failure it posts finds a null callback and is dropped.
            mCall = mClient.newCall(new Request.Builder().url(mFileUrl).build());
        }

        @Override
        public void run() {
            Response response;
            try {
                response = mCall.execute();
            } catch (IOException e) {
                onFailure(mCall, e);
                return;
            }
            onResponse(mCall, response);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            callbackFailed(e.getLocalizedMessage());
        }

        @Override
        public void onResponse(Call call, Response response) {
            // A non-2xx status closes the response and reports only the code, e.g. 404 gives
            // "Server error:404".
            if (!response.isSuccessful()) {
                response.close();
                callbackFailed("Server error:" + response.code());
                return;
            }
            if (response.body() == null) {
                callbackFailed("Empty response body");
                return;
            }

            // Creates missing parent directories and the file itself before writing. An existing
            // file is truncated by the FileOutputStream below.
            File file = new File(mDestFilePath);
            try {
                File dir = file.getParentFile();
                if (!dir.exists() && !dir.mkdirs()) {
                    response.close();
                    callbackFailed("Create directory failed");
                    return;
                }
                if (!file.exists() && !file.createNewFile()) {
                    response.close();
                    callbackFailed("Create file failed");
                    return;
                }
            } catch (IOException e) {
                response.close();
                callbackFailed("Create file failed:" + e.getLocalizedMessage());
                return;
            }

            InputStream input = null;
            FileOutputStream outputStream = null;
            try {
                input = response.body().byteStream();
                outputStream = new FileOutputStream(file);
                // contentLength() is -1 when the server sends no length; that -1 is passed through
                // as total to every progress callback.
                long total = response.body().contentLength();
                // 写入文件
                byte[] buffer = new byte[1024 * 10];
                int len = 0;
                long sum = 0;
                while ((len = input.read(buffer)) != -1) {
                    sum += len;
                    outputStream.write(buffer, 0, len);
                    callbackProgress(total, sum);
                }
                outputStream.flush();
                callbackCompleted(file);
            } catch (Exception e) {
                e.printStackTrace();
                callbackFailed("Download error:" + e.getLocalizedMessage());
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Progress leaves mCallback set, so it can repeat; the null check runs on the main thread
         * at delivery time, so progress posted before a cancel is still suppressed.
         */
        private void callbackProgress(final long total, final long current) {
            OkHttpUtil.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback == null) return;
                    mCallback.onProgress(total, current);
                }
            });
        }

        /**
         * Clears the callback after reporting, so any completion or failure posted afterwards
         * finds null and is ignored.
         */
        private void callbackFailed(final String errMsg) {
            OkHttpUtil.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback == null) return;
                    mCallback.onFailure(errMsg);
                    mCallback = null;
                }
            });
        }

        /**
         * Like callbackFailed, this clears the callback, so completion is delivered at most once
         * and suppresses any later failure.
         */
        private void callbackCompleted(final File file) {
            OkHttpUtil.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback == null) return;
                    mCallback.onCompleted(file);
                    mCallback = null;
                }
            });
        }

        @Override
        public void cancel() {
            // Clearing the callback first turns every runnable already queued on the main thread
            // into a no-op. Cancelling the call then makes a blocked execute or read throw.
            mCallback = null;
            // The underlying call is cancelled too, whether or not it has started executing.
            if (mCall != null) {
                mCall.cancel();
            }
        }
    }

    /**
     * Builds its OkHttp Call inside run() from the stored method, URL, headers and params. It then
     * executes the call on whichever thread runs it and delivers one result via HttpCallback.
     */
    public static class MyRequest implements Runnable, Cancelable, Callback {

        public final OkHttpClient mClient;
        public final Map<String, Object> mParams;
        public final String mUrl;
        public final boolean mIsUiThread;          // 是否在主线程调用
        public HttpCallback mCallback;     // 会回调中设置为null，以防取消调用时重复回调其它错误方法
        public final Method mMethod;
        public final Map<String, String> headers;
        /**
         * mCall and mCanceled are volatile because cancel() may run on the main thread while run()
         * executes on a pool thread.
         */
        public volatile Call mCall;
        private volatile boolean mCanceled;

        public MyRequest(OkHttpClient client, String url, Map<String, String> headers, Map<String, Object> params, boolean sync, HttpCallback callback, Method method) {
            this.mClient = client;
            this.mUrl = url;
            this.headers = headers;
            // A null params map becomes empty so getUrl and the body builders can iterate it
            // without null checks.
            this.mParams = params == null ? new HashMap<String, Object>() : params;
            // The constructor argument named sync is stored as mIsUiThread and selects posted or
            // inline delivery in the callback helpers.
            this.mIsUiThread = sync;
            this.mCallback = callback;
            this.mMethod = method;
        }

        @Override
        public void run() {
            switch (mMethod) {
                case GET:
                    //建立请求
                    Request.Builder builder = new Request.Builder();
                    // GET puts params in the query string, copies headers as given and sends no
                    // body.
                    builder.url(getUrl(mUrl, mParams));
                    String contentType = null;
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            String key = entry.getKey();
                            String value = entry.getValue();
                            builder.addHeader(key, entry.getValue());
                        }
                    }
                    mCall = this.mClient.newCall(builder.build());
                    break;
                case POST:
                    builder = new Request.Builder();
                    builder.url(mUrl);
                    contentType = null;
                    if (headers != null) {

                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            String key = entry.getKey();
                            String value = entry.getValue();
                            // Only a header keyed exactly "Content-Type" is picked up here; it
                            // only selects the body encoding and is still added to the request.
                            if ("Content-Type".equals(key)) {
                                contentType = value;
                            }
                            builder.addHeader(key, entry.getValue());
                        }

                    }

                    // Only a content type containing application/json gets a JSON body. Empty,
                    // form-urlencoded or any other type gets the urlencoded body, which itself
                    // switches to multipart when a File value is present.
                    if (TextUtils.isEmpty(contentType)) {
                        builder.post(getUrlencodedRequestBody(this.mParams));
                    } else if (contentType.contains("application/json")) {
                        builder.post(getJsonRequestBody(this.mParams));
                    } else if (contentType.contains("application/x-www-form-urlencoded")) {
                        builder.post(getUrlencodedRequestBody(this.mParams));
                    } else {
                        builder.post(getUrlencodedRequestBody(this.mParams));
                    }
                    mCall = this.mClient.newCall(builder.build());
                    break;
                default:
                    // Any other Method value reports an InvalidParameterException without building
                    // or sending a request.
                    callbackFailure(new InvalidParameterException("不支持的请求方式：" + mMethod));
                    return;
            }
            // Covers a cancel() that ran before mCall existed: the flag is checked once the call
            // is built, so execute fails at once.
            if (mCanceled) {
                this.mCall.cancel();
            }
            //executeOkHttp
            try {
                // execute blocks the current thread. IOExceptions from it or from reading the body
                // go to onFailure. Any other exception reaches the callback with a null exception.
                Response response = this.mCall.execute();
                onResponse(this.mCall, response);
            } catch (IOException e) {
                onFailure(this.mCall, e);
            } catch (Exception e) {
                onFailure(this.mCall, null);
            }
        }

        /**
         * 根据参数生成带查询字符串的url
         */
        private String getUrl(String url, Map<String, Object> params) {
            // Example: {q:"a b", n:1} gives url?q=a+b&n=1, since URLEncoder encodes a space as +.
            // Pair order follows the map's iteration order.
            if (params == null || params.size() == 0) {
                return url;
            }
            return url + "?" + getParamsString(params);
        }

        public String getParamsString(Map<String, Object> params) {
            StringBuilder sb = new StringBuilder();
            int index = 0;
            for (String key : params.keySet()) {
                // A HashMap can hold one null key; it is rejected here rather than encoded.
                if (key == null) {
                    throw new NullPointerException("Param key can not be null");
                }
                if (index++ != 0) {
                    sb.append("&");
                }
                try {
                    String enKey = java.net.URLEncoder.encode(key, "UTF-8");
                    sb.append(enKey).append("=");
                    Object value = params.get(key);
                    // A null value still emits its key, giving "key=" with nothing after it.
                    if (value == null) {
                        sb.append("");
                    } else {
                        String enVal = java.net.URLEncoder.encode(value.toString(), "UTF-8");
                        sb.append(enVal);
                    }
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new InvalidParameterException("Unsupported encoding exception");
                }
            }
            return sb.toString();
        }

        /**
         * 构造一个post请求参数
         *
         * @param params 请求参数，可以是普通字符串也可以是文件
         */
        public static RequestBody getUrlencodedRequestBody(final Map<String, Object> params) {
            // A single File value switches the whole body to multipart.
            boolean containFile = false;
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value instanceof File) {
                    containFile = true;
                    break;
                }
            }

            if (containFile) {
                return getMultipartRequestBody(params);
            }

            // contentLength() encodes everything into a throwaway Buffer to measure it, and
            // writeTo() encodes the same way into the sink. Both therefore agree as long as the
            // map is not changed between the calls. String.valueOf turns a null value into the
            // text null.
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");
                }

                @Override
                public long contentLength() throws IOException {
                    return writeOrCountBytes(null, true);
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    writeOrCountBytes(sink, false);
                }

                private long writeOrCountBytes(BufferedSink sink, boolean countBytes) throws UnsupportedEncodingException {
                    long byteCount = 0L;
                    Buffer buffer;
                    if (countBytes) {
                        buffer = new Buffer();
                    } else {
                        buffer = sink.buffer();
                    }
                    int i = 0;
                    Set<String> keySet = params.keySet();
                    for (String key : keySet) {
                        if (i > 0) {
                            buffer.writeByte('&');
                        }
                        buffer.writeUtf8(URLEncoder.encode(key, "utf-8"));
                        buffer.writeByte('=');
                        buffer.writeUtf8(URLEncoder.encode(String.valueOf(params.get(key)), "utf-8"));
                        i++;
                    }
                    // Only the counting path returns a size; on the write path byteCount stays 0
                    // and writeTo ignores it.
                    if (countBytes) {
                        byteCount = buffer.size();
                        buffer.clear();
                    }

                    return byteCount;
                }
            };
        }

        /**
         * 构造一个多部分请求体
         */
        public static RequestBody getMultipartRequestBody(Map<String, Object> params) {
            // File values become octet-stream parts named after the file; every other value
            // becomes a text field via String.valueOf.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(
                    MediaType.parse("multipart/form-data;charset=utf-8"));
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                Object value = params.get(key);
                if (value instanceof File) {
                    File file = (File) value;
                    RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    builder.addFormDataPart(key, file.getName(), body);
                } else {
                    builder.addFormDataPart(key, String.valueOf(value));
                }
            }

            return builder.build();
        }

        public static RequestBody getJsonRequestBody(Map<String, Object> params) {
            MediaType jsonType = MediaType.parse("application/json;charset=utf-8");

            // The map is converted by JSONObject, so the body is a single flat JSON object built
            // from the params.
            JSONObject json = new JSONObject(params);
            return RequestBody.create(json.toString(), jsonType);
        }

        @Override
        public void cancel() {
            // Order matters: clearing the callback suppresses queued deliveries, the flag covers a
            // call not yet built, and cancelling an existing call interrupts its execute.
            this.mCallback = null;
            this.mCanceled = true;
            if (this.mCall != null) {
                this.mCall.cancel();
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            callbackFailure(e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // A success reads the whole body into memory and decodes it with the platform default
            // charset.
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body == null) {
                    callbackFailure(new NullPointerException("Empty response body"));
                } else {
                    callbackSuccess(new String(body.bytes()));
                }
            } else {
                // A non-2xx status closes the response and reports just the HTTP code through the
                // int overload.
                response.close();
                callbackFailure(response.code());
            }
        }

        /**
         * In UI mode the null check runs on the main thread at delivery time, so a cancel() made
         * there before the runnable runs suppresses the failure. Inline mode checks and clears on
         * the calling thread.
         */
        private void callbackFailure(final Exception e) {
            if (this.mIsUiThread) {
                getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallback == null) return;
                        mCallback.onFailure(mMethod, mUrl, headers, mParams, e);
                        mCallback = null;
                    }
                });
            } else {
                if (this.mCallback == null) return;
                this.mCallback.onFailure(this.mMethod, this.mUrl, headers, this.mParams, e);
                this.mCallback = null;
            }
        }

        /**
         * Same delivery rules as the exception overload, but passes the HTTP status code to the
         * callback.
         */
        private void callbackFailure(final int code) {
            if (this.mIsUiThread) {
                getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallback == null) return;
                        mCallback.onFailure(mMethod, mUrl, headers, mParams, code);
                        mCallback = null;
                    }
                });
            } else {
                if (this.mCallback == null) return;
                this.mCallback.onFailure(this.mMethod, this.mUrl, headers, this.mParams, code);
                this.mCallback = null;
            }
        }

        private void callbackSuccess(final String result) {
            if (this.mIsUiThread) {
                getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallback == null) return;
                        mCallback.onSuccess(mMethod, mUrl, headers, mParams, result);
                        mCallback = null;
                    }
                });
            } else {
                if (this.mCallback == null) return;
                // The field is cleared before onSuccess is called. If onSuccess throws, run()
                // catches it and calls onFailure, which then finds null and reports nothing, so
                // the caller never gets both.
                HttpCallback callback = this.mCallback;
                this.mCallback = null;
                callback.onSuccess(this.mMethod, this.mUrl, headers, this.mParams, result);
            }
        }
    }

}
