/*
 * Handles each Umeng message once. A message whose id matches the last stored id is dropped. A
 * notification-type message shows a system notification that opens WelcomeActivity, then calls
 * TuyaSdkUtil.getMessageNew, then records its id in Sp.
 */
package com.fenterex.home.iot.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fenterex.home.iot.ui.activity.WelcomeActivity;
import com.fenterex.home.iot.util.NotificationUtil;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.umeng.message.UHandler;
import com.umeng.message.entity.UMessage;

public class UMengHandler implements UHandler {
    @Override
    public void handleMessage(Context context, UMessage uMessage) {
        // Only the most recent id is kept, so a repeat is skipped only when no other message
        // arrived in between.
        String lastUmengMessageId = Sp.getLastUmengMessageId();
        if (lastUmengMessageId.equals(uMessage.msg_id)) {
            return;
        }

        // Only the notification display type is handled; any other type falls through with no
        // action, and its id is not stored.
        switch (uMessage.display_type) {
            case "notification":
                Intent startIntent = new Intent(context, WelcomeActivity.class);

                // 只开放“跳转自定义页面”
                if (uMessage.after_open.equals("go_custom")) {
                    String custom = uMessage.custom;
                    startIntent.putExtra("custom", custom);
                }

                // The message id's hash as request code gives each notification its own
                // PendingIntent, so each keeps its own custom extra.
                PendingIntent pi = PendingIntent.getActivity(
                        context, uMessage.msg_id.hashCode(), startIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationUtil.getInstance(context).showDefaultNotification(uMessage.title, uMessage.text, pi);

                TuyaSdkUtil.getMessageNew();

                // The id is saved last, only after the notification has been shown.
                Sp.putLastUmengMessageId(uMessage.msg_id);
                break;
        }
    }
}
