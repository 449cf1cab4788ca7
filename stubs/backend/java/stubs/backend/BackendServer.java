// Stand-in for the app's own backend (the real server can't be had here): a small HTTP server that answers
// the endpoints of com.eltarix.yfb.api.ApiService with the app's {status, msg, data} envelope.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server. Endpoints are matched by the path suffix that ApiService declares ("app/checkEffective"), whatever
 * prefix the client's base URL puts before it ("/yfbNativeApp/..."), and also the absolute "/yzy/..." ones.
 * Endpoints with work to do are in {@link Handlers}; every other ApiService endpoint answers success with the
 * empty data of its return type, taken from data/shapes.json.
 */
public final class BackendServer {

    /** Data files are read from the class path under this folder, or from the folder on disk of the same name. */
    static final String DATA_DIR = "stubs/backend/data/";

    /** Path prefix of the files this server answers: uploaded ones, else the data set's pictures. */
    static final String FILES = "files/";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An answer with a status other than 200. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** One request: its endpoint path and all its parameters (query, form, JSON or multipart fields). */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        /** The file parts of a multipart body: field name to its bytes. */
        final Map<String, byte[]> files = new LinkedHashMap<>();
        /** The host and port the client called ("127.0.0.1:4711"), to answer URLs it can load. */
        String host = "";
        String body = "";

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String get(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) return v;
            }
            return null;
        }

        String openid() {
            return get("openid");
        }

        /** The URL at which this server answers a stored or data-set file ({@link #FILES}). */
        String fileUrl(String name) {
            return "http://" + host + "/" + FILES + name;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    final Store store = new Store();
    final DataSet data = new DataSet();
    private final Map<String, JsonElement> shapes;
    private final Handlers handlers;

    private BackendServer(HttpServer http) {
        this.http = http;
        this.shapes = GSON.fromJson(readData("shapes.json"), new TypeToken<LinkedHashMap<String, JsonElement>>() {
        }.getType());
        this.handlers = new Handlers(this);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1 at a free port. */
    public static BackendServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            BackendServer server = new BackendServer(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code issued to this phone, or null. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    /** Test-only: the only way a user becomes paid (member). */
    public void setPaid(String openid, boolean paid) {
        store.user(openid, true).paid = paid;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start();
        System.out.println("backend stand-in listening at " + server.baseUrl());
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
        System.out.flush();
    }

    static String readData(String file) {
        byte[] bytes = readDataBytes(file);
        if (bytes == null) throw new IllegalStateException("missing backend data file " + file);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** A data file's bytes, or null if there is none of that name. */
    static byte[] readDataBytes(String file) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/" + DATA_DIR + file)) {
            if (in != null) return in.readAllBytes();
            Path p = Paths.get(System.getProperty("backend.data", DATA_DIR), file);
            return Files.exists(p) ? Files.readAllBytes(p) : null;
        } catch (IOException e) {
            throw new IllegalStateException("backend data file " + file + " unreadable", e);
        }
    }

    /** A fresh copy of the empty data that this endpoint's return type has, or null if it is not known. */
    JsonElement emptyShape(String endpoint) {
        JsonElement e = shapes.get(endpoint);
        return e == null ? null : e.deepCopy();
    }

    /**
     * The ApiService path that this request path ends with (the longest one), or null. A path with a
     * {placeholder} ("channel/recall{path}") matches anything in the placeholder's place.
     */
    String endpointOf(String path) {
        String best = null;
        for (String k : shapes.keySet()) {
            if (matches(path, k) && (best == null || k.length() > best.length())) best = k;
        }
        for (String k : handlers.paths()) {
            if (matches(path, k) && (best == null || k.length() > best.length())) best = k;
        }
        return best;
    }

    private static boolean matches(String path, String endpoint) {
        if (!endpoint.contains("{")) return path.equals(endpoint) || path.endsWith("/" + endpoint);
        String regex = "(.*/)?" + java.util.regex.Pattern.quote(endpoint).replaceAll("\\{[^}]*}", "\\\\E[^?]*\\\\Q");
        return path.matches(regex);
    }

    private void serve(HttpExchange ex) throws IOException {
        String rawQuery = ex.getRequestURI().getRawQuery();
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        log(ex.getRequestMethod() + " /" + path + (rawQuery == null ? "" : "?" + decode(rawQuery)));
        if (path.startsWith(FILES)) {
            serveFile(ex, path.substring(FILES.length()));
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        int httpStatus = 200;
        try {
            String endpoint = endpointOf(path);
            if (endpoint == null) {
                httpStatus = 404;
                envelope.put("status", 404);
                envelope.put("msg", "no such endpoint: /" + path);
                envelope.put("data", null);
            } else {
                Req req = new Req(ex.getRequestMethod(), endpoint);
                req.host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
                parseForm(rawQuery, req.params);
                readBody(ex, req);
                Object data;
                synchronized (this) {
                    data = handlers.handle(req);
                }
                envelope.put("status", 200);
                envelope.put("msg", "success");
                envelope.put("data", data);
            }
        } catch (ApiError e) {
            envelope.put("status", e.status);
            envelope.put("msg", e.getMessage());
            envelope.put("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.put("status", 500);
            envelope.put("msg", "server error: " + e);
            envelope.put("data", null);
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(httpStatus, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A file that a user uploaded, else a picture of the data set, else 404. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] out = name.contains("/") ? null : store.file(name);
        if (out == null && !name.contains("/")) out = readDataBytes(name);
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            // A value sent twice under one name (a screen's own parameter that an interceptor adds again) is one value.
            into.merge(k, v, (a, b) -> a.equals(b) ? a : a + "," + b);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        if (bytes.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(bytes, type, req);
            return;
        }
        req.body = new String(bytes, StandardCharsets.UTF_8);
        if (type.contains("json") || req.body.trim().startsWith("{")) {
            JsonElement json = JsonParser.parseString(req.body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    req.params.putIfAbsent(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            parseForm(req.body, req.params);
        }
    }

    /** Keeps the plain fields of a multipart body in the request's parameters and its file parts in its files. */
    private static void parseMultipart(byte[] bytes, String type, Req req) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            String value = part.substring(headEnd + 4).replaceAll("\r\n$", "");
            if (head.contains("filename=")) req.files.put(m.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            else req.params.putIfAbsent(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
