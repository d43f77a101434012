/*
 * Keeps one process-wide instance built by init, holding the server address, two HTTP clients and
 * the listeners. connect replaces the current Session, whose own daemon thread reads the event
 * stream, reconnects after losses, and posts every event to the main thread. Each posted event is
 * dropped once its session is closed. mUnreadCount is touched only inside those main-thread tasks.
 * Other code reads getServer, getHttpClient and newRequest, which takes the account and token from
 * whichever session is current.
 */
package com.pelvavex.live.im;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMSendTypeEnum;
import com.pelvavex.live.im.util.OIMLogUtils;
import com.pelvavex.live.im.util.ZGLIMConstants;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;

/**
 * Entry of the IM core. init reads the IM server's address from the manifest meta-data OIM_SERVER;
 * connect logs an account in with its IM token and keeps one long connection: the server answers
 * with one JSON event a line ({"cmd":"connected","unread":n}, {"cmd":"msg","body":{...}},
 * {"cmd":"unread","count":n}, {"cmd":"error"|"kick","code":c,"msg":m}). A refused token (5002 wrong,
 * 5003 expired) or a login of the same account elsewhere (8002) ends the connection for good; any
 * other loss is retried. Every callback runs on the main thread.
 */
public class OIMSDK {
    private static final String TAG = "OIMSDK";
    public static final String META_SERVER = "OIM_SERVER";
    /**
     * Wait before each reconnect attempt after a lost connection.
     */
    private static final long RECONNECT_DELAY_MS = 2000;
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Replaced by every init; null until init runs, so getInstance returns null before then.
     */
    private static OIMSDK sInstance;

    private final String mServer;
    private final OkHttpClient mHttpClient = new OkHttpClient();
    /**
     * Built from mHttpClient so it shares that client's connection pool. A read timeout of 0 means
     * none, since the event stream may stay silent for a long time.
     */
    private final OkHttpClient mStreamClient = mHttpClient.newBuilder().readTimeout(0, TimeUnit.MILLISECONDS).build();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();

    /**
     * The current login. It is volatile because the session thread and callers read it while
     * connect and init replace it.
     */
    private volatile Session mSession;
    /**
     * Read and written only inside posted main-thread tasks, so it needs no lock.
     */
    private int mUnreadCount;
    private OIMCallback.OnUnreadMsgCountChangedListener mUnreadListener;
    private OIMCallback.OnReceiveMsgListener mReceiveMsgListener;
    private OIMCallback.OnUserInfoProvider mUserInfoProvider;
    private OIMCallback.OnRefreshUserDataListener mRefreshUserDataListener;

    /**
     * @param debug turns the IM logs on
     */
    public static void init(Context context, boolean debug) {
        OIMLogUtils.setLogEnabled(debug);
        // Closes the old instance's login so its thread stops and its pending callbacks are
        // dropped.
        if (sInstance != null) {
            sInstance.closeSession();
        }
        // A missing meta-data key or missing package info leaves the server null.
        sInstance = new OIMSDK(readServer(context));
    }

    public static OIMSDK getInstance() {
        return sInstance;
    }

    private OIMSDK(String server) {
        mServer = server;
    }

    private static String readServer(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(META_SERVER);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Logs account in, replacing any connection this process had.
     */
    public void connect(String account, String token, OIMCallback.OnConnectListener listener) {
        ZGLIMConstants.USER_ID = account;
        // Closes the previous login before the new one is stored; the old session's closed flag
        // then drops its pending callbacks.
        closeSession();
        Session session = new Session(account, token, listener);
        // Stored before the thread starts, so newRequest already carries the new account and
        // token.
        mSession = session;
        session.thread.start();
    }

    private void closeSession() {
        Session session = mSession;
        // Cleared first so newRequest stops sending the old credentials even while close runs.
        mSession = null;
        if (session != null) {
            session.close();
        }
    }

    public void setOnUnreadMsgCountChangedListener(OIMCallback.OnUnreadMsgCountChangedListener listener) {
        mUnreadListener = listener;
    }

    public void setOnReceiveMsgListener(OIMCallback.OnReceiveMsgListener listener) {
        mReceiveMsgListener = listener;
    }

    public void setUserInfoProvider(OIMCallback.OnUserInfoProvider provider) {
        mUserInfoProvider = provider;
    }

    public OIMCallback.OnUserInfoProvider getUserInfoProvider() {
        return mUserInfoProvider;
    }

    public void setOnRefreshUserDataListener(OIMCallback.OnRefreshUserDataListener listener) {
        mRefreshUserDataListener = listener;
    }

    /**
     * Tells the open chat lists that names and avatars changed, so they ask the provider again.
     */
    public void refreshUserData() {
        if (mRefreshUserDataListener != null) {
            mRefreshUserDataListener.onRefreshUserData();
        }
    }

    /**
     * Opens the chat with targetId: the chat screen answers the Uri
     * oim://&lt;package&gt;/chat/&lt;type desc&gt;?targetId=..&amp;lastSeq=..&amp;title=..
     */
    public void startChat(Context context, OIMSendTypeEnum type, String targetId, String title, long lastSeq) {
        Uri uri = new Uri.Builder().scheme("oim").authority(context.getPackageName())
                .appendPath("chat").appendPath(type.getDesc())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("lastSeq", String.valueOf(lastSeq))
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        // setPackage keeps the intent inside this app.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only logged; the caller gets no error.
            OIMLogUtils.e(TAG, "no chat screen for " + uri);
        }
    }

    /**
     * The IM server's address, ending in "/" (OIMDataManager).
     */
    public String getServer() {
        return mServer;
    }

    public OkHttpClient getHttpClient() {
        return mHttpClient;
    }

    /**
     * A request to the IM server carrying the connected account and its token (OIMDataManager).
     */
    public Request.Builder newRequest(HttpUrl url) {
        Session session = mSession;
        // Empty headers are sent when no one is connected.
        return new Request.Builder().url(url)
                .header("account", session == null || session.account == null ? "" : session.account)
                .header("token", session == null || session.token == null ? "" : session.token);
    }

    /**
     * One login: its thread reads the server's events until the connection is closed or ended for
     * good, and retries after a loss.
     */
    private class Session implements Runnable {
        final String account;
        final String token;
        final OIMCallback.OnConnectListener listener;
        /**
         * Created with the session but started by connect. As a daemon thread it never keeps the
         * process alive.
         */
        final Thread thread = new Thread(this, "OIMSDK-session");
        volatile boolean closed;
        /**
         * The running connection, kept so close can cancel a blocked read.
         */
        volatile Call call;

        Session(String account, String token, OIMCallback.OnConnectListener listener) {
            this.account = account;
            this.token = token;
            this.listener = listener;
            thread.setDaemon(true);
        }

        @Override
        public void run() {
            // Each pass is one connection. The loop ends when stream reports a permanent end, when
            // the session is closed, or when the sleep is interrupted.
            while (!closed) {
                if (stream()) {
                    return;
                }
                // A close that cancelled the call also ends up here, and it must not be reported
                // as reconnecting.
                if (closed) {
                    return;
                }
                post(listener::onStateReconnecting);
                try {
                    // close interrupts this sleep, which ends the thread at once.
                    Thread.sleep(RECONNECT_DELAY_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        /**
         * One connection; true when the server ended it for good.
         */
        private boolean stream() {
            JsonObject login = new JsonObject();
            login.addProperty("account", account);
            login.addProperty("token", token);
            // Posts the account and token as JSON to the server address followed by im/connect, so
            // the address must end in /.
            Request request = new Request.Builder().url(mServer + "im/connect")
                    .post(RequestBody.create(login.toString(), JSON)).build();
            Call current = mStreamClient.newCall(request);
            // Published before the closed check. close either sees this call and cancels it, or
            // runs first and is seen here, so no call keeps running after close.
            call = current;
            if (closed) {
                return true;
            }
            // execute blocks until the server answers; the response is closed when reading ends.
            try (Response response = current.execute()) {
                BufferedSource source = response.body().source();
                String line;
                // readUtf8Line returns null at end of stream, which ends this connection without a
                // permanent reason, so it is retried.
                while ((line = source.readUtf8Line()) != null) {
                    // A line that is not a JSON object throws JsonParseException or
                    // IllegalStateException; this counts as a lost connection and is retried.
                    JsonObject event = JsonParser.parseString(line).getAsJsonObject();
                    switch (event.get("cmd").getAsString()) {
                        case "connected":
                            // Both are posted in order on the same handler, so the listener sees
                            // connected before the initial unread count.
                            post(listener::onStateConnected);
                            setUnreadCount(event.get("unread").getAsInt());
                            break;
                        case "msg":
                            // Parsed on the session thread; only the delivery runs on the main
                            // thread.
                            final OIMMsg msg = new OIMMsg(mGson.fromJson(event.get("body"), OIMMsgBody.class));
                            post(() -> {
                                if (mReceiveMsgListener != null) {
                                    mReceiveMsgListener.onMsg(msg);
                                }
                            });
                            break;
                        case "unread":
                            setUnreadCount(event.get("count").getAsInt());
                            break;
                        case "error":
                        case "kick":
                            final int code = event.get("code").getAsInt();
                            JsonElement message = event.get("msg");
                            final String text = message == null || message.isJsonNull() ? null : message.getAsString();
                            OIMLogUtils.e(TAG, account + " disconnected: " + code + " " + text);
                            post(() -> listener.onStateDisconnected(code, text));
                            // Codes 5002, 5003 and 8002 end the session for good. Any other code
                            // returns false and reconnects after 2 seconds; code 5000, for
                            // example, is retried.
                            return code == 5002 || code == 5003 || code == 8002;
                        // Unknown commands are ignored, and the stream keeps going.
                        default:
                            break;
                    }
                }
            } catch (IOException | JsonParseException | IllegalStateException e) {
                // A call cancelled by close also arrives here as an IOException.
                OIMLogUtils.e(TAG, account + " connection lost: " + e);
            }
            return false;
        }

        private void setUnreadCount(final int count) {
            post(() -> {
                // Compared on the main thread: a connected event with unread 3 followed by an
                // unread count of 3 notifies the listener once.
                if (count != mUnreadCount) {
                    mUnreadCount = count;
                    if (mUnreadListener != null) {
                        mUnreadListener.onCountChanged(count);
                    }
                }
            });
        }

        /**
         * Runs on the main thread unless this login was closed in the meantime.
         */
        private void post(final Runnable runnable) {
            mMainHandler.post(() -> {
                // Checked when the task runs, not when it is posted, so events from a replaced
                // login are dropped.
                if (!closed) {
                    runnable.run();
                }
            });
        }

        void close() {
            // Set first so posted tasks and the run loop see it before the call is cancelled.
            closed = true;
            Call current = call;
            if (current != null) {
                current.cancel();
            }
            // Wakes the reconnect sleep; a blocked read is ended by the cancel instead.
            thread.interrupt();
        }
    }
}
