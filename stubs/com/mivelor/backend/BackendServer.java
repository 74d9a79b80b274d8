package com.mivelor.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (the ApiServer endpoints), which is not served here. Plain Java
 * on com.sun.net.httpserver, listening on 127.0.0.1:8360, the address in the app's string
 * resource api_base_url. Plans and config values come from {@link #DATA_FILE} under the working
 * directory (the Maven basedir); visitors and orders live in memory while the server runs.
 * Every path takes a POST with a JSON body carrying appId and answers 200 with
 * {"code":..,"msg":..,"data":..}; code 200 is success:
 * <ul>
 * <li>visitor/login: issues a vid, or gives back the one the request's vid or androidid already
 * has; data {"vid"}.</li>
 * <li>member/price_cate: data {"cateList":[{id, times, price, original_price, is_th, is_mr}]}.</li>
 * <li>order/unified (vid, pid, num): records an unpaid order; data has out_trade_no and the WeChat
 * pay fields (generated here, not real).</li>
 * <li>vip/payment (vid, outTradeNo): code 402 "unpaid" until {@link #markPaid(String)} marked the
 * order; once paid it extends the visitor's expiry by the plan's days (only the first time) and
 * answers data {out_trade_no, paid, expireTime}.</li>
 * <li>ad_vip/info (vid): data {"expireTime"}, epoch ms as text, "" when never paid.</li>
 * <li>control/config, shortcut/config, app/update, search/url: the data file's values; the
 * setting backend.config (key=value,...) or {@link #putConfig} replaces control config values.</li>
 * </ul>
 * A vid the server did not issue answers code 401. Besides these, a GET of generate_204 answers
 * 204 with no body, the probe of the safety check (a login page in between would answer otherwise),
 * and GET speed/download?bytes=N answers N bytes (at most {@link #MAX_DOWNLOAD_BYTES}) for the
 * speed test to time. Under prevention/ it is also the news feed module's server, with the
 * channels and articles of {@link #NEWS_FILE} (see {@link #news}).
 */
public final class BackendServer {

    public static final int PORT = 8360;
    public static final String DATA_FILE = "stubs/com/mivelor/backend/backend.json";
    public static final String NEWS_FILE = "stubs/com/mivelor/backend/news.json";
    private static final Pattern BD_FEED = Pattern.compile("bd/(\\d+)");
    private static final Pattern BD_ARTICLE = Pattern.compile("bd/\\d+/detail/([^/]+)/.*");
    static final long MAX_DOWNLOAD_BYTES = 100_000_000;

    static final int CODE_OK = 200;
    static final int CODE_BAD_REQUEST = 400;
    static final int CODE_UNKNOWN_VID = 401;
    static final int CODE_UNPAID = 402;
    static final int CODE_NOT_FOUND = 404;

    private static final long DAY_MS = TimeUnit.DAYS.toMillis(1);

    private static BackendServer running;

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    private final JsonObject news;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    /** Key the generated pay signs are made with. */
    private final String signKey = randomHex(16);

    private final Map<String, Visitor> visitors = new HashMap<>();
    private final Map<String, String> vidByAndroidId = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private long orderCount;

    private static final class Visitor {
        final String vid;
        /** Epoch ms the membership ends; 0 while never paid. */
        long expireTime;

        Visitor(String vid) {
            this.vid = vid;
        }
    }

    private static final class Order {
        final String outTradeNo;
        final String vid;
        final String pid;
        final String amount;
        String prepayId;
        boolean paid;
        /** Whether the plan's days were added to the visitor's expiry. */
        boolean applied;

        Order(String outTradeNo, String vid, String pid, String amount) {
            this.outTradeNo = outTradeNo;
            this.vid = vid;
            this.pid = pid;
            this.amount = amount;
        }
    }

    /** An answer's envelope. */
    private static final class Reply {
        final int code;
        final String msg;
        final JsonElement data;

        Reply(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private static Reply ok(JsonElement data) {
        return new Reply(CODE_OK, "success", data);
    }

    private static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    private interface Handler {
        Reply answer(JsonObject body);
    }

    private BackendServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        news = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(NEWS_FILE)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        route("/visitor/login", this::visitorLogin);
        route("/member/price_cate", body -> priceCate());
        route("/order/unified", this::unifiedOrder);
        route("/vip/payment", this::vipPayment);
        route("/ad_vip/info", this::adVipInfo);
        String overrides = System.getProperty("backend.config", "");
        for (String pair : overrides.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                putConfig(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        route("/control/config", body -> ok(data.get("config")));
        route("/shortcut/config", body -> {
            JsonObject answer = new JsonObject();
            answer.add("conf", data.get("shortcut_config"));
            return ok(answer);
        });
        route("/app/update", body -> ok(data.get("update")));
        route("/search/url", body -> ok(data.get("search")));
        server.createContext("/speed/download", this::download);
        server.createContext("/prevention/", this::news);
        server.createContext("/generate_204", ex -> {
            ex.sendResponseHeaders(204, -1);
            ex.close();
        });
        server.createContext("/", ex -> send(ex, 404, fail(CODE_NOT_FOUND, "not found")));
    }

    /** Starts the server, or returns the one already running. */
    public static synchronized BackendServer start() {
        if (running != null) {
            return running;
        }
        try {
            BackendServer backend = new BackendServer();
            backend.server.start();
            running = backend;
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start on 127.0.0.1:" + PORT
                    + " with " + DATA_FILE, e);
        }
    }

    /** Stops the server; start() then makes a new one, with no visitors or orders. */
    public void stop() {
        synchronized (BackendServer.class) {
            server.stop(0);
            executor.shutdownNow();
            if (running == this) {
                running = null;
            }
        }
    }

    /**
     * For tests only: WeChat's notice that the payment of this prepay id (the one the app handed
     * to WeChat Pay) went through. This is the only way an order becomes paid.
     *
     * @return false when no order has that prepay id
     */
    public synchronized boolean markPaid(String prepayId) {
        for (Order order : orders.values()) {
            if (order.prepayId.equals(prepayId)) {
                order.paid = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a control config value the server answers from now on (a number when the value is
     * one, as in the data file).
     */
    public synchronized void putConfig(String key, String value) {
        JsonObject config = data.getAsJsonObject("config");
        if (value.matches("-?\\d+")) {
            config.addProperty(key, Long.parseLong(value));
        } else {
            config.addProperty(key, value);
        }
    }

    // ---------------------------------------------------------------------------------------

    private synchronized Reply visitorLogin(JsonObject body) {
        String androidId = text(body, "androidid");
        Visitor visitor = visitors.get(text(body, "vid"));
        if (visitor == null && !androidId.isEmpty()) {
            visitor = visitors.get(vidByAndroidId.get(androidId));
        }
        if (visitor == null) {
            visitor = new Visitor("v" + randomHex(8));
            visitors.put(visitor.vid, visitor);
        }
        if (!androidId.isEmpty()) {
            vidByAndroidId.put(androidId, visitor.vid);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("vid", visitor.vid);
        return ok(answer);
    }

    private Reply priceCate() {
        JsonArray cateList = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("plans")) {
            JsonObject plan = element.getAsJsonObject();
            JsonObject cate = new JsonObject();
            for (String field : new String[]{"id", "times", "price", "original_price", "is_th", "is_mr"}) {
                cate.add(field, plan.get(field));
            }
            cateList.add(cate);
        }
        JsonObject answer = new JsonObject();
        answer.add("cateList", cateList);
        return ok(answer);
    }

    private synchronized Reply unifiedOrder(JsonObject body) {
        Visitor visitor = visitors.get(text(body, "vid"));
        if (visitor == null) {
            return fail(CODE_UNKNOWN_VID, "unknown vid");
        }
        JsonObject plan = plan(text(body, "pid"));
        if (plan == null) {
            return fail(CODE_NOT_FOUND, "unknown pid");
        }
        int num = body.has("num") ? body.get("num").getAsInt() : 1;
        if (num < 1) {
            return fail(CODE_BAD_REQUEST, "bad num");
        }
        String amount = new BigDecimal(plan.get("price").getAsString())
                .multiply(BigDecimal.valueOf(num)).toPlainString();
        String outTradeNo = "SD" + System.currentTimeMillis() + String.format("%04d", ++orderCount % 10000);
        Order order = new Order(outTradeNo, visitor.vid, text(body, "pid"), amount);
        orders.put(outTradeNo, order);

        JsonObject wechat = data.getAsJsonObject("wechat");
        Map<String, String> pay = new TreeMap<>();
        pay.put("appid", wechat.get("appid").getAsString());
        pay.put("partnerid", wechat.get("partnerid").getAsString());
        order.prepayId = "wx" + randomHex(14);
        pay.put("prepayid", order.prepayId);
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", randomHex(16));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> entry : pay.entrySet()) {
            signed.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        signed.append("key=").append(signKey);

        JsonObject answer = new JsonObject();
        answer.addProperty("out_trade_no", outTradeNo);
        for (Map.Entry<String, String> entry : pay.entrySet()) {
            answer.addProperty(entry.getKey(), entry.getValue());
        }
        answer.addProperty("sign", md5(signed.toString()));
        return ok(answer);
    }

    private synchronized Reply vipPayment(JsonObject body) {
        Visitor visitor = visitors.get(text(body, "vid"));
        if (visitor == null) {
            return fail(CODE_UNKNOWN_VID, "unknown vid");
        }
        Order order = orders.get(text(body, "outTradeNo"));
        if (order == null || !order.vid.equals(visitor.vid)) {
            return fail(CODE_NOT_FOUND, "unknown order");
        }
        if (!order.paid) {
            return fail(CODE_UNPAID, "unpaid");
        }
        if (!order.applied) {
            long from = Math.max(System.currentTimeMillis(), visitor.expireTime);
            visitor.expireTime = from + plan(order.pid).get("days").getAsLong() * DAY_MS;
            order.applied = true;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("out_trade_no", order.outTradeNo);
        answer.addProperty("paid", true);
        answer.addProperty("amount", order.amount);
        answer.addProperty("expireTime", String.valueOf(visitor.expireTime));
        return ok(answer);
    }

    private synchronized Reply adVipInfo(JsonObject body) {
        Visitor visitor = visitors.get(text(body, "vid"));
        if (visitor == null) {
            return fail(CODE_UNKNOWN_VID, "unknown vid");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("expireTime", visitor.expireTime == 0 ? "" : String.valueOf(visitor.expireTime));
        return ok(answer);
    }

    private JsonObject plan(String pid) {
        for (JsonElement element : data.getAsJsonArray("plans")) {
            JsonObject plan = element.getAsJsonObject();
            if (plan.get("id").getAsString().equals(pid)) {
                return plan;
            }
        }
        return null;
    }

    private void download(HttpExchange exchange) throws IOException {
        if (!"/speed/download".equals(exchange.getRequestURI().getPath())) {
            send(exchange, 404, fail(CODE_NOT_FOUND, "not found"));
            return;
        }
        String query = exchange.getRequestURI().getRawQuery();
        long bytes = -1;
        if (query != null && query.startsWith("bytes=")) {
            try {
                bytes = Long.parseLong(query.substring("bytes=".length()));
            } catch (NumberFormatException e) {
                bytes = -1;
            }
        }
        if (!"GET".equals(exchange.getRequestMethod()) || bytes < 0 || bytes > MAX_DOWNLOAD_BYTES) {
            send(exchange, 400, fail(CODE_BAD_REQUEST, "bad request"));
            return;
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            // -1: no body at all; 0 would mean a chunked one.
            exchange.sendResponseHeaders(200, bytes == 0 ? -1 : bytes);
            byte[] chunk = new byte[64 * 1024];
            try (OutputStream os = exchange.getResponseBody()) {
                for (long left = bytes; left > 0; left -= chunk.length) {
                    os.write(chunk, 0, (int) Math.min(chunk.length, left));
                }
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The news feed module's endpoints (INewsApi), form posts answered 200 with
     * {"status":..,"data":..}, status 200 for success: category.php gives the channels;
     * list.php (category, lastid, pageSize) the channel's articles after the one with news id
     * lastid, from the first for none or "0", status 404 past the last; detail.php (id) the article.
     * A POST of bd/&lt;channel&gt;?pageNo=&amp;pageSize= is BdDataSource's feed (channels.json):
     * {"status":0,"data":{"result":[{"type":"news","data":{..}}]}}, pages from 0, none past the
     * last. A GET of article.php?id= or bd/&lt;channel&gt;/detail/&lt;id&gt;/.. is the article's page.
     */
    private void news(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/prevention/".length());
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        Matcher bdArticle = BD_ARTICLE.matcher(path);
        if ("GET".equals(exchange.getRequestMethod()) && (path.equals("article.php") || bdArticle.matches())) {
            JsonObject article = article(bdArticle.matches() ? bdArticle.group(1) : params.get("id"));
            write(exchange, article == null ? 404 : 200, "text/html", article == null ? "not found"
                    : "<html><body><h3>" + article.get("title").getAsString() + "</h3><p>"
                    + article.get("source").getAsString() + " " + article.get("time").getAsString() + "</p><p>"
                    + article.get("summary").getAsString() + "</p></body></html>");
            return;
        }
        params.putAll(params(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        Matcher bdFeed = BD_FEED.matcher(path);
        JsonObject answer = new JsonObject();
        int status = 200;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
        } else if (bdFeed.matches()) {
            List<JsonObject> articles = articles(Integer.parseInt(bdFeed.group(1)));
            int size = number(params.get("pageSize"), 10);
            int from = Math.min(number(params.get("pageNo"), 0) * size, articles.size());
            JsonArray result = new JsonArray();
            for (JsonObject article : articles.subList(from, Math.min(from + size, articles.size()))) {
                JsonObject item = new JsonObject();
                item.add("id", article.get("newsId"));
                for (String[] field : new String[][]{{"title", "title"}, {"source", "source"}, {"author", "source"},
                        {"brief", "summary"}, {"updateTime", "time"}}) {
                    item.add(field[0], article.get(field[1]));
                }
                item.add("images", new JsonArray());
                item.add("strategyInfo", new JsonObject());
                item.getAsJsonObject("strategyInfo").add("tags", article.get("tags"));
                JsonObject entry = new JsonObject();
                entry.addProperty("type", "news");
                entry.add("data", item);
                result.add(entry);
            }
            answer.add("data", new JsonObject());
            answer.getAsJsonObject("data").add("result", result);
            status = 0;
        } else if (path.equals("category.php")) {
            answer.add("data", news.get("channels"));
        } else if (path.equals("list.php")) {
            List<JsonObject> articles = articles(number(params.get("category"), -1));
            String lastId = params.getOrDefault("lastid", "0");
            int from = lastId.isEmpty() || "0".equals(lastId) ? 0 : articles.indexOf(article(lastId)) + 1;
            int size = Math.max(1, Math.min(50, number(params.get("pageSize"), 10)));
            if (from == 0 && !lastId.isEmpty() && !"0".equals(lastId) || from >= articles.size()) {
                status = 404;
            } else {
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/prevention/";
                JsonArray list = new JsonArray();
                for (JsonObject article : articles.subList(from, Math.min(from + size, articles.size()))) {
                    JsonObject summary = article.deepCopy();
                    summary.addProperty("style", "text");
                    summary.addProperty("openUrl", base + "article.php?id=" + article.get("newsId").getAsString());
                    list.add(summary);
                }
                answer.add("data", list);
            }
        } else if (path.equals("detail.php") && article(params.get("id")) != null) {
            JsonObject article = article(params.get("id"));
            JsonObject detail = new JsonObject();
            for (String field : new String[]{"newsId", "title", "source", "time"}) {
                detail.add(field, article.get(field));
            }
            detail.addProperty("content", "<p>" + article.get("summary").getAsString() + "</p>");
            answer.add("data", detail);
        } else {
            status = 404;
        }
        answer.addProperty("status", status);
        write(exchange, 200, "application/json", gson.toJson(answer));
    }

    /** The channel's articles in the data file's order, newest first. */
    private List<JsonObject> articles(int channel) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : news.getAsJsonArray("articles")) {
            if (element.getAsJsonObject().get("categoryId").getAsInt() == channel) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject article(String id) {
        for (JsonElement element : news.getAsJsonArray("articles")) {
            if (element.getAsJsonObject().get("newsId").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The fields of a query or form body, decoded. */
    private static Map<String, String> params(String encoded) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static void write(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
        exchange.close();
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    // ---------------------------------------------------------------------------------------

    private void route(String path, Handler handler) {
        server.createContext(path, exchange -> {
            if (!path.equals(exchange.getRequestURI().getPath())) {
                send(exchange, 404, fail(CODE_NOT_FOUND, "not found"));
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, fail(CODE_BAD_REQUEST, "POST only"));
                return;
            }
            Reply reply;
            try {
                JsonElement body = JsonParser.parseString(
                        new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                if (!body.isJsonObject()) {
                    reply = fail(CODE_BAD_REQUEST, "bad request");
                } else if (!text(body.getAsJsonObject(), "appId").equals(data.get("app_id").getAsString())) {
                    reply = fail(CODE_BAD_REQUEST, "unknown appId");
                } else {
                    reply = handler.answer(body.getAsJsonObject());
                }
            } catch (JsonParseException | IllegalStateException | NumberFormatException
                    | UnsupportedOperationException e) {
                reply = fail(CODE_BAD_REQUEST, "bad request");
            }
            send(exchange, 200, reply);
        });
    }

    private void send(HttpExchange exchange, int status, Reply reply) throws IOException {
        try {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", reply.code);
            envelope.addProperty("msg", reply.msg);
            envelope.add("data", reply.data);
            byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    /** The field as text; "" when it is missing or null. */
    private static String text(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                    .toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
