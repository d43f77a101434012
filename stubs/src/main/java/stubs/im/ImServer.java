package stubs.im;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the IM server (none can be had) that com.pelvavex.live.im.OIMSDK and OIMDataManager
 * reach at the manifest's OIM_SERVER address. Plain HTTP on 127.0.0.1, JSON with snake_case fields:
 * <ul>
 * <li>POST im/connect {account, token}: a long answer of one event a line. A wrong token gets
 * {"cmd":"error","code":5002}, an expired one 5003; else {"cmd":"connected","unread":n}, then
 * {"cmd":"msg","body":{..}} for each message to the account and {"cmd":"unread","count":n} when its
 * unread total changes. A second login of the account ends the first with {"cmd":"kick","code":8002}.</li>
 * <li>The other calls carry the headers account and token and answer {"code","msg","data"}:
 * POST im/send (a message body; stored with msg_seq = the millisecond time, unique and rising, and
 * relayed), GET im/history?target&amp;last_seq&amp;is_more (a page of 20, newest first),
 * POST im/read {from, to, time} (data: the new unread total), POST im/upload?name (the file's bytes;
 * data: its url), and GET im/file/... (an uploaded file, no token).</li>
 * </ul>
 * Accounts and tokens come from stubs/im/accounts.json; messages and files live in memory.
 * <p>
 * The classroom groups (the tim/ routes that the com.tencent.imsdk stand-in calls, at the manifest's
 * TIM_SERVER address): POST tim/connect {account, token} is a long answer like im/connect, with its own
 * sessions ({"cmd":"connected"}, {"cmd":"group_msg","group_id","from","text","time"} for each text
 * another member sends to a group the account is in, {"cmd":"kick","code":8002} when the account logs
 * in to the groups again). The other tim/ calls carry the headers account and token (the user sig)
 * and answer {"code","msg","data"}: tim/group/join {group_id} (10010 for a group that is not open),
 * tim/group/quit {group_id} and tim/group/send {group_id, text} (10007 for one who isn't a member),
 * tim/profile/set {nick, face_url} and tim/profile/get {ids} (data: [{identifier, nick, face_url}];
 * the nick is the account until it sets one). The open groups come from stubs/im/groups.json.
 */
public final class ImServer {
    public static final int DEFAULT_PORT = 6062;
    static final int CODE_OK = 0;
    static final int CODE_TOKEN_WRONG = 5002;
    static final int CODE_TOKEN_EXPIRED = 5003;
    static final int CODE_KICKED = 8002;
    static final int CODE_NO_ACCOUNT = 4004;
    static final int CODE_NO_GROUP = 10010;
    static final int CODE_NOT_MEMBER = 10007;
    private static final int PAGE_SIZE = 20;
    private static final JsonObject CLOSE = new JsonObject();

    private final HttpServer mHttp;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "im-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, String> mTokens = new HashMap<>();
    private final Map<String, Long> mExpiries = new HashMap<>();
    private final List<JsonObject> mMessages = new ArrayList<>();
    /** reader + "\n" + peer: the msg_seq up to which reader has read what peer sent */
    private final Map<String, Long> mReadMarks = new HashMap<>();
    private final Map<String, Session> mSessions = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private long mLastSeq;
    /** the open classroom groups and their members */
    private final Map<String, Set<String>> mGroups = new HashMap<>();
    private final Map<String, JsonObject> mProfiles = new HashMap<>();
    private final Map<String, Session> mGroupSessions = new HashMap<>();

    public static void main(String[] args) throws IOException {
        ImServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("IM stand-in at " + server.url());
    }

    /**
     * Starts on 127.0.0.1:port (0: any free port).
     */
    public static ImServer start(int port) throws IOException {
        return new ImServer(port);
    }

    private ImServer(int port) throws IOException {
        try (InputStream in = ImServer.class.getResourceAsStream("/stubs/im/accounts.json")) {
            for (JsonElement element : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonObject account = element.getAsJsonObject();
                String name = account.get("account").getAsString();
                mTokens.put(name, account.get("token").getAsString());
                mExpiries.put(name, Instant.parse(account.get("expires_at").getAsString()).toEpochMilli());
            }
        }
        try (InputStream in = ImServer.class.getResourceAsStream("/stubs/im/groups.json")) {
            for (JsonElement group : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray()) {
                mGroups.put(group.getAsJsonObject().get("group_id").getAsString(), new HashSet<>());
            }
        }
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mHttp.setExecutor(mExecutor);
        mHttp.createContext("/im/connect", exchange -> connect(exchange, mSessions));
        mHttp.createContext("/im/send", exchange -> answer(exchange, this::send));
        mHttp.createContext("/im/history", exchange -> answer(exchange, this::history));
        mHttp.createContext("/im/read", exchange -> answer(exchange, this::read));
        mHttp.createContext("/im/upload", exchange -> answer(exchange, this::upload));
        mHttp.createContext("/im/file/", this::file);
        mHttp.createContext("/tim/connect", exchange -> connect(exchange, mGroupSessions));
        mHttp.createContext("/tim/group/join", exchange -> answer(exchange, this::joinGroup));
        mHttp.createContext("/tim/group/quit", exchange -> answer(exchange, this::quitGroup));
        mHttp.createContext("/tim/group/send", exchange -> answer(exchange, this::sendGroup));
        mHttp.createContext("/tim/profile/set", exchange -> answer(exchange, this::setProfile));
        mHttp.createContext("/tim/profile/get", exchange -> answer(exchange, this::getProfiles));
        mHttp.start();
    }

    public String url() {
        return "http://127.0.0.1:" + mHttp.getAddress().getPort() + "/";
    }

    public void stop() {
        synchronized (this) {
            for (Session session : mSessions.values()) {
                session.queue.add(CLOSE);
            }
            for (Session session : mGroupSessions.values()) {
                session.queue.add(CLOSE);
            }
        }
        mHttp.stop(0);
        mExecutor.shutdownNow();
    }

    private synchronized int checkToken(String account, String token) {
        String known = account == null ? null : mTokens.get(account);
        if (known == null || !known.equals(token)) {
            return CODE_TOKEN_WRONG;
        }
        return mExpiries.get(account) <= System.currentTimeMillis() ? CODE_TOKEN_EXPIRED : CODE_OK;
    }

    // ---- the long connection

    private void connect(HttpExchange exchange, Map<String, Session> sessions) throws IOException {
        JsonObject login = readJson(exchange);
        String account = text(login, "account");
        int code = checkToken(account, text(login, "token"));
        exchange.getResponseHeaders().set("Content-Type", "application/x-ndjson; charset=utf-8");
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        if (code != CODE_OK) {
            JsonObject error = event("error");
            error.addProperty("code", code);
            error.addProperty("msg", code == CODE_TOKEN_EXPIRED ? "token expired" : "token wrong");
            writeLine(out, error);
            exchange.close();
            return;
        }
        Session session = new Session();
        synchronized (this) {
            Session old = sessions.put(account, session);
            if (old != null) {
                JsonObject kick = event("kick");
                kick.addProperty("code", CODE_KICKED);
                kick.addProperty("msg", "logged in elsewhere");
                old.queue.add(kick);
                old.queue.add(CLOSE);
            }
            JsonObject connected = event("connected");
            if (sessions == mSessions) {
                connected.addProperty("unread", unread(account));
            }
            session.queue.add(connected);
        }
        try {
            while (true) {
                JsonObject next = session.queue.take();
                if (next == CLOSE) {
                    break;
                }
                writeLine(out, next);
            }
        } catch (IOException | InterruptedException e) {
            // the client went away, or the server stops
        } finally {
            synchronized (this) {
                sessions.remove(account, session);
            }
            exchange.close();
        }
    }

    private static final class Session {
        final BlockingQueue<JsonObject> queue = new LinkedBlockingQueue<>();
    }

    private static JsonObject event(String cmd) {
        JsonObject event = new JsonObject();
        event.addProperty("cmd", cmd);
        return event;
    }

    private static void writeLine(OutputStream out, JsonObject event) throws IOException {
        out.write((event + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** Called with the lock held. */
    private void push(String account, JsonObject event) {
        Session session = mSessions.get(account);
        if (session != null) {
            session.queue.add(event);
        }
    }

    /** Called with the lock held. */
    private void pushUnread(String account) {
        JsonObject event = event("unread");
        event.addProperty("count", unread(account));
        push(account, event);
    }

    /** Called with the lock held: what others sent to account after its read mark for them. */
    private int unread(String account) {
        int count = 0;
        for (JsonObject message : mMessages) {
            String from = text(message, "msg_from");
            if (account.equals(text(message, "msg_to")) && !account.equals(from)
                    && message.get("msg_seq").getAsLong() > mReadMarks.getOrDefault(account + "\n" + from, 0L)) {
                count++;
            }
        }
        return count;
    }

    // ---- requests with an answer {code, msg, data}

    private interface Call {
        JsonElement handle(String account, HttpExchange exchange) throws IOException, Refused;
    }

    private static final class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void answer(HttpExchange exchange, Call call) throws IOException {
        Headers headers = exchange.getRequestHeaders();
        String account = headers.getFirst("account");
        JsonObject answer = new JsonObject();
        int code = checkToken(account, headers.getFirst("token"));
        try {
            if (code != CODE_OK) {
                throw new Refused(code, code == CODE_TOKEN_EXPIRED ? "token expired" : "token wrong");
            }
            JsonElement data = call.handle(account, exchange);
            answer.addProperty("code", CODE_OK);
            answer.addProperty("msg", "ok");
            answer.add("data", data);
        } catch (Refused refused) {
            answer.addProperty("code", refused.code);
            answer.addProperty("msg", refused.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement send(String account, HttpExchange exchange) throws IOException, Refused {
        JsonObject body = readJson(exchange);
        String to = text(body, "msg_to");
        JsonObject content = body.has("msg_content") && body.get("msg_content").isJsonObject()
                ? body.getAsJsonObject("msg_content") : new JsonObject();
        synchronized (this) {
            if (to == null || !mTokens.containsKey(to)) {
                throw new Refused(CODE_NO_ACCOUNT, "no account " + to);
            }
            String id = text(body, "msg_id");
            JsonObject stored = new JsonObject();
            stored.addProperty("msg_id", id == null ? UUID.randomUUID().toString() : id);
            stored.addProperty("msg_from", account);
            stored.addProperty("msg_to", to);
            stored.addProperty("msg_type", body.get("msg_type").getAsInt());
            mLastSeq = Math.max(System.currentTimeMillis(), mLastSeq + 1);
            stored.addProperty("msg_seq", mLastSeq);
            stored.addProperty("send_state", 0);
            content.addProperty("msg_id", text(stored, "msg_id"));
            stored.add("msg_content", content);
            mMessages.add(stored);
            if (!to.equals(account)) {
                JsonObject event = event("msg");
                event.add("body", seenBy(to, stored));
                push(to, event);
                pushUnread(to);
            }
            return stored;
        }
    }

    /**
     * The message as reader gets it: the sender's local path only for the sender.
     */
    private static JsonObject seenBy(String reader, JsonObject message) {
        if (reader.equals(text(message, "msg_from"))) {
            return message;
        }
        JsonObject copy = message.deepCopy();
        copy.getAsJsonObject("msg_content").remove("sendFilePath");
        return copy;
    }

    private JsonElement history(String account, HttpExchange exchange) {
        Map<String, String> query = query(exchange);
        String target = query.get("target");
        boolean isMore = Boolean.parseBoolean(query.get("is_more"));
        long lastSeq = isMore ? Long.parseLong(query.getOrDefault("last_seq", "0")) : Long.MAX_VALUE;
        JsonArray page = new JsonArray();
        synchronized (this) {
            for (int i = mMessages.size() - 1; i >= 0 && page.size() < PAGE_SIZE; i--) {
                JsonObject message = mMessages.get(i);
                String from = text(message, "msg_from");
                String to = text(message, "msg_to");
                boolean between = account.equals(from) && target.equals(to) || target.equals(from) && account.equals(to);
                if (between && message.get("msg_seq").getAsLong() < lastSeq) {
                    page.add(seenBy(account, message));
                }
            }
        }
        return page;
    }

    private JsonElement read(String account, HttpExchange exchange) throws IOException, Refused {
        JsonObject read = readJson(exchange);
        if (!account.equals(text(read, "from"))) {
            throw new Refused(CODE_TOKEN_WRONG, "token of another account");
        }
        synchronized (this) {
            mReadMarks.merge(account + "\n" + text(read, "to"), read.get("time").getAsLong(), Math::max);
            pushUnread(account);
            return new JsonPrimitive(unread(account));
        }
    }

    private JsonElement upload(String account, HttpExchange exchange) throws IOException {
        String name = query(exchange).getOrDefault("name", "file");
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String path = "im/file/" + UUID.randomUUID() + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
        synchronized (this) {
            mFiles.put("/" + path, bytes);
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + path);
        return data;
    }

    private void file(HttpExchange exchange) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = mFiles.get(exchange.getRequestURI().getRawPath());
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(exchange.getRequestURI().getPath());
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- the classroom groups

    private JsonElement joinGroup(String account, HttpExchange exchange) throws IOException, Refused {
        String group = text(readJson(exchange), "group_id");
        synchronized (this) {
            if (!mGroups.containsKey(group)) {
                throw new Refused(CODE_NO_GROUP, "group " + group + " is not open");
            }
            mGroups.get(group).add(account);
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement quitGroup(String account, HttpExchange exchange) throws IOException, Refused {
        String group = text(readJson(exchange), "group_id");
        synchronized (this) {
            if (!member(account, group)) {
                throw new Refused(CODE_NOT_MEMBER, "not a member of " + group);
            }
            mGroups.get(group).remove(account);
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement sendGroup(String account, HttpExchange exchange) throws IOException, Refused {
        JsonObject body = readJson(exchange);
        String group = text(body, "group_id");
        synchronized (this) {
            if (!member(account, group)) {
                throw new Refused(CODE_NOT_MEMBER, "not a member of " + group);
            }
            JsonObject event = event("group_msg");
            event.addProperty("group_id", group);
            event.addProperty("from", account);
            event.addProperty("text", text(body, "text"));
            mLastSeq = Math.max(System.currentTimeMillis(), mLastSeq + 1);
            event.addProperty("time", mLastSeq);
            for (String other : mGroups.get(group)) {
                Session session = other.equals(account) ? null : mGroupSessions.get(other);
                if (session != null) {
                    session.queue.add(event);
                }
            }
            return event;
        }
    }

    private boolean member(String account, String group) {
        return group != null && mGroups.containsKey(group) && mGroups.get(group).contains(account);
    }

    private JsonElement setProfile(String account, HttpExchange exchange) throws IOException {
        JsonObject body = readJson(exchange);
        synchronized (this) {
            JsonObject profile = mProfiles.computeIfAbsent(account, a -> new JsonObject());
            for (String field : new String[] {"nick", "face_url"}) {
                if (body.has(field)) {
                    profile.add(field, body.get(field));
                }
            }
        }
        return JsonNull.INSTANCE;
    }

    private synchronized JsonElement getProfiles(String account, HttpExchange exchange) throws IOException {
        JsonArray profiles = new JsonArray();
        for (JsonElement id : readJson(exchange).getAsJsonArray("ids")) {
            String name = id.getAsString();
            if (!mTokens.containsKey(name)) {
                continue;
            }
            JsonObject set = mProfiles.getOrDefault(name, new JsonObject());
            JsonObject profile = new JsonObject();
            profile.addProperty("identifier", name);
            profile.addProperty("nick", set.has("nick") ? text(set, "nick") : name);
            profile.addProperty("face_url", set.has("face_url") ? text(set, "face_url") : "");
            profiles.add(profile);
        }
        return profiles;
    }

    // ---- helpers

    private static JsonObject readJson(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }
}
