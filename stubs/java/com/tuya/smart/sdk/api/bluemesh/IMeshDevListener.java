// Stand-in for the Tuya mesh SDK's IMeshDevListener: reports of the nodes of a Bluetooth mesh.
package com.tuya.smart.sdk.api.bluemesh;

import java.util.List;

public interface IMeshDevListener {
    void onDpUpdate(String nodeId, String dps, boolean fromLocal);

    void onStatusChanged(List<String> online, List<String> offline, String meshId);

    void onRemoved(String devId);

    void onNetworkStatusChanged(String nodeId, boolean isOnline);

    void onDevInfoUpdate(String devId);

    void onRawDataUpdate(byte[] data);
}
