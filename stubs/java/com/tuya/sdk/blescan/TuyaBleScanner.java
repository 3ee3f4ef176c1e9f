// Stand-in for the Tuya BLE scanner: runs scan requests for their duration; this host has no Bluetooth radio, so nothing is heard.
package com.tuya.sdk.blescan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TuyaBleScanner {
    private static final TuyaBleScanner INSTANCE = new TuyaBleScanner();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The running requests and the tasks that stop them. */
    private final Map<ScanRequest, Runnable> running = new HashMap<>();

    public static TuyaBleScanner newInstance(Context context) {
        return INSTANCE;
    }

    /** Starts the request (again); it stops after its duration. */
    public void addScanRequest(ScanRequest request) {
        Runnable old = running.remove(request);
        if (old != null) handler.removeCallbacks(old);
        Runnable stop = () -> {
            running.remove(request);
            request.response.onScanStop();
        };
        running.put(request, stop);
        request.response.onScanStart();
        handler.postDelayed(stop, request.duration);
    }

    public void removeScanRequest(ScanRequest request) {
        Runnable stop = running.remove(request);
        if (stop == null) return;
        handler.removeCallbacks(stop);
        request.response.onScanCancel();
    }
}
