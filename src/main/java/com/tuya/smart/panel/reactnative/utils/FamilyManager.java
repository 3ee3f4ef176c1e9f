/*
 * Resolves the home id and room id for a panel's device. The home id comes from the activity
 * intent, the home data comes from the SDK cache, and that home's rooms are then scanned for the
 * device.
 */
package com.tuya.smart.panel.reactnative.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class FamilyManager {
    private FamilyManager() {
    }

    /**
     * The instance is created when `Holder` is first loaded, which happens on the first
     * `getInstance` call.
     */
    public static class Holder {
        public static final FamilyManager INSTANCE = new FamilyManager();
    }

    public static FamilyManager getInstance() {
        return Holder.INSTANCE;
    }

    public Pair<Long, Long> getHomeIdAndRoomId(Activity activity, String deviceId) {
        Intent intent = activity.getIntent();

        // A missing extra gives -1, and room lookup is then skipped. For example, home_id 42 with
        // the device in no room returns (42, -1).
        long homeId = intent.getLongExtra("home_id", -1L);
        HomeBean homeBean = getCurrentHomeBean(homeId);
        long roomId = -1L;
        if (homeBean != null) {
            RoomBean roomBean = getDeviceInRoomBean(deviceId, homeBean);
            if (roomBean != null) {
                roomId = roomBean.getRoomId();
            }
        }
        return new Pair<Long, Long>(homeId, roomId);
    }


    private HomeBean getCurrentHomeBean(long homeId) {
        HomeBean currentHome = null;
        // -1 is treated as "no home" and skips the SDK lookup.
        if (homeId != -1) {
            currentHome = TuyaHomeSdk.getDataInstance().getHomeBean(homeId);
        }

        return currentHome;
    }

    private RoomBean getDeviceInRoomBean(String devId, HomeBean homeBean) {
        RoomBean roomBean = null;

        List<RoomBean> roomBeans = homeBean.getRooms();
        // `break` only leaves the device loop, so scanning continues through later rooms and the
        // last room containing the device is returned.
        for (RoomBean room : roomBeans) {
            List<DeviceBean> deviceBeans = room.getDeviceList();
            if(null != deviceBeans && !deviceBeans.isEmpty()) {
                for (DeviceBean device : deviceBeans) {
                    if (device.getDevId().equals(devId)) {
                        roomBean = room;
                        break;
                    }
                }
            }
        }

        return roomBean;
    }
}
