package com.ellerex.pinyin01.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app maker's backend (accounts, configs, products, orders, user features,
 * character look-up); package com.ellerex.pinyin01.server is the stand-ins' own. A small HTTP
 * server on 127.0.0.1 that keeps everything in memory. Every request is POST /{name} with a JSON
 * body; every answer is {"code":200,"msg":"...","data":...}, another code with a Chinese msg on
 * failure. Requests name the user by the token a login gave. No request can make an order paid:
 * only {@link #markPaid}, a Java call made by {@link PayStandIn}.
 * Start: {@code start(port)} / {@code stop()}.
 */
public final class StandInServer {
    private static final Gson GSON = new Gson();
    private static final Map<String, User> USERS = new HashMap<>();
    private static final Map<String, Order> ORDERS = new HashMap<>();
    private static final List<Product> PRODUCTS = Arrays.asList(
            new Product("vip1", 9.9, 1),
            new Product("vip12", 30, 12),
            new Product("vip_life", 68, 0));
    private static HttpServer server;
    private static int orderCount;

    private static final class User {
        String name;
        String password;
        String token;
        final Map<String, Long> features = new HashMap<>();
    }

    private static final class Product {
        final String id;
        final double price;
        final List<Feature> productFeatures = new ArrayList<>();

        Product(String id, double price, int months) {
            this.id = id;
            this.price = price;
            productFeatures.add(new Feature(months));
        }
    }

    /**
     * PINYIN_SHIZI for some months, or for life when months is 0.
     */
    private static final class Feature {
        final String feature = "PINYIN_SHIZI";
        final boolean limitAmount = false;
        final String amountDesc = "";
        final boolean limitExpireTime;
        final int expireLength;
        final String expireUnit;

        Feature(int months) {
            limitExpireTime = months > 0;
            expireLength = months;
            expireUnit = months > 0 ? "MONTH" : null;
        }
    }

    private static final class Order {
        String orderNo;
        String productId;
        String payStatus;
        transient User user;
    }

    private StandInServer() {
    }

    /**
     * Starts the server with no users and no orders.
     */
    public static synchronized void start(int port) throws IOException {
        stop();
        synchronized (USERS) {
            USERS.clear();
            ORDERS.clear();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Marks a pending order PAID and gives its user the product's features; false when there is
     * no such pending order. Only the payment stand-in calls this.
     */
    static boolean markPaid(String orderNo) {
        synchronized (USERS) {
            Order order = ORDERS.get(orderNo);
            if (order == null || !"PENDING".equals(order.payStatus)) {
                return false;
            }
            order.payStatus = "PAID";
            for (Feature feature : product(order.productId).productFeatures) {
                Long current = order.user.features.get(feature.feature);
                long now = System.currentTimeMillis();
                if (!feature.limitExpireTime || (current != null && current == 0)) {
                    order.user.features.put(feature.feature, 0L);
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(current != null && current > now ? current : now);
                    calendar.add(Calendar.MONTH, feature.expireLength);
                    order.user.features.put(feature.feature, calendar.getTimeInMillis());
                }
            }
            return true;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        JsonObject request;
        try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            request = GSON.fromJson(in, JsonObject.class);
        }
        Map<String, Object> answer;
        synchronized (USERS) {
            answer = answer(exchange.getRequestURI().getPath().substring(1),
                    request == null ? new JsonObject() : request);
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> answer(String path, JsonObject request) {
        String userName = string(request, "userName");
        String password = string(request, "password");
        User user = userOf(string(request, "token"));
        switch (path) {
            case "register":
                if (userName.isEmpty() || password.isEmpty()) {
                    return fail("用户名和密码不能为空");
                }
                if (USERS.containsKey(userName)) {
                    return fail("用户名已存在");
                }
                User created = new User();
                created.name = userName;
                created.password = password;
                USERS.put(userName, created);
                return ok("注册成功", null);
            case "login":
                User found = USERS.get(userName);
                if (found == null) {
                    return fail("用户不存在");
                }
                if (!found.password.equals(password)) {
                    return fail("用户名或密码错误");
                }
                found.token = UUID.randomUUID().toString();
                Map<String, Object> login = new LinkedHashMap<>();
                login.put("token", found.token);
                login.put("configs", configs());
                login.put("userFeatures", features(found));
                return ok("登录成功", login);
            case "configs":
                return ok("成功", configs());
            case "products":
                return ok("成功", PRODUCTS);
            case "lookup":
                String text = string(request, "text");
                if (text.codePointCount(0, text.length()) != 1) {
                    return fail("请输入一个汉字");
                }
                String reading = reading(text.charAt(0));
                return reading == null ? fail("未找到该汉字的读音") : ok("成功", reading);
            default:
                break;
        }
        if (user == null) {
            return fail("登录已失效，请重新登录");
        }
        switch (path) {
            case "deleteUser":
                USERS.remove(user.name);
                return ok("注销成功", null);
            case "userFeatures":
                return ok("成功", features(user));
            case "createOrder":
                Product product = product(string(request, "productId"));
                if (product == null) {
                    return fail("商品不存在");
                }
                Order order = new Order();
                order.orderNo = "SI" + System.currentTimeMillis() + (++orderCount);
                order.productId = product.id;
                order.payStatus = "PENDING";
                order.user = user;
                ORDERS.put(order.orderNo, order);
                return ok("下单成功", order);
            case "orderStatus":
                Order known = ORDERS.get(string(request, "orderNo"));
                if (known == null || known.user != user) {
                    return fail("订单不存在");
                }
                return ok("成功", known);
            default:
                return fail("接口不存在");
        }
    }

    private static Map<String, String> configs() {
        Map<String, String> configs = new LinkedHashMap<>();
        configs.put("wxappId", "wx0000standin0000");
        configs.put("disableAlipay", "false");
        configs.put("app_download_url", "https://download.example/pinyin.apk");
        configs.put("needPay", "true");
        return configs;
    }

    private static List<Map<String, Object>> features(User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Long> entry : user.features.entrySet()) {
            Map<String, Object> feature = new LinkedHashMap<>();
            feature.put("feature", entry.getKey());
            feature.put("expireTime", entry.getValue());
            list.add(feature);
        }
        return list;
    }

    /**
     * First reading with tone marks; pinyin4j writes the third tone with a breve (ă), made ǎ here.
     */
    private static String reading(char c) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            if (readings == null || readings.length == 0) {
                return null;
            }
            return readings[0].replace('ă', 'ǎ').replace('ĕ', 'ě').replace('ĭ', 'ǐ')
                    .replace('ŏ', 'ǒ').replace('ŭ', 'ǔ');
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }

    private static User userOf(String token) {
        for (User user : USERS.values()) {
            if (!token.isEmpty() && token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    private static Product product(String id) {
        for (Product product : PRODUCTS) {
            if (product.id.equals(id)) {
                return product;
            }
        }
        return null;
    }

    private static String string(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 400);
        answer.put("msg", msg);
        return answer;
    }
}
