/*
 * Stand-in for the mobile operator's API server (it cannot be had here). It serves on loopback,
 * under /mlk/, the endpoints that the network library's *NetworkService interfaces name, and
 * keeps the subscribers of operator/data.json in memory: logins, balances, tariffs, options,
 * reports, payments, cards, promo codes and the rest change as the app calls it.
 *
 * Besides the API it has a few calls of its own under /stub/, for a run in place of the outside
 * world: the SMS a subscriber received (/stub/sms), the captcha code (/stub/captcha), the bank's
 * payment and card pages (/stub/pay, /stub/card, /stub/paypin).
 */
package operator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class OperatorServer {

    private static final String SESSION = "MLKSESSION";
    private static final int CAPTCHA_AFTER_FAILURES = 3;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private JsonObject data;
    private JsonObject subscribers;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, List<String>> smsInbox = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, JsonObject> pages = new HashMap<>();
    private String networkMsisdn;
    private HttpServer server;

    public OperatorServer() {
        reset();
    }

    /** Back to the state of the data file: subscribers as seeded, no sessions, no SMS. */
    public synchronized void reset() {
        InputStream in = OperatorServer.class.getResourceAsStream("/operator/data.json");
        data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        subscribers = data.getAsJsonObject("subscribers");
        networkMsisdn = data.getAsJsonObject("network").get("msisdn").getAsString();
        sessions.clear();
        smsInbox.clear();
        passwords.clear();
        failures.clear();
        captchas.clear();
        pages.clear();
    }

    public static void main(String[] args) throws Exception {
        OperatorServer server = new OperatorServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The URL the app is pointed at: http://127.0.0.1:PORT/mlk/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/mlk/";
    }

    /** The SIM the device's mobile network identifies; null when it is not on mobile data. */
    public synchronized void setNetworkMsisdn(String msisdn) {
        networkMsisdn = msisdn;
    }

    /** The last SMS the subscriber received, or null. */
    public synchronized String lastSms(String msisdn) {
        List<String> inbox = smsInbox.get(msisdn);
        return inbox == null || inbox.isEmpty() ? null : inbox.get(inbox.size() - 1);
    }

    /** The code of the last captcha shown for the subscriber. */
    public synchronized String captchaCode(String msisdn) {
        return captchas.get(msisdn);
    }

    /** A copy of the subscriber's state. */
    public synchronized JsonObject subscriber(String msisdn) {
        return subscribers.getAsJsonObject(msisdn).deepCopy();
    }

    /** Ends every session, as the operator's session timeout would. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    // ------------------------------------------------------------------ plumbing

    static class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static class Request {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        JsonObject body = new JsonObject();
        HttpExchange exchange;
        String session;

        String q(String name) {
            return query.get(name);
        }
    }

    private static Map<String, String> parseParams(String text) {
        Map<String, String> params = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return params;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(k, v);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.exchange = exchange;
        r.method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        r.path = path.startsWith("/mlk/") ? path.substring(5) : path.substring(1);
        r.query = parseParams(exchange.getRequestURI().getRawQuery());
        byte[] raw = readAll(exchange.getRequestBody());
        String text = new String(raw, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            r.form = parseParams(text);
        } else if (!text.trim().isEmpty() && text.trim().startsWith("{")) {
            r.body = new JsonParser().parse(text).getAsJsonObject();
        }
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && SESSION.equals(kv[0])) r.session = kv[1];
            }
        }
        try {
            Object result;
            synchronized (this) {
                result = route(r);
            }
            if (result instanceof byte[]) {
                send(exchange, 200, "image/png;charset=UTF-8", (byte[]) result);
            } else if (result instanceof Html) {
                send(exchange, 200, "text/html; charset=UTF-8", ((Html) result).text.getBytes(StandardCharsets.UTF_8));
            } else if (result instanceof Redirect) {
                exchange.getResponseHeaders().add("Location", ((Redirect) result).url);
                send(exchange, 302, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "application/json; charset=UTF-8",
                        gson.toJson(result == null ? new JsonObject() : result).getBytes(StandardCharsets.UTF_8));
            }
        } catch (ApiError e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            error.addProperty("uuid", UUID.randomUUID().toString());
            send(exchange, e.status, "application/json; charset=UTF-8", gson.toJson(error).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static class Html {
        final String text;

        Html(String text) {
            this.text = text;
        }
    }

    static class Redirect {
        final String url;

        Redirect(String url) {
            this.url = url;
        }
    }

    private String hostBase(Request r) {
        return "http://" + r.exchange.getRequestHeaders().getFirst("Host");
    }

    private static ApiError bad(String code, String message) {
        return new ApiError(400, code, message);
    }

    /** The signed-in subscriber of the request's session; 401 a100 without one. */
    private JsonObject user(Request r) {
        String msisdn = r.session == null ? null : sessions.get(r.session);
        if (msisdn == null) throw new ApiError(401, "a100", "Сессия истекла, войдите снова");
        return subscribers.getAsJsonObject(msisdn);
    }

    private JsonObject widgetUser(Request r) {
        String key = r.exchange.getRequestHeaders().getFirst("X-Widget-Key");
        for (Map.Entry<String, JsonElement> e : subscribers.entrySet()) {
            if (key != null && key.equals(str(e.getValue().getAsJsonObject(), "widgetKey"))) return e.getValue().getAsJsonObject();
        }
        throw new ApiError(401, "a100", "Неверный ключ виджета");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static BigDecimal num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim().replace(',', '.'));
        } catch (RuntimeException e) {
            throw bad("v01", "Неверная сумма");
        }
    }

    private static String today(String pattern, int addDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, addDays);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonArray page(JsonArray list, Request r) {
        int offset = r.q("offset") == null ? 0 : Integer.parseInt(r.q("offset"));
        int size = r.q("size") == null ? list.size() : Integer.parseInt(r.q("size"));
        JsonArray out = new JsonArray();
        for (int i = offset; i < list.size() && i < offset + size; i++) out.add(list.get(i));
        return out;
    }

    private void charge(JsonObject sub, BigDecimal sum, String descr) {
        if (sum.signum() == 0) return;
        sub.addProperty("balance", num(sub, "balance").subtract(sum));
        history(sub, sum.negate(), descr);
    }

    private void credit(JsonObject sub, BigDecimal sum, String descr) {
        sub.addProperty("balance", num(sub, "balance").add(sum));
        history(sub, sum, descr);
    }

    private void history(JsonObject sub, BigDecimal sum, String descr) {
        JsonArray payments = sub.getAsJsonArray("payments");
        JsonArray updated = new JsonArray();
        updated.add(obj("amount", sum, "descr", descr, "date", today("dd.MM.yyyy HH:mm:ss", 0)));
        updated.addAll(payments);
        sub.add("payments", updated);
    }

    private String newPassword() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 6; i++) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }

    // ------------------------------------------------------------------ routes

    private Object route(Request r) throws IOException {
        String m = r.method, p = r.path;
        String[] s = p.split("/");
        // the outside world
        if (p.startsWith("stub/")) return stub(r, s);
        if (p.equals("show/p/354.json")) return banners();
        // auth
        if (p.equals("auth/check")) return authCheck(r);
        if (p.equals("auth/direct")) return obj("authenticated", networkMsisdn != null && subscribers.has(networkMsisdn));
        if (p.equals("api/password/generate")) return generatePassword(r);
        if (p.equals("login") && m.equals("POST")) return login(r);
        if (p.equals("auth/captcha")) return captcha(r);
        if (p.equals("logout")) {
            if (r.session != null) sessions.remove(r.session);
            return null;
        }
        if (p.equals("api/widget/info")) return widget(widgetUser(r));
        if (p.equals("api/virtualPayments") && r.exchange.getRequestHeaders().containsKey("X-Widget-Key")) {
            return virtualPayments(widgetUser(r), r);
        }
        if (p.equals("api/payments/unipay/payByCard") && r.exchange.getRequestHeaders().containsKey("X-Widget-Key")) {
            return payByCard(widgetUser(r), r);
        }
        if (p.equals("api/payments/unipayCardList") && r.exchange.getRequestHeaders().containsKey("X-Widget-Key")) {
            return cards(widgetUser(r));
        }
        JsonObject u = user(r);
        if (p.startsWith("api/main/")) return main(u, s[2]);
        if (p.startsWith("api/profile/") || p.equals("api/userHistory/list") || p.startsWith("api/notification/")) return profile(u, r);
        if (p.startsWith("api/tariff/")) return tariff(u, r, s);
        if (p.startsWith("api/options/") || p.startsWith("api/check/option/")) return options(u, r, s);
        if (p.startsWith("api/reports/")) return reports(u, r, s);
        if (p.startsWith("api/payments/")) return payments(u, r, s);
        if (p.equals("api/virtualPayments")) return virtualPayments(u, r);
        if (p.startsWith("api/vk/promocode")) return promo(u, r);
        if (p.startsWith("api/faq/")) return faq(r);
        if (p.startsWith("api/multisim/")) return family(u, r, s[2]);
        if (p.startsWith("api/forwarding/")) return forwarding(u, r, s[2]);
        if (p.startsWith("api/bonus/")) return bonus(u, r, s);
        if (p.startsWith("api/feedback/")) return feedback(u, r, s[2]);
        if (p.startsWith("api/shops/")) return shops(r, s);
        if (p.startsWith("api/locknumber/")) return lockNumber(u, r, s[2]);
        throw new ApiError(404, "n404", "Нет такого метода: " + m + " " + p);
    }

    private JsonObject authCheck(Request r) {
        JsonObject out = obj("authenticated", false, "captchaNeeded", false, "phone", networkMsisdn);
        if (networkMsisdn != null && subscribers.has(networkMsisdn)) {
            JsonObject sub = subscribers.getAsJsonObject(networkMsisdn);
            out.addProperty("authenticated", true);
            out.addProperty("operKey", str(sub, "region"));
            out.addProperty("widgetKey", str(sub, "widgetKey"));
            out.addProperty("captchaNeeded", failures.getOrDefault(networkMsisdn, 0) >= CAPTCHA_AFTER_FAILURES);
        }
        return out;
    }

    /** A fresh password for the subscriber the network identifies, sent to it by SMS. */
    private JsonObject generatePassword(Request r) {
        String msisdn = r.session != null && sessions.containsKey(r.session) ? sessions.get(r.session) : networkMsisdn;
        if (msisdn == null || !subscribers.has(msisdn)) throw bad("a201", "Номер не определён. Включите мобильный интернет");
        String password = newPassword();
        passwords.put(msisdn, password);
        smsInbox.computeIfAbsent(msisdn, k -> new ArrayList<>()).add(password
                + " — твой пароль от Личного кабинета VK Mobile. Не сообщай его никому! Твой номер телефона: " + msisdn);
        return obj("passwordGenerated", "1", "timeout", 60);
    }

    private JsonObject login(Request r) {
        String login = r.form.get("login"), password = r.form.get("password"), captcha = r.form.get("captcha");
        if (login == null || !subscribers.has(login)) throw bad("a202", "Неверный номер или пароль");
        int failed = failures.getOrDefault(login, 0);
        if (failed >= CAPTCHA_AFTER_FAILURES) {
            if (captcha == null || captcha.isEmpty()) throw bad("a211", "Введите код с картинки");
            if (!captcha.equalsIgnoreCase(captchas.get(login))) {
                captchas.remove(login);
                throw bad("a212", "Неверный код с картинки");
            }
        }
        if (password == null || !password.equals(passwords.get(login))) {
            failures.put(login, failed + 1);
            throw bad("a202", "Неверный номер или пароль");
        }
        failures.remove(login);
        captchas.remove(login);
        String session = UUID.randomUUID().toString();
        sessions.put(session, login);
        r.exchange.getResponseHeaders().add("Set-Cookie", SESSION + "=" + session + "; Path=/");
        JsonObject sub = subscribers.getAsJsonObject(login);
        return obj("msisdn", Long.parseLong(login), "name", str(sub.getAsJsonObject("profile"), "name"),
                "widgetKey", str(sub, "widgetKey"), "accessLevel", "FULL", "billingType", "PREPAID",
                "status", obj("id", 1, "text", "Активен", "orderedStatus", 1));
    }

    private byte[] captcha(Request r) throws IOException {
        String msisdn = r.form.get("login") != null ? r.form.get("login") : networkMsisdn;
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 5; i++) code.append(random.nextInt(10));
        captchas.put(msisdn, code.toString());
        BufferedImage image = new BufferedImage(160, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 160, 60);
        g.setColor(new Color(0x1C6CD1));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 32));
        g.drawString(code.toString(), 18, 42);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private JsonObject main(JsonObject u, String what) {
        switch (what) {
            case "balance":
                return obj("balance", num(u, "balance"));
            case "config":
                return obj("showVkPromoCode", u.has("promo"));
            case "alerts":
                return obj("alerts", alerts(u));
            default:
                throw new ApiError(404, "n404", "Нет такого метода");
        }
    }

    /** Notices that follow from the subscriber's state. */
    private JsonArray alerts(JsonObject u) {
        JsonArray alerts = new JsonArray();
        BigDecimal balance = num(u, "balance");
        JsonObject lock = u.getAsJsonObject("lock");
        if (lock != null && lock.get("voluntaryLock").getAsBoolean()) {
            alerts.add(obj("text", "Номер находится в состоянии добровольной блокировки. Разблокировать номер можно в настройках.",
                    "level", "PROBLEM", "action", "SETTINGS_LOCK_NUMBER"));
        }
        if (balance.signum() < 0) {
            alerts.add(obj("text", "Задолженность " + balance.negate().toPlainString() + " ₽. Пополните счёт, чтобы оставаться на связи.",
                    "level", "PROBLEM", "action", "TOPUP", "params", obj("amount", balance.negate().toPlainString())));
        } else if (balance.compareTo(num(u, "lowBalance")) < 0) {
            alerts.add(obj("text", "Недостаточно средств на счету. <a href=\"https://vk.com/support\">Подробнее</a>",
                    "level", "WARN", "action", "TOPUP"));
        }
        JsonObject profile = u.getAsJsonObject("profile");
        if (str(profile, "email") == null || str(profile, "email").isEmpty()) {
            alerts.add(obj("text", "Укажите e-mail, чтобы получать счета", "level", "INFO", "action", "SETTINGS"));
        }
        return alerts;
    }

    // ------------------------------------------------------------------ profile

    private Object profile(JsonObject u, Request r) throws IOException {
        JsonObject profile = u.getAsJsonObject("profile");
        switch (r.path) {
            case "api/profile/info":
                if (r.method.equals("POST")) {
                    for (String key : new String[]{"email", "name", "birthdate", "additionalPhoneNumber", "vkid"}) {
                        if (r.body.has(key) && !r.body.get(key).isJsonNull()) profile.add(key, r.body.get(key));
                    }
                    return null;
                }
                return profile;
            case "api/profile/avatar": {
                int size = r.q("size") == null ? 64 : Integer.parseInt(r.q("size"));
                BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(new Color(0x2787F5));
                g.fillRect(0, 0, size, size);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                return out.toByteArray();
            }
            case "api/userHistory/list":
                return obj("events", u.getAsJsonArray("events"));
            case "api/profile/autologin":
                profile.addProperty("autologin", Boolean.parseBoolean(r.q("status")));
                return null;
            case "api/profile/notifications":
                profile.addProperty("notifications", Boolean.parseBoolean(r.q("status")));
                return null;
            case "api/profile/password": {
                String msisdn = sessions.get(r.session);
                if (!String.valueOf(r.q("currentPassword")).equals(passwords.get(msisdn))) throw bad("a203", "Неверный текущий пароль");
                String next = r.q("newPassword");
                if (next == null || next.length() < 6) throw bad("a204", "Пароль должен быть не короче 6 символов");
                if (!"true".equals(r.q("checkMode"))) passwords.put(msisdn, next);
                return null;
            }
            case "api/notification/autologin":
                if (r.method.equals("POST")) {
                    u.getAsJsonObject("autologinNotice").addProperty("autologinShown", "true");
                    return null;
                }
                return u.getAsJsonObject("autologinNotice");
            default:
                throw new ApiError(404, "n404", "Нет такого метода");
        }
    }

    // ------------------------------------------------------------------ tariff

    private JsonObject tariffById(String id) {
        for (JsonElement t : data.getAsJsonArray("tariffs")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(id)) return t.getAsJsonObject();
        }
        throw new ApiError(404, "t404", "Тариф не найден");
    }

    private Object tariff(JsonObject u, Request r, String[] s) {
        String current = str(u, "tariffId");
        if (s[2].equals("list")) {
            JsonArray forwards = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("tariffs")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject f = obj("id", t.get("id"), "name", t.get("name"), "charge", t.get("charge"),
                        "monthCharge", t.get("monthCharge"), "descr", t.get("descr"), "order", t.get("id"),
                        "status", t.get("id").getAsString().equals(current) ? "current" : "",
                        "startDate", today("dd.MM.yyyy", 1), "params", t.getAsJsonObject("info").get("params"));
                forwards.add(f);
            }
            return obj("forwards", forwards);
        }
        if (s[2].equals("current") && r.method.equals("POST")) {
            JsonObject next = tariffById(r.q("tariffId"));
            if (next.get("id").getAsString().equals(current)) throw bad("t02", "Этот тариф уже подключён");
            BigDecimal price = num(next, "charge");
            if (num(u, "balance").compareTo(price) < 0) throw bad("t01", "Недостаточно средств для смены тарифа");
            charge(u, price, "Смена тарифа на «" + str(next, "name") + "»");
            u.addProperty("tariffId", next.get("id").getAsString());
            return obj("dateFrom", today("dd.MM.yyyy", 0), "charge", price);
        }
        JsonObject t = tariffById(s[2].equals("current") ? current : s[2]).deepCopy();
        t.addProperty("status", t.get("id").getAsString().equals(current) ? "current" : "");
        return t;
    }

    // ------------------------------------------------------------------ options

    private JsonObject option(JsonObject u, String id) {
        for (JsonElement e : data.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("optionId").getAsString().equals(id)) {
                JsonObject copy = o.deepCopy();
                JsonObject state = u.getAsJsonObject("options").getAsJsonObject(id);
                copy.remove("conflictsWith");
                copy.addProperty("status", state != null && state.get("status").getAsString().equals("1") ? "1" : "0");
                if (state != null && state.has("activateDate")) copy.add("activateDate", state.get("activateDate"));
                return copy;
            }
        }
        throw new ApiError(404, "o404", "Опция не найдена");
    }

    private Object options(JsonObject u, Request r, String[] s) {
        JsonObject states = u.getAsJsonObject("options");
        if (s[1].equals("check")) {
            JsonObject state = states.getAsJsonObject(s[3]);
            return obj("hash", state == null ? 1 : state.get("hash").getAsInt());
        }
        String what = s[2];
        if (what.equals("remainders")) {
            // the offered options are named by id and answered as the catalogue and the subscriber have them
            JsonArray remainders = u.getAsJsonArray("remainders").deepCopy();
            for (JsonElement g : remainders) {
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray("remainders")) {
                    JsonArray offered = new JsonArray();
                    for (JsonElement o : e.getAsJsonObject().getAsJsonArray("offeredOptions")) offered.add(option(u, str(o.getAsJsonObject(), "optionId")));
                    e.getAsJsonObject().add("offeredOptions", offered);
                }
            }
            return obj("models", remainders);
        }
        if (what.equals("discount")) return obj("info", data.get("optionsDiscount"));
        if (what.equals("list")) {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            JsonArray free = new JsonArray(), paid = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("options")) {
                JsonObject o = option(u, e.getAsJsonObject().get("optionId").getAsString());
                String groupId = o.get("groupId").getAsString();
                if (s.length > 3 && s[3].equals("current")) {
                    if (o.get("status").getAsString().equals("1")) (num(o, "monthRate").signum() > 0 ? paid : free).add(o);
                    continue;
                }
                if (s.length > 3 && !s[3].equals(groupId)) continue;
                JsonObject group = groups.computeIfAbsent(groupId, k -> s.length > 3
                        ? obj("subGroupId", k, "subGroupName", o.get("group"), "options", new JsonArray())
                        : obj("groupOrder", groups.size() + 1, "groupId", k, "groupName", o.get("group"), "options", new JsonArray()));
                group.getAsJsonArray("options").add(o);
            }
            if (s.length > 3 && s[3].equals("current")) return obj("free", free, "paid", paid);
            JsonArray list = new JsonArray();
            groups.values().forEach(list::add);
            return obj("list", list);
        }
        String id = what;
        JsonObject current = option(u, id);
        if (r.method.equals("GET")) return obj("currentOption", current);
        boolean on = r.method.equals("POST");
        JsonObject result = obj("currentOption", current, "conflicts", new JsonArray(), "collisions", new JsonArray());
        if (on == current.get("status").getAsString().equals("1")) {
            throw bad("o02", on ? "Опция уже подключена" : "Опция уже отключена");
        }
        if (on) {
            JsonObject catalog = null;
            for (JsonElement e : data.getAsJsonArray("options")) {
                if (e.getAsJsonObject().get("optionId").getAsString().equals(id)) catalog = e.getAsJsonObject();
            }
            if (catalog.has("conflictsWith")) {
                for (JsonElement c : catalog.getAsJsonArray("conflictsWith")) {
                    JsonObject other = option(u, c.getAsString());
                    if (other.get("status").getAsString().equals("1")) {
                        result.getAsJsonArray("conflicts").add(obj("type", "CONFLICT", "code", "o03",
                                "message", "Несовместима с опцией «" + str(other, "optionName") + "»"));
                    }
                }
                if (result.getAsJsonArray("conflicts").size() > 0) return result;
            }
            BigDecimal price = num(current, "turnOnchargeRate");
            if (num(u, "balance").compareTo(price) < 0) throw bad("o01", "Недостаточно средств для подключения опции");
            charge(u, price, "Подключение опции «" + str(current, "optionName") + "»");
        }
        JsonObject state = states.getAsJsonObject(id);
        if (state == null) {
            state = obj("status", "0", "hash", 1);
            states.add(id, state);
        }
        state.addProperty("status", on ? "1" : "0");
        state.addProperty("hash", state.get("hash").getAsInt() + 1);
        state.addProperty("activateDate", on ? today("dd.MM.yyyy", 0) : "");
        result.add("currentOption", option(u, id));
        return result;
    }

    // ------------------------------------------------------------------ reports

    private Object reports(JsonObject u, Request r, String[] s) {
        JsonObject bill = u.getAsJsonObject("bill");
        String rest = r.path.substring("api/reports/".length());
        switch (rest) {
            case "expenses":
                return obj("dateReport", today("MM.yyyy", 0), "expenseGroups", u.get("expenses"));
            case "months":
                return obj("expenseMonths", u.get("expenseMonths"));
            case "bill":
                if (r.method.equals("GET")) return bill;
                if (str(r.body, "email") == null || !str(r.body, "email").contains("@")) throw bad("r01", "Укажите e-mail");
                if (!"true".equals(str(r.body, "checkMode"))) {
                    bill.addProperty("activated", true);
                    bill.addProperty("email", str(r.body, "email"));
                    bill.addProperty("format", str(r.body, "format"));
                }
                return null;
            case "bill/disable":
                bill.addProperty("activated", false);
                return null;
            case "sendOnceMonthReport": {
                if (str(r.body, "email") == null) throw bad("r01", "Укажите e-mail");
                if (str(r.body, "dateReport") == null || !str(r.body, "dateReport").matches("\\d\\d\\.\\d{4}")) throw bad("r02", "Неверный период");
                JsonArray sent = u.getAsJsonArray("monthReports");
                sent.add(obj("id", String.valueOf(sent.size() + 1), "orderDate", today("dd.MM.yyyy", 0), "period", str(r.body, "dateReport"),
                        "email", str(r.body, "email"), "format", str(r.body, "type")));
                return null;
            }
            case "detalization":
                if (r.method.equals("GET")) return detalizationInfo(u);
                return orderDetalization(u, r);
            case "ordered":
                return obj("list", page(u.getAsJsonArray("orderedReports"), r));
            default:
                if (s.length == 5 && s[2].equals("ordered") && s[4].equals("resend")) {
                    boolean found = false;
                    for (JsonElement e : u.getAsJsonArray("orderedReports")) found |= e.getAsJsonObject().get("id").getAsString().equals(s[3]);
                    if (!found) throw bad("r04", "Отчёт не найден");
                    if (str(r.body, "email") == null || !str(r.body, "email").contains("@")) throw bad("r01", "Укажите e-mail");
                    return null;
                }
                throw new ApiError(404, "n404", "Нет такого метода");
        }
    }

    private JsonObject detalizationInfo(JsonObject u) {
        JsonObject d = u.getAsJsonObject("detalization");
        return obj("amount", d.get("pricePerMonth"), "maxMonthDuration", d.get("maxMonthDuration"),
                "email", u.getAsJsonObject("profile").get("email"),
                "minDate", today("dd.MM.yyyy", -180), "maxDate", today("dd.MM.yyyy", 0),
                "minDefaultDate", today("dd.MM.yyyy", -30), "maxDefaultDate", today("dd.MM.yyyy", 0));
    }

    private JsonObject orderDetalization(JsonObject u, Request r) {
        SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        Date from, to;
        try {
            from = f.parse(str(r.body, "dateFrom"));
            to = f.parse(str(r.body, "dateTo"));
        } catch (Exception e) {
            throw bad("r02", "Неверный период");
        }
        if (to.before(from)) throw bad("r02", "Неверный период");
        String email = str(r.body, "email");
        if (email == null || !email.contains("@")) throw bad("r01", "Укажите e-mail");
        JsonObject d = u.getAsJsonObject("detalization");
        long days = (to.getTime() - from.getTime()) / 86400000L + 1;
        long months = (days + 29) / 30;
        if (months > d.get("maxMonthDuration").getAsInt()) throw bad("r03", "Период не больше " + d.get("maxMonthDuration") + " мес.");
        BigDecimal price = num(d, "pricePerMonth").multiply(BigDecimal.valueOf(months));
        if (!"true".equals(r.q("checkMode"))) {
            if (num(u, "balance").compareTo(price) < 0) throw bad("r05", "Недостаточно средств");
            charge(u, price, "Детализация");
            JsonArray ordered = u.getAsJsonArray("orderedReports");
            JsonArray updated = new JsonArray();
            updated.add(obj("id", String.valueOf(ordered.size() + 1), "statusCode", "1", "statusName", "Отправлен",
                    "orderDate", today("dd.MM.yyyy", 0), "period", str(r.body, "dateFrom") + " - " + str(r.body, "dateTo")));
            updated.addAll(ordered);
            u.add("orderedReports", updated);
        }
        return obj("amount", price);
    }

    // ------------------------------------------------------------------ payments and cards

    private Object payments(JsonObject u, Request r, String[] s) {
        String rest = r.path.substring("api/payments/".length());
        JsonObject limits = data.getAsJsonObject("paymentLimits");
        switch (rest) {
            case "form/info":
                return limits;
            case "form/url": {
                String phone = r.q("phone");
                if (phone == null || !phone.matches("\\d{10}")) throw bad("p10", "Неверный номер телефона");
                BigDecimal sum = amount(r.q("amount"));
                if (sum.compareTo(num(limits, "minAmount")) < 0 || sum.compareTo(num(limits, "maxAmount")) > 0) {
                    throw bad("p11", "Сумма вне допустимых пределов");
                }
                String id = UUID.randomUUID().toString();
                pages.put(id, obj("kind", "pay", "phone", phone, "amount", sum));
                return obj("url", hostBase(r) + "/mlk/stub/pay/" + id);
            }
            case "history":
                return obj("payments", page(u.getAsJsonArray("payments"), r));
            case "info": {
                BigDecimal income = BigDecimal.ZERO, outcome = BigDecimal.ZERO;
                for (JsonElement e : u.getAsJsonArray("payments")) {
                    BigDecimal a = e.getAsJsonObject().get("amount").getAsBigDecimal();
                    if (a.signum() > 0) income = income.add(a); else outcome = outcome.add(a.negate());
                }
                return obj("fromDate", today("dd.MM.yyyy", -30), "toDate", today("dd.MM.yyyy", 0), "income", income, "outcome", outcome);
            }
            case "scratchCard": {
                String pin = str(r.body, "pin");
                JsonArray cards = data.getAsJsonArray("scratchCards");
                for (int i = 0; i < cards.size(); i++) {
                    JsonObject c = cards.get(i).getAsJsonObject();
                    if (c.get("pin").getAsString().equals(pin)) {
                        String target = str(r.body, "phoneNumber") == null ? sessions.get(r.session) : str(r.body, "phoneNumber");
                        if (!subscribers.has(target)) throw bad("p12", "Номер не обслуживается");
                        if (!"true".equals(r.q("checkMode"))) {
                            cards.remove(i);
                            credit(subscribers.getAsJsonObject(target), num(c, "amount"), "Карта оплаты");
                        }
                        return null;
                    }
                }
                throw bad("p13", "Неверный код карты оплаты");
            }
            case "unipay/payByCard":
                return payByCard(u, r);
            case "unipayCardList":
                return cards(u);
            case "unipay/cards": {
                int count = 0;
                for (JsonElement e : u.getAsJsonArray("cards")) count += e.getAsJsonObject().get("statusId").getAsString().equals(r.q("statusId")) ? 1 : 0;
                return obj("cardsCount", count);
            }
            case "unipayCardUrl": {
                String id = UUID.randomUUID().toString();
                pages.put(id, obj("kind", "card", "msisdn", sessions.get(r.session)));
                return obj("url", hostBase(r) + "/mlk/stub/card/" + id + "?OK_URL=" + hostBase(r) + "/mlk/stub/ok&CANCEL_URL=" + hostBase(r) + "/mlk/stub/cancel");
            }
            case "unipayCheckFinishCardRegistration": {
                JsonObject card = cardOnRegistration(u);
                return obj("hasCardOnRegistration", card != null, "minAmount", 1, "maxAmount", 10);
            }
            case "unipayFinishCardRegistration": {
                JsonObject card = cardOnRegistration(u);
                if (card == null) throw bad("c01", "Нет карты на регистрации");
                // the test charge and the amount asked are in kopecks
                if (!String.valueOf(card.get("testCharge").getAsInt()).equals(r.q("amount"))) throw bad("c02", "Неверная сумма");
                card.remove("testCharge");
                card.addProperty("statusId", "0");
                card.addProperty("status", "Активна");
                return obj("ok", true);
            }
            case "unipayCancelCardRegistration": {
                JsonObject card = cardOnRegistration(u);
                if (card != null) u.getAsJsonArray("cards").remove(card);
                return obj("ok", true);
            }
            case "unipayRemoveCard":
                u.getAsJsonArray("cards").remove(card(u, str(r.body, "cardId")));
                return obj("ok", true);
            case "unipayEditCard": {
                JsonObject card = card(u, str(r.body, "cardId"));
                if (str(r.body, "name") != null) card.addProperty("name", str(r.body, "name"));
                if (str(r.body, "color") != null) card.addProperty("color", str(r.body, "color"));
                if (r.q("default") != null) {
                    checkPayPin(u, str(r.body, "payPin"));
                    for (JsonElement e : u.getAsJsonArray("cards")) e.getAsJsonObject().addProperty("isDefault", "N");
                    card.addProperty("isDefault", Boolean.parseBoolean(r.q("default")) ? "Y" : "N");
                }
                return obj("ok", true);
            }
            case "unipay/card/limit": {
                checkPayPin(u, str(r.body, "payPin"));
                JsonObject card = card(u, str(r.body, "cardId"));
                for (String k : new String[]{"singleLimit", "dayLimit", "weekLimit", "monthLimit"}) {
                    if (r.body.has(k)) card.add(k, r.body.get(k));
                }
                return obj("ok", true);
            }
            case "unipayAutoPaymentList":
                return obj("params", data.get("autopayLimits"), "autopays", u.get("autopays"));
            case "unipayEditAutoPayment": {
                JsonObject al = data.getAsJsonObject("autopayLimits");
                BigDecimal sum = amount(str(r.body, "amount")), threshold = amount(str(r.body, "threshold"));
                if (sum.compareTo(num(al, "autopayMinAmount")) < 0 || sum.compareTo(num(al, "autopayMaxAmount")) > 0) throw bad("c05", "Сумма вне пределов");
                if (threshold.compareTo(num(al, "autopayThresholdMinAmount")) < 0 || threshold.compareTo(num(al, "autopayThresholdMaxAmount")) > 0) throw bad("c06", "Порог вне пределов");
                JsonObject card = card(u, str(r.body, "cardId"));
                JsonArray autopays = u.getAsJsonArray("autopays");
                JsonObject ap = null;
                for (JsonElement e : autopays) if (e.getAsJsonObject().get("apsId").getAsString().equals(String.valueOf(str(r.body, "apsId")))) ap = e.getAsJsonObject();
                if (ap == null) {
                    ap = obj("apsId", String.valueOf(autopays.size() + 1));
                    autopays.add(ap);
                }
                String target = str(r.body, "target") == null ? sessions.get(r.session) : str(r.body, "target");
                ap.addProperty("target", target);
                ap.addProperty("amount", sum);
                ap.addProperty("threshold", threshold);
                ap.addProperty("name", str(r.body, "name") == null ? "Автоплатёж" : str(r.body, "name"));
                ap.addProperty("cardId", str(card, "cardId"));
                ap.addProperty("cardName", str(card, "number"));
                ap.addProperty("isPaymentForMyNumber", target.equals(sessions.get(r.session)));
                return obj("ok", true);
            }
            case "unipayRemoveAutoPayment": {
                JsonArray autopays = u.getAsJsonArray("autopays");
                for (int i = 0; i < autopays.size(); i++) {
                    if (autopays.get(i).getAsJsonObject().get("apsId").getAsString().equals(str(r.body, "apsId"))) {
                        autopays.remove(i);
                        return obj("ok", true);
                    }
                }
                throw bad("c07", "Автоплатёж не найден");
            }
            case "unipayRecoveryPayPin": {
                String id = UUID.randomUUID().toString();
                pages.put(id, obj("kind", "paypin", "msisdn", sessions.get(r.session)));
                return obj("url", hostBase(r) + "/mlk/stub/paypin/" + id + "?OK_URL=" + hostBase(r) + "/mlk/stub/ok&CANCEL_URL=" + hostBase(r) + "/mlk/stub/cancel");
            }
            case "unipay/errorText": {
                JsonObject texts = data.getAsJsonObject("unipayErrors");
                String code = r.q("code");
                return obj("text", texts.has(code) ? texts.get(code) : texts.get("default"));
            }
            case "removeTempPass":
                u.remove("tempPayPin");
                return null;
            default:
                throw new ApiError(404, "n404", "Нет такого метода");
        }
    }

    private JsonObject cards(JsonObject u) {
        JsonObject out = data.getAsJsonObject("cardLimits").deepCopy();
        out.add("cards", u.getAsJsonArray("cards"));
        return out;
    }

    private JsonObject card(JsonObject u, String id) {
        for (JsonElement e : u.getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("cardId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw bad("c03", "Карта не найдена");
    }

    private JsonObject cardOnRegistration(JsonObject u) {
        for (JsonElement e : u.getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("statusId").getAsString().equals("2")) return e.getAsJsonObject();
        }
        return null;
    }

    private void checkPayPin(JsonObject u, String payPin) {
        if (payPin == null || !payPin.equals(str(u, "payPin"))) throw bad("c04", "Неверный PAY-PIN");
    }

    private JsonObject payByCard(JsonObject u, Request r) {
        JsonObject card = card(u, str(r.body, "cardId"));
        if (!card.get("statusId").getAsString().equals("0")) throw bad("c08", "Карта не активна");
        String target = str(r.body, "target");
        String own = null;
        for (Map.Entry<String, JsonElement> e : subscribers.entrySet()) if (e.getValue() == u) own = e.getKey();
        if (target == null || target.isEmpty()) target = own;
        if (!target.equals(own)) checkPayPin(u, str(r.body, "payPin"));
        if (!subscribers.has(target)) throw bad("p12", "Номер не обслуживается");
        BigDecimal sum = amount(str(r.body, "amount"));
        JsonObject limits = data.getAsJsonObject("cardLimits");
        if (sum.compareTo(num(limits, "minTransactionAmount")) < 0 || sum.compareTo(num(limits, "transactionMaxAmount")) > 0) {
            throw bad("p11", "Сумма вне допустимых пределов");
        }
        if (!"1".equals(str(r.body, "checkMode")) && !"true".equals(str(r.body, "checkMode"))) {
            credit(subscribers.getAsJsonObject(target), sum, "Оплата картой " + str(card, "number"));
        }
        return obj("ok", true);
    }

    // ------------------------------------------------------------------ promised payments

    private JsonObject virtualPayments(JsonObject u, Request r) {
        JsonObject v = u.getAsJsonObject("virtual");
        JsonArray active = v.getAsJsonArray("virtualPayments");
        BigDecimal activeSum = BigDecimal.ZERO;
        for (JsonElement e : active) activeSum = activeSum.add(e.getAsJsonObject().get("amount").getAsBigDecimal());
        if (r.method.equals("POST")) {
            if (active.size() > 0) throw bad("v02", "Обещанный платёж уже подключён");
            BigDecimal sum = amount(r.q("amount"));
            if (sum.compareTo(num(v, "minAmount")) < 0 || sum.compareTo(num(v, "maxAmount")) > 0) throw bad("v03", "Сумма вне допустимых пределов");
            active.add(obj("amount", sum, "expDate", today("dd.MM.yyyy", 3), "date", today("dd.MM.yyyy", 0)));
            credit(u, sum, "Обещанный платёж");
            // a fixed sum takes its own charge, a typed sum the general one
            BigDecimal fee = num(v, "charge");
            JsonArray fixed = v.getAsJsonArray("fixAmountList");
            for (int i = 0; i < fixed.size(); i++) {
                if (fixed.get(i).getAsBigDecimal().compareTo(sum) == 0) fee = v.getAsJsonArray("fixChargesList").get(i).getAsBigDecimal();
            }
            charge(u, fee, "Плата за обещанный платёж");
            return null;
        }
        JsonObject out = v.deepCopy();
        out.addProperty("activeVirtual", activeSum);
        out.addProperty("expirationDate", active.size() > 0 ? active.get(0).getAsJsonObject().get("expDate").getAsString() : today("dd.MM.yyyy", 3));
        return out;
    }

    // ------------------------------------------------------------------ promo codes and faq

    private Object promo(JsonObject u, Request r) {
        if (r.path.equals("api/vk/promocode")) {
            if (!u.has("promo")) throw bad("pc02", "Промокод недоступен");
            return u.get("promo");
        }
        String code = r.q("promoCode");
        for (Map.Entry<String, JsonElement> e : subscribers.entrySet()) {
            JsonObject other = e.getValue().getAsJsonObject();
            JsonObject promo = other.getAsJsonObject("promo");
            if (promo != null && code != null && promo.get("code").getAsString().equalsIgnoreCase(code.trim())) {
                if (other == u) throw bad("pc03", "Нельзя активировать свой промокод");
                JsonArray activated = u.getAsJsonArray("activatedPromo");
                if (activated.contains(promo.get("code"))) throw bad("pc05", "Промокод уже активирован");
                if (promo.get("usedCount").getAsInt() >= promo.get("maxUseCount").getAsInt()) throw bad("pc04", "Промокод больше не действует");
                promo.addProperty("usedCount", promo.get("usedCount").getAsInt() + 1);
                activated.add(promo.get("code"));
                credit(u, num(data, "promoBonus"), "Бонус за промокод");
                return null;
            }
        }
        throw bad("pc01", "Промокод не найден");
    }

    private Object faq(Request r) {
        JsonObject faq = data.getAsJsonObject("faq");
        if (r.path.endsWith("categories")) return obj("categories", faq.get("categories"));
        JsonArray list = faq.getAsJsonArray("faqs");
        if (r.path.contains("forCategories")) {
            List<String> ids = java.util.Arrays.asList(String.valueOf(r.q("ids")).split(","));
            JsonArray filtered = new JsonArray();
            for (JsonElement e : list) if (ids.contains(e.getAsJsonObject().get("category").getAsString())) filtered.add(e);
            list = filtered;
        }
        return obj("faqs", list);
    }

    // ------------------------------------------------------------------ services without a screen

    private Object family(JsonObject u, Request r, String what) {
        JsonObject f = u.getAsJsonObject("family");
        JsonArray members = f.getAsJsonArray("members");
        switch (what) {
            case "info":
                return obj("description", "Общие минуты и гигабайты для семьи", "status", f.get("enabled").getAsBoolean() ? "ACTIVE" : "NONE",
                        "amount", members.size(), "charge", f.get("charge"), "blocked", false, "enabled", f.get("enabled"));
            case "members":
                return obj("membersInfoList", members, "owner", f.get("owner"), "freeSpace", f.get("maxMembers").getAsInt() - members.size());
            case "remainders":
                return obj("counters", f.get("counters"));
            case "createCommunity":
                if (f.get("enabled").getAsBoolean()) throw bad("f01", "Группа уже создана");
                f.addProperty("enabled", true);
                f.addProperty("communityId", "c" + (1000 + random.nextInt(9000)));
                return obj("communityId", f.get("communityId"));
            case "deleteCommunity":
                f.addProperty("enabled", false);
                f.add("members", new JsonArray());
                return null;
            case "addMember": {
                String msisdn = str(r.body, "msisdnNewAbonent");
                if (!f.get("enabled").getAsBoolean()) throw bad("f02", "Сначала создайте группу");
                if (msisdn == null || !subscribers.has(msisdn)) throw bad("f03", "Номер не обслуживается");
                if (members.size() >= f.get("maxMembers").getAsInt()) throw bad("f04", "В группе нет мест");
                members.add(obj("msisdn", msisdn, "name", str(subscribers.getAsJsonObject(msisdn).getAsJsonObject("profile"), "name"),
                        "trafficSpent", 0, "trafficSpentMU", "МБ", "voiceSpent", 0, "voiceSpentMU", "мин", "smsSpent", 0, "smsSpentMU", "шт", "status", "INVITED"));
                return null;
            }
            case "delMember": {
                String msisdn = str(r.body, "msisdnDelAbonent");
                for (int i = 0; i < members.size(); i++) {
                    if (members.get(i).getAsJsonObject().get("msisdn").getAsString().equals(msisdn)) {
                        members.remove(i);
                        return null;
                    }
                }
                throw bad("f05", "Участник не найден");
            }
            case "invitation":
                f.addProperty("invitationAccepted", r.body.has("accept") && r.body.get("accept").getAsBoolean());
                return null;
            default:
                throw new ApiError(404, "n404", "Нет такого метода");
        }
    }

    private Object forwarding(JsonObject u, Request r, String what) {
        JsonObject fw = u.getAsJsonObject("forwarding");
        String[][] kinds = {{"unconditionalNumber", "1"}, {"busyNumber", "2"}, {"outofreachNumber", "3"}, {"noanswerNumber", "4"}};
        switch (what) {
            case "get": {
                JsonArray forwards = new JsonArray();
                for (String[] k : kinds) {
                    String number = str(fw, k[0]);
                    forwards.add(obj("msisdn", number, "state", number == null ? "0" : "1", "num", k[1],
                            "sec", k[1].equals("4") ? str(fw, "noanswerTimeout") : null));
                }
                return obj("forwards", forwards);
            }
            case "set":
                for (String[] k : kinds) {
                    String number = str(r.body, k[0]);
                    if (number != null && !number.matches("\\d{10,11}")) throw bad("fw01", "Неверный номер для переадресации");
                    if (number != null) fw.addProperty(k[0], number);
                }
                if (str(r.body, "noanswerTimeout") != null) fw.addProperty("noanswerTimeout", str(r.body, "noanswerTimeout"));
                return null;
            case "reset":
                // "1" removes the unconditional forward, "0" the conditional ones
                boolean unconditional = "1".equals(str(r.body, "resetUnconditional"));
                for (String[] k : kinds) if (k[1].equals("1") == unconditional) fw.remove(k[0]);
                return null;
            default:
                throw new ApiError(404, "n404", "Нет такого метода");
        }
    }

    private Object bonus(JsonObject u, Request r, String[] s) {
        JsonObject b = u.getAsJsonObject("bonus");
        String what = s[2];
        if (what.equals("status")) {
            if (r.method.equals("POST")) {
                // include and resume take part in the programme (1), suspend pauses it (2)
                b.addProperty("statusCode", "suspend".equals(str(r.body, "status")) ? 2 : 1);
                return obj();
            }
            int code = b.get("statusCode").getAsInt();
            String[] descs = {"Не участвует", "Участник программы", "Приостановлено", "Вне зоны программы"};
            return obj("statusCode", code, "bonusBalance", b.get("balance"), "statusDesc", descs[code], "includeDate", b.get("includeDate"));
        }
        if (what.equals("history")) return obj("bonuses", page(b.getAsJsonArray("history"), r));
        if (what.equals("activate")) {
            boolean another = s.length > 3 && s[3].equals("another");
            String reward = str(r.body, "rewardId");
            JsonObject found = null;
            for (JsonElement g : data.getAsJsonObject("bonusRewards").getAsJsonArray("bonusGroups")) {
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray("bonuses")) {
                    if (e.getAsJsonObject().get("bonusId").getAsString().equals(reward)) found = e.getAsJsonObject();
                }
            }
            if (found == null) throw bad("b01", "Награда не найдена");
            String target = another ? str(r.body, "msisdn") : null;
            if (another && (target == null || !subscribers.has(target))) throw bad("b03", "Номер не обслуживается");
            BigDecimal price = num(found, "price");
            if (num(b, "balance").compareTo(price) < 0) throw bad("b02", "Недостаточно бонусов");
            b.addProperty("balance", num(b, "balance").subtract(price));
            JsonArray history = new JsonArray();
            history.add(obj("rewardId", reward, "targetMsisdn", target, "def", str(found, "bonusFullDesc"), "bonChange", price.negate(), "date", today("dd.MM.yyyy", 0)));
            history.addAll(b.getAsJsonArray("history"));
            b.add("history", history);
            return obj("balance", b.get("balance"), "usingStartDate", today("dd.MM.yyyy", 0), "usingEndDate", today("dd.MM.yyyy", 30));
        }
        if (!what.equals("main") && !what.equals("rewards")) throw new ApiError(404, "n404", "Нет такого метода");
        JsonObject rewards = data.getAsJsonObject("bonusRewards").deepCopy();
        for (JsonElement g : rewards.getAsJsonArray("bonusGroups")) {
            JsonArray shown = new JsonArray();
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("bonuses")) {
                e.getAsJsonObject().addProperty("isAvaliable", num(b, "balance").compareTo(num(e.getAsJsonObject(), "price")) >= 0);
                // "main" answers only the rewards marked as the main ones, "rewards" all of them
                if (what.equals("rewards") || e.getAsJsonObject().has("main")) shown.add(e);
            }
            g.getAsJsonObject().add("bonuses", shown);
        }
        return rewards;
    }

    private Object feedback(JsonObject u, Request r, String what) {
        JsonArray inquiries = u.getAsJsonArray("inquiries");
        switch (what) {
            case "topics":
                return obj("topics", data.get("feedbackTopics"));
            case "inquiries":
                return obj("inquiries", inquiries);
            case "send": {
                String topicId = str(r.body, "topicId");
                String topicName = null;
                for (JsonElement t : data.getAsJsonArray("feedbackTopics")) {
                    if (t.getAsJsonObject().get("id").getAsString().equals(topicId)) topicName = str(t.getAsJsonObject(), "name");
                }
                if (topicName == null) throw bad("fb01", "Выберите тему обращения");
                if (str(r.body, "description") == null || str(r.body, "description").trim().isEmpty()) throw bad("fb02", "Опишите вопрос");
                inquiries.add(obj("inquiryId", inquiries.size() + 1, "topic", topicName, "topicId", topicId, "statusCode", "NEW",
                        "statusDesc", "Принято", "description", str(r.body, "description"), "createDate", today("dd.MM.yyyy", 0)));
                return null;
            }
            default:
                throw new ApiError(404, "n404", "Нет такого метода");
        }
    }

    private Object shops(Request r, String[] s) {
        JsonArray shops = data.getAsJsonArray("shops");
        if (s[2].equals("nearest")) {
            JsonArray out = new JsonArray();
            if (s[3].equals("bySquare")) {
                double la1 = Double.parseDouble(r.q("latitudeFrom")), la2 = Double.parseDouble(r.q("latitudeTo"));
                double lo1 = Double.parseDouble(r.q("longitudeFrom")), lo2 = Double.parseDouble(r.q("longitudeTo"));
                for (JsonElement e : shops) {
                    double la = e.getAsJsonObject().get("lat").getAsDouble(), lo = e.getAsJsonObject().get("long").getAsDouble();
                    if (la >= Math.min(la1, la2) && la <= Math.max(la1, la2) && lo >= Math.min(lo1, lo2) && lo <= Math.max(lo1, lo2)) out.add(e);
                }
                return obj("models", out);
            }
            final double la = Double.parseDouble(r.q("latitude")), lo = Double.parseDouble(r.q("longitude"));
            List<JsonElement> sorted = new ArrayList<>();
            shops.forEach(sorted::add);
            sorted.sort((a, b) -> Double.compare(distance(a, la, lo), distance(b, la, lo)));
            int start = r.q("start") == null ? 0 : Integer.parseInt(r.q("start"));
            int count = r.q("offset") == null ? sorted.size() : Integer.parseInt(r.q("offset"));
            for (int i = start; i < sorted.size() && i < start + count; i++) out.add(sorted.get(i));
            return obj("models", out);
        }
        for (JsonElement e : shops) {
            if (e.getAsJsonObject().get("id").getAsString().equals(s[2])) return e.getAsJsonObject().get("details");
        }
        throw bad("s01", "Салон не найден");
    }

    private static double distance(JsonElement shop, double la, double lo) {
        double dla = shop.getAsJsonObject().get("lat").getAsDouble() - la, dlo = shop.getAsJsonObject().get("long").getAsDouble() - lo;
        return dla * dla + dlo * dlo;
    }

    private Object lockNumber(JsonObject u, Request r, String what) {
        JsonObject lock = u.getAsJsonObject("lock");
        if (what.equals("status")) {
            boolean locked = lock.get("voluntaryLock").getAsBoolean();
            return obj("status", obj("id", locked ? "LOCKED" : "ACTIVE", "text", locked ? "Заблокирован" : "Активен", "voluntaryLock", locked),
                    "lockNumberInfoLockParams", obj("amount", lock.get("lockCharge"), "maxDuration", 90, "maxDaysDelta", 30,
                            "dateFrom", iso(0), "dateTo", iso(30), "dateFromDisabled", false, "dateToDisabled", false, "monthlyCharge", lock.get("lockCharge")),
                    "lockNumberInfoUnlockParams", obj("amount", 0, "unlockDate", iso(0), "unlockDateEditable", false),
                    "lockOrderStartDate", lock.get("startDate"), "lockOrderEndDate", lock.get("endDate"));
        }
        boolean lockIt = what.equals("lock");
        if (lockIt == lock.get("voluntaryLock").getAsBoolean()) throw bad("l01", lockIt ? "Номер уже заблокирован" : "Номер не заблокирован");
        SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US);
        String start = str(r.body, "startDate"), end = str(r.body, "endDate");
        try {
            if (lockIt) {
                Date from = f.parse(start), to = f.parse(end);
                if (!to.after(from)) throw bad("l02", "Неверный период блокировки");
            }
        } catch (java.text.ParseException e) {
            throw bad("l02", "Неверный период блокировки");
        }
        if (!"true".equals(r.q("checkMode"))) {
            lock.addProperty("voluntaryLock", lockIt);
            if (lockIt) {
                lock.addProperty("startDate", isoOf(start, f));
                lock.addProperty("endDate", isoOf(end, f));
            } else {
                lock.add("startDate", JsonNull.INSTANCE);
                lock.add("endDate", JsonNull.INSTANCE);
            }
        }
        return null;
    }

    private static String iso(int addDays) {
        return today("yyyy-MM-dd'T'HH:mm:ss'Z'", addDays);
    }

    private static String isoOf(String text, SimpleDateFormat f) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).format(f.parse(text));
        } catch (java.text.ParseException e) {
            throw bad("l02", "Неверная дата");
        }
    }

    private JsonObject widget(JsonObject u) {
        JsonObject tariff = tariffById(str(u, "tariffId"));
        return obj("balance", num(u, "balance"), "tariff", str(tariff, "name"), "remainders", u.get("remainders"),
                "date", today("dd.MM.yyyy HH:mm", 0));
    }

    private JsonObject banners() {
        return obj("data", data.get("banners"));
    }

    // ------------------------------------------------------------------ the outside world

    private Object stub(Request r, String[] s) {
        switch (s[1]) {
            case "sms":
                return obj("text", lastSms(r.q("msisdn")));
            case "captcha":
                return obj("code", captchaCode(r.q("msisdn")));
            case "pay": {
                JsonObject page = pages.get(s[2]);
                if (page == null) throw bad("x01", "Страница устарела");
                if (s.length > 3 && s[3].equals("confirm")) {
                    pages.remove(s[2]);
                    credit(subscribers.getAsJsonObject(str(page, "phone")), num(page, "amount"), "Оплата банковской картой");
                    return new Html("<html><body><h1>Платёж выполнен</h1><p>Номер " + str(page, "phone")
                            + " пополнен на " + num(page, "amount").toPlainString() + " ₽</p></body></html>");
                }
                return new Html("<html><body><h1>Оплата картой</h1><p>Пополнение номера " + str(page, "phone") + " на "
                        + num(page, "amount").toPlainString() + " ₽</p><a id=\"pay\" href=\"/mlk/stub/pay/" + s[2]
                        + "/confirm\">Оплатить</a></body></html>");
            }
            case "card": {
                JsonObject page = pages.get(s[2]);
                if (page == null) throw bad("x01", "Страница устарела");
                String ok = r.q("OK_URL"), cancel = r.q("CANCEL_URL");
                if (s.length > 3 && s[3].equals("submit")) {
                    pages.remove(s[2]);
                    String number = String.valueOf(r.q("number")).replaceAll("\\D", "");
                    if (number.length() != 16) return new Redirect(ok + "?RESULT=3");
                    JsonObject sub = subscribers.getAsJsonObject(str(page, "msisdn"));
                    JsonArray cards = sub.getAsJsonArray("cards");
                    String masked = number.substring(0, 4) + " " + number.substring(4, 6) + "** **** " + number.substring(12);
                    cards.add(obj("cardId", String.valueOf(3000000 + random.nextInt(1000000)), "number", masked,
                            "expireDate", r.q("expire"), "expire", "0", "isDefault", cards.size() == 0 ? "Y" : "N",
                            "statusId", "2", "status", "На регистрации", "name", "Карта " + number.substring(12), "color", "#2787F5",
                            "testCharge", 100 + random.nextInt(900)));
                    return new Redirect(ok + "?RESULT=0");
                }
                if (s.length > 3 && s[3].equals("cancel")) return new Redirect(cancel);
                return new Html("<html><body><h1>Привязка карты</h1><form action=\"/mlk/stub/card/" + s[2] + "/submit\">"
                        + "<input type=\"hidden\" name=\"OK_URL\" value=\"" + ok + "\">"
                        + "<input name=\"number\" placeholder=\"Номер карты\"><input name=\"expire\" placeholder=\"ММ.ГГГГ\">"
                        + "<button type=\"submit\">Привязать</button></form><a href=\"/mlk/stub/card/" + s[2] + "/cancel?CANCEL_URL="
                        + cancel + "\">Отмена</a></body></html>");
            }
            case "paypin": {
                JsonObject page = pages.get(s[2]);
                if (page == null) throw bad("x01", "Страница устарела");
                if (s.length > 3 && s[3].equals("submit")) {
                    pages.remove(s[2]);
                    String pin = String.valueOf(r.q("pin"));
                    if (!pin.matches("\\d{4}")) return new Redirect(r.q("OK_URL") + "?RESULT=5");
                    subscribers.getAsJsonObject(str(page, "msisdn")).addProperty("payPin", pin);
                    return new Redirect(r.q("OK_URL") + "?RESULT=0");
                }
                return new Html("<html><body><h1>Новый PAY-PIN</h1><form action=\"/mlk/stub/paypin/" + s[2] + "/submit\">"
                        + "<input type=\"hidden\" name=\"OK_URL\" value=\"" + r.q("OK_URL") + "\">"
                        + "<input name=\"pin\" placeholder=\"4 цифры\"><button type=\"submit\">Сохранить</button></form></body></html>");
            }
            case "ok":
            case "cancel":
                return new Html("<html><body></body></html>");
            default:
                throw new ApiError(404, "n404", "Нет такой страницы");
        }
    }
}
