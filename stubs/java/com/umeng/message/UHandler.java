// Stand-in for Umeng Push's UHandler: the app's handler of arriving push messages.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Handles one arriving push message. */
public interface UHandler {
    void handleMessage(Context context, UMessage message);
}
