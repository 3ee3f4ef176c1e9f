/*
 * Turns the raw HttpUtil callbacks into two outcomes, a parsed result via onResultSuccess or a
 * message via onFailure. The body is deserialized with JsonUtil into the type the concrete
 * subclass gives for T. A BaseResult that reports failure or token expiry becomes an error message
 * instead.
 */
package com.fenterex.home.iot.api;

import androidx.lifecycle.Lifecycle;

import com.fenterex.home.iot.api.util.HttpUtil;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.event.TokenExpiredEvent;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.Sp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import org.hg.lib.util.JsonUtil;

public abstract class BaseResponseCallback<T> implements HttpUtil.HttpCallback {

    /**
     * BaseApi reads this for each request to bind delivery to this lifecycle; null means no
     * binding.
     */
    public Lifecycle lifecycle;

    public BaseResponseCallback(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onSuccess(HttpUtil.Method method, String url, Map<String, String> headers, Map<String, Object> params, String returnValue) {
        String errorMsg = null;
        Object data = returnValue;
        try {
            // The type comes from the subclass declaration, such as an anonymous
            // BaseResponseCallback<BaseResult<List<AddressBean>>>. If the superclass is not
            // parameterized, the raw string is passed on unparsed as T.
            Type superClass = getClass().getGenericSuperclass();
            if (superClass instanceof ParameterizedType) {
                Type type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
                data = JsonUtil.fromJson(returnValue, type);
                if (data instanceof BaseResult) {
                    BaseResult result = (BaseResult) data;
                    if (result.isSuccess()) {
                        // dataType becomes the inner argument, e.g. List<AddressBean> for
                        // BaseResult<List<AddressBean>>; a raw BaseResult is a plain Class, so
                        // dataType stays unset.
                        if (type instanceof ParameterizedType) {
                            ParameterizedType targetClass = (ParameterizedType) type;
                            result.dataType = targetClass.getActualTypeArguments()[0];
                        }
                        // When the message differs from the literal success text and T has a data
                        // type, null data is reported as a failure with the server's message. A
                        // raw BaseResult skips this check and succeeds even without data.
                        if (!"操作成功".equals(result.getMessage()) && type instanceof ParameterizedType &&
                                ((ParameterizedType) type).getActualTypeArguments()[0] != null) {
                            if (result.data == null) {
                                data = null;
                                errorMsg = result.getMessage();
                            }
                        }
                    } else {
                        data = null;
                        errorMsg = result.getMessage();
                        if (result.isTokenExpired()) {
                            // The event is posted only while logged in, and the caller gets the
                            // fixed remote-login message in place of the server's message.
                            if (Sp.isLogin()) {
                                EventBusUtil.post(new TokenExpiredEvent());
                            }
                            errorMsg = "异地登录";
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Parse errors become a failure message. onResultSuccess runs after this block, so
            // exceptions it throws are not caught here.
            e.printStackTrace();
            data = null;
            errorMsg = "返回数据格式错误:" + e.getLocalizedMessage();
        }
        if (data != null) {
            onResultSuccess((T) data);
        } else {
            onFailure(errorMsg);
        }
    }


    @Override
    public final void onFailure(HttpUtil.Method method, String url, Map<String, String> headers, Map<String, Object> params, int statusCode) {
        onFailure("服务器返回:" + statusCode);
    }

    @Override
    public final void onFailure(HttpUtil.Method method, String url, Map<String, String> headers, Map<String, Object> params, Throwable e) {
        if (e != null)
            onFailure("连接服务器失败：" + e.getLocalizedMessage());
        else
            onFailure("连接服务器失败");
    }

    public void onFailure(String errorMsg, String returnValue) {
        onFailure(errorMsg);
    }

    public abstract void onFailure(String errorMsg);

    public abstract void onResultSuccess(T data);

}
