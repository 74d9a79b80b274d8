package com.renrimex.adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Stand-in for the ad SDK's server (config, activation and report endpoints), which is not served
 * here. Plain Java on com.sun.net.httpserver, listening on 127.0.0.1 (port 8361 by default, the
 * address in the app's string resource mj_ad_server). Paths, POST form-encoded or GET, with
 * appId=... in the query:
 * <ul>
 * <li>/api/v1/ab/config answers the config JSON: the text given to {@link #setConfig(String)} or,
 * by default, the classpath resource assets/mj_ad_config.json, else the file
 * src/main/assets/mj_ad_config.json under the working directory. A "mjid" is added when the JSON
 * has none: the one the request sent, else a newly issued one.</li>
 * <li>/api/v1/ab/active answers {"result":1,"mjid":"&lt;issued id&gt;","pid":"&lt;plan id&gt;"}.</li>
 * <li>/api/v1/ab/report records the report (form params, time, appId, headers log and mode) for
 * {@link #reports()} and answers {"code":0}; after {@link #setFailReports(boolean) setFailReports(true)}
 * it answers HTTP 500 and records nothing.</li>
 * </ul>
 * The encrypted "params" are recorded as sent, never decrypted.
 */
public final class AdServer {

    public static final int DEFAULT_PORT = 8361;
    public static final String CONFIG_PATH = "/api/v1/ab/config";
    public static final String ACTIVE_PATH = "/api/v1/ab/active";
    public static final String REPORT_PATH = "/api/v1/ab/report";

    private static final String CONFIG_RESOURCE = "assets/mj_ad_config.json";
    private static final String CONFIG_FILE = "src/main/assets/mj_ad_config.json";
    private static final Pattern HAS_MJID = Pattern.compile("\"mjid\"\\s*:");

    private static AdServer running;

    private final HttpServer server;
    private final ExecutorService executor;
    private final int port;
    private final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private volatile String config;
    private volatile boolean failReports;
    private volatile String mjid;
    private volatile String planId = "plan-1";

    private AdServer(int port) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = server.getAddress().getPort();
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ad-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext(CONFIG_PATH, ex -> handle(ex, this::config));
        server.createContext(ACTIVE_PATH, ex -> handle(ex, this::active));
        server.createContext(REPORT_PATH, ex -> handle(ex, this::report));
        server.createContext("/", ex -> handle(ex, (e, p) -> new Answer(404, "{\"code\":-1,\"msg\":\"not found\"}")));
    }

    /** Starts the server on the default port, or returns the one already running. */
    public static AdServer start() {
        return start(DEFAULT_PORT);
    }

    /**
     * Starts the server on the port (0 picks a free one), or returns the one already running,
     * whatever its port.
     */
    public static synchronized AdServer start(int port) {
        if (running != null) {
            return running;
        }
        try {
            AdServer adServer = new AdServer(port);
            adServer.server.start();
            running = adServer;
            return adServer;
        } catch (IOException e) {
            throw new IllegalStateException("ad server could not listen on 127.0.0.1:" + port, e);
        }
    }

    /** Stops the server; start() then makes a new one. */
    public void stop() {
        synchronized (AdServer.class) {
            server.stop(0);
            executor.shutdownNow();
            if (running == this) {
                running = null;
            }
        }
    }

    public int port() {
        return port;
    }

    /** "http://127.0.0.1:&lt;port&gt;/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The config JSON to answer with; null goes back to the default (asset) text. */
    public void setConfig(String json) {
        this.config = json;
    }

    /** When true, reports are answered with HTTP 500 and not recorded. */
    public void setFailReports(boolean fail) {
        this.failReports = fail;
    }

    /** The plan id the activation answer gives; null or "" gives no "pid". */
    public void setPlanId(String planId) {
        this.planId = planId;
    }

    /** The mjid issued last (config or activation), null before any. */
    public String mjid() {
        return mjid;
    }

    /** The recorded reports, oldest first: keys params, time, appId, log and, on a resend, mode. */
    public List<Map<String, String>> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    public void clearReports() {
        reports.clear();
    }

    // ---------------------------------------------------------------------------------------

    private interface Handler {
        Answer answer(HttpExchange exchange, Map<String, String> params) throws IOException;
    }

    private static final class Answer {
        final int code;
        final String body;

        Answer(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private Answer config(HttpExchange exchange, Map<String, String> params) throws IOException {
        String json = config != null ? config : defaultConfig();
        if (json == null) {
            return new Answer(500, "{\"code\":-1,\"msg\":\"no config\"}");
        }
        String id = issueMjid(params.get("mjid"));
        return new Answer(200, withMjid(json, id));
    }

    private Answer active(HttpExchange exchange, Map<String, String> params) {
        String id = issueMjid(params.get("mjid"));
        StringBuilder body = new StringBuilder("{\"result\":1,\"mjid\":\"").append(escape(id)).append('"');
        String pid = planId;
        if (pid != null && !pid.isEmpty()) {
            body.append(",\"pid\":\"").append(escape(pid)).append('"');
        }
        return new Answer(200, body.append('}').toString());
    }

    private Answer report(HttpExchange exchange, Map<String, String> params) {
        if (failReports) {
            return new Answer(500, "{\"code\":-1,\"msg\":\"report refused\"}");
        }
        Map<String, String> record = new LinkedHashMap<>();
        record.put("params", params.get("params"));
        record.put("time", params.get("time"));
        record.put("appId", params.get("appId"));
        record.put("log", exchange.getRequestHeaders().getFirst("log"));
        String mode = exchange.getRequestHeaders().getFirst("mode");
        if (mode != null) {
            record.put("mode", mode);
        }
        reports.add(record);
        return new Answer(200, "{\"code\":0}");
    }

    /** The mjid the request sent if any, else the one issued before, else a new one. */
    private synchronized String issueMjid(String sent) {
        if (sent != null && !sent.trim().isEmpty()) {
            mjid = sent.trim();
        } else if (mjid == null) {
            mjid = "mj" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }
        return mjid;
    }

    static String withMjid(String json, String id) {
        String trimmed = json.trim();
        if (!trimmed.startsWith("{") || HAS_MJID.matcher(trimmed).find()) {
            return json;
        }
        String rest = trimmed.substring(1).trim();
        String field = "\"mjid\":\"" + escape(id) + "\"";
        return "{" + field + (rest.startsWith("}") ? "" : ",") + rest;
    }

    private static String defaultConfig() throws IOException {
        ClassLoader loader = AdServer.class.getClassLoader();
        if (loader != null) {
            try (InputStream in = loader.getResourceAsStream(CONFIG_RESOURCE)) {
                if (in != null) {
                    return new String(readAll(in), StandardCharsets.UTF_8);
                }
            }
        }
        File file = new File(CONFIG_FILE);
        if (file.isFile()) {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static void handle(HttpExchange exchange, Handler handler) throws IOException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Answer answer;
            try {
                answer = handler.answer(exchange, params);
            } catch (RuntimeException | IOException e) {
                answer = new Answer(500, "{\"code\":-1,\"msg\":\"" + escape(String.valueOf(e.getMessage())) + "\"}");
            }
            byte[] out = answer.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer.code, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    /** Adds the pairs of an x-www-form-urlencoded text; later values replace earlier ones. */
    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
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

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
