// Stand-in for the app's backend API server (which can't be had): a small working replacement
// written from the app's calls. Plain JDK only (com.sun.net.httpserver); listens on 127.0.0.1.
//   POST /api/<controller>/<action>  form-urlencoded
//        answers {"status":..,"msg":"..","data":..}; token from header or field "userToken".
//   POST /im/send|history|conversations|read   the chat stand-in's message store.
//   GET  any other path                        a small HTML page (agreements, kefu, ...).
// Run alone: javac -d /tmp/srv $(find stubs/server -name '*.java') && java -cp /tmp/srv stubserver.ApiServer 8800
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Handlers handlers;

    private ApiServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.handlers = new Handlers(store);
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-api");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port), seeded from stubs/server/seed.json. */
    public static ApiServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ApiServer s = new ApiServer(http, Store.fromSeed());
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL as the app wants it (MyApp.BASE_URL), e.g. "http://127.0.0.1:8800/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8800;
        ApiServer s = start(port);
        System.out.println("Stub API server listening on " + s.baseUrl());
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            String method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            if (path.startsWith("api/") || path.startsWith("im/")) {
                Map<String, String> p = params(ex);
                String body;
                if (path.equals("api/index/ipecho")) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("ip", ex.getRemoteAddress().getAddress().getHostAddress());
                    body = Json.write(m);
                } else if (path.startsWith("im/")) {
                    body = Json.write(handlers.im(path.substring(3), p).toMap());
                } else {
                    String token = ex.getRequestHeaders().getFirst("userToken");
                    if (token == null || token.isEmpty()) token = p.get("userToken");
                    body = Json.write(handlers.api(path.substring(4), p, token, base).toMap());
                }
                // seed picture URLs are written as {BASE}img/... and point back at this server
                send(ex, 200, "application/json; charset=utf-8", body.replace("{BASE}", base));
            } else if (path.startsWith("img/")) {
                // Each picture path gets a generated 96-by-96 PNG filled with one colour taken
                // from the path's hash, so every seed picture shows as a flat square and not as a
                // real image.
                byte[] png = image(path);
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(png);
                }
            } else if (method.equals("GET")) {
                // Any other GET gets a generated page holding only a title picked from keywords in
                // the path, the path itself and the echoed userToken and app_id. It does not hold
                // the text of the agreement, customer-service or business pages that the app links
                // to.
                send(ex, 200, "text/html; charset=utf-8", page(path, query(ex)));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found");
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain; charset=utf-8", "error: " + e);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** A web page's query string (the app adds userToken and app_id). */
    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> p = new LinkedHashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        return p;
    }

    /** The form-urlencoded body of an api or im call. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        decodeForm(readBody(ex.getRequestBody()), p);
        return p;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void decodeForm(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                p.put(k, v);
            }
        }
    }

    /** A plain coloured square (colour from the name) for the seed's picture URLs. */
    private static byte[] image(String path) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.95f)));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- web pages under MyApp.h5Url() ----

    private static String page(String path, Map<String, String> q) {
        String title;
        if (path.contains("yinsi")) title = "隐私政策";
        else if (path.contains("xieyi")) title = "用户协议";
        else if (path.contains("jzxz/pay")) title = "支付协议";
        else if (path.contains("business")) title = "商务合作";
        else if (path.startsWith("kefuv3/shop")) title = "预留信息填写";
        else if (path.startsWith("kefuv3")) title = "客服小助手";
        else if (path.isEmpty()) title = "兼职学长";
        else title = "页面";
        StringBuilder b = new StringBuilder();
        b.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">")
                .append("<title>").append(esc(title)).append("</title></head><body>")
                .append("<h1>").append(esc(title)).append("</h1>")
                .append("<p>本页面由本机测试服务器提供（").append(esc("/" + path)).append("）。</p>");
        String token = q.get("userToken");
        if (token != null && !token.isEmpty()) {
            b.append("<p id=\"token\">userToken: ").append(esc(token)).append("</p>");
        }
        String appId = q.get("app_id");
        if (appId != null && !appId.isEmpty()) {
            b.append("<p id=\"app_id\">app_id: ").append(esc(appId)).append("</p>");
        }
        return b.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
