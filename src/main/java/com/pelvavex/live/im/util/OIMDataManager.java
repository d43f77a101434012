/*
 * Client for the IM server's HTTP endpoints: chat history, read marks, file upload and message
 * send. Every request goes through call, which unwraps the code/msg/data envelope, turns data into
 * the wanted type with Gson, and hands the result to the main thread. A media send chains upload
 * and then send on the same OIMMsg. It writes the uploaded url into the content and finally swaps
 * in the stored body; a failure in either step marks the body failed.
 */
package com.pelvavex.live.im.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgContent;
import com.pelvavex.live.im.bean.OIMMsgTypeEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;

/**
 * Requests to the IM server, signed with the connected account (OIMSDK.newRequest). Every answer is
 * {"code":0,"msg":..,"data":..}; a code other than 0 reaches onError with its msg, and a request that
 * got no answer reaches onError with CODE_NETWORK. Callbacks run on the main thread.
 */
public class OIMDataManager {
    private static final String TAG = "OIMDataManager";
    public static final int CODE_NETWORK = -1;
    /**
     * Send and read requests carry UTF-8 JSON; uploads carry the raw file bytes.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private static OIMDataManager sInstance;

    private final Gson mGson = new Gson();

    /**
     * One shared instance, created on the first call.
     */
    public static synchronized OIMDataManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OIMDataManager();
        }
        return sInstance;
    }

    private OIMDataManager() {
    }

    /**
     * A page of the chat with targetId, newest first: the newest page, or with isMore the page older
     * than lastSeq. Null when there is nothing (more).
     */
    public void getSessionHistoryMsg(String targetId, long lastSeq, boolean isMore,
                                     final OIMCallback.OnHttpCallback<List<OIMMsgBody>> callback) {
        // All values go as query strings; is_more becomes "true" or "false".
        HttpUrl url = url("im/history").newBuilder()
                .addQueryParameter("target", targetId)
                .addQueryParameter("last_seq", String.valueOf(lastSeq))
                .addQueryParameter("is_more", String.valueOf(isMore))
                .build();
        // TypeToken keeps the list's element type, so Gson builds OIMMsgBody items rather than
        // maps.
        Type type = new TypeToken<List<OIMMsgBody>>() {
        }.getType();
        call(OIMSDK.getInstance().newRequest(url).get().build(), type, new OIMCallback.OnHttpCallback<List<OIMMsgBody>>() {
            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }

            @Override
            public void onResponse(List<OIMMsgBody> result) {
                // An empty page and a null data field both reach the caller as null, so null is
                // the single end-of-history signal.
                callback.onResponse(result == null || result.isEmpty() ? null : result);
            }
        });
    }

    /**
     * Marks what toId sent to fromId up to timeMs as read; the answer is fromId's unread total, which
     * the server also pushes to the connection.
     */
    public void markMsgRead(String fromId, String toId, long timeMs, OIMCallback.OnHttpCallback<String> callback) {
        JsonObject read = new JsonObject();
        read.addProperty("from", fromId);
        read.addProperty("to", toId);
        read.addProperty("time", timeMs);
        // data is parsed as a String, so the unread total arrives as text.
        call(OIMSDK.getInstance().newRequest(url("im/read")).post(RequestBody.create(read.toString(), JSON)).build(),
                String.class, callback);
    }

    /**
     * Sends msg; a media message first uploads its file (onProgress with the path and 0-100), unless
     * it has a url already. onSuccess gets msg holding the body the server stored (msg_seq set). A
     * retried message (isRetry) takes the same way.
     */
    public void sendMsg(final OIMMsg msg, boolean isRetry, final OIMCallback.OnSendMsgCallback callback) {
        OIMMsgBody body = msg.getBody();
        // Reset on every call, so a retried message shows as sending again.
        body.setSend_state(OIMMsgBody.SEND_STATE_SENDING);
        // Uploads only for non-text messages without a url. A retry after a failed send reuses the
        // url written by the earlier upload and goes straight to send.
        if (body.getMsg_type() != OIMMsgTypeEnum.TEXT.getType() && TextUtils.isEmpty(body.getMsg_content().url)) {
            upload(msg, callback);
        } else {
            send(msg, callback);
        }
    }

    private void upload(final OIMMsg msg, final OIMCallback.OnSendMsgCallback callback) {
        final OIMMsgContent content = msg.getBody().getMsg_content();
        final String path = content.sendFilePath;
        final File file = new File(path);
        // Only the file name goes in the query; the bytes form the body.
        HttpUrl url = url("im/upload").newBuilder().addQueryParameter("name", file.getName()).build();
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return OCTET_STREAM;
            }

            @Override
            public long contentLength() {
                // A known length lets OkHttp send a Content-Length header instead of chunking.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long written = 0;
                int lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, read);
                        written += read;
                        // Percent of bytes written: a 20000-byte file gives 40 after 8192 bytes,
                        // then 81, then 100. A total of 0 counts as 100 instead of dividing by
                        // zero.
                        final int percent = total == 0 ? 100 : (int) (written * 100 / total);
                        // Only changes are posted, so the main thread gets at most 101 progress
                        // calls per pass over the file.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            main(() -> callback.onProgress(path, percent));
                        }
                    }
                }
            }
        };
        call(OIMSDK.getInstance().newRequest(url).post(fileBody).build(), JsonObject.class,
                new OIMCallback.OnHttpCallback<JsonObject>() {
                    @Override
                    public void onError(int code, String message) {
                        failed(msg, callback, code, message);
                    }

                    @Override
                    public void onResponse(JsonObject result) {
                        // The url from the upload answer becomes the media url, and images reuse
                        // it as their thumbnail.
                        content.url = result.get("url").getAsString();
                        if (msg.getBody().getMsg_type() == OIMMsgTypeEnum.IMAGE.getType()) {
                            content.thumb_url = content.url;
                        }
                        send(msg, callback);
                    }
                });
    }

    private void send(final OIMMsg msg, final OIMCallback.OnSendMsgCallback callback) {
        // The whole body is serialized, including content.sendFilePath and the local send_state.
        RequestBody json = RequestBody.create(mGson.toJson(msg.getBody()), JSON);
        call(OIMSDK.getInstance().newRequest(url("im/send")).post(json).build(), OIMMsgBody.class,
                new OIMCallback.OnHttpCallback<OIMMsgBody>() {
                    @Override
                    public void onError(int code, String message) {
                        failed(msg, callback, code, message);
                    }

                    @Override
                    public void onResponse(OIMMsgBody stored) {
                        // The server's stored body replaces the local one and brings msg_seq. The
                        // same OIMMsg object then goes to onSuccess.
                        msg.setBody(stored);
                        callback.onSuccess(msg);
                    }
                });
    }

    private static void failed(OIMMsg msg, OIMCallback.OnSendMsgCallback callback, int code, String message) {
        OIMLogUtils.e(TAG, "send failed: " + code + " " + message);
        // Only the local body is marked. After a failed upload its url is still empty, so the next
        // sendMsg uploads again.
        msg.getBody().setSend_state(OIMMsgBody.SEND_STATE_FAILED);
        callback.onError(code, message);
    }

    private static HttpUrl url(String path) {
        // A plain string join: the server value must end with a slash for the path to land under
        // it.
        return HttpUrl.get(OIMSDK.getInstance().getServer() + path);
    }

    private <T> void call(Request request, final Type dataType, final OIMCallback.OnHttpCallback<T> callback) {
        OIMSDK.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main(() -> callback.onError(CODE_NETWORK, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A body that isn't a JSON object, a missing code, or a read error all end in
                    // the catch below.
                    JsonObject answer = JsonParser.parseString(body.string()).getAsJsonObject();
                    JsonElement codeField = answer.get("code");
                    if (codeField == null || codeField.isJsonNull()) {
                        throw new JsonParseException("no code");
                    }
                    final int code = codeField.getAsInt();
                    JsonElement msg = answer.get("msg");
                    final String text = msg == null || msg.isJsonNull() ? null : msg.getAsString();
                    // A non-zero code skips data parsing. The server's msg goes to onError
                    // unchanged, or null when absent.
                    if (code != 0) {
                        main(() -> callback.onError(code, text));
                        return;
                    }
                    // data may be absent or JSON null; Gson then returns null, which reaches
                    // onResponse as is.
                    final T data = mGson.fromJson(answer.get("data"), dataType);
                    main(() -> callback.onResponse(data));
                } catch (IOException | JsonParseException | IllegalStateException e) {
                    // Reported as CODE_NETWORK with the HTTP status, e.g. "HTTP 502: ..." when a
                    // gateway error page isn't JSON.
                    main(() -> callback.onError(CODE_NETWORK, "HTTP " + response.code() + ": " + e.getMessage()));
                }
            }
        });
    }

    private static void main(Runnable runnable) {
        // A new Handler per post. All callbacks, including onProgress from the upload thread, run
        // on the main looper in the order they were posted.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
