/*
 * Stand-in backend (not the real service): a plain HTTP server on 127.0.0.1, built on the JDK's
 * com.sun.net.httpserver, that answers the app's HTTP API (AdvanceAPI) for the start command and the
 * tests. It keeps a little state; each part of the app registers the endpoints of its own jobs in its
 * *Endpoints class. Every answer is the envelope that ResponseDataBean reads:
 * {code, message, description (the same text), payload, requestId, timestamp}. The token headers are checked first
 * (NetEndpoints.checkToken): a revoked x-auth-token gets HTTP 401, an expired one is answered with a
 * new token in the x-auth-token response header.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubBackend {

    /** The system property that ApiClient reads its base URL from. */
    public static final String BASE_URL_PROPERTY = "rental.api.base";

    public interface Handler {
        /** Returns the whole answer: use {@link #ok(Object)} or {@link #fail(int, String)}. */
        Object handle(Request request) throws Exception;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> pathParams = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        /** The JSON body, or an empty object. */
        public JsonObject json = new JsonObject();
        public String body = "";
        /** Headers to send back with the answer (e.g. a refreshed x-auth-token). */
        public final Map<String, String> responseHeaders = new LinkedHashMap<>();
        /** The HTTP status of the answer; 200 unless a handler or the token check sets another. */
        public int status = 200;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** A parameter by name, from the path, the query, a form body or a JSON body, or null. */
        public String param(String name) {
            if (pathParams.containsKey(name)) return pathParams.get(name);
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private static StubBackend shared;

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final List<Route> routes = new ArrayList<>();
    private final AtomicLong requestIds = new AtomicLong();
    private final HttpServer server;

    /** The last requests, newest last, for tests to look at. */
    public final List<Request> received = new ArrayList<>();

    /** The system properties this backend points at itself, by name. */
    private final Map<String, String> addresses = new LinkedHashMap<>();

    /**
     * The shared backend of this process, started on first use. Each call points its URL
     * ({@link #BASE_URL_PROPERTY}) and the other addresses of {@link #point} at it again, since
     * another sandbox's backend may have taken these JVM-wide properties over.
     */
    public static synchronized StubBackend shared() {
        if (shared == null) {
            shared = new StubBackend();
            shared.point(BASE_URL_PROPERTY, shared.baseUrl());
        }
        for (Map.Entry<String, String> address : shared.addresses.entrySet()) {
            System.setProperty(address.getKey(), address.getValue());
        }
        return shared;
    }

    /** Sets a system property to an address of this backend; {@link #shared()} sets it again on every call. */
    void point(String property, String address) {
        addresses.put(property, address);
        System.setProperty(property, address);
    }

    private StubBackend() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        Endpoints.registerAll(this);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Registers a handler. The path is AdvanceAPI's, with or without its leading slash; {name} parts
     * match one path segment's text and come back through {@link Request#param(String)}.
     */
    public synchronized void on(String method, String path, Handler handler) {
        String p = path.startsWith("/") ? path : "/" + path;
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{([^}]+)\\}").matcher(p);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(p.substring(last, m.start()))).append("([^/]*)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(p.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    public static Map<String, Object> ok(Object payload) {
        return envelope(0, "", payload);
    }

    public static Map<String, Object> fail(int code, String message) {
        return envelope(code, message, null);
    }

    static Map<String, Object> envelope(int code, String message, Object payload) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("description", message);
        m.put("payload", payload);
        m.put("timestamp", System.currentTimeMillis());
        return m;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        Request request = new Request(exchange.getRequestMethod(), URLDecoder.decode(path, "UTF-8"));
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        parseForm(exchange.getRequestURI().getRawQuery(), request.query);
        request.body = read(exchange.getRequestBody());
        String type = String.valueOf(request.header("content-type"));
        if (type.contains("json") && !request.body.isEmpty()) {
            JsonElement e = JsonParser.parseString(request.body);
            if (e.isJsonObject()) request.json = e.getAsJsonObject();
        } else if (type.contains("form")) {
            parseForm(request.body, request.form);
        }
        Object answer;
        Route route = match(request);
        synchronized (this) {
            received.add(request);
        }
        Object refused = NetEndpoints.checkToken(request);
        if (refused != null) {
            answer = refused;
        } else if (route == null) {
            request.status = 404;
            answer = fail(404, "no stand-in for " + request.method + " " + request.path);
        } else {
            try {
                answer = route.handler.handle(request);
            } catch (Exception e) {
                answer = fail(99999, String.valueOf(e));
            }
        }
        if (answer instanceof Map) {
            ((Map<String, Object>) answer).put("requestId", String.valueOf(requestIds.incrementAndGet()));
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        request.responseHeaders.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        exchange.sendResponseHeaders(request.status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Route match(Request request) {
        for (Route route : routes) {
            if (!route.method.equalsIgnoreCase(request.method)) continue;
            Matcher m = route.pattern.matcher(request.path);
            if (!m.matches()) continue;
            for (int i = 0; i < route.names.size(); i++) request.pathParams.put(route.names.get(i), m.group(i + 1));
            return route;
        }
        return null;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
