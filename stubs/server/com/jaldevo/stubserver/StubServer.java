package com.jaldevo.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the server behind CommonConstants.BASE_URL and JB_TASK_URL), written from the
 * app's callers. A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver, Gson for JSON) that keeps its data
 * in memory, seeded from one JSON file (stubs/server-data.json); changes last for the run.
 *
 * Envelope: every v3* / v2 call answers HTTP 200 with {"code":200,"msg":"成功","data":...}; failures carry code
 * 400/404 and a Chinese msg; a missing or unknown token gives {"code":401,"msg":"登录已过期，请重新登录"}.
 * Token: header "Authorization: Bearer <token>" (header "token" for /jb/todoList and /jb/doneList, which answer bare
 * TaskListData and HTTP 401 on a bad token). Login and the forgotten-password calls need no token.
 * Paged answers carry recordCount, curPage, pageCount (PageDataTObject) and totalNum, pageNo, totalPage (TPageData)
 * plus itemList. Routes: {@link GovRoutes}, {@link ChatRoutes}, {@link ContactRoutes}; on the same server, the
 * stand-ins of two outside services: {@link AuthorizeRoutes} and {@link CardOcrRoutes}.
 *
 * Use: {@code StubServer s = StubServer.start(18089, new File("stubs/server-data.json")); ... s.stop();}
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 18089;
    public static final String DEFAULT_DATA = "stubs/server-data.json";
    static final String EXPIRED = "登录已过期，请重新登录";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    /** The seed file's content, changed in place by the handlers. */
    final JsonObject db;
    /** token -> userId. */
    final Map<String, String> tokens = new HashMap<>();
    /** token -> deviceId the login sent (the push device token). */
    final Map<String, String> devices = new HashMap<>();
    /** phone -> reset code sent by createcheckcode. */
    final Map<String, String> resetCodes = new HashMap<>();
    /** userId -> uploaded portrait PNG, served at portrait/{userId}.png. */
    final Map<String, byte[]> portraits = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    private StubServer(int port, JsonObject data) throws IOException {
        db = data;
        for (JsonObject s : list("sessions")) tokens.put(str(s, "token"), str(s, "userId"));
        GovRoutes.register(this);
        ChatRoutes.register(this);
        ContactRoutes.register(this);
        AuthorizeRoutes.register(this);
        CardOcrRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the seed data read from dataFile. */
    public static StubServer start(int port, File dataFile) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            return start(port, r);
        }
    }

    /** Starts a server with the seed data read from a reader (the same JSON shape as stubs/server-data.json). */
    public static StubServer start(int port, Reader data) throws IOException {
        return new StubServer(port, new JsonParser().parse(data).getAsJsonObject());
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value CommonConstants.BASE_URL has for the default port. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The reset code last sent to phone by createcheckcode (the "SMS"), or null. */
    public synchronized String lastResetCode(String phone) {
        return resetCodes.get(phone);
    }

    /** The deviceId that the login which opened the session of token sent, or null. */
    public synchronized String deviceId(String token) {
        return devices.get(token);
    }

    /** Logs a user in as POST v3/gov/user/login does; returns the new token, or null for a bad name/password. */
    public synchronized String login(String userName, String password) {
        JsonObject u = find(list("users"), "userName", userName);
        if (u == null || !str(u, "password").equals(password)) return null;
        return newToken(str(u, "userId"));
    }

    /** main: [dataFile [port]]; defaults stubs/server-data.json and 18089. Runs until killed. */
    public static void main(String[] args) throws Exception {
        File file = new File(args.length > 0 ? args[0] : DEFAULT_DATA);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        final StubServer s = start(port, file);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("StubServer listening on " + s.baseUrl() + " (data " + file.getPath() + ")");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ routing

    interface Handler {
        /** Returns the envelope's data (a JsonElement, String, Number, Boolean or null). */
        Object handle(Call c) throws Fail;
    }

    /** A failure answer: envelope code and msg (HTTP 200), or for raw routes the HTTP status. */
    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final boolean auth;
        final boolean raw;
        final Handler h;
        final int literals;

        Route(String method, String pattern, boolean auth, boolean raw, Handler h) {
            this.method = method;
            this.segs = pattern.split("/");
            this.auth = auth;
            this.raw = raw;
            this.h = h;
            int n = 0;
            for (String s : segs) if (!s.startsWith("{")) n++;
            literals = n;
        }

        Map<String, String> match(String[] path) {
            if (path.length != segs.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].startsWith("{")) vars.put(segs[i].substring(1, segs[i].length() - 1), path[i]);
                else if (!segs[i].equals(path[i])) return null;
            }
            return vars;
        }
    }

    /** Adds a route that needs a Bearer token; c.me is the caller. */
    void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, true, false, h));
    }

    /** Adds a route that needs no token (c.me may still be set when a good token comes along). */
    void open(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, false, false, h));
    }

    /** Adds a route whose handler returns the whole JSON body; a Fail becomes the HTTP status. */
    void raw(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, false, true, h));
    }

    /** One request as the handlers see it. */
    static final class Call {
        final String method;
        final Map<String, String> query;
        Map<String, String> vars;
        final HttpExchange ex;
        final byte[] bodyBytes;
        private JsonObject body;
        /** The caller's user record (from the token), or null. */
        JsonObject me;
        /** msg of a success answer; "成功" unless a handler sets it. */
        String msg = "成功";
        /** Set by a handler that answers with bytes of its own (the portrait images). */
        byte[] bytes;

        Call(HttpExchange ex, byte[] bodyBytes) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.query = parseQuery(ex.getRequestURI().getRawQuery());
            this.bodyBytes = bodyBytes;
        }

        /** Query parameter, "" when absent. */
        String q(String k) {
            String v = query.get(k);
            return v == null ? "" : v;
        }

        /** Path variable. */
        String v(String k) {
            return vars.get(k);
        }

        String header(String k) {
            String v = ex.getRequestHeaders().getFirst(k);
            return v == null ? "" : v;
        }

        /** The JSON body as an object ({} when empty). */
        JsonObject body() throws Fail {
            if (body == null) {
                String s = new String(bodyBytes, StandardCharsets.UTF_8).trim();
                if (s.isEmpty()) body = new JsonObject();
                else {
                    try {
                        body = new JsonParser().parse(s).getAsJsonObject();
                    } catch (RuntimeException e) {
                        throw new Fail(400, "请求数据格式错误");
                    }
                }
            }
            return body;
        }

        /** A string field of the body, "" when absent or null. */
        String b(String k) throws Fail {
            return str(body(), k);
        }

        String myId() {
            return str(me, "userId");
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            byte[] in = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getRawPath();
            while (path.startsWith("/")) path = path.substring(1);
            if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String[] segs = path.split("/");
            for (int i = 0; i < segs.length; i++) segs[i] = decode(segs[i]);
            Call c = new Call(ex, in);
            Route route = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> vars = r.match(segs);
                if (vars == null) continue;
                pathKnown = true;
                if (!r.method.equals(c.method)) continue;
                if (route == null || r.literals > route.literals) {
                    route = r;
                    c.vars = vars;
                }
            }
            if (route == null) {
                envelope(ex, 404, pathKnown ? "请求方法不支持" : "接口不存在", null, pathKnown ? 405 : 404);
                return;
            }
            synchronized (this) {
                String auth = c.header("Authorization");
                if (auth.startsWith("Bearer ")) c.me = userByToken(auth.substring(7).trim());
                if (route.raw) {
                    try {
                        Object out = route.h.handle(c);
                        if (c.bytes != null) send(ex, 200, "image/png", c.bytes);
                        else send(ex, 200, "application/json; charset=utf-8", json(out).getBytes(StandardCharsets.UTF_8));
                    } catch (Fail f) {
                        envelope(ex, f.code, f.getMessage(), null, f.code);
                    }
                    return;
                }
                if (route.auth && c.me == null) {
                    envelope(ex, 401, EXPIRED, null, 200);
                    return;
                }
                try {
                    Object data = route.h.handle(c);
                    envelope(ex, 200, c.msg, data, 200);
                } catch (Fail f) {
                    envelope(ex, f.code, f.getMessage(), null, 200);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope(ex, 400, "服务器内部错误", null, 500);
        } finally {
            ex.close();
        }
    }

    private static void envelope(HttpExchange ex, int code, String msg, Object data, int status) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", toJson(data));
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    static JsonElement toJson(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        if (o instanceof String) return new JsonPrimitive((String) o);
        if (o instanceof Number) return new JsonPrimitive((Number) o);
        if (o instanceof Boolean) return new JsonPrimitive((Boolean) o);
        return GSON.toJsonTree(o);
    }

    static String json(Object o) {
        return GSON.toJson(toJson(o));
    }

    // ------------------------------------------------------------------ parsing

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            if (!m.containsKey(k)) m.put(k, i < 0 ? "" : decode(pair.substring(i + 1)));
        }
        return m;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ data helpers

    /** The records of a top-level array of the seed file: a new list of the live records (remove with remove()). */
    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = arr(name);
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    JsonArray arr(String name) {
        JsonArray a = db.has(name) ? db.getAsJsonArray(name) : null;
        if (a == null) {
            a = new JsonArray();
            db.add(name, a);
        }
        return a;
    }

    /** Removes the record from a top-level array; false when it is not there. */
    boolean remove(String name, JsonObject record) {
        for (Iterator<JsonElement> it = arr(name).iterator(); it.hasNext(); ) {
            if (it.next() == record) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** Puts a record first in a top-level array (lists answer newest first). */
    void prepend(String name, JsonObject record) {
        JsonArray a = new JsonArray();
        a.add(record);
        a.addAll(arr(name));
        db.add(name, a);
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (str(o, key).equals(value)) return o;
        return null;
    }

    /** A field as a string, "" when absent or null. */
    static String str(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    /** A copy of the listed fields of a record (the fields an answer sends). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    static boolean contains(String text, String key) {
        return text != null && text.toLowerCase().contains(key.toLowerCase());
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /**
     * Cuts page `page` (from 1; below 1 counts as 1) of `size` rows (default when missing or below 1) and answers
     * recordCount, curPage, pageCount, totalNum, pageNo, totalPage and itemList.
     */
    static JsonObject page(List<JsonObject> rows, String page, String size, int defSize) {
        int p = Math.max(1, num(page, 1));
        int s = num(size, defSize);
        if (s < 1) s = defSize;
        int total = rows.size();
        int pages = (total + s - 1) / s;
        JsonArray items = new JsonArray();
        for (int i = (p - 1) * s; i < Math.min(total, p * s); i++) items.add(rows.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("recordCount", total);
        o.addProperty("curPage", p);
        o.addProperty("pageCount", pages);
        o.addProperty("totalNum", total);
        o.addProperty("pageNo", p);
        o.addProperty("totalPage", pages);
        o.add("itemList", items);
        return o;
    }

    /** Rows from offset (default 0), at most limit (empty = all), as the app catalogue calls send them. */
    static List<JsonObject> slice(List<JsonObject> rows, String offset, String limit) {
        int from = Math.max(0, num(offset, 0));
        int n = num(limit, Integer.MAX_VALUE);
        if (n < 0) n = Integer.MAX_VALUE;
        List<JsonObject> out = new ArrayList<>();
        for (int i = from; i < rows.size() && out.size() < n; i++) out.add(rows.get(i));
        return out;
    }

    static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    // ------------------------------------------------------------------ users and tokens

    JsonObject userById(String userId) {
        return find(list("users"), "userId", userId);
    }

    JsonObject userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : userById(id);
    }

    String newToken(String userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userId);
        return t;
    }

    /** Ends every session of the user (after a password change or reset). */
    void dropTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    /**
     * The caller's own userId, checked against the one a call names: empty means the caller; another user's id
     * fails with 400.
     */
    static String self(Call c, String named) throws Fail {
        if (named == null || named.isEmpty() || named.equals(c.myId())) return c.myId();
        throw new Fail(400, "用户信息不一致");
    }

    synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    static void require(boolean ok, int code, String msg) throws Fail {
        if (!ok) throw new Fail(code, msg);
    }
}
