// Stand-in for the app's backend, which cannot be had: a small in-memory HTTP server on loopback
// that answers the app's requests in the envelope it parses. Not part of the app.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Usage: {@code StubServer s = new StubServer(); String url = s.start();} then point the app at
 * {@link #apiUrl()} and {@link #mediaUrl()} (system properties "synenix.api.url" and
 * "synenix.media.url", read by the app's com.app.library.http.model.Host), and {@link #stop()}.
 * Standalone: {@code java -cp <classes>:fastjson.jar stubs.server.StubServer [port]}.
 * <p>
 * Routing: "/app/<gateway>[/<acme-|synenix-service>]/<suffix>"; the suffix picks the route, so
 * hosts and service spellings do not matter. Uploaded files are served under "/files/".
 */
public final class StubServer {

    /** One route: returns the envelope's data, or throws {@link Fail} for a business error. */
    public interface Route {
        Object handle(Req r);
    }

    /** A business error: answered as {code:500, msg}. */
    public static final class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    static final int OK = 200, ERROR = 500, TOKEN_EXPIRED = 702;
    private static final Pattern PATH = Pattern.compile(
            "^/app/(?:auth|system|sport|plan|frontfood|order|file|sns)/(?:(?:acme|synenix)-[a-z-]+/)?(.+)$");
    private static final long SMS_LIFETIME_MS = 5 * 60 * 1000;

    final Db db = new Db();
    final JSONObject seed;
    final ActionRoutes actions;
    final CollegeRoutes college;
    final CourseRoutes courses;
    private final int requestedPort;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Set<String> raw = new HashSet<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Object[]> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> lastSms = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;

    public StubServer() {
        this(0);
    }

    /** @param port the loopback port to bind, 0 for any free one */
    public StubServer(int port) {
        this.requestedPort = port;
        this.seed = loadSeed();
        new AccountRoutes(this);
        actions = new ActionRoutes(this);
        new PlanRoutes(this);
        new HistoryRoutes(this);
        new DietRoutes(this);
        college = new CollegeRoutes(this);
        courses = new CourseRoutes(this);
        new WalletRoutes(this);
        route("sportUpload", this::upload);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("STUB_URL=" + server.start());
        System.out.flush();
    }

    /** Binds 127.0.0.1 and returns the base URL, e.g. "http://127.0.0.1:40123". */
    public synchronized String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        http.createContext("/", this::exchange);
        http.start();
        log("listening on " + url());
        return url();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Value for the app's "synenix.api.url". */
    public String apiUrl() {
        return url() + "/app";
    }

    /** Value for the app's "synenix.media.url". */
    public String mediaUrl() {
        return url() + "/files/";
    }

    /** The last SMS code issued for a phone (the stand-in for reading the text message), or null. */
    public String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** Back-office stand-in: approves the user's pending coach certification. */
    public void approveCoach(String userId) {
        JSONObject cert = db.first("certify", "userId", userId);
        if (cert == null) throw new IllegalStateException("no certification from " + userId);
        cert.put("reviewState", 1);
        cert.put("certificateState", 1);
        cert.put("isCoach", "1");
        cert.put("reviewTime", now());
    }

    /** Back-office stand-in: approves a course submitted for review, with its chapters. */
    public void approveCourse(String curriculumId) {
        JSONObject course = db.get("course", curriculumId);
        if (course == null || course.getIntValue("approveStatus") != CourseRoutes.TO_AUDIT) {
            throw new IllegalStateException("course " + curriculumId + " is not waiting for review");
        }
        course.put("approveStatus", CourseRoutes.PASSED);
        db.where("chapter", "curriculumId", curriculumId).forEach(c -> c.put("approveStatus", CourseRoutes.PASSED));
    }

    /** Stand-in for WeChat's own records: the openid this app sees for a WeChat user (made on first use). */
    public String weChatOpenId(String weChatUser) {
        JSONObject user = db.first("wxuser", "name", weChatUser);
        if (user == null) {
            user = new JSONObject(true);
            user.put("name", weChatUser);
            user.put("openId", "o" + UUID.randomUUID().toString().replace("-", ""));
            db.insert("wxuser", user);
        }
        return user.getString("openId");
    }

    /** Stand-in for the WeChat app: the user authorises this app and WeChat hands back a one-time code. */
    public String weChatCode(String weChatUser) {
        JSONObject grant = new JSONObject(true);
        grant.put("id", UUID.randomUUID().toString().replace("-", ""));
        grant.put("openId", weChatOpenId(weChatUser));
        return db.insert("wxcode", grant).getString("id");
    }

    /** Back-office view of the stored state, for tests only (no route reaches it): a table's rows matching the key/value pairs. */
    public List<JSONObject> rows(String table, Object... keyValues) {
        return db.where(table, keyValues);
    }

    /** The row of a table with that id, or null; for tests only. */
    public JSONObject row(String table, String id) {
        return db.get(table, id);
    }

    /** Back-office entry, for tests only: a row the backend's other systems would store (e.g. an income). */
    public JSONObject insert(String table, JSONObject row) {
        return db.insert(table, row);
    }

    // ---------------------------------------------------------------- registration helpers

    void route(String suffix, Route r) {
        routes.put(suffix, r);
    }

    /** A route that needs no token. */
    void openRoute(String suffix, Route r) {
        route(suffix, r);
        open.add(suffix);
    }

    /** An open route answered with its data alone, not in the envelope; a Fail becomes {errcode, errmsg}. */
    void rawRoute(String suffix, Route r) {
        openRoute(suffix, r);
        raw.add(suffix);
    }

    String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    void dropTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    /** Makes a 6-digit code for (phone, purpose) and hands it to the "SMS gateway", i.e. the log. */
    void sendSms(String phone, String purpose) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone + "|" + purpose, new Object[]{code, System.currentTimeMillis() + SMS_LIFETIME_MS});
        lastSms.put(phone, code);
        log("SMS to " + phone + " (" + purpose + "): " + code);
    }

    /** Checks and uses up a code sent for (phone, purpose). */
    void checkSms(String phone, String purpose, String code) {
        Object[] sent = smsCodes.get(phone + "|" + purpose);
        if (sent == null || (long) sent[1] < System.currentTimeMillis() || !sent[0].equals(code)) {
            throw new Fail("验证码错误或已过期");
        }
        smsCodes.remove(phone + "|" + purpose);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    // ---------------------------------------------------------------- files

    private Object upload(Req r) {
        if (r.fileBytes == null) throw new Fail("没有上传文件");
        String name = r.fileName == null ? "" : r.fileName;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot).replaceAll("[^A-Za-z0-9.]", "") : "";
        String path = "upload/" + db.nextId() + ext;
        files.put(path, r.fileBytes);
        return path;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes = files.get(path);
        if (bytes == null || !"GET".equals(ex.getRequestMethod()) && !"HEAD".equals(ex.getRequestMethod())) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(Paths.get(path));
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-").matcher(range);
        if (m != null && m.find()) {
            int from = (int) Math.min(Long.parseLong(m.group(1)), bytes.length);
            byte[] part = java.util.Arrays.copyOfRange(bytes, from, bytes.length);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
            send(ex, 206, type, part);
        } else {
            send(ex, 200, type, bytes);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Matcher m = PATH.matcher(path);
            String suffix = m.matches() ? m.group(1) : null;
            String arg = null;
            if (suffix != null && !routes.containsKey(suffix) && suffix.lastIndexOf('/') > 0) {
                arg = suffix.substring(suffix.lastIndexOf('/') + 1);
                suffix = suffix.substring(0, suffix.lastIndexOf('/'));
            }
            Route route = suffix == null ? null : routes.get(suffix);
            if (route == null) {
                log(ex.getRequestMethod() + " " + path + " -> 404");
                send(ex, 404, "text/plain", "no such route".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = Req.parse(ex, suffix, arg);
            if (!open.contains(suffix)) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
                r.uid = token == null ? null : tokens.get(token);
                if (r.uid == null || db.get("user", r.uid) == null) {
                    reply(ex, suffix, envelope(TOKEN_EXPIRED, "登录状态已过期，请重新登录", null));
                    return;
                }
            }
            if (raw.contains(suffix)) {
                Object data;
                try {
                    data = route.handle(r);
                } catch (Fail f) {
                    data = JSON.parseObject("{\"errcode\":40029}").fluentPut("errmsg", f.getMessage());
                }
                log(ex.getRequestMethod() + " " + suffix);
                send(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(data).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject body;
            try {
                body = envelope(OK, "操作成功", route.handle(r));
            } catch (Fail f) {
                body = envelope(ERROR, f.getMessage(), null);
            } catch (NumberFormatException | java.time.format.DateTimeParseException f) {
                body = envelope(ERROR, "参数格式不正确", null);
            }
            reply(ex, suffix, body);
        } catch (RuntimeException | IOException e) {
            log("error: " + e);
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JSONObject envelope(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    private static void reply(HttpExchange ex, String suffix, JSONObject body) throws IOException {
        String text = JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect,
                SerializerFeature.WriteMapNullValue);
        log(ex.getRequestMethod() + " " + suffix + " -> " + body.get("code")
                + (body.getIntValue("code") == OK ? "" : " " + body.get("msg")));
        send(ex, 200, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---------------------------------------------------------------- seed

    private static JSONObject loadSeed() {
        String given = System.getProperty("stub.seed");
        Path file = given != null ? Paths.get(given) : null;
        for (Path dir = Paths.get("").toAbsolutePath(); file == null && dir != null; dir = dir.getParent()) {
            if (Files.exists(dir.resolve("stubs/server/seed.json"))) file = dir.resolve("stubs/server/seed.json");
        }
        try (InputStream in = file != null ? Files.newInputStream(file)
                : StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("stubs/server/seed.json not found (set -Dstub.seed)");
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
