// Stand-in for the Tuya family bundle's AbsFamilyService: the service that knows the current home and its changes.
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public abstract class AbsFamilyService extends MicroService {
    public abstract void onDestroy();

    public abstract long getCurrentHomeId();

    public abstract List<HomeBean> getCurrentHomeBeanList();

    public abstract void onLogin();

    public abstract void onLogout();

    public abstract void updateToolbar(boolean shouldUpdate);

    public abstract RoomBean getRoomBeanByDevIdFromCurrentFamily(String devId);

    public abstract RoomBean getRoomBeanByGroupIdFromCurrentFamily(long groupId);

    public abstract void shiftCurrentFamily(long homeId, String homeName);

    public abstract void requestCurrentFamilyInfo(OnCurrentFamilyGetter listener);

    public abstract void cancelRequestCurrentFamilyInfo(OnCurrentFamilyGetter listener);

    public abstract String getCurrentHomeName();

    public abstract void registerFamilyShiftObserver(OnFamilyChangeObserver observer);

    public abstract void unRegisterFamilyShiftObserver(OnFamilyChangeObserver observer);

    public abstract void registerFamilyDetailObserver(OnFamilyDetailObserver observer);

    public abstract void unregisterFamilyDetailObserver(OnFamilyDetailObserver observer);

    public abstract void registerFamilyUpdateToolBarObserver(OnFamilyUpdateToolBarObserver observer);

    public abstract void unRegisterFamilyUpdateToolBarObserver(OnFamilyUpdateToolBarObserver observer);

    public abstract void getHomeDetail(ITuyaHomeResultCallback callback, boolean refresh);

    public abstract void removeMember(long homeId, long memberId, IResultCallback callback);

    public abstract ITuyaHome getTuyaHome();

    public abstract void leaveHome(long homeId, long userId, IResultCallback callback);

    public abstract void processInvitation(long memberId, boolean isAgree, IResultCallback callback);

    public abstract void dismissHome(long homeId, IResultCallback callback);
}
