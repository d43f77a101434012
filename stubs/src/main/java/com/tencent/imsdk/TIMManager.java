/*
 * Stand-in for com.tencent.imsdk.TIMManager (Tencent's IM SDK, served by no registry): the login and
 * the message listeners, against the IM stand-in (stubs.im.ImServer's tim/ routes) at the address of
 * the manifest's meta-data TIM_SERVER. A login holds one long connection (one JSON event a line:
 * connected, error, group_msg, kick); the other calls are plain POSTs with the account and its user
 * sig. Every callback runs on the main thread. {@link #end()} is no SDK call: a host's test ends with it.
 */
package com.tencent.imsdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;

public class TIMManager {
    public static final String META_SERVER = "TIM_SERVER";
    /** A call made without a login. */
    public static final int ERR_NOT_LOGGED_IN = 6014;
    /** The stand-in could not be reached. */
    public static final int ERR_NETWORK = 6012;

    private static final TIMManager INSTANCE = new TIMManager();
    private static final OkHttpClient STREAM = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> mListeners = new CopyOnWriteArrayList<>();
    private String mServer;
    private TIMUserConfig mUserConfig = new TIMUserConfig();
    private volatile Login mLogin;
    /** Counts the calls of end(): what was asked before one is not answered after it. */
    private volatile int mRound;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * config is ignored and the server address comes from the manifest meta-data, so init returns
     * false when that is missing; the SDK's init takes the app's SDKAppID from config.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        try {
            mServer = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(META_SERVER);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            mServer = null;
        }
        return mServer != null;
    }

    public void setUserConfig(TIMUserConfig config) {
        mUserConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        mListeners.add(listener);
    }

    public String getLoginUser() {
        Login login = mLogin;
        return login == null || !login.online ? "" : login.identifier;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** Logs identifier in with its user sig, ending an earlier login of this process. */
    public void login(String identifier, String userSig, TIMCallBack callback) {
        Login current = mLogin;
        // the same user again while its login stands: that login answers this call too, no second connection
        if (current != null && current.identifier.equals(identifier) && current.userSig.equals(userSig)
                && current.also(callback)) {
            return;
        }
        close();
        Login login = new Login(identifier, userSig, callback);
        mLogin = login;
        new Thread(login, "tim-login").start();
    }

    /** Ends the login and drops every answer and event of it and of the calls made so far not yet delivered. */
    public void end() {
        mRound++;
        close();
    }

    /** Runs r on the main thread, unless end() came since round. */
    private void post(int round, Runnable r) {
        mMain.post(() -> {
            if (round == mRound) {
                r.run();
            }
        });
    }

    private void close() {
        Login login = mLogin;
        mLogin = null;
        if (login != null) {
            login.close();
        }
    }

    static TIMValueCallBack<Object> plain(final TIMCallBack callback) {
        return new TIMValueCallBack<Object>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(Object o) {
                callback.onSuccess();
            }
        };
    }

    /** POSTs body to the stand-in as the logged-in account; the answer's data, or its code, on the main thread. */
    void call(final String path, final JsonObject body, final TIMValueCallBack<Object> callback) {
        final Login login = mLogin;
        final int round = mRound;
        if (login == null || !login.online) {
            post(round, () -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        new Thread(() -> {
            int code;
            String msg;
            JsonElement data = null;
            try {
                HttpURLConnection conn = post(path, body, login);
                try (InputStreamReader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                    JsonObject answer = JsonParser.parseReader(in).getAsJsonObject();
                    code = answer.get("code").getAsInt();
                    msg = answer.get("msg").getAsString();
                    data = answer.get("data");
                }
            } catch (IOException | RuntimeException e) {
                code = ERR_NETWORK;
                msg = String.valueOf(e);
            }
            final int c = code;
            final String m = msg;
            final Object d = data;
            post(round, () -> {
                if (c == 0) {
                    callback.onSuccess(d);
                } else {
                    callback.onError(c, m);
                }
            });
        }, "tim-call").start();
    }

    private HttpURLConnection post(String path, JsonObject body, Login login) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(mServer + path).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        conn.setRequestProperty("account", login.identifier);
        conn.setRequestProperty("token", login.userSig);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return conn;
    }

    private void deliver(JsonObject event) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(event.get("text").getAsString());
        message.addElement(elem);
        message.sender = event.get("from").getAsString();
        message.conversation = new TIMConversation(TIMConversationType.Group, event.get("group_id").getAsString());
        List<TIMMessage> messages = Collections.singletonList(message);
        for (TIMMessageListener listener : mListeners) {
            if (listener.onNewMessages(messages)) {
                break;
            }
        }
    }

    /** One login: its long connection, read on its own thread. */
    private final class Login implements Runnable {
        final String identifier;
        final String userSig;
        final int round = mRound;
        private final List<TIMCallBack> callbacks = new ArrayList<>();
        private volatile Call call;
        private volatile boolean closed;
        volatile boolean online;
        private boolean ended;

        Login(String identifier, String userSig, TIMCallBack callback) {
            this.identifier = identifier;
            this.userSig = userSig;
            callbacks.add(callback);
        }

        /** One more caller of this login: answered now if it is online, with the others if under way; false if it ended. */
        synchronized boolean also(TIMCallBack callback) {
            if (closed || ended) {
                return false;
            }
            if (online) {
                post(round, callback::onSuccess);
            } else {
                callbacks.add(callback);
            }
            return true;
        }

        private synchronized void answer(int code, String msg) {
            ended = code != 0;
            online = code == 0;
            for (TIMCallBack callback : callbacks) {
                post(round, () -> {
                    if (code == 0) {
                        callback.onSuccess();
                    } else {
                        callback.onError(code, msg);
                    }
                });
            }
            callbacks.clear();
        }

        @Override
        public void run() {
            JsonObject login = new JsonObject();
            login.addProperty("account", identifier);
            login.addProperty("token", userSig);
            boolean answered = false;
            try {
                if (mServer == null) {
                    throw new IOException("no " + META_SERVER + " (init first)");
                }
                call = STREAM.newCall(new Request.Builder().url(mServer + "tim/connect")
                        .post(RequestBody.create(login.toString(), MediaType.get("application/json; charset=utf-8"))).build());
                // closed before its call was there to cancel: connecting now would kick the login that replaced it
                if (closed) {
                    return;
                }
                Response response = call.execute();
                BufferedSource reader = response.body().source();
                String line;
                while (!closed && (line = reader.readUtf8Line()) != null) {
                    JsonObject event = JsonParser.parseString(line).getAsJsonObject();
                    String cmd = event.get("cmd").getAsString();
                    if (cmd.equals("connected")) {
                        answered = true;
                        answer(0, null);
                    } else if (cmd.equals("error")) {
                        answered = true;
                        answer(event.get("code").getAsInt(), event.get("msg").getAsString());
                    } else if (cmd.equals("group_msg")) {
                        post(round, () -> {
                            if (!closed) {
                                deliver(event);
                            }
                        });
                    } else if (cmd.equals("kick")) {
                        online = false;
                        TIMUserStatusListener status = mUserConfig.statusListener;
                        // a kick that this process's own next login brought ends this login quietly
                        if (status != null) {
                            post(round, () -> {
                                if (!closed) {
                                    status.onForceOffline();
                                }
                            });
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                if (!answered && !closed) {
                    answer(ERR_NETWORK, String.valueOf(e));
                }
            } finally {
                synchronized (this) {
                    online = false;
                    ended = true;
                }
            }
        }

        void close() {
            closed = true;
            online = false;
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }
    }
}
