// Stand-in for the Tuya SDK's ITuyaRoom: one room and its devices.
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.sdk.api.IResultCallback;
import java.util.List;

public interface ITuyaRoom {
    void updateRoom(String name, IResultCallback callback);

    void addDevice(String devId, IResultCallback callback);

    void removeDevice(String devId, IResultCallback callback);

    void sortDevInRoom(List<DeviceAndGroupInRoomBean> list, IResultCallback callback);
}
