/*
 * Stand-in for the conference server's registration side (what com.selbemex.registration logs in to);
 * accounts seeded from stubs/conference/accounts.json. The platform whose pushes come by session poll is
 * served on the conference stand-in's port:
 *
 *   POST api/v3/app/user/login/verify_user.shtml        {account, pwd, ...} -> {code: 200, results:
 *        {session_id, userName, trueName}} for a seeded account and its password, else {code: 401, results}
 *   POST rest/v1/app1/manager/sessions/{id}/data/       {cmdid: get_changes, block_secs}: held until a push
 *        for the session comes (answered with it) or block_secs pass ({}); 404 for a session not open
 *   GET  api/v3/app/user/logout                         header sessionId: the session ends, its poll 404s
 *   POST api/v3/app/registrations/reject_listen         header sessionId, {cmdid, reason}: the refusal is kept
 *
 * The platform whose pushes come over a WebSocket, over TLS (stubs/conference/tls.p12, for 127.0.0.1):
 *
 *   POST https://127.0.0.1:6065/api/v3/app/user/login/verify_user.shtml   the same check -> {code: 200,
 *        results: {userName, trueName, platform, mcuHost, reqisterHost, ...}}: reqisterHost names the WebSocket
 *   wss://127.0.0.1:6066   {action: auth, username, hash, password: md5(password + "__" + hash)} ->
 *        {_eventName: authentication, code: 200}, and the socket is the account's until it closes; else code 401
 *
 * callUser pushes an incoming call to an account's sessions ({cmdid: webrtc_terminal_incoming, results})
 * and sockets ({_command: event, _eventName: incoming, data}).
 */
package stubs.conference;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Registration {

    public static final int TLS_PORT = 6065;
    public static final int WEBSOCKET_PORT = 6066;
    private static final String ENDED = "";

    /** session id -> account */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, BlockingQueue<String>> pushes = new ConcurrentHashMap<>();
    /** The refusals (reject_listen) received, as "account:reason". */
    public final List<String> refusals = new CopyOnWriteArrayList<>();
    /** The WebSocket platform's authenticated sockets -> account */
    private final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();
    private final JsonObject accounts;

    Registration(HttpServer server) throws Exception {
        accounts = JsonParser.parseReader(new InputStreamReader(
                Registration.class.getResourceAsStream("/stubs/conference/accounts.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server.createContext("/api/v3/app/", this::handle);
        server.createContext("/rest/v1/app1/manager/sessions/", this::handle);

        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(Registration.class.getResourceAsStream("/stubs/conference/tls.p12"), "conference".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "conference".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer secure = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), TLS_PORT), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls));
        secure.createContext("/api/v3/app/", this::handle);
        secure.setExecutor(server.getExecutor());
        secure.start();
        WebSocketServer pushServer = new WebSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), WEBSOCKET_PORT)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                sockets.remove(conn);
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                authenticate(conn, JsonParser.parseString(message).getAsJsonObject());
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
            }
        };
        pushServer.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(tls));
        pushServer.setReuseAddr(true);
        pushServer.setDaemon(true);
        pushServer.start();
    }

    /** An auth message: the socket becomes the account's when the hash matches its password. */
    private void authenticate(WebSocket conn, JsonObject auth) {
        String account = auth.has("username") ? auth.get("username").getAsString() : "";
        JsonObject seeded = account(account);
        boolean ok = false;
        if (seeded != null && "auth".equals(auth.get("action").getAsString())) {
            try {
                ok = SipSide.md5(seeded.get("password").getAsString() + "__" + auth.get("hash").getAsString())
                        .equals(auth.get("password").getAsString());
            } catch (Exception e) {
                ok = false;
            }
        }
        if (ok) {
            sockets.put(conn, account);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("_eventName", "authentication");
        answer.addProperty("code", ok ? 200 : 401);
        conn.send(answer.toString());
    }

    /** Open sessions end; their polls answer 404. */
    public void reset() {
        pushes.values().forEach(q -> q.add(ENDED));
        pushes.clear();
        sessions.clear();
        refusals.clear();
        sockets.keySet().forEach(WebSocket::close);
        sockets.clear();
    }

    /** The account's open sessions: polled, and over the WebSocket. */
    public long sessionsOf(String account) {
        return sessions.values().stream().filter(account::equals).count()
                + sockets.values().stream().filter(account::equals).count();
    }

    /** Calls the account into the conference from the caller: the push reaches each of its sessions. */
    public int callUser(String account, String conferenceAlias, String callerAlias, String callerName) {
        JsonObject results = new JsonObject();
        results.addProperty("conference_alias", conferenceAlias);
        results.addProperty("remote_alias", callerAlias);
        results.addProperty("remote_display_name", callerName);
        results.addProperty("service_type", "conference");
        results.addProperty("owner", callerAlias);
        results.addProperty("token", UUID.randomUUID().toString());
        results.addProperty("time", String.valueOf(System.currentTimeMillis()));
        results.addProperty("platform", "shitong");
        JsonObject push = new JsonObject();
        push.addProperty("cmdid", "webrtc_terminal_incoming");
        push.add("results", results);
        int reached = 0;
        for (Map.Entry<String, String> s : sessions.entrySet()) {
            if (s.getValue().equals(account)) {
                pushes.get(s.getKey()).add(push.toString());
                reached++;
            }
        }
        JsonObject event = new JsonObject();
        event.addProperty("_command", "event");
        event.addProperty("_eventName", "incoming");
        results.addProperty("platform", "zjcloud");
        event.add("data", results);
        for (Map.Entry<WebSocket, String> s : sockets.entrySet()) {
            if (s.getValue().equals(account)) {
                s.getKey().send(event.toString());
                reached++;
            }
        }
        return reached;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String session = exchange.getRequestHeaders().getFirst("sessionId");
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        JsonObject body = bytes.length == 0 ? new JsonObject()
                : JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        int status = 200;
        String out;
        if (path.endsWith("/user/login/verify_user.shtml")) {
            out = login(body, exchange instanceof com.sun.net.httpserver.HttpsExchange).toString();
        } else if (path.startsWith("/rest/v1/app1/manager/sessions/") && path.endsWith("/data/")) {
            String id = path.split("/")[6];
            out = poll(id, body.has("block_secs") ? body.get("block_secs").getAsInt() : 10);
            if (out == null) {
                status = 404;
                out = "{\"code\":404,\"results\":\"no such session\"}";
            }
        } else if (path.endsWith("/user/logout") && session != null && sessions.remove(session) != null) {
            pushes.remove(session).add(ENDED);
            out = "{\"code\":200,\"results\":\"logged out\"}";
        } else if (path.endsWith("/registrations/reject_listen") && session != null && sessions.containsKey(session)) {
            refusals.add(sessions.get(session) + ":" + body.get("reason"));
            out = "{\"code\":200,\"results\":\"ok\"}";
        } else {
            status = 404;
            out = "{\"code\":404,\"results\":\"no such path or session\"}";
        }
        byte[] answer = out.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream o = exchange.getResponseBody()) {
            o.write(answer);
        }
    }

    private JsonObject login(JsonObject body, boolean webSocketPlatform) {
        String account = body.has("account") ? body.get("account").getAsString() : "";
        String pwd = body.has("pwd") ? body.get("pwd").getAsString() : "";
        JsonObject answer = new JsonObject();
        JsonObject a = account(account);
        if (a != null && a.get("password").getAsString().equals(pwd)) {
            JsonObject results = new JsonObject();
            if (webSocketPlatform) {
                results.addProperty("platform", "zjcloud");
                results.addProperty("mcuHost", "127.0.0.1:" + TLS_PORT);
                results.addProperty("mcuHostVia", "127.0.0.1:" + TLS_PORT);
                results.addProperty("reqisterHost", "127.0.0.1:" + WEBSOCKET_PORT);
                results.addProperty("reqisterHostVia", "127.0.0.1:" + WEBSOCKET_PORT);
            } else {
                String id = UUID.randomUUID().toString();
                sessions.put(id, account);
                pushes.put(id, new LinkedBlockingQueue<>());
                results.addProperty("session_id", id);
            }
            results.addProperty("userName", account);
            results.addProperty("trueName", a.get("trueName").getAsString());
            answer.addProperty("code", 200);
            answer.add("results", results);
            return answer;
        }
        answer.addProperty("code", 401);
        answer.addProperty("results", "账号或密码错误");
        return answer;
    }

    /** The seeded account of that name (account, password, trueName), or null. */
    JsonObject account(String name) {
        for (JsonElement e : accounts.getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("account").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The session's next push within block_secs, "{}" when none comes, null for a session not open. */
    private String poll(String id, int blockSecs) {
        BlockingQueue<String> queue = pushes.get(id);
        if (queue == null) {
            return null;
        }
        try {
            String push = queue.poll(blockSecs, TimeUnit.SECONDS);
            if (ENDED.equals(push)) {
                return null;
            }
            return push == null ? "{}" : push;
        } catch (InterruptedException e) {
            return "{}";
        }
    }
}
