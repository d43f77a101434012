/*
 * Stand-in for the app's API server (the host APP_DOMAIN names): HTTP on loopback, its data kept in
 * memory and seeded from the files of SEEDS under stubs/api/; every answer is computed from that data and the
 * request. Answers use the app's envelope {code, msg, data} (code 200 = success); an HTTP error answer
 * carries just the message as plain text, the body that the app's network layer shows. A file that a
 * request brought is kept in the "uploads" table and served under the address given for it; any other address
 * on this server that the data names (a seeded file or page) answers the placeholder of its type, from
 * stubs/api/files/. The routes live in the *Routes classes beside this one.
 */
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ApiServer {

    /** The port the app's API address names (the code's own Duan_Kou). */
    public static final int PORT = 6061;

    /** The seed files, one per area; a key that several hold gets their arrays joined in this order. */
    private static final String[] SEEDS = {
        "seed.json",
        "seed-mine.json",
        "seed-activities.json",
        "seed-news.json",
        "seed-room.json",
        "seed-audit.json",
        "seed-live.json",
        "seed-friend.json",
    };

    /** The placeholders' types, by the address's extension (none: a page). */
    private static final Map<String, String> PLACEHOLDERS = Map.of(
        "png", "image/png",
        "jpg", "image/jpeg",
        "html", "text/html; charset=utf-8",
        "pdf", "application/pdf",
        "doc", "application/msword",
        "docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "mp3", "audio/mpeg");

    private static ApiServer running;

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private JsonObject data;

    /** One route: computes the answer's data, or throws ApiError for a failed answer. */
    public interface Route {
        JsonElement answer(ApiCall call, ApiServer server) throws ApiError;
    }

    /** A failed answer: the envelope's code and msg, or, when httpStatus is set, that status with msg as its body. */
    public static final class ApiError extends Exception {
        final int code;
        final int httpStatus;

        public ApiError(int code, String msg) {
            this(code, msg, 200);
        }

        public ApiError(int code, String msg, int httpStatus) {
            super(msg);
            this.code = code;
            this.httpStatus = httpStatus;
        }
    }

    /** Starts the stand-in on PORT, once; later calls return the running one. */
    public static synchronized ApiServer start() throws IOException {
        if (running == null) {
            running = new ApiServer(PORT);
        }
        return running;
    }

    private ApiServer(int port) throws IOException {
        reset();
        CommonRoutes.register(this);
        WeiboRoutes.register(this);
        UserRoutes.register(this);
        RegisterRoutes.register(this);
        HomeRoutes.register(this);
        GrowRoutes.register(this);
        CourseRoutes.register(this);
        MineRoutes.register(this);
        ActivityRoutes.register(this);
        ScheduleRoutes.register(this);
        NewsRoutes.register(this);
        RoomRoutes.register(this);
        AuditRoutes.register(this);
        OrgRoutes.register(this);
        LiveRoutes.register(this);
        FriendRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Forgets every change: the data is the seed file's again. */
    public synchronized void reset() {
        data = new JsonObject();
        for (String seed : SEEDS) {
            InputStream in = ApiServer.class.getResourceAsStream("/stubs/api/" + seed);
            JsonObject part = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                JsonElement had = data.get(e.getKey());
                if (had != null && had.isJsonArray() && e.getValue().isJsonArray()) {
                    had.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                } else {
                    data.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    /** The data the answers are computed from (the seed plus what requests changed). */
    public synchronized JsonObject data() {
        return data;
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Keeps a file that a request brought, to be served under url (an address on this server); answers its row. */
    JsonObject keepFile(String url, ApiCall.Part file) {
        JsonObject upload = new JsonObject();
        upload.addProperty("url", url);
        upload.addProperty("contentType", file.contentType);
        upload.addProperty("data", Base64.getEncoder().encodeToString(file.bytes));
        UserRoutes.table(this, "uploads").add(upload);
        return upload;
    }

    /** Answers a GET of a kept file's address with its bytes (the latest kept there); false for every other request. */
    private boolean serveUpload(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        JsonObject upload = null;
        synchronized (this) {
            JsonArray uploads = data.getAsJsonArray("uploads");
            for (int i = uploads == null ? -1 : uploads.size() - 1; i >= 0 && upload == null; i--) {
                JsonObject u = uploads.get(i).getAsJsonObject();
                if (path.equals(u.get("url").getAsString().replaceFirst("^http://[^/]+/", ""))) {
                    upload = u;
                }
            }
        }
        if (upload == null || !"GET".equals(exchange.getRequestMethod())) {
            return false;
        }
        JsonElement type = upload.get("contentType");
        send(exchange, 200, type.isJsonNull() ? "application/octet-stream" : type.getAsString(),
                Base64.getDecoder().decode(upload.get("data").getAsString()));
        return true;
    }

    /** Answers a GET of an address on this server that the data names with the placeholder of its type; false for every other request. */
    private boolean servePlaceholder(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "html";
        String type = PLACEHOLDERS.get(ext);
        // a route's path is answered by its route: only other addresses are looked up in the data
        if (type == null || !"GET".equals(exchange.getRequestMethod()) || routes.containsKey(path.replaceFirst("^/+", ""))) {
            return false;
        }
        synchronized (this) {
            if (!names(data, "http://127.0.0.1:" + PORT + path)) {
                return false;
            }
        }
        byte[] body;
        try (InputStream in = ApiServer.class.getResourceAsStream("/stubs/api/files/placeholder." + ext)) {
            body = in.readAllBytes();
        }
        send(exchange, 200, type, body);
        return true;
    }

    /** Whether a value of the data, at any depth, is the address. */
    private static boolean names(JsonElement e, String address) {
        if (e.isJsonPrimitive()) {
            return e.getAsString().equals(address);
        }
        Iterable<JsonElement> children = e.isJsonArray() ? e.getAsJsonArray()
                : e.isJsonObject() ? e.getAsJsonObject().asMap().values() : java.util.List.of();
        for (JsonElement child : children) {
            if (names(child, address)) {
                return true;
            }
        }
        return false;
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (OrgRoutes.serveFile(exchange) || serveUpload(exchange) || servePlaceholder(exchange)) {
            return;
        }
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = routes.get(path);
            if (route == null) {
                throw new ApiError(404, "no such path: " + path, 404);
            }
            ApiCall call = new ApiCall(exchange);
            JsonElement answer;
            synchronized (this) {
                answer = route.answer(call, this);
            }
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "成功");
            envelope.add("data", answer);
        } catch (ApiError e) {
            status = e.httpStatus;
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", String.valueOf(e));
        }
        send(exchange, status, (status == 200 ? "application/json" : "text/plain") + "; charset=utf-8",
                (status == 200 ? gson.toJson(envelope) : envelope.get("msg").getAsString()).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
