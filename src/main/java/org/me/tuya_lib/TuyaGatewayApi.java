/*
 * Starts the SDK's pairing activators. One is for a gateway and is configured with a Context and a
 * token; the other is for devices paired under an existing gateway id. Both methods fill the SDK
 * builder, create the activator from TuyaHomeSdk, call start() before returning, and hand the
 * running activator back. Progress and results reach the listener the caller supplied.
 */
package org.me.tuya_lib;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;


public class TuyaGatewayApi extends TuyaApi {
    public static ITuyaActivator startGatewayActivator(Context context,
                                                       String token,
                                                       int timeout,
                                                       @NonNull ITuyaSmartActivatorListener listener) {
        TuyaGwActivatorBuilder activatorBuilder = new TuyaGwActivatorBuilder()
                .setContext(context)
                .setTimeOut(timeout)
                .setToken(token)
                .setListener(listener);
        ITuyaActivator iTuyaActivator = TuyaHomeSdk.getActivatorInstance().newGwActivator(activatorBuilder);
        iTuyaActivator.start();
        return iTuyaActivator;
    }

    public static ITuyaActivator startGatewaySubDeviceActivator(String gwId,
                                                                int timeout,
                                                                @NonNull ITuyaSmartActivatorListener listener) {
        TuyaGwSubDevActivatorBuilder activatorBuilder = new TuyaGwSubDevActivatorBuilder()
                .setDevId(gwId)
                .setTimeOut(timeout)
                .setListener(listener);
        ITuyaActivator iTuyaActivator = TuyaHomeSdk.getActivatorInstance().newGwSubDevActivator(activatorBuilder);
        // start() has already run when this returns, so the caller must keep the returned
        // activator to control it afterwards.
        iTuyaActivator.start();
        return iTuyaActivator;
    }
}
