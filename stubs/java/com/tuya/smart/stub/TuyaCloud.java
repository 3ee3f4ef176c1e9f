// Stand-in for the Tuya cloud: accounts, homes, rooms, members, shares, messages and devices kept in memory for the run.
package com.tuya.smart.stub;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.optimus.lock.api.bean.UnlockRelation;
import com.tuya.smart.optimus.lock.api.bean.WifiLockUser;
import com.tuya.smart.sdk.api.IDeviceListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.TimerTask;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.tuya.smart.sdk.bean.message.MessageType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BiConsumer;

/**
 * The state behind every SDK call. Answers reach the callers on the main looper, later, as from a
 * network. Member status: 1 invited, 2 joined; role: 0 member, 1 administrator, 2 owner.
 */
public final class TuyaCloud {
    /** The one cloud of the run; {@link #reset()} starts an empty one. */
    public static TuyaCloud cloud = new TuyaCloud();

    /** Product id of the device waiting in pairing mode near the phone (setting tuya.pairing.pid); null: none. */
    public String pairingPid = System.getProperty("tuya.pairing.pid");
    /** Sub-device that an alarm host in learning mode finds, as "category,type,name" (setting tuya.pairing.subdevice). */
    public String pairingSubDevice = System.getProperty("tuya.pairing.subdevice");

    long lastId = 1000;
    User user;
    String userKey;
    final Map<String, Account> accounts = new HashMap<>();
    final Map<Long, Home> homes = new LinkedHashMap<>();
    final Map<Long, MemberBean> members = new LinkedHashMap<>();
    final Map<Long, Room> rooms = new HashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<Long, Share> shares = new LinkedHashMap<>();
    final List<Msg> messages = new ArrayList<>();
    final Map<String, Object[]> tokens = new HashMap<>();
    final Map<Long, List<SceneBean>> scenes = new HashMap<>();
    final Map<String, Map<Object, IDeviceListener>> listeners = new HashMap<>();
    final List<ITuyaHomeChangeListener> homeListeners = new ArrayList<>();

    public static void reset() {
        cloud = new TuyaCloud();
    }

    static final class Account {
        User user;
        String password;
    }

    static final class Home {
        long id;
        String name;
        String geoName;
        double lon;
        double lat;
        final List<Long> rooms = new ArrayList<>();
        final List<String> devs = new ArrayList<>();
    }

    static final class Room {
        long id;
        long homeId;
        String name;
        final List<String> devs = new ArrayList<>();
    }

    /** Devices of one owner shared with one account (the key of the target). */
    static final class Share {
        long id;
        String owner;
        String target;
        final Set<String> devIds = new LinkedHashSet<>();
    }

    static final class Msg {
        String to;
        boolean read;
        final MessageBean bean = new MessageBean();
    }

    /** One device as the cloud knows it; its bean is the live instance that the SDK hands out. */
    static final class Device {
        final DeviceBean bean = new DeviceBean();
        Product product;
        long homeId;
        /** Every reported data point: {time in ms, dp id, value}. */
        final List<Object[]> history = new ArrayList<>();
        final Map<String, TimerTask> timers = new LinkedHashMap<>();
        /** Lock: unlock methods by lock user id (a home member's id, or an own user's id). */
        final Map<String, List<UnlockRelation>> unlocks = new LinkedHashMap<>();
        /** Lock: users that are no home members. */
        final Map<String, WifiLockUser> lockUsers = new LinkedHashMap<>();
        /** Alarm host: sub-device records (category, no, type, work mode, link, status, battery, name length, name) by category and no. */
        final Map<Integer, byte[]> subDevices = new TreeMap<>();
        /** Properties that the app saved on the device. */
        final Map<String, String> properties = new LinkedHashMap<>();
        boolean upgrading;
        int countdownRun;
    }

    /** A product: its data points as {id, code, type, range, initial value}. */
    static final class Product {
        final String pid;
        final String name;
        final String category;
        final String firmware;
        final Map<String, String[]> dps = new LinkedHashMap<>();

        Product(String pid, String name, String category, String firmware, String... specs) {
            this.pid = pid;
            this.name = name;
            this.category = category;
            this.firmware = firmware;
            for (String s : specs) {
                String[] dp = Arrays.copyOf(s.split(":", -1), 5);
                dps.put(dp[0], dp);
            }
        }

        ProductBean bean() {
            ProductBean b = new ProductBean();
            b.id = pid;
            b.category = category;
            b.schemaInfo = new ProductBean.SchemaInfo();
            b.schemaInfo.schemaMap = schema();
            return b;
        }

        /** The data points as the SDK describes them, by id. */
        Map<String, SchemaBean> schema() {
            Map<String, SchemaBean> m = new LinkedHashMap<>();
            for (String[] dp : dps.values()) {
                SchemaBean b = new SchemaBean();
                b.id = dp[0];
                b.code = dp[1];
                b.name = dp[1];
                b.mode = "rw";
                b.type = "raw".equals(dp[2]) ? "raw" : "obj";
                b.schemaType = dp[2];
                Map<String, Object> prop = new LinkedHashMap<>();
                prop.put("type", dp[2]);
                if ("enum".equals(dp[2])) prop.put("range", dp[3].split("\\|"));
                if ("value".equals(dp[2])) {
                    prop.put("min", Integer.parseInt(dp[3].split("-")[0]));
                    prop.put("max", Integer.parseInt(dp[3].split("-")[1]));
                }
                b.property = JSON.toJSONString(prop);
                m.put(dp[0], b);
            }
            return m;
        }

        /** The data point by id or by code; null when the product has none. */
        String[] dp(String key) {
            String[] dp = dps.get(key);
            if (dp == null) {
                for (String[] d : dps.values()) {
                    if (d[1].equals(key)) return d;
                }
            }
            return dp;
        }
    }

    /** The products that the app names: sockets, lights, the Wi-Fi locks, the alarm hosts and the aroma diffuser. */
    static final Map<String, Product> PRODUCTS = new LinkedHashMap<>();

    static {
        String[] lock = {"1:unlock_fingerprint:value:0-999", "2:unlock_password:value:0-999", "3:unlock_temporary:value:0-999",
                "4:unlock_dynamic:value:0-999", "5:unlock_card:value:0-999", "6:unlock_face:value:0-999",
                "8:alarm_lock:enum:wrong_finger|wrong_password|wrong_card|low_battery", "9:unlock_request:value:0-90",
                "10:reply_unlock_request:bool", "11:battery_state:enum:high|medium|low|poweroff:high",
                "15:unlock_app:value:0-2147483647", "19:doorbell:bool"};
        String[] alarm = {"1:master_mode:enum:disarmed|arm|home|sos:disarmed", "2:delay_set:value:0-300:0",
                "3:alarm_time:value:1-60:1", "4:switch_alarm_sound:bool::true", "6:switch_alarm_light:bool::true",
                "25:muffling:bool::false", "27:switch_alarm_propel:bool::true", "28:alarm_delay_time:value:0-300:0",
                "29:switch_mode_dl_sound:bool::false", "32:master_state:enum:normal|alarm:normal", "38:sub_admin:raw",
                "40:master_language:enum:chinese_simplified|chinese_traditional|english|french|italian|german|spanish|portuguese|russian|japanese:chinese_simplified",
                "42:doorbell_ringtone:string"};
        add(new Product("scka0zanergxfn84", "Smart Socket", "cz", "1.0.1", "1:switch_1:bool::false"));
        add(new Product("pbJV643x6ABW3IaH", "Smart Light", "dj", "1.0.1", "1:switch_led:bool::false"));
        add(new Product("capra18mtvkoakuk", "Wi-Fi Door Lock A", "ms", "1.0.1", lock));
        add(new Product("zvqaaxjauego6zaa", "Wi-Fi Door Lock B", "ms", "1.0.1", lock));
        add(new Product("muz5zox9kmtm42xk", "Wi-Fi Door Lock C", "ms", "1.0.1", lock));
        add(new Product("nz8rszuublreyoqr", "Alarm Host T11", "mal", "1.0.1", alarm));
        add(new Product("gfwod5n8amjhfprl", "Alarm Host T0", "mal", "1.0.1", alarm));
        add(new Product("jhScexmS2WhfeOnt", "Aroma Diffuser", "xxj", "1.0.1", "1:switch_spray:bool::false",
                "2:mode:enum:large|middle|small:large", "3:countdown:enum:cancel|1|3|6:cancel", "4:countdown_left:value:0-360:0",
                "5:switch_led:bool::false", "6:work_mode:enum:white|colour|colourful1:white",
                "8:colour_data:string::ff000000006464", "10:switch:bool::false"));
    }

    static void add(Product p) {
        PRODUCTS.put(p.pid, p);
    }

    /** The value as the data point takes it, or null when it does not fit the point's type and range. */
    static Object fit(String[] dp, Object v) {
        switch (dp[2]) {
            case "bool":
                return v instanceof Boolean ? v : null;
            case "value":
                if (!(v instanceof Number) || ((Number) v).doubleValue() != ((Number) v).longValue()) return null;
                long n = ((Number) v).longValue();
                String[] r = dp[3].split("-");
                return n >= Long.parseLong(r[0]) && n <= Long.parseLong(r[1]) ? (int) n : null;
            case "enum":
                return Arrays.asList(dp[3].split("\\|")).contains(v) ? v : null;
            case "raw":
                return v instanceof String && ((String) v).matches("([0-9A-Fa-f]{2})+") ? v : null;
            default:
                return v instanceof String ? v : null;
        }
    }

    /** The data points (by id or code) keyed by id when the device's product takes them all; otherwise posts an error. */
    static Map<String, Object> dps(Device d, Map<String, Object> in, BiConsumer<String, String> err) {
        if (fail(in == null || in.isEmpty(), err, "PARAM_ILLEGAL", "No data points")) return null;
        Map<String, Object> byId = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : in.entrySet()) {
            String[] dp = d.product.dp(e.getKey());
            Object v = dp == null ? null : fit(dp, e.getValue());
            if (fail(v == null, err, "11001", "Data point " + e.getKey() + " does not take " + e.getValue())) return null;
            byId.put(dp[0], v);
        }
        return byId;
    }

    static void post(Runnable r) {
        post(r, 0);
    }

    static void post(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    /** Posts the error to err when bad holds, and returns bad. */
    static boolean fail(boolean bad, BiConsumer<String, String> err, String code, String msg) {
        if (bad) post(() -> err.accept(code, msg));
        return bad;
    }

    long nextId() {
        return ++lastId;
    }

    static String now(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    boolean noUser(BiConsumer<String, String> err) {
        return fail(user == null, err, "USER_SESSION_LOSS", "Session lost, please log in again");
    }

    /** The current user's membership of the home, or null. */
    MemberBean me(long homeId) {
        for (MemberBean m : members.values()) {
            if (m.homeId == homeId && m.account.equals(userKey)) return m;
        }
        return null;
    }

    /** The home when the current user has joined it (as an administrator when admin is asked); otherwise posts an error. */
    Home home(long homeId, boolean admin, BiConsumer<String, String> err) {
        if (noUser(err)) return null;
        Home h = homes.get(homeId);
        MemberBean m = h == null ? null : me(homeId);
        if (fail(m == null || m.memberStatus != 2, err, "HOME_NOT_EXIST", "The home does not exist")
                || fail(admin && !m.admin, err, "NO_PERMISSION", "Only administrators may do this")) return null;
        return h;
    }

    /** The device when the current user may command it (in a joined home or shared with the user); otherwise posts an error. */
    Device device(String devId, boolean admin, BiConsumer<String, String> err) {
        if (noUser(err)) return null;
        Device d = devices.get(devId);
        if (fail(d == null, err, "DEVICE_NOT_EXIST", "The device does not exist")) return null;
        MemberBean m = me(d.homeId);
        boolean joined = m != null && m.memberStatus == 2;
        if (!joined && !admin && sharedWithMe().contains(devId)) return d;
        return fail(!joined || admin && !m.admin, err, "NO_PERMISSION", "No permission for this device") ? null : d;
    }

    Set<String> sharedWithMe() {
        Set<String> ids = new LinkedHashSet<>();
        for (Share s : shares.values()) {
            if (s.target.equals(userKey)) ids.addAll(s.devIds);
        }
        return ids;
    }

    List<DeviceBean> beans(Iterable<String> devIds) {
        List<DeviceBean> list = new ArrayList<>();
        for (String id : devIds) list.add(devices.get(id).bean);
        return list;
    }

    /** The home as the current user sees it, with its rooms, devices and the devices shared with the user. */
    HomeBean homeBean(Home h) {
        MemberBean m = me(h.id);
        HomeBean b = new HomeBean();
        b.homeId = h.id;
        b.name = h.name;
        b.geoName = h.geoName;
        b.lon = h.lon;
        b.lat = h.lat;
        b.role = m.role;
        b.admin = m.admin;
        b.homeStatus = m.memberStatus;
        b.rooms = new ArrayList<>();
        for (long r : h.rooms) b.rooms.add(roomBean(rooms.get(r)));
        b.deviceList = beans(h.devs);
        b.sharedDeviceList = beans(sharedWithMe());
        for (DeviceBean d : b.deviceList) d.isShare = false;
        for (DeviceBean d : b.sharedDeviceList) d.isShare = true;
        return b;
    }

    RoomBean roomBean(Room r) {
        RoomBean b = new RoomBean();
        b.roomId = r.id;
        b.name = r.name;
        b.displayOrder = homes.get(r.homeId).rooms.indexOf(r.id);
        b.deviceList = beans(r.devs);
        return b;
    }

    /** A copy of the member with the account's current uid and avatar. */
    MemberBean memberBean(MemberBean m) {
        MemberBean b = new MemberBean();
        Account a = accounts.get(m.account);
        b.memberId = m.memberId;
        b.homeId = m.homeId;
        b.account = m.account;
        b.nickName = m.nickName;
        b.admin = m.admin;
        b.role = m.role;
        b.memberStatus = m.memberStatus;
        b.uid = a == null ? "" : a.user.uid;
        b.headPic = a == null ? "" : a.user.headPic;
        return b;
    }

    MemberBean addMember(long homeId, String account, String nickName, boolean admin, int role, int status) {
        MemberBean m = new MemberBean();
        m.memberId = nextId();
        m.homeId = homeId;
        m.account = account;
        m.nickName = nickName;
        m.admin = admin;
        m.role = role;
        m.memberStatus = status;
        members.put(m.memberId, m);
        return m;
    }

    /** A message to the account, newest first; title and text as the cloud words them for a Chinese user. */
    void message(String to, MessageType type, String title, String text) {
        Msg m = new Msg();
        m.to = to;
        m.bean.id = String.valueOf(nextId());
        m.bean.msgType = type;
        m.bean.msgTypeContent = title;
        m.bean.msgContent = text;
        m.bean.dateTime = now("yyyy-MM-dd HH:mm", System.currentTimeMillis());
        messages.add(0, m);
    }

    void homeChanged(long homeId, boolean added, boolean removed) {
        for (ITuyaHomeChangeListener l : new ArrayList<>(homeListeners)) {
            post(() -> {
                if (added) l.onHomeAdded(homeId);
                else if (removed) l.onHomeRemoved(homeId);
                else l.onHomeInfoChanged(homeId);
            });
        }
    }

    /** A new device of the product, bound to the home, with the product's initial data points. */
    Device addDevice(long homeId, Product p) {
        Device d = new Device();
        d.product = p;
        d.homeId = homeId;
        DeviceBean b = d.bean;
        b.devId = "vdev" + nextId();
        b.uuid = b.devId;
        b.name = p.name;
        b.productId = p.pid;
        b.category = p.category;
        b.productBean = p.bean();
        b.iconUrl = "";
        b.localKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        b.verSw = "1.0.0";
        b.isOnline = true;
        b.isShare = false;
        b.dps = new HashMap<>();
        for (String[] dp : p.dps.values()) {
            if (dp[4] != null) {
                b.dps.put(dp[0], "bool".equals(dp[2]) ? Boolean.valueOf(dp[4]) : "value".equals(dp[2]) ? (Object) Integer.valueOf(dp[4]) : dp[4]);
            }
        }
        Home h = homes.get(homeId);
        b.homeDisplayOrder = h.devs.size();
        h.devs.add(b.devId);
        devices.put(b.devId, d);
        return d;
    }

    /** Unbinds the device: it leaves its home, rooms, shares and scenes, and its listeners hear onRemoved. */
    void removeDevice(String devId) {
        Device d = devices.remove(devId);
        homes.get(d.homeId).devs.remove(devId);
        for (Room r : rooms.values()) r.devs.remove(devId);
        for (Share s : shares.values()) s.devIds.remove(devId);
        for (IDeviceListener l : listeners(devId)) post(() -> l.onRemoved(devId));
    }

    Set<IDeviceListener> listeners(String devId) {
        Map<Object, IDeviceListener> m = listeners.get(devId);
        return m == null ? new LinkedHashSet<>() : new LinkedHashSet<>(m.values());
    }

    /**
     * What the device sends up: data points keyed by id (points that the product lacks, or values
     * that do not fit, are dropped). The cloud logs them and raises alarm messages; the SDK then
     * stores them in the live bean and tells the device listeners, keyed by code.
     */
    public void report(String devId, Map<String, Object> dps) {
        Device d = devices.get(devId);
        if (d == null) return;
        Map<String, Object> byId = new LinkedHashMap<>();
        Map<String, Object> byCode = new LinkedHashMap<>();
        long time = System.currentTimeMillis();
        for (Map.Entry<String, Object> e : dps.entrySet()) {
            String[] dp = d.product.dp(e.getKey());
            Object v = dp == null ? null : fit(dp, e.getValue());
            if (v == null) continue;
            byId.put(dp[0], v);
            byCode.put(dp[1], v);
            d.history.add(new Object[]{time, dp[0], v});
            alarm(d, dp[1], v);
        }
        if (byId.isEmpty()) return;
        post(() -> {
            d.bean.dps.putAll(byId);
            for (IDeviceListener l : listeners(devId)) l.onDpUpdate(devId, byCode);
        });
    }

    /** Alarm reports go to every member of the device's home as an alarm message. */
    void alarm(Device d, String code, Object v) {
        if ("master_state".equals(code) && "alarm".equals(v) || "alarm_lock".equals(code)
                || "doorbell".equals(code) && Boolean.TRUE.equals(v) || "unlock_request".equals(code) && (Integer) v > 0) {
            for (MemberBean m : members.values()) {
                if (m.homeId == d.homeId && m.memberStatus == 2) {
                    message(m.account, MessageType.MSG_REPORT, d.bean.name, code + ": " + v);
                }
            }
        }
    }
}
