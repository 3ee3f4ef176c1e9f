// Stand-in for the Tuya SDK's activator: pairing tokens, and pairings that bind the device waiting in pairing mode.
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

import java.util.UUID;

import static com.tuya.smart.stub.TuyaCloud.cloud;
import static com.tuya.smart.stub.TuyaCloud.post;

public class ActivatorStub {
    /** How long a device takes to join once it hears the pairing. */
    static final long PAIR_MS = 3000;

    public void getActivatorToken(long homeId, ITuyaActivatorGetToken callback) {
        getActivatorToken(homeId, null, callback);
    }

    /** A token that binds what pairs with it to the home (and, with a product id, to devices of that product). */
    public void getActivatorToken(long homeId, String pid, ITuyaActivatorGetToken callback) {
        if (cloud.home(homeId, true, callback::onFailure) == null) return;
        String token = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        cloud.tokens.put(token, new Object[]{homeId, pid});
        post(() -> callback.onSuccess(token));
    }

    public ITuyaActivator newActivator(ActivatorBuilder b) {
        return new Pairing(b.token, b.timeOut, b.listener);
    }

    public ITuyaActivator newGwActivator(TuyaGwActivatorBuilder b) {
        return new Pairing(b.token, b.timeOut, b.listener);
    }

    /** No sub-device products are known, so a gateway finds none and the pairing times out. */
    public ITuyaActivator newGwSubDevActivator(TuyaGwSubDevActivatorBuilder b) {
        return new Pairing(null, b.timeOut, b.listener);
    }

    /** Binds a device of the token's product, or else of the product waiting in pairing mode, to the token's home. */
    static final class Pairing implements ITuyaActivator {
        final String token;
        final long timeOutSec;
        final ITuyaSmartActivatorListener listener;
        int run;
        boolean running;

        Pairing(String token, long timeOutSec, ITuyaSmartActivatorListener listener) {
            this.token = token;
            this.timeOutSec = timeOutSec;
            this.listener = listener;
        }

        @Override
        public void start() {
            if (running) return;
            Object[] t = token == null ? null : cloud.tokens.get(token);
            if (TuyaCloud.fail(token != null && t == null, listener::onError, "TOKEN_INVALID", "The pairing token is not valid")) return;
            running = true;
            int r = ++run;
            String pid = t == null ? null : t[1] != null ? (String) t[1] : cloud.pairingPid;
            TuyaCloud.Product p = pid == null ? null : TuyaCloud.PRODUCTS.get(pid);
            if (p == null) {
                post(() -> {
                    if (r == run && running) {
                        running = false;
                        listener.onError("TIMEOUT", "Activation time out: no device found");
                    }
                }, timeOutSec * 1000);
                return;
            }
            post(() -> {
                long homeId = (Long) t[0];
                if (r != run || !running) return;
                running = false;
                cloud.tokens.remove(token);
                if (!cloud.homes.containsKey(homeId)) {
                    listener.onError("HOME_NOT_EXIST", "The home of the pairing token is gone");
                    return;
                }
                TuyaCloud.Device d = cloud.addDevice(homeId, p);
                listener.onStep("device_find", d.bean.devId);
                listener.onStep("device_bind_success", d.bean);
                listener.onActiveSuccess(d.bean);
            }, Math.min(PAIR_MS, timeOutSec * 1000));
        }

        @Override
        public void onDestroy() {
            running = false;
        }
    }
}
