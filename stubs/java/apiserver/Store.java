// Stand-in backend's in-memory store: the data file's tables plus everything the calls add.
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static apiserver.ApiServer.fail;

/**
 * Tables are lists of JSON objects keyed by name, loaded from the data file; the object "settings"
 * holds the dictionaries, the app version and the texts. Records that the other side of the business
 * (platform, merchant, courier, reviewer) moves on carry a "stage" and the time it began ("since");
 * {@link #advance} takes those steps once {@code apiserver.stepSeconds} (default 5) have passed.
 */
public class Store {
    /** Payments answer unpaid; only test code sets this to true. */
    public static volatile boolean paidForTests;


    public final Map<String, List<JSONObject>> tables = new HashMap<>();
    public final JSONObject settings;
    public final Map<String, Long> tokens = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Set<String> qiniuTokens = new HashSet<>();
    /** WeChat access tokens issued by the OAuth exchange, to their openId. */
    public final Map<String, String> wechat = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** Run before each call, to take the other side's steps that are due. */
    public final List<Runnable> tickers = new ArrayList<>();
    private long nextId = 100000;
    private final Random random = new Random();

    public Store(JSONObject data) {
        JSONObject s = data.getJSONObject("settings");
        settings = s == null ? new JSONObject() : s;
        data.forEach((k, v) -> {
            if (v instanceof JSONArray) tables.put(k, ((JSONArray) v).toJavaList(JSONObject.class));
        });
    }

    /** Reads {@code apiserver.data}, else apiserver/data.json from the class path, else stubs/resources/apiserver/data.json. */
    public static Store load() throws IOException {
        String file = System.getProperty("apiserver.data");
        Path local = Paths.get("stubs/resources/apiserver/data.json");
        if (file == null && Store.class.getResource("data.json") == null) file = local.toString();
        try (InputStream in = file != null ? Files.newInputStream(Paths.get(file)) : Store.class.getResourceAsStream("data.json")) {
            return new Store(JSON.parseObject(new String(in.readAllBytes(), "UTF-8")));
        }
    }

    public static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** A shallow copy (fastjson's JSONObject(Map) wraps the map instead of copying it). */
    public static JSONObject copy(JSONObject o) {
        return new JSONObject(new java.util.LinkedHashMap<>(o));
    }

    public long nextId() {
        return nextId++;
    }

    public List<JSONObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public List<JSONObject> where(String table, Predicate<JSONObject> p) {
        return rows(table).stream().filter(p).collect(Collectors.toList());
    }

    public JSONObject first(String table, Predicate<JSONObject> p) {
        return rows(table).stream().filter(p).findFirst().orElse(null);
    }

    public JSONObject byId(String table, long id) {
        return first(table, o -> o.getLongValue("id") == id);
    }

    /** The record of table with this id, failing with "what不存在" when absent or (with owner) not the user's. */
    public JSONObject get(String table, long id, JSONObject owner, String what) {
        JSONObject o = byId(table, id);
        if (o == null || owner != null && o.getLongValue("customerId") != owner.getLongValue("id")) throw fail(what + "不存在");
        return o;
    }

    public List<JSONObject> mine(String table, JSONObject user) {
        return where(table, o -> o.getLongValue("customerId") == user.getLongValue("id"));
    }

    public JSONObject insert(String table, JSONObject o) {
        o.put("id", nextId());
        if (!o.containsKey("createTime")) o.put("createTime", now());
        rows(table).add(o);
        return o;
    }

    public static String now() {
        return time(System.currentTimeMillis());
    }

    public static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    public static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Whether o has a non-empty value under k. */
    public static boolean has(JSONObject o, String k) {
        return o.get(k) != null && !o.getString(k).isEmpty();
    }

    public static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** One page of list as {records, total}, from pageNo/pageSize or current/size (1-based). */
    public static JSONObject page(List<?> list, ApiServer.Req r) {
        int no = Math.max(1, r.i(r.p.containsKey("pageNo") ? "pageNo" : "current"));
        int size = r.i(r.p.containsKey("pageSize") ? "pageSize" : "size");
        if (size <= 0) size = 20;
        int from = Math.min(list.size(), (no - 1) * size);
        return obj("records", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))), "total", list.size(), "current", no, "size", size);
    }

    public static <T> List<T> sorted(List<T> list, Comparator<T> c) {
        list.sort(c);
        return list;
    }

    public static Comparator<JSONObject> newest() {
        return Comparator.comparingLong((JSONObject o) -> o.getLongValue("id")).reversed();
    }

    /** A setting from the data file's "settings" object (dictionaries under "dict"). */
    public String text(String key) {
        return settings.getString(key);
    }

    // ---- users, tokens, codes

    public JSONObject userByPhone(String phone) {
        return first("users", u -> u.getString("mobilePhone").equals(phone));
    }

    public JSONObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    /** A new session token; the user's earlier ones stop working (logged in elsewhere). */
    public String login(JSONObject user) {
        tokens.values().removeIf(id -> id == user.getLongValue("id"));
        String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
        tokens.put(token, user.getLongValue("id"));
        return token;
    }

    /** Issues an SMS code (setting {@code apiserver.smsCode}, else random) for phone and purpose and logs it. */
    public void sendCode(String phone, String purpose) {
        String code = System.getProperty("apiserver.smsCode", String.format("%06d", random.nextInt(1000000)));
        smsCodes.put(purpose + phone, code);
        System.out.println("[apiserver] SMS code for " + phone + " (" + purpose + "): " + code);
    }

    /** The last code sent to phone for purpose, or null. */
    public String smsCode(String phone, String purpose) {
        return smsCodes.get(purpose + phone);
    }

    /** Consumes the code, failing when it is not the one last sent. */
    public void checkCode(String phone, String purpose, String code) {
        if (code == null || !code.equals(smsCodes.get(purpose + phone))) throw fail("验证码错误");
        smsCodes.remove(purpose + phone);
    }

    public JSONObject newUser(String phone, String password) {
        long account = nextId();
        JSONObject u = insert("users", obj("mobilePhone", phone, "password", password, "name", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                "avatar", "", "gender", "", "birthday", "", "type", "1", "accountId", account, "inviteCode", Long.toString(account, 36).toUpperCase(),
                "parentAccountId", 0L, "vipAccount", false));
        u.put("nickname", u.getString("name"));
        for (JSONObject m : rows("welcomeMessages")) notify(u, m.getString("title"), m.getString("content"), m.getIntValue("type"));
        return u;
    }

    public JSONObject account(long accountId) {
        return first("users", u -> u.getLongValue("accountId") == accountId);
    }

    /** Puts an unread message into the user's inbox. */
    public void notify(JSONObject user, String title, String content, int type) {
        insert("messages", obj("customerId", user.getLongValue("id"), "receiver", user.getLongValue("id"), "author", 0, "type", type, "isRead", 1,
                "title", title, "description", content, "content", content, "releaseTime", now(), "state", 0, "userType", 1));
    }

    /** Share text carrying payload Base64-encoded between the separators of the share rule. */
    public String shareText(String template, String payload, Object... vars) {
        String s = text(template).replace("{token}", b64(payload)).replace("{url}", text("downloadUrl"));
        for (int i = 0; i < vars.length; i += 2) s = s.replace("{" + vars[i] + "}", String.valueOf(vars[i + 1]));
        return s;
    }

    // ---- the other side's steps

    public static long step() {
        return (long) (Double.parseDouble(System.getProperty("apiserver.stepSeconds", "5")) * 1000);
    }

    /** Sets rec's stage now, running enter first. */
    public static void move(JSONObject rec, String stage, BiConsumer<JSONObject, String> enter) {
        enter.accept(rec, stage);
        rec.put("stage", stage);
        rec.put("since", System.currentTimeMillis());
    }

    /** Takes the steps next names (null = the user's turn) whose delay has passed since the stage began. */
    public static void advance(JSONObject rec, Function<JSONObject, String> next, BiConsumer<JSONObject, String> enter) {
        String n;
        while ((n = next.apply(rec)) != null && System.currentTimeMillis() - rec.getLongValue("since") >= step()) {
            long since = rec.getLongValue("since") + step();
            enter.accept(rec, n);
            rec.put("stage", n);
            rec.put("since", since);
        }
    }

    public void tick() {
        for (Runnable r : tickers) r.run();
    }
}
