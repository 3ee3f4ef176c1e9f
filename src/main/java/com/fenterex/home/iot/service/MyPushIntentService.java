/*
 * Receives Umeng push messages in a service. It reads the JSON payload from the intent's "body"
 * extra, wraps it as a UMessage and passes its custom field to PushBean.formatMessage.
 */
package com.fenterex.home.iot.service;

import android.content.Context;
import android.content.Intent;

import com.tuya.smart.sdk.bean.PushBean;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {
    @Override
    public void onMessage(Context context, Intent intent) {
        // Any failure, such as a missing extra or malformed JSON, is caught and printed, so a bad
        // push does not crash the service.
        try {
            String message = intent.getStringExtra("body");

            UMessage msg = new UMessage(new JSONObject(message));
            PushBean.formatMessage(msg.custom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
