// Stand-in for the Tuya mesh SDK's ITuyaBlueMeshDevice: commands to the nodes of one Bluetooth mesh.
package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;

public interface ITuyaBlueMeshDevice {
    void registerMeshDevListener(IMeshDevListener listener);

    void unRegisterMeshDevListener();

    void querySubDevStatusByLocal(String vendorId, String nodeId, IResultCallback callback);

    void publishDps(String nodeId, String vendorId, String dps, IResultCallback callback);

    void onDestroy();
}
