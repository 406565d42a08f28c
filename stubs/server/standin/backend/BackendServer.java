// Stand-in for the app's backend server (the one IConfig's POST paths reach): a small HTTP server
// on 127.0.0.1 keeping its data in memory, seeded from stubs/data/seed.json.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * POST bodies are JSON objects; the answer is a flat JSON object (success, message, errorCode,
 * responseTime and the response bean's fields). Paths are matched with runs of '/' collapsed.
 * GET serves files under the prefixes registered with onGet (uploads, image codes, downloads); the
 * source gets the rest of the path, with "?query" when the request has one.
 */
public class BackendServer {

    /** Bytes served by GET for the rest of the path after a prefix; null = not found. */
    public interface FileSource {
        byte[] read(String rest) throws IOException;
    }

    private static class Route {
        final Handler handler;
        final boolean needsSession;

        Route(Handler handler, boolean needsSession) {
            this.handler = handler;
            this.needsSession = needsSession;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, FileSource> getRoutes = new LinkedHashMap<>();
    private final Store store;
    private HttpServer http;
    private final AtomicInteger busy = new AtomicInteger();

    private BackendServer(Store store) {
        this.store = store;
    }

    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer(new Store(Store.seedPath()));
            server.onGet("/files/", rest -> {
                Store.StoredFile file = server.store.file(rest.split("/")[0]);
                return file == null ? null : file.bytes;
            });
            server.onGet("/download/", server.store::download);
            AccountEndpoints.register(server);
            MainEndpoints.register(server);
            GoodsEndpoints.register(server);
            OrderEndpoints.register(server);
            BillEndpoints.register(server);
            FleetEndpoints.register(server);
            MyEndpoints.register(server);
            CommonEndpoints.register(server);
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.http.createContext("/", server::exchange);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Requests being answered now; a client waits for 0 before it reads the screen. */
    public int busy() {
        return busy.get();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a POST path (as written in IConfig; "//" is fine). */
    public void on(String path, boolean needsSession, Handler handler) {
        routes.put(collapse(path), new Route(handler, needsSession));
    }

    /** Registers a GET prefix such as "/files/". */
    public void onGet(String prefix, FileSource source) {
        getRoutes.put(prefix, source);
    }

    private static String collapse(String path) {
        return path.replaceAll("/+", "/");
    }

    private void exchange(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            String path = collapse(ex.getRequestURI().getPath());
            if ("POST".equals(ex.getRequestMethod())) {
                Route route = routes.get(path);
                if (route == null) {
                    send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                byte[] body = answer(route, read(ex.getRequestBody()));
                send(ex, 200, "application/json; charset=utf-8", body);
            } else if ("GET".equals(ex.getRequestMethod())) {
                for (Map.Entry<String, FileSource> e : getRoutes.entrySet()) {
                    if (path.startsWith(e.getKey())) {
                        String query = ex.getRequestURI().getRawQuery();
                        String rest = path.substring(e.getKey().length()) + (query == null ? "" : "?" + query);
                        byte[] bytes;
                        synchronized (store) {
                            bytes = e.getValue().read(rest);
                        }
                        if (bytes != null) {
                            send(ex, 200, contentType(rest), bytes);
                            return;
                        }
                    }
                }
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 405, "text/plain", new byte[0]);
            }
        } finally {
            ex.close();
            busy.decrementAndGet();
        }
    }

    private byte[] answer(Route route, String text) {
        JsonObject out;
        try {
            JsonObject params;
            try {
                params = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Call.Failure("0", "400", "请求格式错误");
            }
            if (params.has("sign") && !Store.text(params, "sign").equalsIgnoreCase(Codec.sign(params))) {
                throw new Call.Failure("0", "10002", "签名校验失败");
            }
            // Seeded pictures are kept as "/download/..." paths (served beside the seed): the app sends
            // them back as the URLs the answers carry (below).
            params = JsonParser.parseString(text.replace(baseUrl() + "/download/", "/download/")).getAsJsonObject();
            Store.Session session = store.session(Store.text(params, "token"));
            if (route.needsSession && session == null) {
                throw new Call.Failure("90001", "90001", "登录信息失效");
            }
            synchronized (store) {
                out = route.handler.handle(new Call(params, store, baseUrl(), session));
            }
            if (out == null) {
                out = new JsonObject();
            }
            out.addProperty("success", "1");
            if (!out.has("message")) {
                out.addProperty("message", "操作成功");
            }
        } catch (Call.Failure f) {
            out = new JsonObject();
            out.addProperty("success", f.success);
            out.addProperty("errorCode", f.code);
            out.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = new JsonObject();
            out.addProperty("success", "0");
            out.addProperty("errorCode", "500");
            out.addProperty("message", "服务器异常，请稍后再试");
        }
        out.addProperty("responseTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // The seeded pictures' paths are answered as URLs of this server.
        return gson.toJson(out).replace("\"/download/", "\"" + baseUrl() + "/download/").getBytes(StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".pdf")) {
            return "application/pdf";
        } else if (n.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }
}
