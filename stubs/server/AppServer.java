// Replacement for the servers the app calls and this machine cannot reach: the app's own server
// (CommonRequestConstant.BASE_URL and its URL_* paths), the WeChat web API, the IP location API and the report
// server; it also serves files/<name> from its data folder. The app is pointed at it with -Dcoin.server=<url()>.
// It holds no config key (the config is answered as unavailable) and never grants VIP.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import static java.nio.charset.StandardCharsets.UTF_8;

public class AppServer {
    private static final String WX_APP_ID = "wx_coin_app";
    private static final String WX_MCH_ID = "1000000001";
    private static final String ALI_APP_ID = "2021000000000001";

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    public final List<Map<String, String>> paySuccesses = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> logs = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> wxTokens = new ConcurrentHashMap<>();
    private final Set<String> wxOpenIds = ConcurrentHashMap.newKeySet();
    private final Set<String> wxCodes = ConcurrentHashMap.newKeySet();
    private final AtomicLong ids = new AtomicLong(100000);
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Path dataDir;
    private final HttpServer http;

    public static class User {
        public String userId;
        public String nickname;
        public String avatarUrl = "";
        public int memberType;
        public int expireStatus = 1;
    }

    private AppServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Port 0 picks a free port; data from -Dcoin.server.data (default stubs/server). */
    public static AppServer start(int port) throws IOException {
        return new AppServer(port, Paths.get(System.getProperty("coin.server.data", "stubs/server")));
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8087);
        System.out.println("AppServer at " + server.url() + " (app setting: -Dcoin.server=" + server.url() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            Map<String, String> params = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) parse(body, params);
            Object answer;
            try {
                answer = route(ex.getRequestURI().getPath().replaceAll("/+", "/"), params, body, ex);
            } catch (RuntimeException e) {
                answer = result(500, e.toString(), null);
            }
            int status = answer == null ? 404 : 200;
            byte[] bytes = answer instanceof byte[] ? (byte[]) answer
                    : gson.toJson(answer == null ? result(404, "not found", null) : answer).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type",
                    answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
        }
    }

    private Object route(String path, Map<String, String> p, String body, HttpExchange ex) throws IOException {
        User user = user(ex.getRequestHeaders().getFirst("token"));
        if (path.endsWith("/api/ip/self")) return location(ex.getRemoteAddress().getAddress());
        if (path.endsWith("/appConfig/config")) return result(503, "配置不可用", null);
        if (path.endsWith("/appUser/active")) return login(newUser("游客"));
        if (path.endsWith("/appUser/login/wx")) return loginWx(p);
        if (path.endsWith("/appUser/login/qq")) return loginQq(p);
        if (path.endsWith("/appUser/info2")) return user == null ? result(401, "登录已过期", null) : result(200, "success", user);
        if (path.endsWith("/appFeed/appFeedAdd")) return feed(user, p);
        if (path.endsWith("/appMember/app/list")) return result(200, "success", members());
        if (path.endsWith("/order/create")) return order(user, p, false);
        if (path.endsWith("/order/createAli")) return order(user, p, true);
        if (path.endsWith("/order/pay/success")) return paySuccess(user, p);
        if (path.endsWith("/sns/oauth2/access_token")) return wxAccessToken(p);
        if (path.endsWith("/sns/userinfo")) return wxUserInfo(p);
        if (path.endsWith("/report/data")) return report(JsonParser.parseString(body).getAsJsonObject());
        if (path.endsWith("/report/log")) return log(JsonParser.parseString(body).getAsJsonObject());
        if (path.startsWith("/files/")) return file(path.substring("/files/".length()));
        return null;
    }

    private Map<String, Object> location(InetAddress address) {
        Map<String, Object> data = Map.of("ip", address.getHostAddress(), "province", "本机地址", "city", "本机地址", "cityId", 0);
        return result(1, "数据返回成功！", data);
    }

    private User user(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    private User newUser(String nickname) {
        User user = new User();
        user.userId = String.valueOf(ids.incrementAndGet());
        user.nickname = nickname;
        users.put(user.userId, user);
        return user;
    }

    private User account(String key, String nickname) {
        return users.get(accounts.computeIfAbsent(key, k -> newUser(nickname).userId));
    }

    private Map<String, Object> login(User user) {
        String token = random();
        tokens.put(token, user.userId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("user", user);
        return result(200, "success", data);
    }

    private Map<String, Object> loginWx(Map<String, String> p) {
        String openId = p.get("openId");
        if (openId == null || !wxOpenIds.contains(openId)) return result(400, "openId 无效", null);
        User user = account("wx:" + openId, "微信用户");
        if (!blank(p.get("nickname"))) user.nickname = p.get("nickname");
        if (!blank(p.get("avatarUrl"))) user.avatarUrl = p.get("avatarUrl");
        return login(user);
    }

    private Map<String, Object> loginQq(Map<String, String> p) {
        String openId = p.get("openId");
        if (blank(openId) || blank(p.get("accessToken"))) return result(400, "openId 或 accessToken 为空", null);
        return login(account("qq:" + openId, "QQ用户" + openId.substring(Math.max(0, openId.length() - 4))));
    }

    private Map<String, Object> feed(User user, Map<String, String> p) {
        if (blank(p.get("content"))) return result(400, "反馈内容不能为空", null);
        Map<String, String> feed = new HashMap<>(p);
        feed.put("userId", user == null ? "" : user.userId);
        feedbacks.add(feed);
        return result(200, "提交成功", null);
    }

    private JsonArray members() throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve("members.json"))).getAsJsonArray();
    }

    private Map<String, Object> order(User user, Map<String, String> p, boolean ali) throws IOException {
        if (user == null) return result(401, "请先登录", null);
        JsonObject member = null;
        for (JsonElement item : members()) {
            if (item.getAsJsonObject().get("id").getAsString().equals(p.get("orderId"))) member = item.getAsJsonObject();
        }
        if (member == null) return result(400, "会员不存在", null);
        String orderId = String.valueOf(ids.incrementAndGet());
        int amount = member.get("realPrice").getAsInt();
        orders.put(orderId, Map.of("orderId", orderId, "userId", user.userId, "memberId", p.get("orderId"),
                "payType", ali ? "alipay" : "wechat"));
        if (ali) {
            String biz = gson.toJson(Map.of("out_trade_no", orderId, "total_amount", String.format("%.2f", amount / 100.0),
                    "subject", member.get("memberName").getAsString(), "product_code", "QUICK_MSECURITY_PAY"));
            return result(200, "success", "app_id=" + ALI_APP_ID + "&biz_content=" + URLEncoder.encode(biz, UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + System.currentTimeMillis() / 1000 + "&version=1.0");
        }
        Map<String, String> pay = new LinkedHashMap<>();
        pay.put("appId", WX_APP_ID);
        pay.put("partnerId", WX_MCH_ID);
        pay.put("prepayId", "wx" + orderId + random().substring(0, 16));
        pay.put("nonceStr", random());
        pay.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("packageValue", "Sign=WXPay");
        pay.put("sign", md5("appid=" + WX_APP_ID + "&noncestr=" + pay.get("nonceStr") + "&package=Sign=WXPay&partnerid="
                + WX_MCH_ID + "&prepayid=" + pay.get("prepayId") + "&timestamp=" + pay.get("timeStamp")).toUpperCase());
        return result(200, "success", Map.of("orderId", orderId, "pay", pay));
    }

    /** Recorded only: with no payment provider to confirm it, the user stays a normal member. */
    private Map<String, Object> paySuccess(User user, Map<String, String> p) {
        paySuccesses.add(Map.of("orderId", p.getOrDefault("orderId", ""), "userId", user == null ? "" : user.userId));
        return result(200, "已记录，等待支付平台确认", null);
    }

    /**
     * Only appid and code are read here; the secret and grant_type that WeChat's access_token API
     * requires are ignored. The answer also lacks the expires_in, refresh_token and scope fields
     * that WeChat returns.
     */
    private Map<String, Object> wxAccessToken(Map<String, String> p) {
        String appId = p.get("appid");
        String code = p.getOrDefault("code", "");
        if (code.lastIndexOf('_') <= 0) return wxError(40029, "invalid code");
        if (!wxCodes.add(code)) return wxError(40163, "code been used");
        String account = code.substring(0, code.lastIndexOf('_'));
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("access_token", random());
        token.put("openid", "o" + md5(appId + ":" + account).substring(0, 27));
        token.put("unionid", "u" + md5(account).substring(0, 27));
        wxTokens.put((String) token.get("access_token"), token);
        wxOpenIds.add((String) token.get("openid"));
        return token;
    }

    /**
     * The answer holds only openid, nickname, an empty headimgurl and unionid, while WeChat's
     * userinfo API also returns sex, province, city, country and privilege.
     */
    private Map<String, Object> wxUserInfo(Map<String, String> p) {
        Map<String, Object> token = wxTokens.get(p.getOrDefault("access_token", ""));
        if (token == null) return wxError(40001, "invalid credential, access_token is invalid");
        String openId = (String) token.get("openid");
        if (!openId.equals(p.get("openid"))) return wxError(40003, "invalid openid");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("openid", openId);
        info.put("nickname", "微信用户" + openId.substring(openId.length() - 4));
        info.put("headimgurl", "");
        info.put("unionid", token.get("unionid"));
        return info;
    }

    private Map<String, Object> report(JsonObject report) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", false);
        if (blank(string(report, "appKey"))) answer.put("resultCode", "APPKEY_ERROR");
        else if (blank(string(report, "bizType"))) answer.put("resultCode", "PARAM_ERROR");
        else {
            String id = String.valueOf(ids.incrementAndGet());
            reports.add(report);
            answer.put("success", true);
            answer.put("resultCode", "SUCCESS");
            answer.put("resultData", Map.of("code", "200", "flag", "1", "checkValue", id, "memo", "stored",
                    "responseTime", String.valueOf(System.currentTimeMillis()), "requestId", id));
        }
        return answer;
    }

    private Map<String, Object> log(JsonObject log) {
        boolean ok = !blank(string(log, "appKey")) && !blank(string(log, "content"));
        if (ok) logs.add(log);
        return Map.of("success", ok);
    }

    private byte[] file(String name) throws IOException {
        Path file = dataDir.resolve(name);
        return name.contains("/") || name.contains("..") || !Files.isRegularFile(file) ? null : Files.readAllBytes(file);
    }

    private static Map<String, Object> result(int code, String msg, Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        result.put("data", data);
        return result;
    }

    private static Map<String, Object> wxError(int code, String msg) {
        return Map.of("errcode", code, "errmsg", msg);
    }

    private static void parse(String query, Map<String, String> into) {
        if (blank(query)) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
