// Stand-in for the Tuya stencil's MessageUtil: handler messages that carry a result or a failure.
package com.tuyasmart.stencil.utils;

import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.http.BusinessResponse;

public class MessageUtil {
    public static Message getMessage(int what, Object obj) {
        Message m = new Message();
        m.what = what;
        m.obj = obj;
        return m;
    }

    /** A message whose obj is a Result with the code and message, and obj as its subject. */
    public static Message getCallFailMessage(int what, String code, String error, Object obj) {
        Result r = new Result();
        r.errorCode = code;
        r.error = error;
        r.obj = obj;
        return getMessage(what, r);
    }

    public static Message getCallFailMessage(int what, String code, String error) {
        return getCallFailMessage(what, code, error, null);
    }

    public static Message getCallFailMessage(int what, BusinessResponse response, Object obj) {
        return getCallFailMessage(what, response.getErrorCode(), response.getErrorMsg(), obj);
    }

    public static Message getCallFailMessage(int what, BusinessResponse response) {
        return getCallFailMessage(what, response, null);
    }
}
