/*
 * Stand-in for the conference server's registration side (what com.selbemex.registration logs in to, on
 * the platform whose pushes come by session poll), on the conference stand-in's port; accounts seeded
 * from stubs/conference/accounts.json:
 *
 *   POST api/v3/app/user/login/verify_user.shtml        {account, pwd, ...} -> {code: 200, results:
 *        {session_id, userName, trueName}} for a seeded account and its password, else {code: 401, results}
 *   POST rest/v1/app1/manager/sessions/{id}/data/       {cmdid: get_changes, block_secs}: held until a push
 *        for the session comes (answered with it) or block_secs pass ({}); 404 for a session not open
 *   GET  api/v3/app/user/logout                         header sessionId: the session ends, its poll 404s
 *   POST api/v3/app/registrations/reject_listen         header sessionId, {cmdid, reason}: the refusal is kept
 *
 * callUser pushes an incoming call ({cmdid: webrtc_terminal_incoming, results}) to an account's sessions.
 */
package stubs.conference;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class Registration {

    private static final String ENDED = "";

    /** session id -> account */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, BlockingQueue<String>> pushes = new ConcurrentHashMap<>();
    /** The refusals (reject_listen) received, as "account:reason". */
    public final List<String> refusals = new CopyOnWriteArrayList<>();
    private final JsonObject accounts;

    Registration(HttpServer server) {
        accounts = JsonParser.parseReader(new InputStreamReader(
                Registration.class.getResourceAsStream("/stubs/conference/accounts.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server.createContext("/api/v3/app/", this::handle);
        server.createContext("/rest/v1/app1/manager/sessions/", this::handle);
    }

    /** Open sessions end; their polls answer 404. */
    public void reset() {
        pushes.values().forEach(q -> q.add(ENDED));
        pushes.clear();
        sessions.clear();
        refusals.clear();
    }

    /** The account's open sessions. */
    public long sessionsOf(String account) {
        return sessions.values().stream().filter(account::equals).count();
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
            out = login(body).toString();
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

    private JsonObject login(JsonObject body) {
        String account = body.has("account") ? body.get("account").getAsString() : "";
        String pwd = body.has("pwd") ? body.get("pwd").getAsString() : "";
        JsonObject answer = new JsonObject();
        for (JsonElement e : accounts.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("account").getAsString().equals(account) && a.get("password").getAsString().equals(pwd)) {
                String id = UUID.randomUUID().toString();
                sessions.put(id, account);
                pushes.put(id, new LinkedBlockingQueue<>());
                JsonObject results = new JsonObject();
                results.addProperty("session_id", id);
                results.addProperty("userName", account);
                results.addProperty("trueName", a.get("trueName").getAsString());
                answer.addProperty("code", 200);
                answer.add("results", results);
                return answer;
            }
        }
        answer.addProperty("code", 401);
        answer.addProperty("results", "账号或密码错误");
        return answer;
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
