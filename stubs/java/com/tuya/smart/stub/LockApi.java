// Stand-in for the Tuya cloud's Wi-Fi lock API: lock users, records from the lock's reports, dynamic passwords, upload signs.
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.optimus.lock.api.bean.UnlockRelation;
import com.tuya.smart.optimus.lock.api.bean.WifiLockUser;
import com.tuya.smart.sdk.optimus.lock.bean.AddUserResultBean;
import com.tuya.smart.sdk.optimus.lock.bean.DynamicPasswordBean;
import com.tuya.smart.sdk.optimus.lock.bean.StorageSign3;
import com.tuya.smart.sdk.optimus.lock.bean.WifiLockUserResultBean;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static com.tuya.smart.stub.TuyaCloud.cloud;

/**
 * A lock's users are the members of its home (the member id as user id) and its own users; each holds
 * unlock methods, sent as "dpId-number".
 */
final class LockApi {
    /** Dynamic passwords change every five minutes. */
    static final long PASSWORD_PERIOD_MS = 300_000;

    private LockApi() {
    }

    static void register(Map<String, Function<Map<String, Object>, Object>> apis) {
        apis.put("tuya.m.scale.history.door.user.list", p -> {
            TuyaCloud.Device d = lock(p.get("devId"), false);
            WifiLockUserResultBean r = new WifiLockUserResultBean();
            r.familyMember = new ArrayList<>();
            r.nonFamilyMember = new ArrayList<>();
            for (MemberBean m : cloud.members.values()) {
                if (m.homeId != d.homeId || m.memberStatus != 2) continue;
                WifiLockUserResultBean.FamilyMemberBean f = new WifiLockUserResultBean.FamilyMemberBean();
                f.devId = d.bean.devId;
                f.gid = String.valueOf(d.homeId);
                f.userId = f.familyUserId = String.valueOf(m.memberId);
                f.userName = m.nickName;
                f.userAccount = m.account;
                f.admin = m.admin;
                f.unlockIds = ids(d, f.userId);
                r.familyMember.add(f);
            }
            for (WifiLockUser u : d.lockUsers.values()) {
                WifiLockUserResultBean.NonFamilyMemberBean n = new WifiLockUserResultBean.NonFamilyMemberBean();
                n.devId = u.devId;
                n.ownerId = u.ownerId;
                n.userId = u.userId;
                n.userName = u.userName;
                n.contact = u.contact;
                n.avatar = u.avatarUrl;
                n.userType = 2;
                n.unlockIds = ids(d, u.userId);
                r.nonFamilyMember.add(n);
            }
            return r;
        });
        apis.put("tuya.m.scale.history.user.add", p -> {
            JSONObject q = JSON.parseObject(String.valueOf(p.get("query")));
            TuyaCloud.Device d = lock(q.get("devId"), true);
            String name = name(q.getString("userName"));
            WifiLockUser u = new WifiLockUser();
            u.userId = String.valueOf(cloud.nextId());
            d.unlocks.put(u.userId, relations(d, u.userId, q.getJSONArray("unlockIds")));
            u.devId = d.bean.devId;
            u.ownerId = String.valueOf(d.homeId);
            u.userName = name;
            u.contact = "";
            u.avatarUrl = q.getString("avatar") == null ? "" : q.getString("avatar");
            u.userType = 2;
            d.lockUsers.put(u.userId, u);
            AddUserResultBean r = new AddUserResultBean();
            r.userId = u.userId;
            return r;
        });
        // An empty name or avatar keeps the old one; home members keep their member name.
        apis.put("tuya.m.scale.history.user.update", p -> {
            JSONObject q = JSON.parseObject(String.valueOf(p.get("query")));
            TuyaCloud.Device d = lock(q.get("devId"), true);
            String userId = q.getString("userId");
            WifiLockUser u = user(d, userId);
            boolean all = !q.getBooleanValue("updateUnlockOnly");
            String name = all && q.getString("userName") != null ? name(q.getString("userName")) : null;
            List<UnlockRelation> relations = relations(d, userId, q.getJSONArray("unlockIds"));
            if (u != null && name != null) u.userName = name;
            if (u != null && all && q.getString("avatar") != null && !q.getString("avatar").isEmpty()) u.avatarUrl = q.getString("avatar");
            d.unlocks.put(userId, relations);
            return true;
        });
        // An own user goes; a home member only loses its unlock methods.
        apis.put("m.smart.scale.history.user.delete", p -> {
            TuyaCloud.Device d = lock(p.get("devId"), true);
            String userId = String.valueOf(p.get("userId"));
            user(d, userId);
            d.lockUsers.remove(userId);
            d.unlocks.remove(userId);
            return true;
        });
        apis.put("m.smart.scale.history.get.list", LockApi::records);
        apis.put("tuya.m.scale.history.get.hijacking", LockApi::records);
        // Eight digits from an HMAC of the current five-minute period, keyed by the lock's local key; the lock computes the same.
        apis.put("tuya.m.device.lock.dynapwd.get", p -> {
            TuyaCloud.Device d = lock(p.get("devId"), true);
            try {
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(d.bean.localKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
                byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / PASSWORD_PERIOD_MS).array());
                int o = h[h.length - 1] & 0x0F;
                int bin = (h[o] & 0x7F) << 24 | (h[o + 1] & 0xFF) << 16 | (h[o + 2] & 0xFF) << 8 | h[o + 3] & 0xFF;
                DynamicPasswordBean r = new DynamicPasswordBean();
                r.dynamicPassword = String.format("%08d", bin % 100_000_000);
                return r;
            } catch (Exception e) {
                throw new CloudApi.Err("PASSWORD_FAILED", String.valueOf(e));
            }
        });
        // The file goes to the cloud's storage (CloudApi.storage); its key is the stored file's address.
        apis.put("tuya.m.storage.upload.sign", p -> {
            String name = UUID.randomUUID() + "-" + String.valueOf(p.get("uploadFileName")).replaceAll("[^\\w.-]", "_");
            StorageSign3 s = new StorageSign3();
            s.url = "http://" + CloudApi.STORAGE_HOST + "/" + name;
            s.headers = Collections.singletonMap("Content-Type", "image".equals(p.get("type")) ? "image/png" : "application/octet-stream");
            s.cloudKey = CloudApi.stored(name).toURI().toString();
            return s;
        });
    }

    /**
     * The lock's reports of the listed data point ids ("[1, 2]"), newest first, from offset. An unlock
     * is put down to the user holding that method and number (an app unlock to the member whose id
     * the lock sent); userId "0" when nobody holds it.
     */
    static Object records(Map<String, Object> p) {
        TuyaCloud.Device d = lock(p.get("devId"), false);
        List<String> ids = Arrays.asList(String.valueOf(p.get("dpIds")).replaceAll("[\\[\\] ]", "").split(","));
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = d.history.size() - 1; i >= 0; i--) {
            Object[] e = d.history.get(i);
            if (!ids.contains(e[1])) continue;
            String code = d.product.dps.get(e[1])[1];
            String holder = !code.startsWith("unlock_") || "unlock_request".equals(code) ? null
                    : "unlock_app".equals(code) ? String.valueOf(e[2]) : holder(d, code, (Integer) e[2]);
            MemberBean m = holder == null ? null : member(d, holder);
            WifiLockUser u = holder == null ? null : d.lockUsers.get(holder);
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("createTime", e[0]);
            b.put("dpData", Collections.singletonMap(e[1], String.valueOf(e[2])));
            b.put("userId", m != null || u != null ? holder : "0");
            b.put("userName", m != null ? m.nickName : u != null ? u.userName : "");
            all.add(b);
        }
        int from = Math.min(Math.max(((Number) p.get("offset")).intValue(), 0), all.size());
        return Collections.singletonMap("datas", new ArrayList<>(all.subList(from, Math.min(from + ((Number) p.get("limit")).intValue(), all.size()))));
    }

    /** The lock when the user may use it (as an administrator when admin is asked); otherwise the cloud's error. */
    static TuyaCloud.Device lock(Object devId, boolean admin) {
        TuyaCloud.Device d = cloud.device(String.valueOf(devId), admin, (code, msg) -> {
        });
        if (d == null) {
            throw cloud.devices.containsKey(String.valueOf(devId)) ? new CloudApi.Err("NO_PERMISSION", "No permission for this device")
                    : new CloudApi.Err("DEVICE_NOT_EXIST", "The device does not exist");
        }
        if (!"ms".equals(d.product.category)) throw new CloudApi.Err("NOT_A_LOCK", "The device is no lock");
        return d;
    }

    static String name(String name) {
        if (name == null || name.trim().isEmpty()) throw new CloudApi.Err("PARAM_ILLEGAL", "The name is empty");
        return name;
    }

    static MemberBean member(TuyaCloud.Device d, String userId) {
        for (MemberBean m : cloud.members.values()) {
            if (m.homeId == d.homeId && m.memberStatus == 2 && String.valueOf(m.memberId).equals(userId)) return m;
        }
        return null;
    }

    /** The own user of that id (null for a home member); the cloud's error when neither holds it. */
    static WifiLockUser user(TuyaCloud.Device d, String userId) {
        WifiLockUser u = d.lockUsers.get(userId);
        if (u == null && member(d, userId) == null) throw new CloudApi.Err("USER_NOT_EXIST", "No such lock user");
        return u;
    }

    /** The user's unlock methods as "dpId-number". */
    static List<String> ids(TuyaCloud.Device d, String userId) {
        List<String> ids = new ArrayList<>();
        for (UnlockRelation r : d.unlocks.getOrDefault(userId, Collections.emptyList())) ids.add(d.product.dp(r.unlockType)[0] + "-" + r.passwordNumber);
        return ids;
    }

    /** The methods ("dpId-number") when they are unlock data points of the lock, in range, and held by no other user. */
    static List<UnlockRelation> relations(TuyaCloud.Device d, String userId, List<Object> ids) {
        Set<String> taken = new HashSet<>();
        for (Map.Entry<String, List<UnlockRelation>> e : d.unlocks.entrySet()) {
            if (!e.getKey().equals(userId)) for (UnlockRelation r : e.getValue()) taken.add(r.unlockType + "-" + r.passwordNumber);
        }
        List<UnlockRelation> list = new ArrayList<>();
        for (Object id : ids == null ? Collections.emptyList() : ids) {
            String[] s = String.valueOf(id).split("-");
            String[] dp = d.product.dps.get(s[0]);
            UnlockRelation r = new UnlockRelation();
            r.unlockType = dp == null ? "" : dp[1];
            r.passwordNumber = s.length == 2 && s[1].matches("\\d{1,9}") ? Integer.parseInt(s[1]) : -1;
            if (!r.unlockType.startsWith("unlock_") || TuyaCloud.fit(dp, r.passwordNumber) == null) {
                throw new CloudApi.Err("PARAM_ILLEGAL", "Bad unlock method " + id);
            }
            if (!taken.add(r.unlockType + "-" + r.passwordNumber)) throw new CloudApi.Err("UNLOCK_TAKEN", "Unlock number " + r.passwordNumber + " is already used");
            list.add(r);
        }
        return list;
    }

    static String holder(TuyaCloud.Device d, String type, int number) {
        for (Map.Entry<String, List<UnlockRelation>> e : d.unlocks.entrySet()) {
            for (UnlockRelation r : e.getValue()) {
                if (r.unlockType.equals(type) && r.passwordNumber == number) return e.getKey();
            }
        }
        return null;
    }
}
