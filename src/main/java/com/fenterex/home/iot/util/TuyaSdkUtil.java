/*
 * Keeps the app's Tuya home state in static fields: the fetched home list, the selected home, a
 * display-ordered list of that home's own and shared devices, and weakly held home details keyed
 * by home id. getTuyaHomeList loads the homes and picks the current one. getTuyaHomeDetail then
 * loads full details, caches them and, for the current home, rebuilds the sorted device list.
 * Results are posted through EventBusUtil. The onAddRoom, onAddDevice, onRoomAddDevice and
 * deleteCurrentHomeDevice methods patch the cached or current home in place, and the remaining
 * helpers map member roles to strings, pick device icons and fetch the unread-message flag.
 */
package com.fenterex.home.iot.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.event.tuya.GetMessageNewEvent;
import com.fenterex.home.iot.event.tuya.GetTuyaHomeDetailEvent;
import com.fenterex.home.iot.event.tuya.GetTuyaHomeListEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MessageHasNew;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.hg.lib.view.HGNetworkImageView;
import org.me.tuya_lib.TuyaApi;
import org.me.tuya_lib.TuyaMessageApi;
import org.me.tuya_lib.lifecycle.LifecycleTuyaDataCallback;

public class TuyaSdkUtil {
    public static Application application;
    public static final List<HomeBean> homes = new ArrayList<>();
    /**
     * Selected home: either an entry from the home list or a detail bean from getTuyaHomeDetail.
     * It is null until some home qualifies.
     */
    public static HomeBean currentHome;
    /**
     * Derived from currentHome's own and shared device lists and sorted by home display order. It
     * is rebuilt when setCurrentHome changes the home or onAddDevice adds a device, and trimmed by
     * deleteCurrentHomeDevice.
     */
    public static final List<DeviceBean> currentHomeSortedDevicesAndSharedDevices = new ArrayList<>();
    /**
     * Weak values let the garbage collector drop a home's details once nothing else holds them.
     * Cleared entries are pruned lazily on each cache read or write.
     */
    public static final Map<Long /* homeId */, WeakReference<HomeBean>> cacheHomeDetails = new HashMap<>();
    /**
     * A single shared instance, so every registration hands the SDK the same listener object.
     */
    public static final TuyaHomeChangeListener tuyaHomeChangeListener = new TuyaHomeChangeListener();

    public static void init(Application app) {
        application = app;
    }

    /**
     * Re-entry guard: while a home-list request is in flight, further calls return at once. Both
     * callbacks reset it so the next call can run.
     */
    public static boolean mLoadingTuyaHomeList;

    public static void getTuyaHomeList() {
        if (mLoadingTuyaHomeList) {
            return;
        }
        mLoadingTuyaHomeList = true;
        TuyaApi.queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                mLoadingTuyaHomeList = false;
                // Replaced wholesale rather than merged, so homes missing from the new response
                // drop out here.
                homes.clear();
                homes.addAll(homeBeans);
                // 默认选中首个状态不是 1 或 3 的家庭
                for (HomeBean homeBean : homeBeans) {
                    if (homeBean.getHomeStatus() != 1 && homeBean.getHomeStatus() != 3) {
                        currentHome = homeBean;
                        break;
                    }
                }
                // A saved home id beats the first-eligible default, but only if that home is still
                // listed and its status is not 1 or 3. For example, saved id 7 with status 3 keeps
                // the default. If no home qualifies at all, currentHome keeps whatever value it
                // had before this call.
                long currentHomeId = Sp.getCurrentHomeId();
                for (HomeBean homeBean : homes) {
                    if (currentHomeId == homeBean.getHomeId()) {
                        if (homeBean.getHomeStatus() != 1 && homeBean.getHomeStatus() != 3) {
                            currentHome = homeBean;
                        }
                        break;
                    }
                }
                // currentHome is assigned directly above, not through setCurrentHome, so the
                // sorted device list is not rebuilt here; that happens once getTuyaHomeDetail
                // delivers the details. The chosen id, or 0 when there is none, is stored through
                // Sp.
                Sp.putCurrentHomeId(currentHome != null ? currentHome.getHomeId() : 0L);

                EventBusUtil.post(new GetTuyaHomeListEvent(true));
                // Registered only after a successful load, so later home invitations reach
                // onHomeInvite.
                TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(tuyaHomeChangeListener);
            }

            @Override
            public void onError(String errorCode, String error) {
                mLoadingTuyaHomeList = false;
                T.showLong(error);
                EventBusUtil.post(new GetTuyaHomeListEvent(false));
            }
        });
    }

    /**
     * Details for the current home, or for any home while none is selected, become the current
     * home and have their devices initialised through TuyaApi. Other homes are only cached. In
     * every case a GetTuyaHomeDetailEvent reports the outcome, carrying a null home on error.
     */
    public static void getTuyaHomeDetail(long homeId) {
        TuyaApi.getHomeDetail(homeId, null, new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                // Normalising first lets the code here and the onAdd methods add to or iterate
                // this bean's lists without null checks.
                fixHomeBean(homeBean);
                cacheHomeDetail(homeBean);
                if (currentHome == null || homeBean.getHomeId() == currentHome.getHomeId()) {
                    setCurrentHome(homeBean);
                    TuyaApi.initDevices(homeBean);
                }
                EventBusUtil.post(new GetTuyaHomeDetailEvent(true, homeBean));
            }

            @Override
            public void onError(String errorCode, String error) {
                T.showLong(error);
                EventBusUtil.post(new GetTuyaHomeDetailEvent(false, null));
            }
        });
    }

    /**
     * Replaces a null device, shared-device or room list, and each room's null device list, with
     * an empty one. Existing lists are kept as they are.
     */
    public static void fixHomeBean(HomeBean homeBean) {
        if (homeBean.getDeviceList() == null) {
            homeBean.setDeviceList(new ArrayList<DeviceBean>());
        }
        if (homeBean.getSharedDeviceList() == null) {
            homeBean.setSharedDeviceList(new ArrayList<DeviceBean>());
        }
        if (homeBean.getRooms() == null) {
            homeBean.setRooms(new ArrayList<RoomBean>());
        }
        for (RoomBean roomBean : homeBean.getRooms()) {
            if (roomBean.getDeviceList() == null) {
                roomBean.setDeviceList(new ArrayList<DeviceBean>());
            }
        }
    }

    /**
     * A later call for the same home id replaces the earlier reference.
     */
    public static void cacheHomeDetail(HomeBean homeBean) {
        clearEmptyWeakReference();
        cacheHomeDetails.put(homeBean.getHomeId(), new WeakReference<>(homeBean));
    }


    /**
     * Looks only in the home list from getTuyaHomeList, not in the detail cache used by
     * getCachedHomeDetail.
     */
    public static HomeBean getCachedHome(long homeId) {
        for (HomeBean home : homes) {
            if (home.getHomeId() == homeId) {
                return home;
            }
        }
        return null;
    }

    /**
     * Removing through the iterator avoids a ConcurrentModificationException while walking the
     * map.
     */
    public static void clearEmptyWeakReference() {
        Iterator<Map.Entry<Long, WeakReference<HomeBean>>> iterator = cacheHomeDetails.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue().get() == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns null for an unknown id or for details already collected. The second check covers a
     * reference cleared between the prune and the get.
     */
    public static HomeBean getCachedHomeDetail(long homeId) {
        clearEmptyWeakReference();
        WeakReference<HomeBean> weakReference = cacheHomeDetails.get(homeId);
        if (weakReference != null) {
            HomeBean homeBean = weakReference.get();
            if (homeBean != null) {
                return homeBean;
            }
            cacheHomeDetails.remove(homeId);
        }
        return null;
    }

    /**
     * Does nothing unless details for the home are still cached. The room is added to the cached
     * bean only.
     */
    public static void onAddRoom(long homeId, RoomBean roomBean) {
        HomeBean homeBean = getCachedHomeDetail(homeId);
        if (homeBean != null && homeBean.getHomeId() == homeId) {
            homeBean.getRooms().add(roomBean);
        }
    }

    /**
     * Appends the device to the cached home's own device list and then re-sorts the current-home
     * list. The re-sort picks up the new device only when the cached bean is the same object as
     * currentHome.
     */
    public static void onAddDevice(long homeId, DeviceBean deviceBean) {
        HomeBean homeBean = getCachedHomeDetail(homeId);
        if (homeBean != null && homeBean.getHomeId() == homeId) {
            homeBean.getDeviceList().add(deviceBean);
            resetCurrentHomeSortedDeviceAndSharedDeviceList();
        }

    }

    public static String getMemberRole(Context context, int memberRole) {
        return getMemberRole(context, memberRole, R.string.hm_role_member, R.string.hm_role_administrator, R.string.hm_role_owner);
    }

    /**
     * Maps role 0, 1 and 2 to the member, admin and owner strings. Any other value yields an empty
     * string.
     */
    public static String getMemberRole(Context context, int memberRole, @StringRes int member,
                                       @StringRes int admin, @StringRes int owner) {
        switch (memberRole) {
            case 0:
                return context.getString(member);
            case 1:
                return context.getString(admin);
            case 2:
                return context.getString(owner);
        }
        return "";
    }

    /**
     * An id that is not in homes is ignored and leaves the current home unchanged.
     */
    public static void setCurrentHome(long homeId) {
        for (HomeBean homeBean : homes) {
            if (homeBean.getHomeId() == homeId) {
                setCurrentHome(homeBean);
                break;
            }
        }
    }

    public static void setCurrentHome(HomeBean home) {
        // This is an identity check. Passing the same object skips the save and the re-sort, while
        // a different bean with the same home id still replaces it.
        if (currentHome == home) {
            return;
        }
        currentHome = home;
        Sp.putCurrentHomeId(home != null ? home.getHomeId() : 0L);
        resetCurrentHomeSortedDeviceAndSharedDeviceList();
    }

    public static HomeBean getCurrentHome() {
        return currentHome;
    }

    /**
     * The list is left empty when there is no current home. Own devices go in before shared ones,
     * and Collections.sort is stable, so devices with equal display orders keep own devices ahead
     * of shared ones.
     */
    public static void resetCurrentHomeSortedDeviceAndSharedDeviceList() {
        //重置当前家庭设备列表
        currentHomeSortedDevicesAndSharedDevices.clear();
        if (currentHome != null) {
            currentHomeSortedDevicesAndSharedDevices.addAll(currentHome.getDeviceList());
            currentHomeSortedDevicesAndSharedDevices.addAll(currentHome.getSharedDeviceList());
            Collections.sort(currentHomeSortedDevicesAndSharedDevices, new HomeDisplayComparator());
        }
    }

    /**
     * 进行设备的排序
     */
    public static class HomeDisplayComparator implements Comparator<DeviceBean> {
        /**
         * The private constructor means only this class creates the comparator.
         */
        private HomeDisplayComparator() {
        }

        @Override
        public int compare(DeviceBean deviceBean, DeviceBean t1) {
            // Sorts in ascending order: display orders 3 and 1 give 2, so the device with order 1
            // comes first.
            return deviceBean.getHomeDisplayOrder() - t1.getHomeDisplayOrder();
        }
    }

    /**
     * Removes the first entry with this id from the sorted list, the own and shared lists and
     * every room's list. Nothing happens when there is no current home.
     */
    public static void deleteCurrentHomeDevice(String devId) {
        if (currentHome != null) {
            removeDevice(currentHomeSortedDevicesAndSharedDevices, devId);
            removeDevice(currentHome.getDeviceList(), devId);
            removeDevice(currentHome.getSharedDeviceList(), devId);
            if (currentHome.getRooms() != null) {
                for (RoomBean roomBean : currentHome.getRooms()) {
                    removeDevice(roomBean.getDeviceList(), devId);
                }
            }
        }
    }

    /**
     * Searches only the sorted list, so a device is found only after that list has been built for
     * the current home.
     */
    public static DeviceBean getCurrentHomeDevice(String devId) {
        if (TextUtils.isEmpty(devId)) {
            return null;
        }
        for (DeviceBean deviceBean : currentHomeSortedDevicesAndSharedDevices) {
            if (deviceBean.getDevId().equals(devId)) {
                return deviceBean;
            }
        }
        return null;
    }

    public static void removeDevice(List<DeviceBean> deviceBeans, String devId) {
        // Breaking straight after remove keeps the loop from reading past the shrunken list. Only
        // the first match is removed.
        for (int i = 0, size = deviceBeans.size(); i < size; i++) {
            if (devId.equals(deviceBeans.get(i).getDevId())) {
                deviceBeans.remove(i);
                break;
            }
        }
    }


    /**
     * Moves a device into one room of the cached home. The device is looked up among the home's
     * own devices, then its shared devices. If found, it is added to the target room unless
     * already there and removed from every other room. Returns early when the details are no
     * longer cached or no device has this id.
     */
    public static void onRoomAddDevice(long homeId, long roomId, String devId) {
        HomeBean homeBean = getCachedHomeDetail(homeId);
        if (homeBean == null) {
            return;
        }
        DeviceBean deviceBean = null;
        for (int i = 0, size = homeBean.getDeviceList().size(); i < size; i++) {
            if (homeBean.getDeviceList().get(i).getDevId().equals(devId)) {
                deviceBean = homeBean.getDeviceList().get(i);
                break;
            }
        }
        if (deviceBean == null) {
            for (DeviceBean bean : homeBean.getSharedDeviceList()) {
                if (bean.getDevId().equals(devId)) {
                    deviceBean = bean;
                    break;
                }
            }
        }
        if (deviceBean == null) {
            return;
        }
        // Walks the rooms of homeBean found above.
        for (RoomBean roomBean : homeBean.getRooms()) {
            if (roomBean.getRoomId() == roomId) {
                boolean match = false;
                for (int i = 0; i < roomBean.getDeviceList().size(); i++) {
                    if (roomBean.getDeviceList().get(i).getDevId().equals(devId)) {
                        match = true;
                        break;
                    }
                }
                if (!match) {
                    roomBean.getDeviceList().add(deviceBean);
                }
                // continue skips the removal below, so the target room keeps its entry.
                continue;
            }
            List<DeviceBean> deviceBeanList = roomBean.getDeviceList();
            if (deviceBeanList == null) {
                continue;
            }
            for (int i = 0; i < deviceBeanList.size(); i++) {
                if (deviceBeanList.get(i).getDevId().equals(deviceBean.getDevId())) {
                    deviceBeanList.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * The product id is first mapped to a type number, then the type to an image. Five product ids
     * use bundled icons, with the first three sharing one; any other product loads iconUrl over
     * the network.
     */
    public static void displayDeviceIcon(DeviceBean deviceBean, HGNetworkImageView imageView) {
        int customIconType;
        switch (deviceBean.getProductId()) {
            case "capra18mtvkoakuk":
                customIconType = 1;
                break;

            case "zvqaaxjauego6zaa":
                customIconType = 2;
                break;

            case "muz5zox9kmtm42xk":
                customIconType = 3;
                break;

            case "gfwod5n8amjhfprl":
                customIconType = 4;
                break;

            case "nz8rszuublreyoqr":
                customIconType = 5;
                break;

            default:
                customIconType = -1;
                break;
        }
        switch (customIconType) {
            case 1:
            case 2:
            case 3:
                imageView.setImageResource(R.mipmap.ic_door_b1);
                break;

            case 4:
                imageView.setImageResource(R.mipmap.ic_alarm_t0);
                break;

            case 5:
                imageView.setImageResource(R.mipmap.ic_alarm_t11);
                break;

            default:
                imageView.loadNetworkImage(deviceBean.iconUrl);
                break;
        }
    }

    public static class TuyaHomeChangeListener implements ITuyaHomeChangeListener {

        @Override
        public void onHomeInfoChanged(long l) {

        }

        @Override
        public void onHomeAdded(long l) {

        }

        /**
         * An invitation reloads the home list and the unread-message flag. The other callbacks in
         * this listener do nothing.
         */
        @Override
        public void onHomeInvite(long l, String s) {
            getTuyaHomeList();
            getMessageNew();
        }

        @Override
        public void onHomeRemoved(long l) {

        }

        @Override
        public void onSharedDeviceList(List<DeviceBean> list) {

        }

        @Override
        public void onSharedGroupList(List<GroupBean> list) {

        }

        @Override
        public void onServerConnectSuccess() {

        }
    }

    /**
     * Skipped when no access token is stored. On success the result is posted as a
     * GetMessageNewEvent, and errors are dropped.
     */
    public static void getMessageNew() {
        if (TextUtils.isEmpty(Sp.getAccessToken())) {
            return;
        }
        TuyaMessageApi.requestMessageNew(new LifecycleTuyaDataCallback<>(null, new ITuyaDataCallback<MessageHasNew>() {
            @Override
            public void onSuccess(MessageHasNew mhn) {
                EventBusUtil.post(new GetMessageNewEvent(mhn));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        }));
    }

}
