/*
 * Answers current-family queries by asking whichever AbsBizBundleFamilyService is registered with
 * the service manager for the current home id, then reading that home's data from the home SDK.
 * Only getCurrentHomeId and the two room lookups do work: they resolve the home bean and scan its
 * rooms for a device or a group. Every other override has an empty body or returns null, so
 * observers, login hooks and home management calls have no effect through this class.
 */
package com.tuya.smart.commonbiz.family.outside;

import androidx.annotation.Nullable;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnCurrentFamilyGetter;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyUpdateToolBarObserver;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public class FamilyService extends AbsFamilyService {
    @Override
    public void onDestroy() {

    }

    @Override
    public long getCurrentHomeId() {
        // Stays 0 when no implementation is registered, so callers get 0 rather than an error in
        // that case.
        long currentHomeId = 0;
        AbsBizBundleFamilyService service = MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());

        if (service != null) {
            currentHomeId = service.getCurrentHomeId();
        }

        return currentHomeId;
    }

    private HomeBean getCurrentHomeBean() {
        HomeBean currentHomeBean = null;
        // Only -1 is skipped here; the 0 returned when no service is registered still goes on to
        // getHomeBean. getCurrentHomeId is called twice, so the service lookup runs twice.
        if (getCurrentHomeId() != -1) {
            // Looks up the home through the SDK's data instance synchronously, with no callback
            // involved.
            currentHomeBean = TuyaHomeSdk.getDataInstance().getHomeBean(getCurrentHomeId());
        }
        return currentHomeBean;
    }

    @Override
    public List<HomeBean> getCurrentHomeBeanList() {
        // Returns null rather than an empty list, so callers need a null check before iterating.
        return null;
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void updateToolbar(boolean shouldUpdate) {

    }

    @Override
    public RoomBean getRoomBeanByDevIdFromCurrentFamily(String devId) {
        HomeBean homeBean = getCurrentHomeBean();
        RoomBean roomBean = null;
        if (homeBean != null) {
            roomBean = getDeviceInRoomBean(devId, homeBean);
        }

        return roomBean;
    }

    @Nullable
    @Override
    public RoomBean getRoomBeanByGroupIdFromCurrentFamily(long groupId) {
        HomeBean homeBean = getCurrentHomeBean();
        RoomBean roomBean = null;
        if (homeBean != null) {
            roomBean = getGroupInRoomBean(groupId, homeBean);
        }

        return roomBean;
    }

    @Override
    public void shiftCurrentFamily(long homeId, String homeName) {

    }

    @Override
    public void requestCurrentFamilyInfo(OnCurrentFamilyGetter listener) {

    }

    @Override
    public void cancelRequestCurrentFamilyInfo(OnCurrentFamilyGetter listener) {

    }

    @Override
    public String getCurrentHomeName() {
        // Always returns null; the name is not read from the current home bean.
        return null;
    }

    @Override
    public void registerFamilyShiftObserver(OnFamilyChangeObserver observer) {

    }

    @Override
    public void unRegisterFamilyShiftObserver(OnFamilyChangeObserver observer) {

    }

    @Override
    public void registerFamilyDetailObserver(OnFamilyDetailObserver observer) {

    }

    @Override
    public void unregisterFamilyDetailObserver(OnFamilyDetailObserver observer) {

    }

    @Override
    public void registerFamilyUpdateToolBarObserver(OnFamilyUpdateToolBarObserver observer) {

    }

    @Override
    public void unRegisterFamilyUpdateToolBarObserver(OnFamilyUpdateToolBarObserver observer) {

    }

    @Override
    public void getHomeDetail(ITuyaHomeResultCallback callback, boolean refresh) {

    }

    @Override
    public void removeMember(long homeId, long memberId, IResultCallback callback) {

    }

    @Override
    public ITuyaHome getTuyaHome() {
        // Returns null, so callers get no home handle from this service.
        return null;
    }

    @Override
    public void leaveHome(long homeId, long userId, IResultCallback callback) {

    }

    @Override
    public void processInvitation(long memberId, boolean isAgree, IResultCallback callback) {

    }

    @Override
    public void dismissHome(long homeId, IResultCallback callback) {

    }

    /**
     * Scans every room and every device in it, comparing ids with equals. The break leaves only
     * the inner loop, so if the same id appears in several rooms the last such room is returned;
     * for rooms A and B both listing device d1, the result is B.
     */
    private RoomBean getDeviceInRoomBean(String devId, HomeBean homeBean) {
        // The room list is iterated without a null check, so a home bean whose getRooms returns
        // null makes the loop throw NullPointerException.
        List<RoomBean> roomList = homeBean.getRooms();
        RoomBean targetRoomBean = null;

        for (RoomBean roomBean : roomList) {
            List<DeviceBean> deviceList = roomBean.getDeviceList();

            // Rooms with no device list or an empty one are skipped, so a room is matched only
            // through a device it actually lists.
            if (deviceList == null || deviceList.isEmpty()) {
                continue;
            }

            for (DeviceBean deviceBean : deviceList) {
                // Calls equals on each listed device's id, so each of those ids must be non-null;
                // a null devId argument simply never matches.
                if (deviceBean.getDevId().equals(devId)) {
                    targetRoomBean = roomBean;
                    break;
                }
            }
        }

        return targetRoomBean;
    }

    /**
     * Same scan as getDeviceInRoomBean, but matching group ids with ==; again the last room
     * holding the group wins.
     */
    private RoomBean getGroupInRoomBean(long groupId, HomeBean homeBean) {
        List<RoomBean> roomList = homeBean.getRooms();
        RoomBean targetRoomBean = null;

        for (RoomBean roomBean : roomList) {
            List<GroupBean> groupList = roomBean.getGroupList();

            if (groupList == null || groupList.isEmpty()) {
                continue;
            }

            for (GroupBean groupBean : groupList) {
                if (groupBean.getId() == groupId) {
                    targetRoomBean = roomBean;
                    break;
                }
            }
        }

        return targetRoomBean;
    }
}
