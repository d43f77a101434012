/*
 * Holds one participant's session against the conference server. join POSTs request_token, and on
 * success stores the token, participant uuid, lifetime and STUN list, then starts the refresh
 * timer and the event stream. refresh and lost keep rescheduling themselves on mHandler while
 * token is non-null, so clearing token (in end or disconnect) stops both loops. Calls and
 * presentations send through sendCallRequest, which counts unanswered requests in pending.
 * disconnect moves the token to leavingToken and gives it back only when that count reaches zero.
 */
package com.selbemex;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.selbemex.callbacks.VCCallback;
import com.selbemex.entities.Call;
import com.selbemex.listeners.SELBEMEXCallListener;
import com.selbemex.listeners.SELBEMEXListener;
import com.selbemex.utils.OkHttpUtil;
import com.selbemex.utils.SELBEMEXUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Callback;
import okhttp3.Response;

/**
 * A participant's session in one conference, on the server that SELBEMEXPreferences holds: join
 * takes a participant token for the Call's channel, nickname, pin and checkDup, keeps it refreshed
 * and follows the conference's events (who is in it, the presentation, being disconnected); the
 * calls and presentations made on it send their requests through sendCallRequest. Its own answers
 * (join's done, the participants, the events, sendCallRequest's cb) come on the main thread; the
 * calls report from the media engine's thread.
 */
public class SELBEMEX {

    public static final String TAG = "SELBEMEX";

    /**
     * join sets ACTIVE, and a failed join, end and disconnect set DISCONNECTED; the other values
     * are not assigned in this class.
     */
    public enum State {IDLE, ACTIVE, CONNECTING, CONNECTED, DISCONNECTED, RECONNECTING}

    public enum CallType {video, audio, recvOnly, recvOnlyVideo, recvAndSendAudio, recvAndSendVideo, recvAndSendAudioBitmap, recvAndSendBitmap}

    /** Hears who is in the conference (display names, in the order they came), as the events tell. */
    public interface ParticipantsListener {
        void onParticipants(List<String> names);
    }

    public SELBEMEXPreferences prefs;
    /**
     * Filled by join with one map per STUN server, its url under the key "urls"; each join
     * replaces the list rather than adding to it.
     */
    public ArrayList<Map> stuns;
    public String token;
    public String callUUID;
    public State state = State.IDLE;
    public SELBEMEXListener listener;
    public ParticipantsListener participantsListener;
    public String clayout;
    /**
     * Starts as the camera bandwidth preference, which is 2048 when never set.
     */
    public int bandwidthOut;
    public boolean frontCameraEnable = true;
    /**
     * Every network answer and event in this class is posted here, so listener code and the
     * session's fields run on the main thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public Bitmap firstSendBitmap;
    public boolean useSoftwareDecoderReceivePresentation;
    public boolean useSoftwareEncoderSendPresentation;

    public SELBEMEXCall mainCall;
    /**
     * Set from the token answer. sendCallRequest puts it in every call URL, and presentation_start
     * compares against it to skip receiving our own presentation.
     */
    public String participantUUID;
    /** Participant uuid to display name. */
    public final Map<String, String> participants = new LinkedHashMap<>();

    private String conferenceUrl;
    /**
     * Token lifetime in seconds as the server gives it, and 120 until the first answer; refresh
     * runs after expires*500 ms, which is half of it.
     */
    private long expires = 120;
    /**
     * The event stream request in flight; lost compares against it so that only the newest stream
     * is restarted.
     */
    private okhttp3.Call events;
    private VCPresentationBitmap presentationBitmap;
    private VCPresentationScreen presentationScreen;
    private VCPresentationReceive presentationReceive;
    /** Call requests not answered yet; a leaving session gives its token back once none is left. */
    private final AtomicInteger pending = new AtomicInteger();
    /**
     * A token still owed back to the server, released once pending drops to zero; null when
     * nothing is owed.
     */
    private String leavingToken;

    public SELBEMEX(Context context, SELBEMEXListener listener) {
        this.prefs = new SELBEMEXPreferences(context);
        this.listener = listener;
        this.bandwidthOut = prefs.getBandwidthCamera();
    }

    /** Joins call's conference: done(true) with a token held, or done(false, reason). */
    public void join(Call call, VCCallback done) {
        // Set before the request, so a disconnect() made while the request is in flight leaves
        // DISCONNECTED, which the answer checks.
        state = State.ACTIVE;
        conferenceUrl = SELBEMEXUrls.base(prefs.getApiServer()) + "/conferences/" + call.getChannel();
        JSONObject body = new JSONObject();
        try {
            body.put("display_name", call.getNickname());
            body.put("check_dup", call.getCheckDup());
            body.put("hide_me", call.isHideMe());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Map<String, String> headers = new HashMap<>();
        // The pin goes as a header, and is empty when the Call has none.
        headers.put("pin", call.getPassword() == null ? "" : call.getPassword());
        post(conferenceUrl + "/request_token", body.toString(), headers, (code, result) -> {
            // A non-200 code, a network failure (code 0, with the exception message as result) or
            // a result that is not an object fails the join; result becomes the reason, e.g.
            // "null" when the body had no result.
            if (code != 200 || !(result instanceof JSONObject)) {
                state = State.DISCONNECTED;
                done.invoke(false, String.valueOf(result));
                return;
            }
            JSONObject token = (JSONObject) result;
            // The user left while the token was being issued. The token is still owed back, so it
            // is released now, or by the last answer if call requests are still unanswered.
            if (state == State.DISCONNECTED) {
                leavingToken = token.optString("token");
                if (pending.get() == 0) {
                    releaseToken();
                }
                done.invoke(false, "disconnected");
                return;
            }
            this.token = token.optString("token");
            participantUUID = token.optString("participant_uuid");
            // Falls back to 120 when the answer has no expires.
            expires = token.optLong("expires", 120);
            stuns = new ArrayList<>();
            JSONArray stun = token.optJSONArray("stun");
            for (int i = 0; stun != null && i < stun.length(); i++) {
                Map<String, Object> server = new HashMap<>();
                // Each entry's "url" is stored under the key "urls".
                server.put("urls", stun.optJSONObject(i).optString("url"));
                stuns.add(server);
            }
            // Refresh at half the lifetime: expires 120 gives 120*500 = 60000 ms.
            mHandler.postDelayed(refresh, expires * 500);
            // Events start only after token is set, because their URL carries it.
            followEvents();
            done.invoke(true);
        });
    }

    /** Renews the token at half its life, as long as the session lasts. */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            // A cleared token means the session ended; returning without rescheduling ends the
            // loop.
            if (token == null) {
                return;
            }
            post(conferenceUrl + "/refresh_token", null, tokenHeader(), (code, result) -> {
                // token is checked again because the session may have ended while the refresh was
                // in flight; in that case the answer is dropped and nothing is rescheduled.
                if (code == 200 && result instanceof JSONObject && token != null) {
                    token = ((JSONObject) result).optString("token");
                    mHandler.postDelayed(refresh, expires * 500);
                } else if (token != null) {
                    // A failed refresh ends the session through the listener, unless the session
                    // had already ended.
                    end("token refresh failed: " + result);
                }
            });
        }
    };

    /** The conference's events, one "event:"/"data:" pair at a time, read on OkHttp's thread. */
    private void followEvents() {
        // The token goes in the query string here, not in a header.
        events = OkHttpUtil.newCall(conferenceUrl + "/events?token=" + token, null, new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                lost(call);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                String event = null;
                // Reads until the server closes the stream. Each data line is paired with the
                // event line before it; a data line with no event waiting is ignored.
                try (BufferedReader in = new BufferedReader(response.body().charStream())) {
                    for (String line; (line = in.readLine()) != null; ) {
                        if (line.startsWith("event:")) {
                            event = line.substring(6).trim();
                        } else if (line.startsWith("data:") && event != null) {
                            String name = event;
                            // A data line that is not JSON throws, which ends the read and falls
                            // through to lost.
                            JSONObject data = new JSONObject(line.substring(5).trim());
                            // The pair is captured in locals so that onEvent runs on the main
                            // thread with exactly this event and data.
                            mHandler.post(() -> onEvent(name, data));
                            event = null;
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Reached whether the stream ended normally or by error, so a restart is
                // considered either way.
                lost(call);
            }
        });
    }

    /** The event stream ended while the session goes on: follow it again a second later. */
    private void lost(okhttp3.Call call) {
        // The one-second delay keeps a failing server from being retried in a tight loop. A
        // replaced stream fails the identity check, and disconnect sets events to null, so its
        // cancelled stream is never restarted.
        mHandler.postDelayed(() -> {
            if (token != null && events == call) {
                followEvents();
            }
        }, 1000);
    }

    private void onEvent(String name, JSONObject data) {
        switch (name) {
            case "participant_create":
            case "participant_update":
                // For an existing uuid, the LinkedHashMap keeps the entry's first position and
                // only changes the name.
                participants.put(data.optString("uuid"), data.optString("display_name"));
                break;
            case "participant_delete":
                participants.remove(data.optString("uuid"));
                break;
            case "presentation_start":
                // Our own presentation is not received back, and nothing is started once the
                // session's token is gone.
                if (!data.optString("presenter_uuid").equals(participantUUID) && token != null) {
                    receivePresentation();
                }
                // The listener hears of the start even when the presentation is our own.
                listener.onPresentation(true, data.optString("presenter_name"));
                return;
            case "presentation_stop":
                if (presentationReceive != null) {
                    presentationReceive.disconnect();
                    presentationReceive = null;
                }
                listener.onPresentation(false, "");
                return;
            case "disconnect":
                end(data.optString("reason"));
                return;
            default:
                return;
        }
        // Only the participant cases reach this point; the others return early. The listener is
        // told only when the list may have changed, and it gets a copy it can keep.
        if (participantsListener != null) {
            participantsListener.onParticipants(new ArrayList<>(participants.values()));
        }
    }

    /** Another participant's presentation, on its own call (peer connection 2); its stream to listener as "presentation". */
    private void receivePresentation() {
        // One received presentation at a time: a new start replaces the old receiver.
        if (presentationReceive != null) {
            presentationReceive.disconnect();
        }
        // Kept in a local so the listener reports this receiver's pcID even after the field points
        // to a newer one.
        VCPresentationReceive receive = new VCPresentationReceive();
        presentationReceive = receive;
        presentationReceive.setSELBEMEXCallListener(new SELBEMEXCallListener() {
            @Override
            public void onAddStream(String pcId, String streamId) {
            }

            @Override
            public void onRemoteStream(String streamId) {
                listener.onRemoteStream(String.valueOf(receive.pcID), streamId, "presentation");
            }

            @Override
            public void onRemoveStream(String pcId, String streamId) {
            }

            @Override
            public void onCameraStream(String streamId) {
            }

            @Override
            public void onLocalStream(String streamId, String type) {
            }

            @Override
            public void onConnected() {
            }
        });
        presentationReceive.makeCall(this);
    }

    /** The server ended the session. */
    private void end(String reason) {
        // Clearing token stops the refresh loop and the event restarts.
        token = null;
        state = State.DISCONNECTED;
        listener.onCallDisconnect(reason);
    }

    /**
     * A request of a call made on this session: path under the participant ("calls",
     * "calls/{uuid}/ack", ...); cb(httpCode, body) on the main thread, body the server's JSON
     * {status, result} (status "failed" with the reason when the server can't be reached).
     */
    public void sendCallRequest(String path, String method, Map params, String jsonBody, VCCallback cb) {
        // For example, path "calls" with participant uuid p gives the conference URL plus
        // "/participants/p/calls".
        String url = conferenceUrl + "/participants/" + participantUUID + "/" + path;
        Callback callback = new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                JSONObject failed = new JSONObject();
                try {
                    failed.put("status", "failed").put("result", String.valueOf(e.getMessage()));
                } catch (JSONException ignored) {
                }
                // Code 0 tells the callback that no HTTP answer came.
                mHandler.post(() -> answered(cb, 0, failed.toString()));
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // The body is read on the network thread before the response is closed, so the
                // callback gets only strings.
                String body = response.body().string();
                int code = response.code();
                response.close();
                mHandler.post(() -> answered(cb, code, body));
            }
        };
        // Counted before sending, so a disconnect that comes before the answer waits for it before
        // releasing the token.
        pending.incrementAndGet();
        // Only "GET" is sent as a GET; any other method string is POSTed with jsonBody.
        if ("GET".equals(method)) {
            OkHttpUtil.doGet(url, tokenHeader(), callback);
        } else {
            OkHttpUtil.doPost(url, jsonBody, tokenHeader(), callback);
        }
    }

    private void answered(VCCallback cb, int code, String body) {
        cb.invoke(code, body);
        // The callback runs before the count drops, so a request sent from inside the callback
        // keeps the token held.
        if (pending.decrementAndGet() == 0 && leavingToken != null) {
            releaseToken();
        }
    }

    private void releaseToken() {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", leavingToken);
        // Cleared before posting, so a later zero count does not release the token again; the
        // answer is ignored.
        leavingToken = null;
        post(conferenceUrl + "/release_token", null, headers, (code, result) -> { });
    }

    private interface Answer {
        void on(int code, Object result);
    }

    /** POSTs to the conference; answer(code, result) on the main thread, result the JSON of "result" or the reason. */
    private void post(String url, String json, Map<String, String> headers, Answer answer) {
        OkHttpUtil.doPost(url, json, headers, new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                mHandler.post(() -> answer.on(0, e.getMessage()));
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                int code = response.code();
                Object result;
                try {
                    // result may be an object, a string, a number or null, depending on the body;
                    // a body that cannot be parsed gives "HTTP " plus the code, e.g. "HTTP 502".
                    result = new JSONObject(response.body().string()).opt("result");
                } catch (JSONException e) {
                    result = "HTTP " + code;
                }
                response.close();
                Object r = result;
                mHandler.post(() -> answer.on(code, r));
            }
        });
    }

    private Map<String, String> tokenHeader() {
        Map<String, String> headers = new HashMap<>();
        // The header is empty when there is no token, e.g. after end or disconnect.
        headers.put("token", token == null ? "" : token);
        return headers;
    }

    /** The main call of the session (peer connection 0), its streams told to listener; makeCall once joined. */
    public SELBEMEXCall newCall(SELBEMEXCallListener listener) {
        // A second call replaces mainCall, and disconnect ends only the latest one.
        mainCall = new SELBEMEXCall(this);
        mainCall.setSELBEMEXCallListener(listener);
        return mainCall;
    }

    /** Shares an image: the first one starts the presentation, later ones replace what it shows. */
    public void sendPresentationBitmap(Bitmap bitmap) {
        // A new presentation call is made when none exists or the last one has disconnected;
        // otherwise the image goes over the running call.
        if (presentationBitmap == null || presentationBitmap.state == State.DISCONNECTED) {
            stopPresentation();
            // Stored before makeCall is given this session.
            firstSendBitmap = bitmap;
            presentationBitmap = new VCPresentationBitmap();
            presentationBitmap.makeCall(this);
        } else {
            presentationBitmap.sendPresentationBitmap(bitmap);
        }
    }

    /** Shares the screen (the user is asked first). */
    public void sendPresentationScreen() {
        // Any running image or screen presentation is ended first, so at most one of our own is
        // active.
        stopPresentation();
        presentationScreen = new VCPresentationScreen();
        presentationScreen.makeCall(this);
    }

    public void stopPresentation() {
        if (presentationBitmap != null) {
            presentationBitmap.disconnect();
            presentationBitmap = null;
        }
        if (presentationScreen != null) {
            presentationScreen.disconnect();
            presentationScreen = null;
        }
    }

    /** Leaves: ends the calls, gives the token back once they are answered, stops following the events. */
    public void disconnect() {
        stopPresentation();
        if (mainCall != null) {
            mainCall.disconnect(false);
        }
        if (presentationReceive != null) {
            presentationReceive.disconnect();
            presentationReceive = null;
        }
        // Stops a scheduled refresh. One already in flight sees token null and drops its answer.
        mHandler.removeCallbacks(refresh);
        leavingToken = token;
        token = null;
        // If requests are still unanswered, answered releases the token after the last one.
        if (leavingToken != null && pending.get() == 0) {
            releaseToken();
        }
        if (events != null) {
            // Cancelling makes OkHttp fail the stream. lost then sees that events changed and
            // token is null, and does not restart it.
            events.cancel();
            events = null;
        }
        // Set last. A join still waiting for its answer reads this and gives back the token it
        // receives.
        state = State.DISCONNECTED;
    }
}
