// Stand-in for the Tuya SDK's device sharing: devices of one account shared with another, kept in the cloud.
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.message.MessageType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static com.tuya.smart.stub.TuyaCloud.cloud;
import static com.tuya.smart.stub.TuyaCloud.fail;
import static com.tuya.smart.stub.TuyaCloud.post;

/**
 * Keeps device shares in the in-memory cloud, one share per owner and target account, which later
 * adds merge into. Each call checks the session and rights through the cloud and answers the
 * callback later on the main looper.
 */
public class ShareStub {
    /** The accounts the user shares the device with. */
    public void queryDevShareUserList(String devId, ITuyaResultCallback<List<SharedUserInfoBean>> callback) {
        if (cloud.device(devId, true, callback::onError) == null) return;
        List<SharedUserInfoBean> list = new ArrayList<>();
        for (TuyaCloud.Share s : cloud.shares.values()) {
            if (s.owner.equals(cloud.userKey) && s.devIds.contains(devId)) list.add(bean(s));
        }
        post(() -> callback.onSuccess(list));
    }

    /** Shares devices of the home with the account, which gets a notice. */
    public void addShareWithHomeId(long homeId, String countryCode, String account, List<String> devIds, ITuyaResultCallback<SharedUserInfoBean> callback) {
        TuyaCloud.Home h = cloud.home(homeId, true, callback::onError);
        String key = countryCode + "-" + account;
        if (h == null || fail(key.equals(cloud.userKey), callback::onError, "SHARE_SELF", "Devices cannot be shared with yourself")
                || fail(!h.devs.containsAll(devIds), callback::onError, "DEVICE_NOT_EXIST", "The device is not in this home")) return;
        TuyaCloud.Share share = null;
        for (TuyaCloud.Share s : cloud.shares.values()) {
            if (s.owner.equals(cloud.userKey) && s.target.equals(key)) share = s;
        }
        if (share == null) {
            share = new TuyaCloud.Share();
            share.id = cloud.nextId();
            share.owner = cloud.userKey;
            share.target = key;
            cloud.shares.put(share.id, share);
        }
        share.devIds.addAll(devIds);
        StringBuilder names = new StringBuilder();
        for (String id : devIds) names.append(names.length() > 0 ? ", " : "").append(cloud.devices.get(id).bean.name);
        cloud.message(key, MessageType.MSG_NOTIFY, "设备共享", cloud.user.nickName + " 向您共享了设备 " + names);
        SharedUserInfoBean bean = bean(share);
        post(() -> callback.onSuccess(bean));
    }

    /** Ends every share of the user with that account. */
    public void removeUserShare(long memberId, IResultCallback callback) {
        TuyaCloud.Share s = cloud.shares.get(memberId);
        if (cloud.noUser(callback::onError) || fail(s == null || !s.owner.equals(cloud.userKey), callback::onError, "SHARE_NOT_EXIST", "No such share")) return;
        cloud.shares.remove(memberId);
        post(callback::onSuccess);
    }

    /** The user gives back a device shared with it. */
    public void removeReceivedDevShare(String devId, IResultCallback callback) {
        if (cloud.noUser(callback::onError) || fail(!cloud.sharedWithMe().contains(devId), callback::onError, "SHARE_NOT_EXIST", "The device is not shared with you")) return;
        for (Iterator<TuyaCloud.Share> it = cloud.shares.values().iterator(); it.hasNext(); ) {
            TuyaCloud.Share s = it.next();
            if (s.target.equals(cloud.userKey) && s.devIds.remove(devId) && s.devIds.isEmpty()) it.remove();
        }
        post(callback::onSuccess);
    }

    /** The account shared with: userName is its phone number or email. */
    static SharedUserInfoBean bean(TuyaCloud.Share s) {
        SharedUserInfoBean b = new SharedUserInfoBean();
        b.memberId = s.id;
        b.userName = s.target.substring(s.target.indexOf('-') + 1);
        return b;
    }
}
