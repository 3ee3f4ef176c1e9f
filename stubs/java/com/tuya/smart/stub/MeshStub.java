// Stand-in for the Tuya mesh SDK's mesh device handle: this host has no Bluetooth radio, so no node answers.
package com.tuya.smart.stub;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;

import static com.tuya.smart.stub.TuyaCloud.post;

public class MeshStub implements ITuyaBlueMeshDevice {
    @Override
    public void registerMeshDevListener(IMeshDevListener listener) {
    }

    @Override
    public void unRegisterMeshDevListener() {
    }

    @Override
    public void querySubDevStatusByLocal(String vendorId, String nodeId, IResultCallback callback) {
        unreachable(callback);
    }

    @Override
    public void publishDps(String nodeId, String vendorId, String dps, IResultCallback callback) {
        unreachable(callback);
    }

    /** 13002: the node is out of reach. */
    private static void unreachable(IResultCallback callback) {
        if (callback != null) post(() -> callback.onError("13002", "No Bluetooth mesh is in reach"));
    }

    @Override
    public void onDestroy() {
    }
}
