// Stand-in for the app's backend (test/dev only): an in-memory HTTP server answering the
// endpoints the app calls, with its catalog read from stubs/stub-data.json and its images from stubs/static/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneId.systemDefault());
    private static final String JSON = "application/json; charset=utf-8";
    private static final long EXPIRE_SECONDS = 1800;
    private static final byte[] FILE = new byte[256 * 1024];
    private static final Set<String> AUTH = Set.of("api/user/info", "api/user/cancel", "api/feedback",
            "api/order/list", "api/order/detail", "api/order/create", "api/order/pay");

    static {
        for (int i = 0; i < FILE.length; i++) FILE[i] = (byte) (i * 31 + (i >> 8));
    }

    /** Category, banner, home tab, home video or VIP video; absent fields are left out of the JSON. */
    static class Item {
        int id;
        String name, title, img, url;
        Integer type;
        Double price;
        Integer categoryId;
    }

    static class Agreement {
        int type;
        String title, content;
    }

    static class Template {
        String title, img, dikou, dikouTitle;
        double price, totalPrice;
        int payType, number, ageMinutes, paidWith;
        boolean paid;
    }

    static class Data {
        Map<String, String> appInfo;
        List<Agreement> agreements;
        List<Item> categories, banners, tabs, videos, vipCategories, vipVideos;
        List<Template> orders;
    }

    static class User {
        String nickname, avatar, userId, phone;
        int vipType, isVip;
    }

    static class Order {
        int id;
        String orderNumber, title, img;
        double price, totalPrice;
        String dikou, dikouTitle;
        int payType, number, status;
        String createdAt;
        transient User user;
        transient long created, payTime;
        transient int paidWith;
    }

    record Reply(String type, byte[] body) {
        static Reply of(String type, String text) {
            return new Reply(type, text.getBytes(UTF_8));
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<String> feedbacks = new ArrayList<>();
    private int userSeq = 10001, orderSeq = 1;
    private Data data;
    private Path images;
    private HttpServer server;
    private ExecutorService executor;

    public static StubServer start(int port, String dataFile) {
        StubServer s = new StubServer();
        try {
            s.data = GSON.fromJson(Files.readString(Path.of(dataFile)), Data.class);
            s.images = Path.of(dataFile).resolveSibling("static");
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String base = s.url();
        for (List<Item> list : List.of(s.data.categories, s.data.banners, s.data.tabs, s.data.videos, s.data.vipCategories, s.data.vipVideos)) {
            for (Item it : list) {
                if (it.img != null) it.img = base + "static/" + it.img;
                if (it.url != null) it.url = base + "page/" + it.url;
            }
        }
        for (Template t : s.data.orders) t.img = base + "static/" + t.img;
        s.executor = Executors.newFixedThreadPool(4);
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public static void main(String[] args) {
        int port = args.length > 0 && args[0].matches("\\d+") ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port, args.length > 1 ? args[1] : "stubs/stub-data.json");
        System.out.println("stub server listening on " + s.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    public synchronized List<String> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            System.out.println("[stub] " + method + " " + path);
            Map<String, String> p = params(ex);
            Reply r;
            if (path.startsWith("/files/")) r = new Reply("application/octet-stream", FILE);
            else if (path.startsWith("/static/")) {
                Path image = images.resolve(path.substring("/static/".length()));
                if (!Files.isRegularFile(image)) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                r = new Reply("image/png", Files.readAllBytes(image));
            }
            else if (path.startsWith("/api/") || !"GET".equals(method)) r = Reply.of(JSON, GSON.toJson(api(path.substring(1), p)));
            else r = Reply.of("text/html; charset=utf-8", "<html><head><title>小芒</title></head><body><h1>"
                    + path.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</h1></body></html>");
            ex.getResponseHeaders().set("Content-Type", r.type());
            ex.sendResponseHeaders(200, r.body().length == 0 ? -1 : r.body().length);
            ex.getResponseBody().write(r.body());
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), m);
        if ("POST".equals(ex.getRequestMethod())) parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), m);
        return m;
    }

    private static void parse(String s, Map<String, String> m) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private synchronized Object api(String path, Map<String, String> p) {
        long now = System.currentTimeMillis() / 1000;
        User u = tokens.get(p.get("token"));
        if (AUTH.contains(path) && u == null) return j("code", 401, "msg", "请先登录", "message", "请先登录");
        String phone = p.getOrDefault("phone", "");
        switch (path) {
            case "api/sms/send": {
                if (phone.isEmpty()) return j("code", 400, "msg", "手机号不能为空");
                String code = String.valueOf(100000 + random.nextInt(900000));
                codes.put(phone, code);
                System.out.println("[stub] sms code for " + phone + ": " + code);
                return j("code", 200, "msg", "发送成功");
            }
            case "api/login": {
                if (!codeOk(phone, p.get("code"))) return j("code", 400, "msg", "验证码错误");
                User user = users.get(phone);
                if (user == null) {
                    user = new User();
                    user.userId = "U" + userSeq++;
                    user.phone = phone;
                    user.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                    user.avatar = url() + "static/avatar.png";
                    users.put(phone, user);
                    for (Template t : data.orders) {
                        Order o = newOrder(user, t.title, t.img, t.price, t.totalPrice, t.dikou, t.dikouTitle, t.payType, t.number, now - t.ageMinutes * 60L);
                        if (t.paid) {
                            o.status = 2;
                            o.payTime = o.created + 60;
                            o.paidWith = t.paidWith;
                        }
                    }
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, user);
                return j("code", 200, "msg", "登录成功", "data", j("token", token));
            }
            case "api/user/info":
                return j("code", 200, "msg", "ok", "data", u);
            case "api/user/cancel": {
                if (!phone.equals(u.phone)) return j("code", 400, "msg", "手机号与当前账号不一致");
                if (!codeOk(phone, p.get("code"))) return j("code", 400, "msg", "验证码错误");
                users.remove(u.phone);
                tokens.values().removeIf(x -> x == u);
                orders.removeIf(o -> o.user == u);
                return j("code", 200, "msg", "注销成功");
            }
            case "api/feedback": {
                String content = p.getOrDefault("content", "");
                if (content.isEmpty()) return j("code", 400, "msg", "反馈内容不能为空");
                feedbacks.add(content);
                return j("code", 200, "msg", "提交成功");
            }
            case "api/agreement": {
                int type = num(p, "type", -1);
                for (Agreement a : data.agreements) {
                    if (a.type == type) return j("code", 200, "message", "ok", "data", j("title", a.title, "content", a.content));
                }
                return j("code", 404, "message", "协议不存在");
            }
            case "api/app/info":
                return j("code", 200, "msg", "ok", "data", data.appInfo);
            case "api/home/category":
                return j("code", 200, "msg", "ok", "data", data.categories);
            case "api/home/banner":
                return j("code", 200, "msg", "ok", "data", data.banners);
            case "api/home/detail": {
                int id = num(p, "id", -1);
                for (Item v : data.videos) {
                    if (v.id == id) return j("code", 200, "message", "ok", "data", j("id", v.id, "name", v.name, "url", url() + "page/video/" + v.id));
                }
                return j("code", 404, "message", "内容不存在");
            }
            case "api/home/tabs":
                return j("code", 200, "message", "ok", "result", data.tabs);
            case "api/home/list": {
                int cat = num(p, "categoryId", -1), page = Math.max(1, num(p, "page", 1)), size = num(p, "pageSize", 20);
                if (size < 1) size = 20;
                List<Item> all = data.videos.stream().filter(v -> v.categoryId == cat).collect(Collectors.toList());
                int from = (int) Math.min(all.size(), (long) (page - 1) * size), to = (int) Math.min(all.size(), (long) from + size);
                return j("code", 200, "message", "ok", "data", j("total", all.size(), "rows", all.subList(from, to)));
            }
            case "api/vip/category":
                return j("code", 200, "msg", "ok", "result", data.vipCategories);
            case "api/vip/videos": {
                int cat = num(p, "categoryId", -1);
                return j("code", 200, "msg", "ok", "result", data.vipVideos.stream().filter(v -> v.categoryId == cat)
                        .map(v -> j("id", v.id, "name", v.name, "img", v.img, "price", v.price)).collect(Collectors.toList()));
            }
            case "api/order/list": {
                int status = num(p, "status", 0);
                return j("code", 200, "msg", "ok", "data", ordersOf(u, now, o -> status == 0 || o.status == status));
            }
            case "api/order/detail": {
                List<Order> found = ordersOf(u, now, o -> o.orderNumber.equals(p.get("orderNumber")));
                if (found.isEmpty()) return j("code", 404, "msg", "订单不存在");
                Order o = found.get(0);
                return j("code", 0, "msg", "ok", "data", j("order_sn", o.orderNumber, "status", o.status, "created_at", o.createdAt,
                        "pay_time", o.payTime > 0 ? TIME.format(Instant.ofEpochSecond(o.payTime)) : "", "pay_type", o.paidWith,
                        "pay_price", o.status == 2 ? o.totalPrice : 0.0, "surplus_time", o.created + EXPIRE_SECONDS, "current_time", now));
            }
            case "api/order/create": {
                int type = num(p, "type", 0), itemId = num(p, "itemId", -1);
                if (type != 1 && type != 2) return j("code", 400, "msg", "订单类型错误");
                if (type == 1 && phone.isEmpty()) return j("code", 400, "msg", "手机号不能为空");
                Item item = data.tabs.stream().filter(t -> t.id == itemId).findFirst()
                        .orElse(type == 1 ? null : data.vipVideos.stream().filter(v -> v.id == itemId).findFirst().orElse(null));
                if (item == null) return j("code", 404, "msg", "商品不存在");
                Order o = newOrder(u, type == 1 ? item.name + " " + phone : item.name, item.img, item.price, item.price, "0", "优惠券抵扣", 2, 1, now);
                return j("code", 200, "msg", "ok", "data", o);
            }
            case "api/order/pay": {
                int id = num(p, "id", -1), method = num(p, "payType", -1);
                List<Order> found = ordersOf(u, now, o -> o.id == id);
                if (found.isEmpty()) return j("code", 404, "message", "订单不存在");
                Order o = found.get(0);
                if (o.status == 2) return j("code", 400, "message", "订单已支付");
                if (o.status == 3) return j("code", 400, "message", "订单已过期");
                if (method != 0 && method != 1) return j("code", 400, "message", "支付方式不支持");
                o.paidWith = method == 0 ? 1 : 2;
                return j("code", 200, "message", "ok", "data", j("orderId", method == 0 ? alipay(o) : wechat(now)));
            }
            default:
                return j("code", 404, "msg", "接口不存在");
        }
    }

    private boolean codeOk(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    private Order newOrder(User user, String title, String img, double price, double totalPrice, String dikou, String dikouTitle,
                           int payType, int number, long created) {
        Order o = new Order();
        o.id = orderSeq++;
        o.orderNumber = "XM" + STAMP.format(Instant.ofEpochSecond(created)) + String.format("%04d", o.id);
        o.title = title;
        o.img = img;
        o.price = price;
        o.totalPrice = totalPrice;
        o.dikou = dikou;
        o.dikouTitle = dikouTitle;
        o.payType = payType;
        o.number = number;
        o.status = 1;
        o.createdAt = TIME.format(Instant.ofEpochSecond(created));
        o.user = user;
        o.created = created;
        orders.add(o);
        return o;
    }

    /** The user's orders matching {@code filter}, newest first, with expired pending orders marked 3. */
    private List<Order> ordersOf(User user, long now, Predicate<Order> filter) {
        for (Order o : orders) {
            if (o.status == 1 && now >= o.created + EXPIRE_SECONDS) o.status = 3;
        }
        return orders.stream().filter(o -> o.user == user).filter(filter)
                .sorted(Comparator.comparingLong((Order o) -> o.created).thenComparingInt(o -> o.id).reversed())
                .collect(Collectors.toList());
    }

    /**
     * The order string imitates an Alipay app-pay request, but the sign is only a hex SHA-256
     * digest of the text before it, made with no key. Alipay signs these requests with the
     * merchant's RSA private key (sign_type RSA2) and sends the signature Base64-encoded. Here
     * out_trade_no, total_amount and subject are top-level parameters, whereas Alipay carries them
     * in a biz_content JSON field. Values, including the title, are joined without URL-encoding.
     * No Alipay service is contacted, so a client that checks the signature would reject this
     * string.
     */
    private static String alipay(Order o) {
        String rest = "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + o.orderNumber
                + "&total_amount=" + String.format(Locale.ROOT, "%.2f", o.totalPrice) + "&subject=" + o.title;
        return rest + "&sign=" + sha256(rest);
    }

    /**
     * The fields follow WeChat Pay's APP payment parameters, but prepayid is random hex rather
     * than an id returned by WeChat's order API. The sign is a SHA-256 hex digest of the other
     * fields' JSON, with no merchant key. WeChat Pay's v2 sign is computed instead over the
     * ASCII-sorted key=value pairs plus the merchant API key, using MD5 or HMAC-SHA256. Nothing
     * here is registered with WeChat, so a real payment SDK would not accept these parameters.
     */
    private String wechat(long now) {
        Map<String, Object> m = j("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + hex(16),
                "package", "Sign=WXPay", "noncestr", hex(16), "timestamp", String.valueOf(now));
        m.put("sign", sha256(GSON.toJson(m)));
        return GSON.toJson(m);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int num(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, Object> j(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
