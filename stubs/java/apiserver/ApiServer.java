// Stand-in for the app's backend (and the Qiniu upload host): an in-memory HTTP server on com.sun.net.httpserver.
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes {@code /iot/<p>} and {@code /<p>} (repeated slashes merged, no redirect) to table-driven handlers
 * and answers with the envelope the app reads: {@code code} "0", {@code msg}, {@code data}; errors come
 * inside HTTP 200 with another code, and a missing or stale token on a login-only endpoint answers "403".
 */
public class ApiServer {

    /** One endpoint: returns the {@code data} of the envelope or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Req r);
    }

    /** An application-level error, sent inside HTTP 200 with its code. */
    public static class ApiError extends RuntimeException {
        public final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: query and body parameters as strings, uploaded files, and the logged-in user (or null). */
    public static class Req {
        public final Map<String, String> p = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JSONObject user;

        public String s(String k) {
            return p.get(k);
        }

        public String need(String k) {
            String v = p.get(k);
            if (v == null || v.trim().isEmpty()) throw fail("缺少参数：" + k);
            return v.trim();
        }

        public long l(String k) {
            return (long) d(k);
        }

        public int i(String k) {
            return (int) d(k);
        }

        public double d(String k) {
            try {
                return Double.parseDouble(p.get(k).trim());
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public static ApiError fail(String msg) {
        return new ApiError("1", msg);
    }

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private HttpServer http;

    public ApiServer(Store store) {
        this.store = store;
        AuthApi.register(this);
        MallApi.register(this);
        OrderApi.register(this);
        TreasureApi.register(this);
    }

    /** Starts a server with the data file of {@link Store#load()} on port (0 = a free port). */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(Store.load());
        s.http = HttpServer.create(new InetSocketAddress(port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Port from args[0], else {@code apiserver.port}, else 8080. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("apiserver.port", 8080);
        System.out.println("[apiserver] listening on port " + start(port).port());
    }

    /** Registers an endpoint that needs a logged-in user. */
    void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** Registers an endpoint that also works logged out. */
    void pub(String path, Handler h) {
        routes.put(path, h);
        open.add(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/(iot(/|$))?|/$", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Req r = new Req();
            query(ex.getRequestURI().getRawQuery(), r);
            if (ctype.startsWith("multipart/")) {
                multipart(body, ctype, r);
            } else if (body.length > 0 && ctype.contains("json")) {
                JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                if (json != null) json.forEach((k, v) -> r.p.put(k, v == null ? null : v.toString()));
            } else if (body.length > 0) {
                query(new String(body, StandardCharsets.UTF_8), r);
            }
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            synchronized (store) {
                if (path.startsWith("files/")) {
                    file(ex, URLDecoder.decode(path.substring(6), "UTF-8"));
                } else if (path.isEmpty() && r.files.containsKey("file")) {
                    qiniu(ex, r);
                } else if (!routes.containsKey(path)) {
                    send(ex, 404, "application/json", "{\"code\":\"404\",\"msg\":\"no such endpoint\"}".getBytes());
                } else {
                    String json = envelope(path, r, ex.getRequestHeaders().getFirst("Authorization")).replace("{base}", base);
                    send(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String envelope(String path, Req r, String auth) {
        JSONObject res = new JSONObject();
        try {
            r.user = store.userByToken(auth == null ? null : auth.replaceFirst("^Bearer\\s+", ""));
            if (r.user == null && !open.contains(path)) throw new ApiError("403", "登录已失效，请重新登录");
            store.tick();
            Object data = routes.get(path).handle(r);
            res.put("code", "0");
            res.put("msg", "操作成功");
            res.put("data", data == null ? new JSONObject() : data);
        } catch (ApiError e) {
            res.put("code", e.code);
            res.put("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            res.put("code", "500");
            res.put("msg", "服务器内部错误：" + e);
        }
        res.put("message", res.get("msg"));
        return JSON.toJSONString(res, SerializerFeature.DisableCircularReferenceDetect);
    }

    /** The Qiniu form upload: fields token, key and file; answers {hash, key} as the Qiniu SDK reads it. */
    private void qiniu(HttpExchange ex, Req r) throws IOException {
        ex.getResponseHeaders().add("X-Reqid", Long.toHexString(System.nanoTime()));
        if (!store.qiniuTokens.contains(r.s("token"))) {
            send(ex, 401, "application/json", "{\"error\":\"invalid token\"}".getBytes());
            return;
        }
        String key = r.s("key") != null ? r.s("key") : store.nextId() + "-" + r.s("file.name");
        store.files.put(key, r.files.get("file"));
        send(ex, 200, "application/json", JSON.toJSONString(Store.obj("hash", Integer.toHexString(java.util.Arrays.hashCode(r.files.get("file"))), "key", key)).getBytes());
    }

    /** Serves an uploaded file; an image name nobody uploaded (the data file's pictures) gets a plain generated picture. */
    private void file(HttpExchange ex, String name) throws IOException {
        byte[] b = store.files.get(name);
        if (b == null && name.matches(".*\\.(png|jpg|jpeg)")) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(name.hashCode() | 0x404040));
            g.fillRect(0, 0, 240, 240);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            b = out.toByteArray();
        }
        if (b == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            String type = URLConnection.guessContentTypeFromName(name);
            send(ex, 200, type == null ? "application/octet-stream" : type, b);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b);
            }
        }
    }

    private static void query(String q, Req r) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** Parts with a file name go to files (their name under "part.name"), the others to the parameters. */
    private static void multipart(byte[] body, String ctype, Req r) {
        String boundary = "--" + ctype.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = NAME.matcher(part), f = FILE.matcher(part);
            if (h < 0 || !n.find() || n.start() > h) continue;
            byte[] value = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (f.find() && f.start() < h) {
                r.files.put(n.group(1), value);
                r.p.put(n.group(1) + ".name", new String(f.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                r.p.put(n.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }
}
