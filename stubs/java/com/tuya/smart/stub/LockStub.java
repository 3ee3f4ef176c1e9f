// Stand-in for the Tuya SDK's Wi-Fi lock manager and lock handles: lock users and records kept in the cloud.
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.lock.api.ITuyaLockManager;
import com.tuya.smart.optimus.lock.api.ITuyaWifiLock;
import com.tuya.smart.optimus.lock.api.bean.Record;
import com.tuya.smart.optimus.lock.api.bean.UnlockRelation;
import com.tuya.smart.optimus.lock.api.bean.WifiLockUser;
import com.tuya.smart.sdk.api.IResultCallback;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static com.tuya.smart.stub.TuyaCloud.cloud;
import static com.tuya.smart.stub.TuyaCloud.fail;
import static com.tuya.smart.stub.TuyaCloud.post;

public class LockStub implements ITuyaLockManager {
    @Override
    public ITuyaWifiLock getWifiLock(String devId) {
        return new WifiLock(devId);
    }

    /**
     * One Wi-Fi lock. Its users are the members of its home (userType 1, userId the member id) and
     * its own users (userType 2); each holds unlock methods, a type and a number on the lock.
     */
    static final class WifiLock implements ITuyaWifiLock {
        /** Dynamic passwords change every five minutes. */
        static final long PASSWORD_PERIOD_MS = 300_000;
        final String devId;

        WifiLock(String devId) {
            this.devId = devId;
        }

        TuyaCloud.Device lock(boolean admin, BiConsumer<String, String> err) {
            TuyaCloud.Device d = cloud.device(devId, admin, err);
            return d == null || fail(!"ms".equals(d.product.category), err, "NOT_A_LOCK", "The device is no lock") ? null : d;
        }

        static MemberBean member(TuyaCloud.Device d, String userId) {
            for (MemberBean m : cloud.members.values()) {
                if (m.homeId == d.homeId && m.memberStatus == 2 && String.valueOf(m.memberId).equals(userId)) return m;
            }
            return null;
        }

        @Override
        public void getLockUsers(ITuyaResultCallback<List<WifiLockUser>> callback) {
            TuyaCloud.Device d = lock(false, callback::onError);
            if (d == null) return;
            List<WifiLockUser> list = new ArrayList<>();
            for (MemberBean m : cloud.members.values()) {
                if (m.homeId != d.homeId || m.memberStatus != 2) continue;
                WifiLockUser u = new WifiLockUser();
                u.userId = String.valueOf(m.memberId);
                u.userName = m.nickName;
                u.contact = m.account;
                u.avatarUrl = cloud.memberBean(m).headPic;
                u.userType = 1;
                list.add(u);
            }
            list.addAll(d.lockUsers.values());
            for (int i = 0; i < list.size(); i++) {
                WifiLockUser u = JSON.parseObject(JSON.toJSONString(list.get(i)), WifiLockUser.class);
                u.unlockRelations = copy(d.unlocks.get(u.userId));
                list.set(i, u);
            }
            post(() -> callback.onSuccess(list));
        }

        @Override
        public void addLockUser(String userName, File avatarFile, List<UnlockRelation> unlockRelations, ITuyaResultCallback<String> callback) {
            TuyaCloud.Device d = lock(true, callback::onError);
            if (d == null || HomeStub.blank(userName, callback::onError) || !free(d, null, unlockRelations, callback::onError)) return;
            WifiLockUser u = new WifiLockUser();
            u.userId = String.valueOf(cloud.nextId());
            u.userName = userName;
            u.contact = "";
            u.avatarUrl = avatarFile != null && avatarFile.isFile() ? avatarFile.toURI().toString() : "";
            u.userType = 2;
            d.lockUsers.put(u.userId, u);
            d.unlocks.put(u.userId, copy(unlockRelations));
            post(() -> callback.onSuccess(u.userId));
        }

        /** A null name or avatar keeps the old one; home members keep their member name. */
        @Override
        public void updateLockUser(String userId, String userName, File avatarFile, List<UnlockRelation> unlockRelations, ITuyaResultCallback<Boolean> callback) {
            TuyaCloud.Device d = lock(true, callback::onError);
            WifiLockUser u = d == null ? null : d.lockUsers.get(userId);
            if (d == null || fail(u == null && member(d, userId) == null, callback::onError, "USER_NOT_EXIST", "No such lock user")
                    || userName != null && HomeStub.blank(userName, callback::onError) || !free(d, userId, unlockRelations, callback::onError)) return;
            if (u != null && userName != null) u.userName = userName;
            if (u != null && avatarFile != null && avatarFile.isFile()) u.avatarUrl = avatarFile.toURI().toString();
            d.unlocks.put(userId, copy(unlockRelations));
            post(() -> callback.onSuccess(true));
        }

        @Override
        public void updateFamilyUserUnlockMode(String userId, List<UnlockRelation> unlockRelations, ITuyaResultCallback<Boolean> callback) {
            TuyaCloud.Device d = lock(true, callback::onError);
            if (d == null || fail(member(d, userId) == null, callback::onError, "USER_NOT_EXIST", "No such home member")
                    || !free(d, userId, unlockRelations, callback::onError)) return;
            d.unlocks.put(userId, copy(unlockRelations));
            post(() -> callback.onSuccess(true));
        }

        /** An own user goes; a home member only loses its unlock methods. */
        @Override
        public void deleteLockUser(String userId, ITuyaResultCallback<Boolean> callback) {
            TuyaCloud.Device d = lock(true, callback::onError);
            if (d == null || fail(d.lockUsers.remove(userId) == null && member(d, userId) == null, callback::onError, "USER_NOT_EXIST", "No such lock user")) return;
            d.unlocks.remove(userId);
            post(() -> callback.onSuccess(true));
        }

        /**
         * The lock's reports of those data point codes, newest first. An unlock is put down to the
         * user holding that method and number (an app unlock to the member whose id the lock sent);
         * userId "0" when nobody holds it.
         */
        @Override
        public void getRecords(List<String> dpCodes, int offset, int limit, ITuyaResultCallback<Record> callback) {
            TuyaCloud.Device d = lock(false, callback::onError);
            if (d == null) return;
            List<Record.DataBean> all = new ArrayList<>();
            for (int i = d.history.size() - 1; i >= 0; i--) {
                Object[] e = d.history.get(i);
                String[] dp = d.product.dps.get(e[1]);
                if (!dpCodes.contains(dp[1])) continue;
                Record.DataBean b = new Record.DataBean();
                b.createTime = (Long) e[0];
                b.dpCodeMap = new HashMap<>(Collections.singletonMap(dp[1], e[2]));
                b.userId = "0";
                b.userName = "";
                if (dp[1].startsWith("unlock_") && !"unlock_request".equals(dp[1])) {
                    b.unlockRelation = relation(dp[1], (Integer) e[2]);
                    String holder = "unlock_app".equals(dp[1]) ? String.valueOf(e[2]) : holder(d, b.unlockRelation);
                    MemberBean m = holder == null ? null : member(d, holder);
                    WifiLockUser u = holder == null ? null : d.lockUsers.get(holder);
                    if (m != null || u != null) {
                        b.userId = holder;
                        b.userName = m != null ? m.nickName : u.userName;
                    }
                }
                all.add(b);
            }
            int from = Math.min(Math.max(offset, 0), all.size());
            Record r = new Record();
            r.datas = new ArrayList<>(all.subList(from, Math.min(from + limit, all.size())));
            post(() -> callback.onSuccess(r));
        }

        /** Answers the lock's unlock request; the lock opens when allowed. */
        @Override
        public void replyRemoteUnlock(boolean allow, ITuyaResultCallback<Boolean> callback) {
            if (lock(false, callback::onError) == null) return;
            new DeviceStub(devId).publishDps("{\"10\":" + allow + "}", new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    callback.onError(code, error);
                }

                @Override
                public void onSuccess() {
                    callback.onSuccess(true);
                }
            });
        }

        /** Eight digits from an HMAC of the current five-minute period, keyed by the lock's local key; the lock computes the same. */
        @Override
        public void getDynamicPassword(ITuyaResultCallback<String> callback) {
            TuyaCloud.Device d = lock(true, callback::onError);
            if (d == null) return;
            try {
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(d.bean.localKey.getBytes("UTF-8"), "HmacSHA1"));
                byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / PASSWORD_PERIOD_MS).array());
                int o = h[h.length - 1] & 0x0F;
                int bin = (h[o] & 0x7F) << 24 | (h[o + 1] & 0xFF) << 16 | (h[o + 2] & 0xFF) << 8 | h[o + 3] & 0xFF;
                String password = String.format("%08d", bin % 100_000_000);
                post(() -> callback.onSuccess(password));
            } catch (Exception e) {
                fail(true, callback::onError, "PASSWORD_FAILED", String.valueOf(e));
            }
        }

        /** True when the methods are unlock data points of the lock, in range, and held by no other user. */
        static boolean free(TuyaCloud.Device d, String userId, List<UnlockRelation> relations, BiConsumer<String, String> err) {
            Set<String> taken = new HashSet<>();
            for (String holder : d.unlocks.keySet()) {
                if (holder.equals(userId)) continue;
                for (UnlockRelation r : d.unlocks.get(holder)) taken.add(r.unlockType + "-" + r.passwordNumber);
            }
            for (UnlockRelation r : relations == null ? Collections.<UnlockRelation>emptyList() : relations) {
                String[] dp = d.product.dp(r.unlockType);
                if (fail(dp == null || !r.unlockType.startsWith("unlock_") || TuyaCloud.fit(dp, r.passwordNumber) == null, err,
                        "PARAM_ILLEGAL", "Bad unlock method " + r.unlockType + " " + r.passwordNumber)
                        || fail(!taken.add(r.unlockType + "-" + r.passwordNumber), err, "UNLOCK_TAKEN", "Unlock number " + r.passwordNumber + " is already used")) return false;
            }
            return true;
        }

        static String holder(TuyaCloud.Device d, UnlockRelation r) {
            for (String holder : d.unlocks.keySet()) {
                for (UnlockRelation x : d.unlocks.get(holder)) {
                    if (x.unlockType.equals(r.unlockType) && x.passwordNumber == r.passwordNumber) return holder;
                }
            }
            return null;
        }

        static UnlockRelation relation(String type, int number) {
            UnlockRelation r = new UnlockRelation();
            r.unlockType = type;
            r.passwordNumber = number;
            return r;
        }

        static List<UnlockRelation> copy(List<UnlockRelation> list) {
            List<UnlockRelation> c = new ArrayList<>();
            if (list != null) {
                for (UnlockRelation r : list) c.add(relation(r.unlockType, r.passwordNumber));
            }
            return c;
        }
    }
}
