/*
 * Logs a user in to one of two server back ends and then keeps the client reachable for incoming
 * events. login posts the credentials, and handleResponse reads the reply. When
 * vcPrefs.isShiTongPlatform() is true, handleResponse starts a long-poll loop: refreshSessionID
 * reissues itself while isRefresh is set, and on failure it falls back to requestSessionID for a
 * new session id. Otherwise it opens a secure WebSocket to the register host and authenticates
 * over it, and reconnects 10 seconds after a close or error while isLogined holds. The static host
 * fields and isVia/pushVia are shared by all instances: handleResponse and incoming socket
 * messages set them, and createWebSocket and hangUp read them.
 */
package com.selbemex.registration;

import android.text.TextUtils;
import android.util.Log;

import com.selbemex.SELBEMEXPreferences;
import com.selbemex.utils.AESUtil;
import com.selbemex.utils.OkHttpSSLSocketClient;
import com.selbemex.utils.OkHttpUtil;
import com.selbemex.utils.VCUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class VCRegistration {

    public static final String TAG = "VCRegister";

    public String nickname;
    public String account;
    public String password;
    public String accessToken;
    public String certMode;
    public String platType;
    /**
     * Set from the login reply or by requestSessionID. refreshSessionID puts it in the poll URL
     * path, while hangUp and stopRefreshSessionID send it as a header.
     */
    public String sessionId;
    /**
     * Null whenever no connection is being built. createWebSocket creates a client only while this
     * is null, and disconnectWebSocket resets it to null.
     */
    public WebSocketClient mWebSocketClient;

    public SELBEMEXPreferences vcPrefs;

    /**
     * Callers prepend the scheme, and the first %s takes the API server host. REFRESH_SESSIONID
     * also takes the session id, and TEMP_URL is the same path without a host, used in the request
     * signature. SERVICES_END_SESSION already carries https and takes the host, channel and token.
     */
    public static String LOGOUT_URL = "%s/api/v3/app/user/logout";
    public static String VERIFY_USER = "%s/api/v3/app/user/login/verify_user.shtml";
    public static String REJECT_LISTEN_URL = "%s/api/v3/app/registrations/reject_listen";
    public static String REFRESH_SESSIONID = "%s/rest/v1/app1/manager/sessions/%s/data/";
    public static String TEMP_URL = "/rest/v1/app1/manager/sessions/%s/data/";
    public static String SERVICES_END_SESSION = "https://%s/api/services/%s/end_session?token=%s";

    /**
     * Read from OkHttp callback threads and from the timer thread. It is the gate that lets
     * reconnects and session-id retries run, and logout clears it to stop them.
     */
    public volatile boolean isLogined;
    /**
     * While true, each successful refreshSessionID response immediately issues the next poll.
     */
    public boolean isRefresh;
    /**
     * A single timer thread runs the delayed WebSocket reconnect tasks.
     */
    public Timer timer = new Timer();

    /**
     * isVia chooses registerHostVia over registerHost for the socket, and pushVia chooses
     * mcuHostVia over mcuHost in hangUp. Every non-authentication socket message recomputes
     * pushVia.
     */
    public static boolean isVia;
    public static boolean pushVia;
    public static String mcuHost;
    public static String mcuHostVia;

    public static String registerHost;
    public static String registerHostVia;

    public VCRegistraionListener listener;
    /**
     * Only stores its collaborators; nothing connects until login is called.
     */
    public VCRegistration(SELBEMEXPreferences vcPrefs, VCRegistraionListener listener) {
        this.vcPrefs = vcPrefs;
        this.listener = listener;
        isLogined = false;
    }

    private void createWebSocket() {
        String registerServerUrl = "wss://";
        String websocketUrl = registerServerUrl + (isVia ? registerHostVia : registerHost);
        Log.d(TAG, "createWebSocket:" + websocketUrl);

        URI uri = null;
        try {
            uri = new URI(websocketUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // This guard keeps at most one client. reconnectWebSocket clears the field first so that a
        // new client can be built.
        if (mWebSocketClient == null) {
            try {

                mWebSocketClient = new WebSocketClient(uri) {
                    @Override
                    public void onOpen(ServerHandshake serverHandshake) {
                        // Authentication is sent as soon as the handshake completes; the server's
                        // reply arrives as an "authentication" event.
                        sendAuth();
                    }

                    @Override
                    public void onMessage(String s) {
                        Log.d(TAG, "WebSocket onMessage: " + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // An authentication reply sets online status only: code 200 means
                            // online, and any other code or a missing code means offline.
                            if (jsonObject.has("_eventName") && "authentication".equals(jsonObject.optString("_eventName"))) {
                                int code = jsonObject.optInt("code");
                                listener.onlineStatus(code == 200);
                            } else {
                                // This tests the raw text, so "platform" appearing in any value
                                // also takes this branch, and optString then yields "" and makes
                                // pushVia true. Example: {"a":"platform"} sets pushVia to true,
                                // while a message without that word sets it to false.
                                if (s.contains("platform")) {
                                    pushVia = !"zjcloud".equals(jsonObject.optString("platform"));
                                } else {
                                    pushVia = false;
                                }
                                listener.onMessage(s);
                            }
                        } catch (JSONException e) {
                            // Text that is not a JSON object is still forwarded unchanged to the
                            // listener.
                            e.printStackTrace();
                            listener.onMessage(s);
                        }
                    }

                    @Override
                    public void onClose(int i, String s, boolean b) {
                        Log.d(TAG, "WebSocket onClose: " + "code:" + i + " reason:" + s + " remote:" + b);
                        // Close and error are handled the same way: the listener hears offline,
                        // and a reconnect is scheduled, which happens only if still logged in.
                        listener.onlineStatus(false);
                        reconnectWebSocket();
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.d(TAG, "WebSocket onError: " + e);
                        listener.onlineStatus(false);
                        reconnectWebSocket();
                    }
                };

                mWebSocketClient.setSocketFactory(OkHttpSSLSocketClient.getSSLSocketFactory());
                // The library checks the connection every 60 seconds and closes it if the peer
                // stops answering, which then leads to onClose and a reconnect.
                mWebSocketClient.setConnectionLostTimeout(60);
                mWebSocketClient.connect();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "WebSocket connect exception:" + e.getMessage());
            }
        }
    }

    private void disconnectWebSocket() {
        if (mWebSocketClient != null) {
            // Closing does not null the callbacks, so a later onClose may call reconnectWebSocket.
            // Nulling the field lets createWebSocket build a fresh client.
            mWebSocketClient.close();
            mWebSocketClient = null;
        }
        if (connectWebSocketTask != null) {
            // Cancels any reconnect that is still pending, so at most one scheduled
            // createWebSocket is live.
            connectWebSocketTask.cancel();
        }
    }

    public TimerTask connectWebSocketTask;
    /**
     * Synchronized so that close and error callbacks arriving together do not interleave teardown
     * and scheduling. Each call replaces the pending task and waits 10000 ms before reconnecting.
     */
    private synchronized void reconnectWebSocket() {
        if (isLogined) {
            disconnectWebSocket();
            connectWebSocketTask = new TimerTask() {
                @Override
                public void run() {
                    createWebSocket();
                }
            };
            timer.schedule(connectWebSocketTask, 10000);
        }
    }

    private void sendAuth() {
        String auth = getAuth();
        mWebSocketClient.send(auth);
        // The logged copy drops the password field, though that field already holds a hash rather
        // than the plain password.
        Log.d(TAG, "sendAuth:" + paramsForLog(auth, "password"));
    }

    /**
     * Works on a parsed copy, so the string that is actually sent is unchanged. It returns "" when
     * the input is not a JSON object.
     */
    private static String paramsForLog(String json, String... hiddenKeys) {
        try {
            JSONObject copy = new JSONObject(json);
            for (String key : hiddenKeys) {
                copy.remove(key);
            }
            return copy.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * The plain password is never sent. Instead, "password" is the lowercase MD5 of password +
     * "__" + timestamp, and the timestamp goes in "hash" so the server can recompute it; a
     * timestamp of 123 and password "pw" hash "pw__123".
     */
    private String getAuth() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String result = VCUtil.MD5(password + "__" + timestamp).toLowerCase();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "auth");
            jsonObject.put("device_type", "ps");
            jsonObject.put("hash", timestamp);
            jsonObject.put("password", result);
            jsonObject.put("username", account);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * A long poll: it posts get_changes with block_secs 10, so each request can wait on the
     * server. The md5token signs "devid,token,randdtm,path" using the local devid and accessToken
     * values, not the fields.
     */
    private void refreshSessionID() {
        String refreshSessIDUrl = (vcPrefs.isUseSecure() ? "https://" : "http://") + REFRESH_SESSIONID;
        String url = String.format(refreshSessIDUrl, vcPrefs.getApiServer(), sessionId);

        String devid = "YOUR_DEVICE_ID";
        String accessToken = "YOUR_ACCESS_TOKEN";
        // With sessionId "abc" this gives "/rest/v1/app1/manager/sessions/abc/data/", which is the
        // signed path and is also contained in the full URL.
        String temp = String.format(TEMP_URL, sessionId);
        String randdtm = String.valueOf(System.currentTimeMillis());
        String str = devid + "," + accessToken + "," + randdtm + "," + temp;
        String md5Result = VCUtil.MD5(str).toLowerCase();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("devid", devid);
        headerMap.put("randdtm", randdtm);
        headerMap.put("md5token", md5Result);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmdid", "get_changes");
            jsonObject.put("block_secs", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "refreshSessionID -> url:" + url + " params:" + jsonObject.toString());

        OkHttpUtil.doPost(url, jsonObject.toString(), headerMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports offline and switches to re-verifying for a new session
                // id instead of polling again.
                listener.onlineStatus(false);
                requestSessionID();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resultString = response.body().string();
                Log.d(TAG, "refreshSessionID: isRefresh:" + isRefresh + " response.code()" + response.code() + " onResponse.body().string():" + resultString);
                if (response.code() == 200) {
                    listener.onlineStatus(true);
                    // Empty bodies and "{}" mean there were no changes, so only real payloads
                    // reach the listener.
                    if (!TextUtils.isEmpty(resultString) && !"{}".equals(resultString)) {
                        listener.onMessage(resultString);
                    }
                    if (isRefresh) {
                        // Recursion through the callback keeps the poll going until
                        // stopRefreshSessionID clears isRefresh; a request already in flight still
                        // finishes.
                        refreshSessionID();
                    }
                } else {
                    listener.onlineStatus(false);
                    requestSessionID();
                }
            }
        });
    }

    /**
     * Retries login verification to obtain a new session id. It waits 10 seconds on the calling
     * thread before each attempt and repeats on any failure until it succeeds or isLogined becomes
     * false.
     */
    private void requestSessionID() {
        if (!isLogined) {
            return;
        }
        try {
            Thread.sleep(10*1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        String url = vcPrefs.isUseSecure() ? "https://" : "http://";
        url = String.format(url + VERIFY_USER, vcPrefs.getApiServer());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            if (vcPrefs.isUseAES()) {
                try {
                    // The AES form carries a "j:" prefix; if encryption throws, no pwd field is
                    // added at all.
                    jsonObject.put("pwd", "j:" + AESUtil.encrypt("YOUR_AES_KEY_16B", password));
                } catch (Exception e) {
                e.printStackTrace();
                }
            } else {
                jsonObject.put("pwd", password);
            }
            if (!TextUtils.isEmpty(accessToken)) {
                jsonObject.put("access_token", accessToken);
            }

            if (!TextUtils.isEmpty(certMode)) {
                jsonObject.put("certmode", certMode);
            }

            // Derives the bare host for the "host" field. "[::1]:8080" splits into "[::1" and
            // ":8080", giving "[::1]". "[::1]" alone gives one part and is kept whole. "name:8080"
            // gives "name".
            if (vcPrefs.getApiServer().contains("]")) {
                String[] temp = vcPrefs.getApiServer().split("]");
                if (temp != null && temp.length == 1) {
                    jsonObject.put("host", vcPrefs.getApiServer());
                } else {
                    jsonObject.put("host", vcPrefs.getApiServer().split("]")[0] + "]");
                }
            } else {
                if (vcPrefs.getApiServer().contains(":")) {
                    jsonObject.put("host", vcPrefs.getApiServer().split(":")[0]);
                } else {
                    jsonObject.put("host", vcPrefs.getApiServer());
                }
            }
            jsonObject.put("login_url", url);
            jsonObject.put("plat_type", platType);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Accept-Charset", "utf-8");

        Log.d(TAG, "requestSessionID -> params:" + paramsForLog(jsonObject.toString(), "pwd", "access_token"));

        OkHttpUtil.doPost(url, jsonObject.toString(), headerMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requestSessionID();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resultString = response.body().string();
                Log.d(TAG, "requestSessionID -> response:" + resultString);
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultString);
                        int code = jsonObject.optInt("code");
                        String results = jsonObject.optString("results");
                        // A body code of 200 inside an HTTP 200 means success: session_id is read
                        // from the nested results string, and polling resumes only if isRefresh is
                        // still true.
                        if (code == 200) {
                            JSONObject jsonObject2 = new JSONObject(results);
                            sessionId = jsonObject2.optString("session_id");
                            listener.onlineStatus(true);
                            listener.onSessionID(sessionId);
                            refreshSessionID();
                        } else {
                            requestSessionID();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        requestSessionID();
                    }
                } else {
                    requestSessionID();
                }
            }
        });
    }

    //挂断或拒绝呼叫
    public void hangUp(String channelId, String disconnectId, int closeMode) {
        // This branch ignores channelId and disconnectId, rejects through the API server using the
        // session header, and sends closeMode as the numeric reason.
        if (vcPrefs.isShiTongPlatform()) {
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("sessionId", sessionId);
            String url = vcPrefs.isUseSecure() ? "https://" : "http://";
            url = String.format(url + REJECT_LISTEN_URL, vcPrefs.getApiServer());

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("cmdid", "reject_listen");
                jsonObject.put("reason", closeMode);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d(TAG, "hangup -> url:" + url + " params:" + jsonObject.toString());

            OkHttpUtil.doPost(url, jsonObject.toString(), headerMap, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d(TAG, "hangup -> onFailure:" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Log.d(TAG, "hangup -> onResponse:" + response.body().string());
                }
            });
        } else {
            String channel11 = null;
            try {
                channel11 = URLEncoder.encode(channelId, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The MCU host follows pushVia as last set by a socket message. The encoded channel
            // goes in the path and disconnectId in the token query parameter.
            String url = String.format(SERVICES_END_SESSION, pushVia ? mcuHostVia : mcuHost, channel11, disconnectId);
            JSONObject jsonObject = new JSONObject();
            try {
                // The pushVia form sends reject_call with identity and a numeric reason. Otherwise
                // the reason is text: closeMode 1 gives "busy", and any other value gives
                // "refuse".
                if (pushVia) {
                    jsonObject.put("action", "reject_call");
                    jsonObject.put("token", disconnectId);
                    jsonObject.put("account", account);
                    jsonObject.put("nickname", nickname);
                    jsonObject.put("reason", closeMode);
                } else {
                    if (closeMode == 1) {
                        jsonObject.put("reason", "busy");
                    } else {
                        jsonObject.put("reason", "refuse");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d(TAG, "hangup -> url:" + url + " params:" + jsonObject.toString());
            OkHttpUtil.doPost(url, jsonObject.toString(), null, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d(TAG, "hangup -> onFailure:" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response resp) throws IOException {
                    Log.d(TAG, "hangup -> onResponse:" + resp.body().string());
                }
            });
        }
    }

    /**
     * If already logged in, it reports success at once without a request. An empty account returns
     * silently with no callback. The stored credentials are reused later by getAuth and
     * requestSessionID.
     */
    public void login(String platType, final String userAccout, final String userPassword, String accessToken, String certMode) {
        Log.d(TAG, "login userAccout:" + userAccout);

        if (isLogined) {
            listener.onLoginSuccess();
            return;
        }
        if (TextUtils.isEmpty(userAccout)) {
            return;
        }

        this.account = userAccout;
        this.password = userPassword;
        this.accessToken = accessToken;
        this.certMode = certMode;
        this.platType = platType;

        String url = "";
        // The ShiTong path uses the configured scheme and getApiServer. The other path always uses
        // https with getNewApiServer, although "host" below is still derived from getApiServer.
        if (vcPrefs.isShiTongPlatform()) {
            url = vcPrefs.isUseSecure() ? "https://" : "http://";
            url = String.format(url + VERIFY_USER, vcPrefs.getApiServer());
        } else {
            url = "https://";
            url = String.format(url + VERIFY_USER, vcPrefs.getNewApiServer());
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", this.account);
            // AES applies only on the ShiTong path, and access_token and certmode are sent only
            // there.
            if (vcPrefs.isShiTongPlatform() && vcPrefs.isUseAES()) {
                try {
                    jsonObject.put("pwd", "j:" + AESUtil.encrypt("YOUR_AES_KEY_16B", this.password));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                jsonObject.put("pwd", this.password);
            }
            if (vcPrefs.isShiTongPlatform()) {
                if (!TextUtils.isEmpty(accessToken)) {
                    jsonObject.put("access_token", accessToken);
                }
                if (!TextUtils.isEmpty(certMode)) {
                    jsonObject.put("certmode", certMode);
                }
            }
            // Same host derivation as in requestSessionID: a bracketed address keeps its brackets,
            // and otherwise any port is stripped.
            if (vcPrefs.getApiServer().contains("]")) {
                String[] temp = vcPrefs.getApiServer().split("]");
                if (temp != null && temp.length == 1) {
                    jsonObject.put("host", vcPrefs.getApiServer());
                } else {
                    jsonObject.put("host", vcPrefs.getApiServer().split("]")[0] + "]");
                }
            } else {
                if (vcPrefs.getApiServer().contains(":")) {
                    jsonObject.put("host", vcPrefs.getApiServer().split(":")[0]);
                } else {
                    jsonObject.put("host", vcPrefs.getApiServer());
                }
            }
            jsonObject.put("login_url", url);
            jsonObject.put("plat_type", platType);
            jsonObject.put("del_jpush_token", 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Accept-Charset", "utf-8");

        Log.d(TAG, "login -> url:" + url + " params:" + paramsForLog(jsonObject.toString(), "pwd", "access_token"));

        OkHttpUtil.doPost(url, jsonObject.toString(), headerMap, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure passes the exception message. A non-200 status passes the
                // status code followed directly by the body, for example "500" plus the body text.
                listener.onLoginFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response resp) throws IOException {
                String resultString = resp.body().string();
                Log.d(TAG, "login -> response:" + resultString);
                if (resp.code() == 200) {
                    handleResponse(resultString);
                } else {
                    listener.onLoginFailed(resp.code() + resultString);
                }
            }
        });
    }

    /**
     * Public so that a caller can feed in a login reply itself; it is ignored once logged in. A
     * body code other than 200 reports the results text as the failure.
     */
    public void handleResponse(String response) {
        if (isLogined) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.optInt("code");
            String results = jsonObject.optString("results");

            if (code != 200) {
                listener.onLoginFailed(results);
                return;
            }

            listener.onUserInfo(results);

            // isLogined must be true before polling or the socket starts, because requestSessionID
            // and reconnectWebSocket return early or do nothing while it is false.
            isLogined = true;
            listener.onLoginSuccess();

            if (vcPrefs.isShiTongPlatform()) {
                JSONObject jsonObject1 = new JSONObject(results);
                sessionId = jsonObject1.optString("session_id");
                listener.onSessionID(sessionId);
                startRefreshSessionID();
            } else {
                JSONObject jsonObject1 = new JSONObject(results);
                nickname = jsonObject1.optString("trueName");
                if (jsonObject1.has("userName")) {
                    account = jsonObject1.optString("userName");
                }
                // isVia is true only for one exact platform value. Missing keys give "", including
                // the register host keys, which are read under the spellings shown.
                isVia = "viazijing".equals(jsonObject1.optString("platform"));
                mcuHost = jsonObject1.optString("mcuHost");
                mcuHostVia = jsonObject1.optString("mcuHostVia");

                registerHost = jsonObject1.optString("reqisterHost");
                registerHostVia = jsonObject1.optString("reqisterHostVia");
                //建立websocket 连接
                createWebSocket();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onLoginFailed(e.getMessage());
        }
    }

    public void logout() {
        // Cleared first so that a socket onClose triggered by the close below does not schedule a
        // reconnect, and pending session-id retries give up.
        isLogined = false;
        stopRefreshSessionID();
        disconnectWebSocket();
    }

    /**
     * Marks the client online before the first poll, then starts the refreshSessionID loop.
     */
    public void startRefreshSessionID() {
        listener.onlineStatus(true);
        isRefresh = true;
        refreshSessionID();
    }

    /**
     * Reports offline and clears isRefresh so that an in-flight poll will not reissue. If a
     * session id is known, it sends a GET to the logout URL with it as a header; sessionId itself
     * is left unchanged.
     */
    public void stopRefreshSessionID() {
        listener.onlineStatus(false);
        isRefresh = false;
        if (sessionId != null) {
            String url = vcPrefs.isUseSecure() ? "https://" : "http://";
            url = String.format(url + LOGOUT_URL, vcPrefs.getApiServer());
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("sessionId", sessionId);
            Log.d(TAG, "logout -> url:" + url);
            OkHttpUtil.doGet(url, headerMap, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d(TAG, "logout -> onFailure:" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response resp) throws IOException {
                    Log.d(TAG, "logout -> onResponse:" + resp.body().string());
                }
            });
        }
    }
}
