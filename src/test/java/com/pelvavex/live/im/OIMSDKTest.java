/*
 * Robolectric tests that drive OIMSDK, OIMKitSDK and OIMDataManager against an ImServer started
 * anew for each test. The SDK's server is read from manifest meta-data, so setUp writes the
 * ImServer URL there before initializing. Connection states, unread counts and EventBus messages
 * are collected into lists. A Peer account talks to the server over its own HTTP stream.
 * Asynchronous results are awaited by idling the main looper until a condition holds.
 */
package com.pelvavex.live.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jyall.base.util.EventBusCenter;
import com.pelvavex.live.im.bean.MsgDiscInfo;
import com.pelvavex.live.im.bean.OIMFileDownloadBean;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgBuilder;
import com.pelvavex.live.im.bean.OIMSendTypeEnum;
import com.pelvavex.live.im.bean.OIMSessionTypeEnum;
import com.pelvavex.live.im.dao.OIMFileDownloadDaoUtil;
import com.pelvavex.live.im.dao.ZGLMsgDiscDaoUtil;
import com.pelvavex.live.im.util.OIMDataManager;
import com.pelvavex.live.imkit.OIMKitSDK;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubs.im.ImServer;

/**
 * The IM core as the app starts and calls it (App.initPelvavexIM, MainActivity's connect, the chat
 * kit's OIMDataManager calls), against the IM stand-in; the other account is a second device that
 * speaks to the stand-in directly.
 */
@RunWith(RobolectricTestRunner.class)
public class OIMSDKTest {
    /**
     * Accounts A and B have tokens that the server accepts; the EXPIRED pair is used only for the
     * expiry case.
     */
    private static final String A = "13800000001";
    private static final String TOKEN_A = "im-13800000001-7f3a9c";
    private static final String B = "13800000002";
    private static final String TOKEN_B = "im-13800000002-b82e41";
    private static final String EXPIRED = "13800000003";
    private static final String TOKEN_EXPIRED = "im-13800000003-05d6e7";

    /**
     * Not final, because lostConnectionReconnects replaces it with a server on the same port.
     */
    private ImServer server;
    private Application app;
    /**
     * Every unread count the SDK reports, in order, so a test can compare the whole sequence, such
     * as [1, 0].
     */
    private final List<Integer> unreadCounts = new ArrayList<>();
    private final List<OIMMsg> received = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        server = ImServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // the setting: the manifest's OIM_SERVER, here pointed at this test's stand-in
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(OIMSDK.META_SERVER, server.url());
        // as App.initPelvavexIM
        OIMSDK.init(app, false);
        OIMKitSDK.init(app);
        OIMSDK.getInstance().setOnUnreadMsgCountChangedListener(unreadCounts::add);
        // EventBus's default bus is process-wide, so tearDown must unregister. Otherwise instances
        // from earlier tests would keep collecting messages.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Stopping the server also ends any Peer's stream, so its reader thread stops.
        EventBus.getDefault().unregister(this);
        // ends the peers' connections too
        server.stop();
    }

    @Subscribe
    public void onEvent(EventBusCenter<?> event) {
        // Only events with this code are kept, and their data is cast to OIMMsg.
        if (event.getEvenCode() == 1800) {
            received.add((OIMMsg) event.getData());
        }
    }

    @Test
    public void goodTokenConnects_wrongOrExpiredTokenEndsWithItsCode() {
        // Each attempt has its own States, and the whole list is compared. So a successful login
        // must report exactly one "connected", with no reconnecting first.
        States good = connect(A, TOKEN_A);
        await(() -> !good.list.isEmpty());
        assertEquals("[connected]", good.list.toString());

        // The right account with a token the server does not accept must end with code 5002, and
        // the expired account with 5003.
        States wrong = connect(A, "im-13800000001-000000");
        await(() -> !wrong.list.isEmpty());
        assertEquals("[disconnected 5002]", wrong.list.toString());

        States expired = connect(EXPIRED, TOKEN_EXPIRED);
        await(() -> !expired.list.isEmpty());
        assertEquals("[disconnected 5003]", expired.list.toString());
    }

    @Test
    public void secondLoginOfTheAccountKicksTheFirst() throws IOException {
        States states = connect(A, TOKEN_A);
        await(() -> states.list.contains("connected"));

        // next("connected") waits until the server confirms the Peer's login. The SDK's listener
        // must then add a second state, disconnected with code 8002.
        Peer other = peer(A, TOKEN_A);
        other.next("connected");
        await(() -> states.list.size() == 2);
        assertEquals("[connected, disconnected 8002]", states.list.toString());
    }

    @Test
    public void lostConnectionReconnects() throws IOException {
        States states = connect(B, TOKEN_B);
        await(() -> states.list.contains("connected"));
        // The port is read before stopping, so the new server listens where the SDK already
        // points.
        int port = new URL(server.url()).getPort();

        server.stop();
        await(() -> states.list.contains("reconnecting"));
        server = ImServer.start(port);
        // The last state, not just any state, must be connected. The first entry confirms the
        // sequence began with the original connection.
        await(() -> "connected".equals(states.list.get(states.list.size() - 1)));
        assertEquals("connected", states.list.get(0));
    }

    @Test
    public void textFromTheOtherAccountArrives_raisesUnread_isInHistory_andReadLowersUnread() throws IOException {
        States states = connect(B, TOKEN_B);
        await(() -> states.list.contains("connected"));
        Peer a = peer(A, TOKEN_A);

        // Taken before sending, to bound the message seq from below.
        long before = System.currentTimeMillis();
        a.sendText(B, "你好");
        // Exactly one unread change, to 1, must accompany the single message.
        await(() -> received.size() == 1 && unreadCounts.equals(List.of(1)));
        OIMMsgBody body = received.get(0).getBody();
        assertEquals(A, body.getMsg_from());
        assertEquals("你好", body.getMsg_content().msg);

        Result<List<OIMMsgBody>> history = new Result<>();
        // lastSeq 0 with false asks for the newest page.
        OIMDataManager.getInstance(app).getSessionHistoryMsg(A, 0, false, history);
        await(history::done);
        assertEquals(1, history.value.size());
        assertEquals(body.getMsg_id(), history.value.get(0).getMsg_id());
        // the seq is the millisecond time the server stored the message: the rows show it as time
        long seq = history.value.get(0).getMsg_seq();
        assertTrue(seq >= before && seq <= System.currentTimeMillis());

        Result<String> read = new Result<>();
        OIMDataManager.getInstance(app).markMsgRead(B, A, System.currentTimeMillis(), read);
        // Marking read must answer "0" and report the unread count falling back, which gives [1,
        // 0].
        await(() -> read.done() && unreadCounts.equals(List.of(1, 0)));
        assertEquals("0", read.value);
    }

    @Test
    public void textSentThroughTheDataManagerReachesTheOtherAccount() throws IOException {
        States states = connect(B, TOKEN_B);
        await(() -> states.list.contains("connected"));
        Peer a = peer(A, TOKEN_A);

        Sent sent = new Sent();
        // Sent from B to A through the SDK. The success callback gets a message already marked
        // sent, with a seq from the server.
        OIMDataManager.getInstance(app).sendMsg(OIMMsgBuilder.createTextMsg(OIMSessionTypeEnum.P2P, A, "hello", ""), false, sent);
        await(() -> sent.msg != null);
        OIMMsgBody stored = sent.msg.getBody();
        assertEquals(OIMMsgBody.SEND_STATE_OK, stored.getSend_state());
        assertTrue(stored.getMsg_seq() > 0);

        // next skips other commands until the push arrives. Its seq must equal the sender's stored
        // seq, and an unread event with count 1 follows.
        JsonObject pushed = a.next("msg").getAsJsonObject("body");
        assertEquals(B, pushed.get("msg_from").getAsString());
        assertEquals("hello", pushed.getAsJsonObject("msg_content").get("msg").getAsString());
        assertEquals(stored.getMsg_seq(), pushed.get("msg_seq").getAsLong());
        assertEquals(1, a.next("unread").get("count").getAsInt());
    }

    @Test
    public void sendingWithARefusedTokenFails() {
        States states = connect(B, "im-13800000002-000000");
        await(() -> !states.list.isEmpty());

        Sent sent = new Sent();
        OIMMsg msg = OIMMsgBuilder.createTextMsg(OIMSessionTypeEnum.P2P, A, "hello", "");
        OIMDataManager.getInstance(app).sendMsg(msg, false, sent);
        // The send must fail with the same 5002 code as the refused login. The failure state is
        // set on the message object that was passed in.
        await(() -> sent.errorCode != 0);
        assertEquals(5002, sent.errorCode);
        assertEquals(OIMMsgBody.SEND_STATE_FAILED, msg.getBody().getSend_state());
    }

    @Test
    public void imageReportsUploadProgressAndArrivesWithItsFile() throws IOException {
        States states = connect(B, TOKEN_B);
        await(() -> states.list.contains("connected"));
        Peer a = peer(A, TOKEN_A);
        File image = new File(app.getCacheDir(), "photo.png");
        // Random pixels from fixed seed 4 keep the PNG from compressing small, so the upload
        // reports several progress steps each run.
        BufferedImage pixels = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(4);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                pixels.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(pixels, "png", image);

        Sent sent = new Sent();
        OIMDataManager.getInstance(app).sendMsg(OIMMsgBuilder.createImageMsg(OIMSessionTypeEnum.P2P, A, image, ""), false, sent);
        await(() -> sent.msg != null);
        assertTrue(sent.progress.size() > 2);
        // Progress must rise strictly and end at 100.
        for (int i = 1; i < sent.progress.size(); i++) {
            assertTrue(sent.progress.get(i) > sent.progress.get(i - 1));
        }
        assertEquals(100, (int) sent.progress.get(sent.progress.size() - 1));
        assertEquals(image.getAbsolutePath(), sent.msg.getBody().getMsg_content().getSendFilePath());

        JsonObject content = a.next("msg").getAsJsonObject("body").getAsJsonObject("msg_content");
        assertEquals(400, content.get("w").getAsInt());
        assertEquals(300, content.get("h").getAsInt());
        // The local file path stays in the sender's message but is not sent to the receiver. The
        // thumbnail URL is the same as the full URL.
        assertFalse(content.has("sendFilePath"));
        String url = content.get("url").getAsString();
        assertEquals(url, content.get("thumb_url").getAsString());
        try (InputStream in = new URL(url).openStream()) {
            // The uploaded bytes, fetched from the URL, must match the file exactly.
            assertArrayEquals(Files.readAllBytes(image.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void historyPagesNewestFirst_thenOlderPages_thenNull() throws IOException {
        States states = connect(B, TOKEN_B);
        await(() -> states.list.contains("connected"));
        Peer a = peer(A, TOKEN_A);
        // Twenty-five messages, m0 to m24, in order.
        for (int i = 0; i < 25; i++) {
            a.sendText(B, "m" + i);
        }

        Result<List<OIMMsgBody>> newest = new Result<>();
        OIMDataManager.getInstance(app).getSessionHistoryMsg(A, 0, false, newest);
        await(newest::done);
        // A page holds at most 20, newest first, so the first page runs from m24 down to m5.
        assertEquals(20, newest.value.size());
        assertEquals("m24", newest.value.get(0).getMsg_content().msg);
        assertEquals("m5", newest.value.get(19).getMsg_content().msg);

        Result<List<OIMMsgBody>> older = new Result<>();
        // Paging older from m5's seq gives the remaining five, m4 down to m0.
        OIMDataManager.getInstance(app).getSessionHistoryMsg(A, newest.value.get(19).getMsg_seq(), true, older);
        await(older::done);
        assertEquals(5, older.value.size());
        assertEquals("m4", older.value.get(0).getMsg_content().msg);
        assertEquals("m0", older.value.get(4).getMsg_content().msg);

        Result<List<OIMMsgBody>> end = new Result<>();
        OIMDataManager.getInstance(app).getSessionHistoryMsg(A, older.value.get(4).getMsg_seq(), true, end);
        await(end::done);
        // Past the oldest message the result is null, not an empty list. Result tracks answered on
        // its own field for this reason.
        assertNull(end.value);
    }

    @Test
    public void startChatOpensTheUriThatTheChatScreenReads() {
        // No connection is needed. Robolectric records the started activity instead of showing it.
        OIMSDK.getInstance().startChat(app, OIMSendTypeEnum.PRIVATE, A, "张三", 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Uri uri = intent.getData();
        assertEquals(OIMSendTypeEnum.PRIVATE.getDesc(), uri.getLastPathSegment());
        assertEquals(A, uri.getQueryParameter("targetId"));
        assertEquals(0L, Long.parseLong(uri.getQueryParameter("lastSeq")));
    }

    @Test
    public void daosKeepOneDownloadRecordPerUrlAndThePeerSeqs() {
        OIMFileDownloadDaoUtil downloads = OIMFileDownloadDaoUtil.getInstance(app);
        // The two records share a URL. The first is 512 of 2048 bytes long, so it is not
        // downloaded yet.
        OIMFileDownloadBean partial = new OIMFileDownloadBean("1", "http://127.0.0.1/f.pdf", "/sdcard/f.pdf", 2048);
        partial.setDownloadedLength(512);
        downloads.insert(partial);
        assertFalse(downloads.queryByUrl("http://127.0.0.1/f.pdf").isDownloaded());
        OIMFileDownloadBean done = new OIMFileDownloadBean("2", "http://127.0.0.1/f.pdf", "/sdcard/f.pdf", 2048);
        done.setDownloadedLength(2048);
        // Inserting the same URL again replaces the record. Only id "2" remains, and it counts as
        // downloaded because its length reaches the 2048 total.
        downloads.insert(done);
        OIMFileDownloadBean stored = downloads.queryByUrl("http://127.0.0.1/f.pdf");
        assertEquals("2", stored.getId());
        assertTrue(stored.isDownloaded());
        downloads.delete(stored);
        assertNull(downloads.queryByUrl("http://127.0.0.1/f.pdf"));

        ZGLMsgDiscDaoUtil seqs = ZGLMsgDiscDaoUtil.getInstance(app);
        seqs.insertMsg(new MsgDiscInfo(A, 100, 100));
        MsgDiscInfo info = seqs.queryById(A).get(0);
        info.setMsg_seq_from(200);
        // Updating changes the from-seq in place. It adds no row and leaves the to-seq at 100.
        seqs.updateMsg(info);
        assertEquals(1, seqs.queryById(A).size());
        assertEquals(200, seqs.queryById(A).get(0).getMsg_seq_from());
        assertEquals(100, seqs.queryById(A).get(0).getMsg_seq_to());
    }

    // ---- helpers

    private States connect(String account, String token) {
        States states = new States();
        // Returns at once; the states arrive later as the main looper is idled.
        OIMSDK.getInstance().connect(account, token, states);
        return states;
    }

    private Peer peer(String account, String token) throws IOException {
        // The constructor sends the login and blocks until the server answers it. A refused
        // connection throws IOException.
        return new Peer(server.url(), account, token);
    }

    /** Runs the main looper until condition holds. */
    private static void await(BooleanSupplier condition) {
        // Idling runs the SDK's callbacks posted to the main thread. The 10 ms sleep gives
        // background threads time. After 10 s, fail throws an AssertionError that ends the loop
        // and the test.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static class States implements OIMCallback.OnConnectListener {
        final List<String> list = new ArrayList<>();

        @Override
        public void onStateConnected() {
            list.add("connected");
        }

        @Override
        public void onStateDisconnected(int errCode, String errMsg) {
            // The code is kept in the text, so tests can compare it, as in "disconnected 5002".
            list.add("disconnected " + errCode);
        }

        @Override
        public void onStateReconnecting() {
            list.add("reconnecting");
        }
    }

    private static class Result<T> implements OIMCallback.OnHttpCallback<T> {
        T value;
        /**
         * Kept apart from value because a valid answer can be null, as at the end of history.
         */
        boolean answered;

        @Override
        public void onError(int code, String msg) {
            // Any error answer fails the test, since these calls are expected to succeed.
            fail(code + " " + msg);
        }

        @Override
        public void onResponse(T result) {
            value = result;
            answered = true;
        }

        boolean done() {
            return answered;
        }
    }

    private static class Sent implements OIMCallback.OnSendMsgCallback {
        OIMMsg msg;
        /**
         * 0 means no error yet; tests wait for a nonzero code.
         */
        int errorCode;
        final List<Integer> progress = new ArrayList<>();

        @Override
        public void onSuccess(OIMMsg msg) {
            this.msg = msg;
        }

        @Override
        public void onError(int code, String msg) {
            errorCode = code;
        }

        @Override
        public void onProgress(String path, int percent) {
            progress.add(percent);
        }
    }

    /** The other account's device: logs in to the stand-in and sends through it directly. */
    private static class Peer {
        final String server;
        final String account;
        final String token;
        final HttpURLConnection connection;
        /**
         * Filled by the reader thread with one JSON object per line the server streams.
         */
        final BlockingQueue<JsonObject> events = new LinkedBlockingQueue<>();

        Peer(String server, String account, String token) throws IOException {
            this.server = server;
            this.account = account;
            this.token = token;
            JsonObject login = new JsonObject();
            login.addProperty("account", account);
            login.addProperty("token", token);
            connection = (HttpURLConnection) new URL(server + "im/connect").openConnection();
            // Output makes the request a POST carrying the login JSON.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(login.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream waits for the server's answer. The stream then stays open, with one
            // event per line, until the server stops.
            BufferedReader lines = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            Thread reader = new Thread(() -> {
                try {
                    String line;
                    while ((line = lines.readLine()) != null) {
                        events.add(JsonParser.parseString(line).getAsJsonObject());
                    }
                } catch (IOException ignored) {
                }
            });
            // Daemon, so a stream still open does not keep the test JVM alive.
            reader.setDaemon(true);
            reader.start();
        }

        JsonObject next(String cmd) {
            try {
                while (true) {
                    // Each wait is up to 10 s. Events with another cmd are dropped, so a skipped
                    // event cannot be read later.
                    JsonObject event = events.poll(10, TimeUnit.SECONDS);
                    if (event == null) {
                        throw new AssertionError("no " + cmd);
                    }
                    if (cmd.equals(event.get("cmd").getAsString())) {
                        return event;
                    }
                }
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }

        void sendText(String to, String text) throws IOException {
            JsonObject content = new JsonObject();
            content.addProperty("msg", text);
            JsonObject body = new JsonObject();
            body.addProperty("msg_to", to);
            body.addProperty("msg_type", 1);
            body.add("msg_content", content);
            HttpURLConnection send = (HttpURLConnection) new URL(server + "im/send").openConnection();
            send.setDoOutput(true);
            // The Peer identifies itself with account and token headers on every send.
            send.setRequestProperty("account", account);
            send.setRequestProperty("token", token);
            try (OutputStream out = send.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = send.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // The server must answer code 0. The full answer becomes the failure message
                // otherwise.
                assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
            }
        }
    }
}
