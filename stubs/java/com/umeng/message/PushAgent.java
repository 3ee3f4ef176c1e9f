// Stand-in for Umeng Push's PushAgent: no push cloud here; registration gives a device token, aliases are kept in memory.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One agent per process. Results arrive on the main thread, as the cloud's answers would. A push
 * arrives by handing a message to getMessageHandler().
 */
public class PushAgent {
    private static PushAgent instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Alias type to alias, as the push cloud would keep them. */
    public final Map<String, String> aliases = new HashMap<>();
    public String deviceToken;
    private UHandler messageHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Counts an app start for push statistics; nothing to count here. */
    public void onAppStart() {
    }

    /** Messages go to the message handler; no push service is started on this host. */
    public void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
    }

    public void setMessageHandler(UHandler handler) {
        messageHandler = handler;
    }

    public UHandler getMessageHandler() {
        return messageHandler;
    }

    /** Answers with this device's token, made once. */
    public void register(IUmengRegisterCallback callback) {
        synchronized (this) {
            if (deviceToken == null) {
                deviceToken = UUID.randomUUID().toString().replace("-", "");
            }
        }
        String token = deviceToken;
        main.post(() -> callback.onSuccess(token));
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        synchronized (aliases) {
            aliases.put(type, alias);
        }
        main.post(() -> callback.onMessage(true, "ok"));
    }

    /** Removes the alias of that type if it is the one given; absent is no error. */
    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        synchronized (aliases) {
            aliases.remove(type, alias);
        }
        main.post(() -> callback.onMessage(true, "ok"));
    }
}
