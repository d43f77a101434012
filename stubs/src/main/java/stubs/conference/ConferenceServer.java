/*
 * Stand-in for the conference server that the conference SDK (com.selbemex) joins meetings on: its
 * client API over HTTP on loopback, its conferences and the participants already in them seeded from
 * stubs/conference/conferences.json, with a conference for each meeting that the API stand-in creates
 * (meetingCreated), every answer computed from that data and the request:
 *
 *   GET  api/client/v2/status                              the address check
 *   GET  api/client/v2/conferences/{alias}/check           {code: 200, hostpwd, guestpwd}, or code 404
 *   POST api/client/v2/conferences/{alias}/request_token   header pin, {display_name, check_dup, hide_me}
 *        -> {status, result: {token, expires, participant_uuid, role, stun}}; a participant of the same
 *        check_dup is dropped first
 *   POST .../refresh_token, .../release_token              header token
 *   GET  .../events?token=                                 text/event-stream: participant_create /
 *        _update / _delete, presentation_start / _stop, disconnect
 *   POST .../participants/{uuid}/calls                     {call_type, sdp, present} -> {call_uuid, sdp}:
 *        the answer is written from the offer's m-lines
 *   POST .../participants/{uuid}/calls/{call}/ack | update | disconnect | clayout | override_clayout
 *
 * The registration side (Registration: login, session poll, logout) has its own contexts on the same
 * port, and its WebSocket platform on 6065 (HTTPS) and 6066 (WSS); the SIP side (SipSide: registrar and answering peer) listens on 127.0.0.1:5070.
 */
package stubs.conference;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public final class ConferenceServer {

    public static final int PORT = 6063;
    private static final String API = "/api/client/v2/";
    private static final String CLOSE = "";

    private static ConferenceServer running;

    private final HttpServer server;
    private final Map<String, BlockingQueue<String>> streams = new ConcurrentHashMap<>();
    private JsonObject data;
    private final Registration registration;
    private final SipSide sip;

    /** Starts the stand-in on PORT, once; later calls return the running one. */
    public static synchronized ConferenceServer start() throws IOException {
        if (running == null) {
            running = new ConferenceServer();
        }
        return running;
    }

    private ConferenceServer() throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext(API, this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "conference-stand-in");
            t.setDaemon(true);
            return t;
        }));
        try {
            registration = new Registration(server);
            sip = new SipSide(registration, this);
        } catch (Exception e) {
            throw new IOException("the registration or SIP side did not start", e);
        }
        server.start();
    }

    /** The seed's conferences again; open event streams end. */
    public synchronized void reset() {
        streams.values().forEach(q -> q.add(CLOSE));
        streams.clear();
        data = JsonParser.parseReader(new InputStreamReader(
                ConferenceServer.class.getResourceAsStream("/stubs/conference/conferences.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A meeting that the API stand-in created: a conference of its number, no pins, nobody in it yet. */
    public static synchronized void meetingCreated(String alias, String name) {
        if (running != null) {
            synchronized (running) {
                JsonObject c = new JsonObject();
                c.addProperty("alias", alias);
                c.addProperty("name", name);
                c.addProperty("hostpwd", "");
                c.addProperty("guestpwd", "");
                c.add("participants", new JsonArray());
                running.data.getAsJsonArray("conferences").add(c);
            }
        }
    }

    /** Whether it holds a conference of that alias. */
    synchronized boolean holds(String alias) {
        return find(data.getAsJsonArray("conferences"), "alias", alias) != null;
    }

    /** The SIP side: registrations and the calls made to the stand-in. */
    public SipSide sip() {
        return sip;
    }

    /** The registration side: accounts' sessions and the calls pushed to them. */
    public Registration registration() {
        return registration;
    }

    /** The conferences, their participants and each participant's calls, as requests left them. */
    public synchronized JsonObject data() {
        return data;
    }

    /** An answer: HTTP status and JSON body. */
    private static final class Answer extends Exception {
        final int status;
        final JsonObject body;

        Answer(int status, JsonObject body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private static Answer result(int status, JsonElement result) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status == 200 ? "success" : "failed");
        body.add("result", result);
        return new Answer(status, body);
    }

    private static Answer failed(int status, String reason) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "failed");
        body.addProperty("result", reason);
        return new Answer(status, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(API.length()).split("/");
        Answer answer;
        try {
            if (path[0].equals("status")) {
                throw result(200, text("ok"));
            }
            if (!path[0].equals("conferences") || path.length < 3) {
                throw failed(404, "no such path");
            }
            if (path[2].equals("events")) {
                events(exchange, path[1]);
                return;
            }
            JsonObject body = new JsonObject();
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            if (bytes.length > 0) {
                body = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            synchronized (this) {
                answer(exchange, path, body);
            }
            throw failed(404, "no such path");
        } catch (Answer a) {
            answer = a;
        } catch (RuntimeException e) {
            answer = failed(500, String.valueOf(e));
        }
        byte[] out = answer.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, out.length);
        try (OutputStream o = exchange.getResponseBody()) {
            o.write(out);
        }
    }

    private static JsonElement text(String s) {
        return new com.google.gson.JsonPrimitive(s);
    }

    private JsonObject conference(String alias) throws Answer {
        for (JsonElement c : data.getAsJsonArray("conferences")) {
            if (c.getAsJsonObject().get("alias").getAsString().equals(alias)) {
                return c.getAsJsonObject();
            }
        }
        throw failed(404, "conference not found");
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The participant of the request's token, in that conference; 403 for any other token. */
    private static JsonObject participant(JsonObject conference, String token) throws Answer {
        JsonObject p = token == null ? null : find(conference.getAsJsonArray("participants"), "token", token);
        if (p == null) {
            throw failed(403, "invalid token");
        }
        return p;
    }

    private void answer(HttpExchange exchange, String[] path, JsonObject body) throws Answer {
        String alias = path[1];
        String token = exchange.getRequestHeaders().getFirst("token");
        if (path[2].equals("check")) {
            JsonObject check = new JsonObject();
            try {
                JsonObject c = conference(alias);
                check.addProperty("code", 200);
                check.addProperty("hostpwd", c.get("hostpwd").getAsString());
                check.addProperty("guestpwd", c.get("guestpwd").getAsString());
            } catch (Answer notFound) {
                check.addProperty("code", 404);
                check.addProperty("msg", "conference not found");
            }
            throw new Answer(200, check);
        }
        JsonObject conference = conference(alias);
        JsonArray participants = conference.getAsJsonArray("participants");
        switch (path[2]) {
            case "request_token": {
                String pin = exchange.getRequestHeaders().getFirst("pin");
                pin = pin == null ? "" : pin;
                String host = conference.get("hostpwd").getAsString();
                String guest = conference.get("guestpwd").getAsString();
                boolean isHost = pin.equals(host);
                if (!isHost && !pin.equals(guest)) {
                    throw failed(403, "invalid pin");
                }
                String checkDup = body.has("check_dup") && !body.get("check_dup").isJsonNull() ? body.get("check_dup").getAsString() : "";
                JsonObject dup = checkDup.isEmpty() ? null : find(participants, "check_dup", checkDup);
                if (dup != null) {
                    leave(conference, dup, "duplicate participant");
                }
                JsonObject p = new JsonObject();
                p.addProperty("uuid", UUID.randomUUID().toString());
                p.addProperty("display_name", body.get("display_name").getAsString());
                p.addProperty("check_dup", checkDup);
                p.addProperty("hide_me", body.has("hide_me") && body.get("hide_me").getAsBoolean());
                p.addProperty("role", isHost ? "HOST" : "GUEST");
                p.addProperty("token", UUID.randomUUID().toString());
                p.add("calls", new JsonArray());
                participants.add(p);
                if (!p.get("hide_me").getAsBoolean()) {
                    push(conference, "participant_create", publicView(p));
                }
                JsonObject r = new JsonObject();
                r.addProperty("token", p.get("token").getAsString());
                // Tokens here carry expires 120, but no request checks their age, so a token stays
                // valid until refresh_token replaces it, or until release_token or a rejoin with
                // the same check_dup drops the participant; the client API this imitates lets a
                // token lapse once its expiry passes without a refresh.
                r.addProperty("expires", "120");
                r.addProperty("participant_uuid", p.get("uuid").getAsString());
                r.addProperty("display_name", p.get("display_name").getAsString());
                r.addProperty("role", p.get("role").getAsString());
                r.add("stun", data.get("stun").deepCopy());
                throw result(200, r);
            }
            case "refresh_token": {
                JsonObject p = participant(conference, token);
                p.addProperty("token", UUID.randomUUID().toString());
                JsonObject r = new JsonObject();
                r.addProperty("token", p.get("token").getAsString());
                r.addProperty("expires", "120");
                throw result(200, r);
            }
            case "release_token":
                leave(conference, participant(conference, token), null);
                throw result(200, text("ok"));
            case "participants": {
                JsonObject p = participant(conference, token);
                if (path.length < 5 || !path[3].equals(p.get("uuid").getAsString()) || !path[4].equals("calls")) {
                    throw failed(403, "not this participant");
                }
                if (path.length == 5) {
                    throw result(200, call(conference, p, body));
                }
                JsonObject call = find(p.getAsJsonArray("calls"), "call_uuid", path[5]);
                if (call == null || path.length < 7) {
                    throw failed(404, "call not found");
                }
                throw result(200, callAction(conference, p, call, path[6], body));
            }
            default:
                throw failed(404, "no such path");
        }
    }

    /** A new call: its answer, written from the offer. */
    private JsonObject call(JsonObject conference, JsonObject p, JsonObject body) throws Answer {
        if (!body.has("sdp") || !body.get("sdp").getAsString().startsWith("v=0")) {
            throw failed(400, "no offer");
        }
        String present = body.has("present") ? body.get("present").getAsString() : "";
        String offer = body.get("sdp").getAsString();
        JsonObject call = new JsonObject();
        call.addProperty("call_uuid", UUID.randomUUID().toString());
        call.addProperty("call_type", body.has("call_type") ? body.get("call_type").getAsString() : "WEBRTC");
        call.addProperty("present", present);
        call.addProperty("offer", offer);
        String stream = (present.equals("receive") ? "presentation-" : "conference-") + conference.get("alias").getAsString();
        call.addProperty("answer", answerSdp(offer, stream));
        call.addProperty("state", "answered");
        p.getAsJsonArray("calls").add(call);
        JsonObject r = new JsonObject();
        r.addProperty("call_uuid", call.get("call_uuid").getAsString());
        r.addProperty("sdp", call.get("answer").getAsString());
        return r;
    }

    private JsonElement callAction(JsonObject conference, JsonObject p, JsonObject call, String action, JsonObject body)
            throws Answer {
        switch (action) {
            case "ack":
                call.addProperty("state", "acked");
                if (call.get("present").getAsString().equals("send")) {
                    JsonObject started = new JsonObject();
                    started.addProperty("presenter_name", p.get("display_name").getAsString());
                    started.addProperty("presenter_uuid", p.get("uuid").getAsString());
                    push(conference, "presentation_start", started);
                }
                return text("ok");
            case "update": {
                String offer = body.get("sdp").getAsString();
                call.addProperty("offer", offer);
                call.addProperty("answer", answerSdp(offer, "conference-" + conference.get("alias").getAsString()));
                JsonObject r = new JsonObject();
                r.addProperty("call_uuid", call.get("call_uuid").getAsString());
                r.addProperty("sdp", call.get("answer").getAsString());
                return r;
            }
            case "disconnect":
                call.addProperty("state", "disconnected");
                if (call.get("present").getAsString().equals("send")) {
                    push(conference, "presentation_stop", new JsonObject());
                }
                return text("ok");
            case "clayout":
                call.add("clayout", body.get("clayout"));
                return text("ok");
            case "override_clayout":
                call.add("override_clayout", body);
                return text("ok");
            default:
                throw failed(404, "no such call action");
        }
    }

    /** A participant leaves: its calls end, the others hear of it, its own event stream ends. */
    private void leave(JsonObject conference, JsonObject p, String reason) {
        for (JsonElement c : p.getAsJsonArray("calls")) {
            if (!c.getAsJsonObject().get("state").getAsString().equals("disconnected")) {
                c.getAsJsonObject().addProperty("state", "ended");
            }
        }
        conference.getAsJsonArray("participants").remove(p);
        String uuid = p.get("uuid").getAsString();
        BlockingQueue<String> own = streams.remove(uuid);
        if (own != null) {
            if (reason != null) {
                JsonObject bye = new JsonObject();
                bye.addProperty("reason", reason);
                own.add(event("disconnect", bye));
            }
            own.add(CLOSE);
        }
        JsonObject gone = new JsonObject();
        gone.addProperty("uuid", uuid);
        push(conference, "participant_delete", gone);
    }

    private static JsonObject publicView(JsonObject p) {
        JsonObject v = new JsonObject();
        v.addProperty("uuid", p.get("uuid").getAsString());
        v.addProperty("display_name", p.get("display_name").getAsString());
        v.addProperty("role", p.get("role").getAsString());
        return v;
    }

    private static String event(String name, JsonObject body) {
        return "event: " + name + "\ndata: " + body + "\n\n";
    }

    /** Called with the lock held: the event to every participant of the conference who follows it. */
    private void push(JsonObject conference, String name, JsonObject body) {
        for (JsonElement e : conference.getAsJsonArray("participants")) {
            BlockingQueue<String> q = streams.get(e.getAsJsonObject().get("uuid").getAsString());
            if (q != null) {
                q.add(event(name, body));
            }
        }
    }

    /** The participant's events: who is in the conference first, then what changes, until it leaves. */
    private void events(HttpExchange exchange, String alias) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String token = query != null && query.startsWith("token=") ? query.substring(6) : null;
        BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        String uuid;
        synchronized (this) {
            try {
                JsonObject conference = conference(alias);
                uuid = participant(conference, token).get("uuid").getAsString();
                for (JsonElement e : conference.getAsJsonArray("participants")) {
                    if (!e.getAsJsonObject().get("hide_me").getAsBoolean()) {
                        queue.add(event("participant_create", publicView(e.getAsJsonObject())));
                    }
                }
            } catch (Answer a) {
                byte[] out = a.body.toString().getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(a.status, out.length);
                exchange.getResponseBody().write(out);
                exchange.close();
                return;
            }
            BlockingQueue<String> old = streams.put(uuid, queue);
            if (old != null) {
                old.add(CLOSE);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        try {
            for (String next; !(next = queue.take()).equals(CLOSE); ) {
                out.write(next.getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException | InterruptedException e) {
            // the participant went away
        } finally {
            streams.remove(uuid, queue);
            exchange.close();
        }
    }

    // ---------------------------------------------------------------- the answer

    /**
     * An answer to the offer: the same m-lines in the same order with the offered codecs of each, the
     * direction mirrored, ICE and DTLS lines of this server, and where the server sends, the
     * conference's stream (msid, ssrc). A presentation offer (a=content:slides) gets the line back.
     */
    static String answerSdp(String offer, String stream) {
        String[] lines = offer.split("\r?\n");
        List<List<String>> sections = new ArrayList<>();
        List<String> session = new ArrayList<>();
        for (String line : lines) {
            if (line.startsWith("m=")) {
                sections.add(new ArrayList<>());
            }
            (sections.isEmpty() ? session : sections.get(sections.size() - 1)).add(line);
        }
        boolean slides = offer.contains("a=content:slides");
        // In this stub the ICE ufrag and pwd are cut from a SHA-256 of the offer, so the same
        // offer always gets the same credentials, whereas ICE as standardized has them chosen at
        // random for each session.
        String ufrag = hash(offer + "u").substring(0, 8);
        String pwd = hash(offer + "p").substring(0, 24);
        StringBuilder fingerprint = new StringBuilder();
        // The fingerprint is 32 bytes of a hash of the offer text, not of a certificate, so no
        // DTLS key stands behind it; a real answerer's SDP fingerprint is the hash of the
        // certificate it presents in the DTLS handshake.
        String digest = hash(offer + "f") + hash(offer + "g");
        for (int i = 0; i < 64; i += 2) {
            fingerprint.append(i == 0 ? "" : ":").append(digest, i, i + 2);
        }
        StringBuilder sdp = new StringBuilder();
        sdp.append("v=0\r\no=- ").append(Math.abs(offer.hashCode())).append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        sdp.append("a=ice-lite\r\n");
        for (String line : session) {
            if (line.startsWith("a=group:BUNDLE")) {
                sdp.append(line).append("\r\n");
            }
        }
        sdp.append("a=msid-semantic: WMS ").append(stream).append("\r\n");
        int index = 0;
        for (List<String> section : sections) {
            String[] m = section.get(0).substring(2).split(" ");
            String kind = m[0];
            String direction = "sendrecv";
            String mid = null;
            String setup = "actpass";
            for (String line : section) {
                if (line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                    direction = line.substring(2);
                } else if (line.startsWith("a=mid:")) {
                    mid = line.substring(6);
                } else if (line.startsWith("a=setup:")) {
                    setup = line.substring(8);
                }
            }
            String mirrored = direction.equals("sendonly") ? "recvonly" : direction.equals("recvonly") ? "sendonly" : direction;
            List<String> payloads = new ArrayList<>(List.of(m).subList(3, m.length));
            sdp.append("m=").append(kind).append(' ').append(m[1].equals("0") ? "0" : "9").append(' ').append(m[2]);
            payloads.forEach(pt -> sdp.append(' ').append(pt));
            sdp.append("\r\nc=IN IP4 127.0.0.1\r\n");
            sdp.append("a=ice-ufrag:").append(ufrag).append("\r\na=ice-pwd:").append(pwd).append("\r\n");
            sdp.append("a=fingerprint:sha-256 ").append(fingerprint.toString().toUpperCase()).append("\r\n");
            sdp.append("a=setup:").append(setup.equals("passive") ? "active" : "passive").append("\r\n");
            if (mid != null) {
                sdp.append("a=mid:").append(mid).append("\r\n");
            }
            sdp.append("a=").append(mirrored).append("\r\n");
            for (String line : section) {
                if (line.equals("a=rtcp-mux") || line.matches("a=(rtpmap|fmtp|rtcp-fb):\\d+ .*")
                        && payloads.contains(line.substring(line.indexOf(':') + 1, line.indexOf(' ')))) {
                    sdp.append(line).append("\r\n");
                }
            }
            if (slides && kind.equals("video")) {
                sdp.append("a=content:slides\r\n");
            }
            if (mirrored.equals("sendrecv") || mirrored.equals("sendonly")) {
                String track = stream + "-" + kind;
                long ssrc = 100000L + Math.abs((stream + index).hashCode() % 900000);
                sdp.append("a=msid:").append(stream).append(' ').append(track).append("\r\n");
                sdp.append("a=ssrc:").append(ssrc).append(" cname:").append(stream).append("\r\n");
                sdp.append("a=ssrc:").append(ssrc).append(" msid:").append(stream).append(' ').append(track).append("\r\n");
            }
            sdp.append("a=candidate:1 1 udp 2130706431 127.0.0.1 ").append(40000 + index).append(" typ host\r\n");
            index++;
        }
        return sdp.toString();
    }

    private static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
