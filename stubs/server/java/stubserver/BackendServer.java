// Stand-in for the app's backend (the real server does not exist here). It serves every YXQApi call the
// app makes from in-memory state over the catalogue in stubserver/catalogue.json, plus the episodes' media,
// covers and the update download. Tests and AppStart start it on 127.0.0.1; nothing in it is canned.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public class BackendServer {
    /** A catalogue title, as the data file lists it. */
    public static class Title {
        public int id, year, views, durationMin, episodes, free;
        public double rating;
        public String title, category, region, actors, directors, description, status;
        public List<String> genres, sources;
    }
    public static class User {
        public int id;
        public String oaid, channel, mobile, nickname, avatar, birthday, areaName, passwordHash;
        public Integer sex;
    }
    public static class Token {
        public User user;
        public String accessToken, refreshToken;
        public long expiresAt;
    }
    public static class SmsCode {
        public String msgId, mobile, code;
        public int type, logId;
        public long sentAt, expiresAt;
        public boolean used;
    }
    public static class Favorite {
        public int id, userId, contentId;
        public String category;
        public long createdAt;
    }
    public static class History {
        public int id, userId, contentId, sourceId, episodeId, episodeNo, positionSeconds, progressPercent;
        public long lastWatchAt;
    }
    /** status is "UNPAID" until a test sets it to "PAID"; only paid orders count towards VIP. */
    public static class Order {
        public String orderNo, packageName, status, createTime;
        public int userId, packageId, amountFen, days;
        public long createdAt;
    }
    public static class RewardTask {
        public int taskId, userId, contentId, episodeId, episodeNo;
        public String status;
        public long createdAt;
    }
    private static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private static final long DAY = 86_400_000L, SMS_TTL = 300_000L, SMS_INTERVAL = 60_000L;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The data file; a test may change it (e.g. version.build) while the server runs. */
    public final JsonObject config;
    public final List<Title> titles;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new LinkedHashMap<>();
    public final List<SmsCode> smsCodes = new ArrayList<>();
    public final List<Favorite> favorites = new ArrayList<>();
    public final List<History> history = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final Map<Integer, RewardTask> rewardTasks = new LinkedHashMap<>();
    /** userId to the unlocked "contentId:episodeNo" keys. */
    public final Map<Integer, Set<String>> unlocks = new HashMap<>();
    /** "userId:contentId" to the source last chosen or played. */
    public final Map<String, Integer> chosenSources = new HashMap<>();
    public final Map<String, Integer> searchLog = new LinkedHashMap<>();

    private final Random random = new Random();
    private int seq = 1000;
    private HttpServer http;
    private ExecutorService pool;

    private BackendServer() {
        InputStream in = BackendServer.class.getResourceAsStream("/stubserver/catalogue.json");
        config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        titles = GSON.fromJson(config.get("titles"), new TypeToken<List<Title>>() {}.getType());
    }

    public static BackendServer start() {
        BackendServer s = new BackendServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The newest code sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        for (int i = smsCodes.size() - 1; i >= 0; i--) if (smsCodes.get(i).mobile.equals(phone)) return smsCodes.get(i).code;
        return null;
    }

    public synchronized User userByMobile(String mobile) {
        return users.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
    }

    public synchronized List<Order> ordersOf(User u) {
        return orders.stream().filter(o -> o.userId == u.id).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- HTTP

    private class Req {
        final String method, path;
        final Map<String, List<String>> query = new HashMap<>();
        final JsonObject body;
        final User user;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int eq = kv.indexOf('=');
                String k = dec(eq < 0 ? kv : kv.substring(0, eq)), v = eq < 0 ? "" : dec(kv.substring(eq + 1));
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonElement el = text.isEmpty() ? null : JsonParser.parseString(text);
            body = el != null && el.isJsonObject() ? el.getAsJsonObject() : new JsonObject();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Token t = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
            user = t != null && t.expiresAt > System.currentTimeMillis() ? t.user : null;
        }

        String q(String k) {
            List<String> v = query.get(k);
            String s = v == null ? null : v.get(0);
            return s == null || s.equals("null") ? "" : s;
        }
        List<String> qs(String k) { return query.getOrDefault(k, Collections.emptyList()); }
        int qi(String k, int def) { return q(k).isEmpty() ? def : Integer.parseInt(q(k)); }
        String b(String k) { JsonElement e = body.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
        Integer bi(String k) { String s = b(k); return s == null || s.isEmpty() ? null : Integer.valueOf(s); }
        List<Integer> bl(String k) {
            List<Integer> out = new ArrayList<>();
            if (body.get(k) instanceof JsonArray) for (JsonElement e : body.getAsJsonArray(k)) out.add(e.getAsInt());
            return out;
        }
        User need() {
            if (user == null) throw new Fail(401, "登录已失效，请重新登录");
            return user;
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) { serveMedia(ex, path); return; }
            if (path.startsWith("/cover/")) { send(ex, 200, "image/png", cover(path)); return; }
            if (path.startsWith("/download/")) { send(ex, 200, "application/vnd.android.package-archive", apk()); return; }
            Object reply;
            synchronized (this) {
                Req r = new Req(ex);
                try {
                    reply = route(r);
                } catch (Fail f) {
                    reply = env(f.code, f.getMessage(), null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static Map<String, Object> env(int code, String msg, Object data) {
        return m("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> ok(Object data) {
        return env(200, "success", data);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private Object route(Req r) {
        String[] seg = r.path.substring(1).split("/");
        if (seg[0].equals("contents") && seg.length >= 2) {
            Title t = title(Integer.parseInt(seg[1]));
            if (seg.length == 2) return detail(r, t);
            if (seg[2].equals("episodes")) return episodesOfSource(r, t);
            if (seg[2].equals("recommend")) return ok(cms(recommend(t, 9), r.user));
        }
        switch (r.method + " " + r.path) {
            case "POST /auth/guest-login": return guestLogin(r);
            case "POST /auth/refresh": return refresh(r);
            case "GET /app/launch": return launch(r);
            case "GET /app/version": return ok(r.qi("versionCode", 0) < config.getAsJsonObject("version").get("build").getAsInt() ? version() : null);
            case "POST /auth/sms/send": return sendSms(r);
            case "POST /auth/sms/login": return smsLogin(r);
            case "POST /auth/logout": return logout(r);
            case "GET /member/me": return ok(memberInfo(r.need()));
            case "PUT /member/me": case "POST /member/me": return updateMember(r);
            case "POST /member/me/mobile": return updateMobile(r);
            case "GET /app/customer-service": return ok(String.format(config.get("customerService").getAsString(), r.user == null ? "-" : r.user.id));
            case "GET /member/vip": return vipStatus(r);
            case "GET /vip/packages": return ok(packages());
            case "POST /vip/orders": return createOrder(r);
            case "GET /vip/orders": return ok(m("list", page(ordersNewestFirst(r.need()), r).stream().map(this::orderMap).collect(Collectors.toList())));
            case "GET /home/categories": return homeCategories();
            case "GET /home/content": return homeContent(r);
            case "GET /home/section": return homeSection(r);
            case "GET /contents": return ok(m("list", cms(page(sorted(inCategory(r.q("category")), "rating"), r), r.user)));
            case "GET /search/home": return searchHome(r);
            case "GET /search/suggest": return ok(m("keywords", suggest(r.q("keyword"))));
            case "GET /search/hot": return ok(m("list", hotKeywords(10)));
            case "GET /search/hot-recommend": return ok(m("list", cms(hot(10), r.user)));
            case "GET /search/guess": case "GET /history/guess-like": return ok(cms(guess(r.user, 9), r.user));
            case "GET /search": return search(r);
            case "GET /filter/options": return filterOptions(r);
            case "GET /filter/contents": return filterContents(r);
            case "GET /filter/also-watch": return alsoWatch(r);
            case "GET /rankings/categories": return rankingCategories();
            case "GET /rankings": return rankingPage(r);
            case "POST /episodes/unlock": return episodeUnlock(r);
            case "GET /episodes/unlock-status": return unlockStatus(r);
            case "POST /playback/source-switch": return sourceSwitch(r);
            case "POST /playback/sessions": return sessionReport(r);
            case "POST /reward-tasks/prepare": return rewardPrepare(r);
            case "POST /reward-tasks/complete": return rewardComplete(r);
            case "POST /favorites": return favoriteCreate(r);
            case "POST /favorites/batch-delete": return favoriteDelete(r);
            case "GET /favorites/categories": return favoriteCategories(r);
            case "GET /favorites": return favoritePage(r);
            case "GET /history": return historyPage(r);
            case "POST /history/batch-delete": return historyDelete(r);
            default: return env(404, "接口不存在: " + r.method + " " + r.path, null);
        }
    }

    // ---------------------------------------------------------------- auth and launch

    private Token issue(User u) {
        Token t = new Token();
        t.user = u;
        t.accessToken = "at_" + Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        t.refreshToken = "rt_" + Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        t.expiresAt = System.currentTimeMillis() + config.get("tokenTtlMinutes").getAsLong() * 60_000L;
        tokens.put(t.accessToken, t);
        return t;
    }

    private Map<String, Object> memberBean(Token t, boolean withMember) {
        return m("accessToken", t.accessToken, "refreshToken", t.refreshToken, "expiresTime", String.valueOf(t.expiresAt),
                "member", withMember ? memberInfo(t.user) : null);
    }

    private Map<String, Object> memberInfo(User u) {
        return m("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "sex", u.sex, "birthday", u.birthday,
                "areaName", u.areaName);
    }

    private User newUser(String nickname) {
        User u = new User();
        u.id = ++seq;
        u.nickname = nickname == null ? "游客" + u.id : nickname;
        users.put(u.id, u);
        return u;
    }

    private Object guestLogin(Req r) {
        String oaid = r.b("oaid");
        if (oaid == null || oaid.isEmpty()) throw new Fail(400, "缺少设备标识");
        User u = users.values().stream().filter(x -> oaid.equals(x.oaid)).findFirst().orElse(null);
        if (u == null) { u = newUser(null); u.oaid = oaid; }
        u.channel = r.b("channel");
        return ok(memberBean(issue(u), r.qs("include").contains("member")));
    }

    private Object refresh(Req r) {
        String rt = r.q("refreshToken");
        Token old = tokens.values().stream().filter(t -> t.refreshToken.equals(rt)).findFirst().orElse(null);
        if (old == null) throw new Fail(401, "登录已失效，请重新登录");
        tokens.remove(old.accessToken);
        return ok(memberBean(issue(old.user), true));
    }

    private Object logout(Req r) {
        User u = r.need();
        tokens.values().removeIf(t -> t.user == u);
        return ok(true);
    }

    private Map<String, Object> version() {
        JsonObject v = config.getAsJsonObject("version");
        int build = v.get("build").getAsInt();
        return m("build", build, "url", baseUrl() + "download/yxq-" + build + ".apk",
                "forceUpdate", v.get("forceUpdate").getAsBoolean(), "description", v.get("description").getAsString());
    }

    private Object launch(Req r) {
        List<String> inc = r.qs("include");
        return ok(m("version", inc.contains("version") ? version() : null,
                "member", inc.contains("member") && r.user != null ? memberInfo(r.user) : null,
                "adPositions", inc.contains("adPositions") ? config.get("adPositions") : null,
                "csjAdSdkAppId", inc.contains("csjAdSdkAppId") ? config.get("csjAdSdkAppId").getAsString() : null));
    }

    private Object sendSms(Req r) {
        String mobile = r.b("mobile");
        Integer type = r.bi("type");
        if (type == null || (type != 1 && type != 2)) throw new Fail(400, "验证码类型错误");
        if (type == 2 && (mobile == null || mobile.isEmpty())) {
            mobile = r.need().mobile;
            if (mobile == null) throw new Fail(400, "当前账号未绑定手机号");
        }
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) throw new Fail(400, "手机号格式不正确");
        long now = System.currentTimeMillis();
        for (SmsCode c : smsCodes) if (c.mobile.equals(mobile) && now - c.sentAt < SMS_INTERVAL) throw new Fail(429, "验证码发送过于频繁，请稍后再试");
        SmsCode c = new SmsCode();
        c.msgId = "msg" + (++seq);
        c.logId = ++seq;
        c.mobile = mobile;
        c.type = type;
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.sentAt = now;
        c.expiresAt = now + SMS_TTL;
        smsCodes.add(c);
        System.out.println("[stub backend] SMS code " + c.code + " to " + mobile + " (type " + type + ", msgId " + c.msgId + ")");
        return ok(m("msgId", c.msgId, "channel", config.get("smsChannel").getAsString(), "logId", String.valueOf(c.logId)));
    }

    /** Checks a code without using it up. */
    private SmsCode checkCode(String msgId, String mobile, String code, int type) {
        SmsCode c = smsCodes.stream().filter(x -> x.msgId.equals(msgId)).findFirst().orElse(null);
        if (c == null || !c.mobile.equals(mobile) || c.type != type) throw new Fail(400, "请先获取验证码");
        if (c.used || c.expiresAt < System.currentTimeMillis()) throw new Fail(400, "验证码已失效，请重新获取");
        if (!c.code.equals(code)) throw new Fail(400, "验证码错误");
        return c;
    }

    private Object smsLogin(Req r) {
        String mobile = r.b("mobile");
        checkCode(r.b("msgId"), mobile, r.b("code"), 1).used = true;
        User u = userByMobile(mobile);
        if (u == null && r.user != null && r.user.mobile == null) u = r.user;
        if (u == null) u = newUser("用户" + mobile.substring(7));
        u.mobile = mobile;
        String pw = r.b("password");
        if (pw != null && !pw.isEmpty()) u.passwordHash = sha256(pw);
        return ok(memberBean(issue(u), r.body.has("include") && r.body.get("include").toString().contains("memberUser")));
    }

    private static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- member, vip, orders

    private Object updateMember(Req r) {
        User u = r.need();
        String nick = r.b("nickname");
        if (nick != null) {
            if (nick.trim().isEmpty() || nick.trim().length() > 10) throw new Fail(400, "昵称需为1-10个字");
            u.nickname = nick.trim();
        }
        if (r.b("birthday") != null) u.birthday = r.b("birthday");
        if (r.b("areaName") != null) u.areaName = r.b("areaName");
        if (r.b("avatar") != null) u.avatar = r.b("avatar");
        if (r.bi("sex") != null) u.sex = r.bi("sex");
        return ok(true);
    }

    private Object updateMobile(Req r) {
        User u = r.need();
        String mobile = r.b("mobile");
        SmsCode old = checkCode(r.b("oldMsgId"), u.mobile, r.b("oldCode"), 2);
        SmsCode neu = checkCode(r.b("msgId"), mobile, r.b("code"), 2);
        if (userByMobile(mobile) != null) throw new Fail(400, "该手机号已被绑定");
        old.used = neu.used = true;
        u.mobile = mobile;
        return ok(true);
    }

    private List<Map<String, Object>> packages() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : config.getAsJsonArray("vipPackages")) {
            JsonObject p = e.getAsJsonObject();
            out.add(m("id", p.get("id").getAsInt(), "name", p.get("name").getAsString(), "priceFen", p.get("priceFen").getAsInt(),
                    "checked", false));
        }
        return out;
    }

    private Object createOrder(Req r) {
        User u = r.need();
        Integer pid = r.bi("packageId");
        JsonObject p = null;
        for (JsonElement e : config.getAsJsonArray("vipPackages")) if (pid != null && e.getAsJsonObject().get("id").getAsInt() == pid) p = e.getAsJsonObject();
        if (p == null) throw new Fail(400, "套餐不存在");
        Order o = new Order();
        o.createdAt = System.currentTimeMillis();
        o.orderNo = "YXQ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.createdAt)) + (++seq);
        o.userId = u.id;
        o.packageId = pid;
        o.packageName = p.get("name").getAsString();
        o.amountFen = p.get("priceFen").getAsInt();
        o.days = p.get("days").getAsInt();
        o.status = "UNPAID";
        o.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.createdAt));
        orders.add(o);
        return ok(orderMap(o));
    }

    private Map<String, Object> orderMap(Order o) {
        return m("orderNo", o.orderNo, "packageId", o.packageId, "packageName", o.packageName, "amountFen", o.amountFen,
                "status", o.status, "createTime", o.createTime);
    }

    private List<Order> ordersNewestFirst(User u) {
        List<Order> list = ordersOf(u);
        Collections.reverse(list);
        return list;
    }

    /** VIP runs from paid orders only, each adding its days. */
    private long vipUntil(User u) {
        long until = 0;
        if (u != null) for (Order o : orders) if (o.userId == u.id && "PAID".equals(o.status)) until = Math.max(until, o.createdAt) + o.days * DAY;
        return until;
    }

    private Object vipStatus(Req r) {
        long until = vipUntil(r.need());
        boolean active = until > System.currentTimeMillis();
        return ok(m("vipActive", active, "vipExpireAt", active ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(until)) : ""));
    }

    // ---------------------------------------------------------------- catalogue helpers

    private Title title(Integer id) {
        return titles.stream().filter(t -> id != null && t.id == id).findFirst().orElseThrow(() -> new Fail(404, "内容不存在"));
    }

    private static boolean isAll(String v) {
        return v == null || v.isEmpty() || v.equals("null") || v.equals("全部") || v.equals("推荐");
    }

    private List<Title> where(Predicate<Title> p) {
        return titles.stream().filter(p).collect(Collectors.toList());
    }

    private List<Title> inCategory(String cat) {
        return where(t -> isAll(cat) || t.category.equals(cat));
    }

    /** Sorts by "views", "rating" or "year" (highest first), otherwise by id. */
    private static List<Title> sorted(List<Title> list, String key) {
        Comparator<Title> c;
        switch (key) {
            case "views": c = Comparator.comparingInt((Title t) -> -t.views); break;
            case "rating": c = Comparator.comparingDouble((Title t) -> -t.rating); break;
            case "year": c = Comparator.comparingInt((Title t) -> -t.year).thenComparingInt(t -> -t.views); break;
            default: c = Comparator.comparingInt(t -> t.id);
        }
        List<Title> out = new ArrayList<>(list);
        out.sort(c);
        return out;
    }

    private static <T> List<T> page(List<T> list, int pageNo, int pageSize) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    private static <T> List<T> page(List<T> list, Req r) {
        return page(list, r.qi("pageNo", 1), r.qi("pageSize", 20));
    }

    private String cover(Title t) {
        return baseUrl() + "cover/" + t.id + ".png";
    }

    private Map<String, Object> cm(Title t, User u) {
        return m("id", t.id, "title", t.title, "coverUrl", cover(t), "category", t.category, "rating", t.rating,
                "episodeCount", t.episodes, "status", t.status, "year", t.year, "region", t.region, "actors", t.actors,
                "directors", t.directors, "description", t.description, "isFavorite", favorite(u, t.id) != null,
                "duration", t.durationMin + "分钟");
    }

    private List<Map<String, Object>> cms(List<Title> list, User u) {
        return list.stream().map(t -> cm(t, u)).collect(Collectors.toList());
    }

    private List<Title> hot(int n) {
        List<Title> list = sorted(titles, "views");
        return list.subList(0, Math.min(n, list.size()));
    }

    private List<Title> recommend(Title t, int n) {
        List<Title> list = sorted(where(x -> x.id != t.id && (x.category.equals(t.category) || !Collections.disjoint(x.genres, t.genres))), "rating");
        return list.subList(0, Math.min(n, list.size()));
    }

    /** Titles sharing genres with the user's history and not yet watched, best rated first; else the best rated. */
    private List<Title> guess(User u, int n) {
        Set<Integer> watched = new HashSet<>();
        Set<String> genres = new HashSet<>();
        for (History h : history) if (u != null && h.userId == u.id) { watched.add(h.contentId); genres.addAll(title(h.contentId).genres); }
        List<Title> list = sorted(where(t -> !watched.contains(t.id) && !Collections.disjoint(t.genres, genres)), "rating");
        if (list.isEmpty()) list = sorted(titles, "rating");
        return list.subList(0, Math.min(n, list.size()));
    }

    // ---------------------------------------------------------------- home, search, filter, ranking

    private Object homeCategories() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : config.getAsJsonArray("categories")) {
            String c = e.getAsString();
            if (isAll(c) || !inCategory(c).isEmpty()) list.add(m("name", c));
        }
        return ok(m("list", list));
    }

    private List<String> genresOf(List<Title> list) {
        Set<String> out = new LinkedHashSet<>();
        for (Title t : list) out.addAll(t.genres);
        return new ArrayList<>(out);
    }

    private Object homeContent(Req r) {
        String cat = r.q("category");
        List<Title> items = inCategory(cat);
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Title t : page(sorted(items, "rating"), 1, 3))
            banners.add(m("id", t.id, "type", 1, "coverUrl", cover(t), "category", t.category));
        JsonArray rankTabs = config.getAsJsonArray("rankingTabs");
        String firstRank = rankTabs.get(0).getAsJsonObject().get("value").getAsString();
        List<Map<String, Object>> genreTabs = genresOf(items).stream().map(g -> m("label", g, "value", g)).collect(Collectors.toList());
        List<Map<String, Object>> sections = new ArrayList<>();
        sections.add(m("type", "ranking", "title", "热播榜单", "tabs", rankTabs, "refreshApi", "/home/section?type=ranking",
                "items", cms(page(sorted(items, firstRank), 1, 10), r.user)));
        String g0 = genreTabs.isEmpty() ? "" : (String) genreTabs.get(0).get("value");
        sections.add(m("type", "genre", "title", "分类精选", "tabs", genreTabs, "refreshApi", "/home/section?type=genre",
                "items", cms(page(byGenre(items, g0), 1, 6), r.user)));
        // The feed ends with the first page of the category; "contents" pages on from there.
        sections.add(m("type", "featured", "title", "精选推荐", "items", cms(page(sorted(items, "rating"), 1, 20), r.user)));
        return ok(m("bannerList", banners, "sections", sections));
    }

    private static List<Title> byGenre(List<Title> items, String genre) {
        return sorted(items.stream().filter(t -> isAll(genre) || t.genres.contains(genre)).collect(Collectors.toList()), "rating");
    }

    /** A section's refreshApi plus pageNo, pageSize, tab and category. */
    private Object homeSection(Req r) {
        List<Title> items = inCategory(r.q("category"));
        String tab = r.q("tab");
        switch (r.q("type")) {
            case "ranking": return ok(m("list", cms(page(sorted(items, tab.isEmpty() ? "views" : tab), r), r.user)));
            case "genre": return ok(m("list", cms(page(byGenre(items, tab), r), r.user)));
            default: throw new Fail(400, "未知的分区类型");
        }
    }

    private static boolean matches(Title t, String kw) {
        String k = kw.toLowerCase();
        return (t.title + " " + t.actors + " " + t.directors + " " + t.description).toLowerCase().contains(k);
    }

    private List<Title> searchHits(String kw) {
        List<Title> list = sorted(where(t -> matches(t, kw)), "rating");
        list.sort(Comparator.comparing((Title t) -> !t.title.toLowerCase().contains(kw.toLowerCase())));
        return list;
    }

    private Object search(Req r) {
        String kw = r.q("keyword").trim();
        if (kw.isEmpty()) throw new Fail(400, "请输入搜索内容");
        if (r.qi("pageNo", 1) == 1) searchLog.merge(kw, 1, Integer::sum);
        return ok(m("list", cms(page(searchHits(kw), r), r.user)));
    }

    private List<String> hotKeywords(int n) {
        return searchLog.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(n).map(Map.Entry::getKey).collect(Collectors.toList());
    }

    private List<String> suggest(String kw) {
        Set<String> out = new LinkedHashSet<>();
        if (kw.isEmpty()) {
            out.addAll(hotKeywords(10));
            for (Title t : hot(10)) out.add(t.title);
        } else {
            List<Title> hits = where(t -> t.title.contains(kw));
            hits.sort(Comparator.comparing((Title t) -> !t.title.startsWith(kw)));
            for (Title t : hits) out.add(t.title);
            for (Title t : titles) for (String a : t.actors.split(",")) if (a.toLowerCase().contains(kw.toLowerCase())) out.add(a);
        }
        return out.stream().limit(10).collect(Collectors.toList());
    }

    private Object searchHome(Req r) {
        List<Map<String, Object>> boards = new ArrayList<>();
        for (JsonElement e : config.getAsJsonArray("rankings")) {
            JsonObject def = e.getAsJsonObject();
            boards.add(m("code", def.get("code").getAsString(), "name", def.get("name").getAsString(), "items", cms(page(ranked(def), 1, 5), r.user)));
        }
        List<Title> hotItems = sorted(titles, "views");
        hotItems.sort(Comparator.comparingInt((Title t) -> -searchLog.entrySet().stream().filter(e -> matches(t, e.getKey())).mapToInt(Map.Entry::getValue).sum()));
        return ok(m("hotRecommendItems", cms(page(hotItems, 1, 8), r.user), "guessSearchItems", cms(guess(r.user, 8), r.user), "hotBoards", boards));
    }

    /** Titles related to the search's hits (shared genre or category), the hits themselves left out. */
    private Object alsoWatch(Req r) {
        String kw = r.q("keyword").trim();
        List<Title> hits = kw.isEmpty() ? new ArrayList<>() : searchHits(kw);
        List<Title> list = hits.isEmpty() ? titles : where(t -> !hits.contains(t)
                && hits.stream().anyMatch(h -> h.category.equals(t.category) || !Collections.disjoint(h.genres, t.genres)));
        return ok(cms(page(sorted(list, "views"), r), r.user));
    }

    private static List<Map<String, Object>> options(List<String> values) {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(m("label", "全部", "value", ""));
        for (String v : values) out.add(m("label", v, "value", v));
        return out;
    }

    private Object filterOptions(Req r) {
        List<String> cats = new ArrayList<>();
        for (JsonElement e : config.getAsJsonArray("categories")) if (!isAll(e.getAsString()) && !inCategory(e.getAsString()).isEmpty()) cats.add(e.getAsString());
        List<String> years = titles.stream().map(t -> t.year).distinct().sorted(Comparator.reverseOrder()).map(String::valueOf).collect(Collectors.toList());
        List<String> regions = titles.stream().map(t -> t.region).distinct().collect(Collectors.toList());
        return ok(m("category", options(cats), "genres", options(genresOf(titles)), "years", options(years), "regions", options(regions),
                "alsoWatch", r.qs("include").contains("alsoWatch") ? cms(page(sorted(titles, "views"), 1, 27), r.user) : null));
    }

    private Object filterContents(Req r) {
        String genre = r.q("genre"), cat = r.q("category"), year = r.q("year"), region = r.q("region");
        List<Title> list = where(t -> (isAll(genre) || t.genres.contains(genre)) && (isAll(cat) || t.category.equals(cat))
                && (isAll(year) || String.valueOf(t.year).equals(year)) && (isAll(region) || t.region.equals(region)));
        return ok(cms(page(sorted(list, "views"), r), r.user));
    }

    private Object rankingCategories() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : config.getAsJsonArray("rankings")) {
            JsonObject def = e.getAsJsonObject();
            list.add(m("code", def.get("code").getAsString(), "name", def.get("name").getAsString(), "defaultSelected", list.isEmpty()));
        }
        return ok(m("list", list));
    }

    private List<Title> ranked(JsonObject def) {
        return sorted(inCategory(def.has("category") ? def.get("category").getAsString() : ""), def.get("sort").getAsString());
    }

    private Object rankingPage(Req r) {
        for (JsonElement e : config.getAsJsonArray("rankings"))
            if (e.getAsJsonObject().get("code").getAsString().equals(r.q("code"))) return ok(m("list", cms(page(ranked(e.getAsJsonObject()), r), r.user)));
        throw new Fail(404, "榜单不存在");
    }

    // ---------------------------------------------------------------- detail, episodes, unlock, playback

    // Source ids are contentId*10+k (k = 1..), episode ids sourceId*100+episodeNo.
    private static int sourceId(Title t, int k) { return t.id * 10 + k; }

    private static boolean hasSource(Title t, int sourceId) {
        return sourceId / 10 == t.id && sourceId % 10 >= 1 && sourceId % 10 <= t.sources.size();
    }

    private boolean unlocked(User u, int contentId, int no) {
        return u != null && unlocks.getOrDefault(u.id, Collections.emptySet()).contains(contentId + ":" + no);
    }

    private boolean locked(Title t, int no, User u) {
        return no > t.free && !unlocked(u, t.id, no) && vipUntil(u) <= System.currentTimeMillis();
    }

    private List<Map<String, Object>> episodes(Title t, int sourceId, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int no = 1; no <= t.episodes; no++) {
            int id = sourceId * 100 + no;
            out.add(m("id", id, "contentId", t.id, "episodeNo", no, "url", baseUrl() + "media/" + id + ".wav", "isLocked", locked(t, no, u)));
        }
        return out;
    }

    private History historyOf(User u, int contentId) {
        return u == null ? null : history.stream().filter(h -> h.userId == u.id && h.contentId == contentId).findFirst().orElse(null);
    }

    private Favorite favorite(User u, int contentId) {
        return u == null ? null : favorites.stream().filter(f -> f.userId == u.id && f.contentId == contentId).findFirst().orElse(null);
    }

    private Object detail(Req r, Title t) {
        User u = r.user;
        Integer chosen = u == null ? null : chosenSources.get(u.id + ":" + t.id);
        int src = chosen != null ? chosen : sourceId(t, 1);
        History h = historyOf(u, t.id);
        int no = h != null ? h.episodeNo : 1;
        List<Map<String, Object>> sources = new ArrayList<>();
        for (int k = 1; k <= t.sources.size(); k++) sources.add(m("id", sourceId(t, k), "providerName", t.sources.get(k - 1)));
        List<Map<String, Object>> groups = new ArrayList<>();
        for (int s = 1; s <= t.episodes; s += 24) {
            int e = Math.min(t.episodes, s + 23);
            groups.add(m("label", s + "-" + e, "startEpisodeNo", s, "endEpisodeNo", e));
        }
        return ok(m("content", cm(t, u), "sources", sources, "selectedSourceId", src,
                "defaultPlayback", m("sourceId", src, "episodeId", src * 100 + no, "episodeNo", no),
                "episodeGroups", groups, "episodes", episodes(t, src, u), "hotRecommend", cms(recommend(t, 6), u)));
    }

    private Object episodesOfSource(Req r, Title t) {
        int src = r.qi("sourceId", sourceId(t, 1));
        if (!hasSource(t, src)) throw new Fail(404, "线路不存在");
        return ok(episodes(t, src, r.user));
    }

    /** The title and episode number of an episode id, or a Fail with the given code. */
    private Object[] episode(Integer contentId, Integer episodeId, int failCode) {
        if (contentId == null || episodeId == null) throw new Fail(failCode, "剧集不存在");
        Title t = titles.stream().filter(x -> x.id == contentId).findFirst().orElse(null);
        int no = episodeId % 100;
        if (t == null || !hasSource(t, episodeId / 100) || no < 1 || no > t.episodes) throw new Fail(failCode, "剧集不存在");
        return new Object[]{t, no};
    }

    private Object episodeUnlock(Req r) {
        User u = r.need();
        Object[] ep = episode(r.bi("contentId"), r.bi("episodeId"), 404);
        if (vipUntil(u) <= System.currentTimeMillis()) throw new Fail(403, "开通会员后可直接解锁");
        unlocks.computeIfAbsent(u.id, x -> new HashSet<>()).add(((Title) ep[0]).id + ":" + ep[1]);
        return ok(true);
    }

    private Object unlockStatus(Req r) {
        Object[] ep = episode(r.qi("contentId", 0), r.qi("episodeId", 0), 404);
        return ok(m("unlocked", !locked((Title) ep[0], (Integer) ep[1], r.need())));
    }

    private Object sourceSwitch(Req r) {
        User u = r.need();
        Title t = title(r.bi("contentId"));
        Integer src = r.bi("sourceId");
        if (src == null || !hasSource(t, src)) throw new Fail(404, "线路不存在");
        chosenSources.put(u.id + ":" + t.id, src);
        return ok(true);
    }

    /** Upserts the user's history record of the title. */
    private Object sessionReport(Req r) {
        User u = r.need();
        Integer eid = r.bi("episodeId");
        Object[] ep = episode(r.bi("contentId"), eid, 400);
        Title t = (Title) ep[0];
        Integer src = r.bi("sourceId");
        if (src != null && src != eid / 100) throw new Fail(400, "剧集与线路不匹配");
        History h = historyOf(u, t.id);
        if (h == null) {
            h = new History();
            h.id = ++seq;
            h.userId = u.id;
            h.contentId = t.id;
            history.add(h);
        }
        h.sourceId = eid / 100;
        h.episodeId = eid;
        h.episodeNo = (Integer) ep[1];
        Integer pos = r.bi("positionSeconds");
        h.positionSeconds = pos == null ? 0 : pos;
        h.progressPercent = Math.min(100, h.positionSeconds * 100 / (t.durationMin * 60));
        h.lastWatchAt = System.currentTimeMillis();
        chosenSources.put(u.id + ":" + t.id, h.sourceId);
        return ok(true);
    }

    private Object rewardPrepare(Req r) {
        User u = r.need();
        Object[] ep = episode(r.bi("contentId"), r.bi("episodeId"), 1134012001);
        Title t = (Title) ep[0];
        int no = (Integer) ep[1];
        if (!locked(t, no, u)) throw new Fail(1134012002, "该集已解锁");
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long done = rewardTasks.values().stream().filter(x -> x.userId == u.id && x.createdAt >= today).count();
        if (done >= config.get("rewardTasksPerDay").getAsInt()) throw new Fail(1134012001, "今日解锁次数已用完，明天再来吧");
        RewardTask task = new RewardTask();
        task.taskId = ++seq;
        task.userId = u.id;
        task.contentId = t.id;
        task.episodeId = r.bi("episodeId");
        task.episodeNo = no;
        task.status = "PREPARED";
        task.createdAt = System.currentTimeMillis();
        rewardTasks.put(task.taskId, task);
        return ok(m("taskId", task.taskId, "codeId", config.get("rewardCodeId").getAsString(), "groMoreUserId", String.valueOf(u.id),
                "groMoreExtra", "task=" + task.taskId));
    }

    private Object rewardComplete(Req r) {
        User u = r.need();
        RewardTask task = rewardTasks.get(r.bi("taskId"));
        if (task == null || task.userId != u.id || !task.status.equals("PREPARED")) return ok(false);
        task.status = "COMPLETED";
        unlocks.computeIfAbsent(u.id, x -> new HashSet<>()).add(task.contentId + ":" + task.episodeNo);
        return ok(true);
    }

    // ---------------------------------------------------------------- favourites and history

    /** "" or 全部 is every title, 影视 every title but 短剧, else one category. */
    private static boolean inBucket(String category, String bucket) {
        return isAll(bucket) || (bucket.equals("影视") ? !category.equals("短剧") : category.equals(bucket));
    }

    private Object favoriteCreate(Req r) {
        User u = r.need();
        Title t = title(r.bi("contentId"));
        if (favorite(u, t.id) == null) {
            Favorite f = new Favorite();
            f.id = ++seq;
            f.userId = u.id;
            f.contentId = t.id;
            f.category = t.category;
            f.createdAt = System.currentTimeMillis();
            favorites.add(f);
        }
        return ok(true);
    }

    private Object favoriteDelete(Req r) {
        User u = r.need();
        List<Integer> ids = r.bl("contentIds");
        favorites.removeIf(f -> f.userId == u.id && ids.contains(f.contentId));
        return ok(true);
    }

    private Object favoriteCategories(Req r) {
        User u = r.need();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String b : new String[]{"全部", "影视", "短剧"})
            if (isAll(b) || favorites.stream().anyMatch(f -> f.userId == u.id && inBucket(f.category, b))) list.add(m("name", b));
        return ok(m("list", list));
    }

    private Object favoritePage(Req r) {
        User u = r.need();
        List<Favorite> list = favorites.stream().filter(f -> f.userId == u.id && inBucket(f.category, r.q("category")))
                .sorted(Comparator.comparingLong((Favorite f) -> -f.createdAt).thenComparingInt(f -> -f.id)).collect(Collectors.toList());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Favorite f : page(list, r)) {
            Title t = title(f.contentId);
            out.add(m("id", f.id, "contentId", t.id, "contentTitle", t.title, "contentCoverUrl", cover(t), "category", t.category,
                    "contentDescription", t.description));
        }
        return ok(m("list", out));
    }

    private Object historyPage(Req r) {
        User u = r.need();
        List<History> list = history.stream().filter(h -> h.userId == u.id && inBucket(title(h.contentId).category, r.q("category")))
                .sorted(Comparator.comparingLong((History h) -> -h.lastWatchAt).thenComparingInt(h -> -h.id)).collect(Collectors.toList());
        List<Map<String, Object>> out = new ArrayList<>();
        for (History h : page(list, r)) {
            Title t = title(h.contentId);
            out.add(m("id", h.id, "contentId", t.id, "episodeId", h.episodeId, "contentTitle", t.title, "contentCoverUrl", cover(t),
                    "category", t.category, "contentDescription", t.description, "episodeNo", h.episodeNo, "positionSeconds", h.positionSeconds,
                    "progressPercent", h.progressPercent, "sourceId", h.sourceId, "lastWatchAt", h.lastWatchAt));
        }
        return ok(m("list", out));
    }

    private Object historyDelete(Req r) {
        User u = r.need();
        List<Integer> ids = r.bl("ids");
        history.removeIf(h -> h.userId == u.id && ids.contains(h.id));
        return ok(true);
    }

    // ---------------------------------------------------------------- files made in code

    /** A second of a tone as 8 kHz 16-bit mono PCM WAV; the pitch follows the episode number. Honours Range. */
    private void serveMedia(HttpExchange ex, String path) throws IOException {
        int eid;
        try {
            eid = Integer.parseInt(path.substring(7).replace(".wav", ""));
        } catch (NumberFormatException e) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        int rate = 8000, n = rate, no = eid % 100;
        byte[] wav = new byte[44 + n * 2];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * (300 + 20 * no) * i / rate)));
        int from = 0, to = wav.length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] p = range.substring(6).split("-", -1);
            from = Integer.parseInt(p[0]);
            if (!p[1].isEmpty()) to = Math.min(to, Integer.parseInt(p[1]));
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + wav.length);
                send(ex, 416, "audio/wav", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + wav.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        byte[] part = java.util.Arrays.copyOfRange(wav, from, to + 1);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Type", "audio/wav");
            ex.getResponseHeaders().set("Content-Length", String.valueOf(part.length));
            ex.sendResponseHeaders(range != null ? 206 : 200, -1);
            return;
        }
        send(ex, range != null ? 206 : 200, "audio/wav", part);
    }

    /** A solid-colour cover, its hue from the title id. */
    private byte[] cover(String path) throws IOException {
        int id = Integer.parseInt(path.replaceAll("\\D", "").isEmpty() ? "0" : path.replaceAll("\\D", ""));
        BufferedImage img = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((id * 37 % 360) / 360f, 0.5f, 0.8f);
        for (int y = 0; y < 120; y++) for (int x = 0; x < 90; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The update's download: a small zip naming the build. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("build.txt"));
            zip.write(("yxq build " + config.getAsJsonObject("version").get("build").getAsInt()).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
