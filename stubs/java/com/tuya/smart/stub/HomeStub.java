// Stand-in for the Tuya SDK's home manager, home and room handles: homes and rooms kept in the cloud.
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaGetRoomListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiConsumer;

import static com.tuya.smart.stub.TuyaCloud.cloud;
import static com.tuya.smart.stub.TuyaCloud.fail;
import static com.tuya.smart.stub.TuyaCloud.post;

public class HomeStub {
    /** The homes the user has joined or is invited to. */
    public void queryHomeList(ITuyaGetHomeListCallback callback) {
        if (cloud.noUser(callback::onError)) return;
        List<HomeBean> list = new ArrayList<>();
        for (TuyaCloud.Home h : cloud.homes.values()) {
            if (cloud.me(h.id) != null) list.add(cloud.homeBean(h));
        }
        post(() -> callback.onSuccess(list));
    }

    /** A new home owned by the user, with rooms of the given names. */
    public void createHome(String name, double lon, double lat, String geoName, List<String> rooms, ITuyaHomeResultCallback callback) {
        if (cloud.noUser(callback::onError) || blank(name, callback::onError)) return;
        TuyaCloud.Home h = new TuyaCloud.Home();
        h.id = cloud.nextId();
        h.name = name;
        h.lon = lon;
        h.lat = lat;
        h.geoName = geoName;
        cloud.homes.put(h.id, h);
        cloud.addMember(h.id, cloud.userKey, cloud.user.nickName, true, 2, 2);
        if (rooms != null) {
            for (String r : rooms) newRoom(h, r);
        }
        cloud.homeChanged(h.id, true, false);
        HomeBean bean = cloud.homeBean(h);
        post(() -> callback.onSuccess(bean));
    }

    public void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        if (!cloud.homeListeners.contains(listener)) cloud.homeListeners.add(listener);
    }

    static boolean blank(String name, BiConsumer<String, String> err) {
        return fail(name == null || name.trim().isEmpty(), err, "PARAM_ILLEGAL", "The name is empty");
    }

    static TuyaCloud.Room newRoom(TuyaCloud.Home h, String name) {
        TuyaCloud.Room r = new TuyaCloud.Room();
        r.id = cloud.nextId();
        r.homeId = h.id;
        r.name = name;
        cloud.rooms.put(r.id, r);
        h.rooms.add(r.id);
        return r;
    }

    /** Reorders ids by the wanted order; ids the order leaves out keep their turn at the end. */
    static <T> void reorder(List<T> ids, List<T> order) {
        List<T> rest = new ArrayList<>(ids);
        rest.removeAll(order);
        List<T> head = new ArrayList<>(order);
        head.retainAll(ids);
        ids.clear();
        ids.addAll(head);
        ids.addAll(rest);
    }

    /** One home of the user. */
    public static final class One implements ITuyaHome {
        final long homeId;

        public One(long homeId) {
            this.homeId = homeId;
        }

        @Override
        public void getHomeDetail(ITuyaHomeResultCallback callback) {
            TuyaCloud.Home h = cloud.home(homeId, false, callback::onError);
            if (h == null) return;
            HomeBean bean = cloud.homeBean(h);
            post(() -> callback.onSuccess(bean));
        }

        @Override
        public void updateHome(String name, double lon, double lat, String geoName, IResultCallback callback) {
            TuyaCloud.Home h = cloud.home(homeId, true, callback::onError);
            if (h == null || blank(name, callback::onError)) return;
            h.name = name;
            h.lon = lon;
            h.lat = lat;
            h.geoName = geoName;
            cloud.homeChanged(homeId, false, false);
            post(callback::onSuccess);
        }

        /** The owner dismisses the home: its devices are unbound and its rooms, members and scenes go. */
        @Override
        public void dismissHome(IResultCallback callback) {
            TuyaCloud.Home h = cloud.home(homeId, true, callback::onError);
            if (h == null || fail(cloud.me(homeId).role != 2, callback::onError, "NO_PERMISSION", "Only the owner may dismiss the home")) return;
            for (String devId : new ArrayList<>(h.devs)) cloud.removeDevice(devId);
            for (long r : h.rooms) cloud.rooms.remove(r);
            for (Iterator<MemberBean> it = cloud.members.values().iterator(); it.hasNext(); ) {
                if (it.next().homeId == homeId) it.remove();
            }
            cloud.scenes.remove(homeId);
            cloud.homes.remove(homeId);
            cloud.homeChanged(homeId, false, true);
            post(callback::onSuccess);
        }

        @Override
        public void sortDevInHome(String homeId, List<DeviceAndGroupInHomeBean> list, IResultCallback callback) {
            // This stub ignores the homeId argument and always sorts the home this handle was made
            // for, while the Tuya SDK sorts the home named by that argument.
            TuyaCloud.Home h = cloud.home(this.homeId, true, callback::onError);
            if (h == null) return;
            List<String> order = new ArrayList<>();
            for (DeviceAndGroupInHomeBean b : list) order.add(b.bizId);
            reorder(h.devs, order);
            for (int i = 0; i < h.devs.size(); i++) cloud.devices.get(h.devs.get(i)).bean.homeDisplayOrder = i;
            post(callback::onSuccess);
        }

        @Override
        public void queryRoomList(ITuyaGetRoomListCallback callback) {
            TuyaCloud.Home h = cloud.home(homeId, false, callback::onError);
            if (h == null) return;
            List<RoomBean> list = new ArrayList<>();
            for (long r : h.rooms) list.add(cloud.roomBean(cloud.rooms.get(r)));
            post(() -> callback.onSuccess(list));
        }

        @Override
        public void addRoom(String name, ITuyaRoomResultCallback callback) {
            TuyaCloud.Home h = cloud.home(homeId, true, callback::onError);
            if (h == null || blank(name, callback::onError)) return;
            RoomBean bean = cloud.roomBean(newRoom(h, name));
            post(() -> callback.onSuccess(bean));
        }

        @Override
        public void removeRoom(long roomId, IResultCallback callback) {
            TuyaCloud.Home h = cloud.home(homeId, true, callback::onError);
            if (h == null || fail(!h.rooms.remove(roomId), callback::onError, "ROOM_NOT_EXIST", "The room does not exist")) return;
            cloud.rooms.remove(roomId);
            post(callback::onSuccess);
        }

        @Override
        public void sortRoom(List<Long> idList, IResultCallback callback) {
            TuyaCloud.Home h = cloud.home(homeId, true, callback::onError);
            if (h == null) return;
            reorder(h.rooms, idList);
            post(callback::onSuccess);
        }

        @Override
        public void onDestroy() {
        }
    }

    /** One room; its devices belong to its home. */
    public static final class Room implements ITuyaRoom {
        final long roomId;

        public Room(long roomId) {
            this.roomId = roomId;
        }

        TuyaCloud.Room room(BiConsumer<String, String> err) {
            if (cloud.noUser(err)) return null;
            TuyaCloud.Room r = cloud.rooms.get(roomId);
            if (fail(r == null, err, "ROOM_NOT_EXIST", "The room does not exist")) return null;
            return cloud.home(r.homeId, true, err) == null ? null : r;
        }

        @Override
        public void updateRoom(String name, IResultCallback callback) {
            TuyaCloud.Room r = room(callback::onError);
            if (r == null || blank(name, callback::onError)) return;
            r.name = name;
            post(callback::onSuccess);
        }

        /** A device sits in one room at most, so it leaves its former room. */
        @Override
        public void addDevice(String devId, IResultCallback callback) {
            TuyaCloud.Room r = room(callback::onError);
            if (r == null || fail(!cloud.homes.get(r.homeId).devs.contains(devId), callback::onError, "DEVICE_NOT_EXIST", "The device is not in this home")) return;
            for (TuyaCloud.Room o : cloud.rooms.values()) o.devs.remove(devId);
            r.devs.add(devId);
            post(callback::onSuccess);
        }

        @Override
        public void removeDevice(String devId, IResultCallback callback) {
            TuyaCloud.Room r = room(callback::onError);
            if (r == null || fail(!r.devs.remove(devId), callback::onError, "DEVICE_NOT_EXIST", "The device is not in this room")) return;
            post(callback::onSuccess);
        }

        @Override
        public void sortDevInRoom(List<DeviceAndGroupInRoomBean> list, IResultCallback callback) {
            TuyaCloud.Room r = room(callback::onError);
            if (r == null) return;
            List<String> order = new ArrayList<>();
            for (DeviceAndGroupInRoomBean b : list) order.add(b.id);
            reorder(r.devs, order);
            post(callback::onSuccess);
        }
    }
}
