// Backend stand-in: a small HTTP server in place of the app's own server, which can't be had.
// In memory, seeded from stubs/data/backend.json, it computes every answer from its state and the
// request, speaking the three protocols of Protocol on their own path prefixes, plus placeholder
// PNGs for any ".../img/NAME.png". Endpoints come from the areas listed in RouteList.
//
// Start: java -cp <classes>:<gson.jar> stub.backend.BackendServer [port]   (port 0 or none = free)
// Base URLs for the clients (P = the bound port):
//   A  ApiUrls host (getApiHost):           http://127.0.0.1:P      (the client adds /api)
//   A  ApiUrls gateway host (getServiceUrl): http://127.0.0.1:P/jlib (the partner paths)
//   B  SettingsModule apiBaseUrl:           http://127.0.0.1:P/lib/api/
//   B  jLib RequestAPI host:                http://127.0.0.1:P/jlib (the client adds /api)
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** An endpoint: returns the answer's data (a record, list, map, primitive or null), or throws ApiError. */
    public interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final String[] parts;
        final Handler handler;

        Route(String pattern, Handler handler) {
            this.parts = normalize(pattern).split("/");
            this.handler = handler;
        }

        /** The "{name}" values when the path matches, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final Map<Protocol, List<Route>> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private Store store;
    private String url;

    public BackendServer() {
        for (Protocol p : Protocol.values()) {
            routes.put(p, new ArrayList<>());
        }
        for (Routes area : RouteList.AREAS) {
            area.register(this);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] listening on " + s.url());
        System.out.println("[backend] A ApiUrls host " + s.url() + ", gateway host " + s.jLibHost());
        System.out.println("[backend] B lib/api base " + s.libApiBaseUrl() + ", jLib host " + s.jLibHost());
    }

    // ---- routes ----

    public void route(Protocol protocol, String path, Handler handler) {
        routes.get(protocol).add(new Route(path, handler));
    }

    /** A version A endpoint, e.g. a("/member/info", ...) for /api/member/info. */
    public void a(String path, Handler handler) {
        route(Protocol.A, path, handler);
    }

    /** A version B lib/api endpoint, e.g. lib("auth/mobile", ...). */
    public void lib(String path, Handler handler) {
        route(Protocol.LIB, path, handler);
    }

    /** A version B jLib endpoint, e.g. jlib("/order/pay", ...). */
    public void jlib(String path, Handler handler) {
        route(Protocol.JLIB, path, handler);
    }

    // ---- life cycle ----

    /** Starts on 127.0.0.1 (port 0 = a free port) with a fresh state from the seed; returns the port. */
    public synchronized int start(int port) throws IOException {
        JsonObject seed = Store.readSeed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(seed, url);
        http.start();
        return port();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, also version A's ApiUrls host. */
    public String url() {
        return url;
    }

    /** Version B's SettingsModule apiBaseUrl. */
    public String libApiBaseUrl() {
        return url + Protocol.LIB.prefix + "/";
    }

    /** Version B's jLib RequestAPI host (and A's gateway host for the same partner paths). */
    public String jLibHost() {
        return url + "/jlib";
    }

    public Store store() {
        return store;
    }

    /** For tests only: marks an order paid (by id or order number). No endpoint does this. */
    public boolean markPaid(String orderNo) {
        synchronized (store) {
            return store.markPaid(orderNo);
        }
    }

    /** The last SMS code "sent" to a phone (the gateway's outbox), or null. */
    public String lastSms(String phone) {
        synchronized (store) {
            return store.lastSms(phone);
        }
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            if (path.matches(".*/img/[^/]+\\.png")) {
                send(ex, 200, "image/png", PlaceholderImage.png(path.substring(path.lastIndexOf('/') + 1)));
                return;
            }
            Protocol protocol = protocolOf(path);
            if (protocol == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String sub = normalize(path.substring(protocol.prefix.length()));
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            JsonObject json = new JsonObject();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.contains("x-www-form-urlencoded")) {
                parseForm(text, params);
            } else if (text.startsWith("{")) {
                json = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) {
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            }
            JsonObject answer;
            int status = 200;
            synchronized (store) {
                Route route = null;
                Map<String, String> vars = null;
                for (Route r : routes.get(protocol)) {
                    vars = r.match(sub.split("/"));
                    if (vars != null) {
                        route = r;
                        break;
                    }
                }
                if (route == null) {
                    System.err.println("[backend] no endpoint for " + ex.getRequestMethod() + " " + path);
                    status = 404;
                    answer = protocol.envelope(path, JsonNull.INSTANCE, new ApiError("404", "no endpoint " + sub));
                } else {
                    Req req = new Req(protocol, ex.getRequestMethod(), sub, params, vars, json,
                            ex.getRequestHeaders(), store);
                    try {
                        answer = protocol.envelope(path, Json.tree(route.handler.handle(req)), null);
                    } catch (ApiError e) {
                        answer = protocol.envelope(path, JsonNull.INSTANCE, e);
                    }
                }
            }
            send(ex, status, "application/json; charset=utf-8", Json.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Protocol protocolOf(String path) {
        Protocol best = null;
        for (Protocol p : Protocol.values()) {
            if ((path.equals(p.prefix) || path.startsWith(p.prefix + "/"))
                    && (best == null || p.prefix.length() > best.prefix.length())) {
                best = p;
            }
        }
        return best;
    }

    /** "/a/b/" and "a/b" both become "/a/b". */
    static String normalize(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
