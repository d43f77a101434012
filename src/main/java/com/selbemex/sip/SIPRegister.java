/*
 * Wraps a WebRTCSipCall SIP user agent and runs every init, register, call and teardown step on
 * one single-thread executor, so steps run one at a time in the order they were submitted, off the
 * caller's thread. initSIPAsync has to come first: it builds the local SipProfile and sipCall, and
 * before that the call operations fail inside their try blocks, while register and deRegister do
 * nothing. Events from the SIP stack come in through remoteListener for registration and remote
 * SDP and through siplistener for call progress, and both forward them to the RegisterListener
 * given to the constructor. Most registration failures schedule a new attempt 5 seconds later on
 * mHandler. closeSIPAsync tears down the call and cancels pending retries, after which
 * initSIPAsync can build a new one.
 */
package com.selbemex.sip;

import android.os.Handler;
import android.text.TextUtils;

import com.zijing.listener.RemoteListener;
import com.zijing.sip.SipProfile;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import xjava.sip.SipException;

public class SIPRegister {
    public final String TAG = SIPRegister.class.getSimpleName();

    /**
     * With one worker thread, initSIPAsync followed by makeCallAsync always runs the init before
     * the call.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public String localIp;
    public SipProfile localProfile;
    public WebRTCSipCall sipCall;
    public RegisterListener registerListener;
    /**
     * Remembered from initSIP so that closeSIP deregisters only when init registered.
     */
    public boolean autoregister;

    public SIPRegister(RegisterListener registerListener) {
        this.registerListener = registerListener;
    }

    /**
     * new Handler() binds to the Looper of the thread that constructs SIPRegister, so that thread
     * must have one; the retry runnable runs there but only queues work on the executor.
     */
    public Handler mHandler = new Handler();

    public RemoteListener remoteListener = new RemoteListener() {

        @Override
        public void unRegisterDown() {
            registerListener.onUnRegistered();
        }

        @Override
        public void registed() {
            registerListener.onRegistered();
        }

        @Override
        public void setRemoteSdp(String sdp, boolean isAnswer) {
            registerListener.setRemoteSDP(sdp, isAnswer);
        }

        @Override
        public void registrationFailed(String msg) {
            String info = "registrationFailed:" + msg;
            // For these two messages there is no callback and no retry; any other failure is
            // reported, and removeCallbacks before postDelayed keeps only one retry pending
            // however often failures repeat.
            if ("Stack is stopped".equals(msg) || "IO Error sending request".equals(msg)) {

            } else {
                registerListener.onRegisterFailed(msg);
                mHandler.removeCallbacks(retryRegister);
                mHandler.postDelayed(retryRegister, 5000);
            }
        }

    };
    /**
     * Hands off to the executor so that register never runs on the handler's thread.
     */
    public Runnable retryRegister = new Runnable() {

        @Override
        public void run() {
            registerAsync();
        }
    };

    public WebRTCSipCall.Listener siplistener = new WebRTCSipCall.Listener() {

        @Override
        public void onCalling(WebRTCSipCall call) {

        }

        @Override
        public void onRingingBack(WebRTCSipCall call) {

        }

        @Override
        public void onRinging(WebRTCSipCall call, SipProfile callerProfile, String sdp) {
            // The caller address passed on is built as username@sipDomain from the caller profile.
            String info = "incoming call, caller=" + callerProfile + " offersdp.length()=" + sdp.length() + " offer=" + sdp;

            String displayName = callerProfile.getDisplayName();

            try {
                if ("TCP".equals(localProfile.getProtocol()) ||
                        "TLS".equals(localProfile.getProtocol())) {  //in TCP/TLS re-decode the caller display name as UTF-8
                    // Any exception, such as a null display name, leaves displayName as received,
                    // and the call is still reported.
                    displayName = new String(displayName.getBytes("ISO-8859-1"), "UTF-8");
                }
            } catch (Exception e) {
            }

            registerListener.onIncomingCall(localProfile.getProtocol(),
                    displayName,
                    callerProfile.getUserName() + "@" + callerProfile.getSipDomain(),
                    sdp);
        }

        @Override
        public void onReadyForCall(WebRTCSipCall call) {

        }

        @Override
        public void onCallEnded(WebRTCSipCall call) {
            // Both sides ending the call arrive here, and the listener is always told the peer
            // disconnected.
            registerListener.onCallDisconnect("disconnected by peer!");
        }

        // Every other failure status (3xx and up) is reported exactly like busy.
        @Override
        public void onCall4xx(WebRTCSipCall call, int status) {
            registerListener.onDecline("remote is busy");
        }

        @Override
        public void onCallBusy(WebRTCSipCall call) {
            registerListener.onDecline("remote is busy");
        }

        @Override
        public void onCallHeld(WebRTCSipCall call) {

        }

        @Override
        public void onError(WebRTCSipCall call, Throwable error) {
            registerListener.onError("sip listener error: " + error);
        }

        @Override
        public String getLocalSDP(WebRTCSipCall call) {
            // The stack reads the local SDP synchronously, so the listener must return it on the
            // calling thread.
            return registerListener.getLocalSDP();
        }

        @Override
        public String onReInvite(WebRTCSipCall call, String offersdp) {
            String info = "reinvite,remote_offer=" + offersdp;
            // The SDP returned by the listener is sent back as the answer to the peer's re-offer.
            return registerListener.onReInvite(offersdp);
        }

        @Override
        public void onFur(WebRTCSipCall call, String label) {
            String info = "got the keyframe(fur) request, label=" + label;

            // keyframe is true only when the label is exactly "3"; null or any other label gives
            // false.
            boolean keyframe = false;

            if (label != null) {
                keyframe = label.equals("3");
            }
            registerListener.requestKeyFrame(keyframe);
        }
    };

    private String getLocalIp() {
        try {
            // Connecting a UDP socket sends no packet; it only makes the OS choose a route, whose
            // local address is read back.
            DatagramSocket s = new DatagramSocket();
            s.connect(InetAddress.getByName("192.168.1.1"), 80); //connect to (almost) anywhere
            return s.getLocalAddress().getHostAddress();
        } catch (IOException | RuntimeException ex) {
            String info = "getLocalIp(): " + ex;
        }
        // Falls back to the loopback address when there is no route or any other I/O or runtime
        // error.
        return "127.0.0.1";
    }

    /**
     * Returns false when sipCall already exists, username is empty, building the profile fails or
     * a SipException occurs; e.g. transport "TLS", username "alice" and no domain give the URI
     * "sips:alice@<local IP>" on port 5061.
     */
    private boolean initSIP(HashMap<String, String> params, String transport, boolean autoregister) {
        String initInfo = "initSIP:" + transport;

        if (sipCall != null) {
            return false;
        }

        String sip = "sip:";
        if (transport.equalsIgnoreCase("tls")) {
            sip = "sips:";
        }

        try {
            localIp = getLocalIp();
            String username = params.get("username");

            if (TextUtils.isEmpty(username)) {
                return false;
            }

            String server = params.get("server");//outbound proxy
            String domain = params.get("domain");

            if (TextUtils.isEmpty(domain)) {
                String info = "missing domain param, will use localip:" + localIp;
                domain = localIp;
            }

            String displayname = params.get("displayname");

            if (TextUtils.isEmpty(displayname)) {
                String info = "missing displayname param, will use username alternatively:" + username;
                displayname = username;
            }


            try {
                // Configure the calls relevant info
                SipProfile.Builder builder
                        = new SipProfile.Builder(sip + username + "@" + domain)
                        .setDisplayName(displayname)
                        .setProtocol(transport);

                // Only null skips the outbound proxy; an empty string is still set.
                if (server != null) {
                    builder.setOutboundProxy(server);
                    String info = "SipProfile: " + server;
                }

                String password = params.get("password");

                if (password != null) {
                    builder.setPassword(password);
                }

                // udp and tcp, in any case, use 5060; every other transport, including tls, uses
                // 5061.
                if (transport.equalsIgnoreCase("udp") ||
                        transport.equalsIgnoreCase("tcp")) {
                    builder.setPort(5060);
                } else {
                    builder.setPort(5061);
                }

                localProfile = builder.build();
            } catch (Exception e) {
                registerListener.onError("init sip failed:" + e.getMessage());
                return false;
            }

            String keystorePath = null;
            String keystorePassword = null;

            // Only TLS needs a keystore, taken from SIPService's static fields; other transports
            // pass null for both.
            if (transport.equalsIgnoreCase("tls")) {
                keystorePath = SIPService.keystoreFilePath;
                keystorePassword = SIPService.keystorePassword;
            }

            // Once assigned, sipCall makes any later initSIP return false until closeSIP clears
            // it.
            sipCall = new WebRTCSipCall(localProfile, siplistener, localIp, remoteListener, transport, keystorePath, keystorePassword);

            this.autoregister = autoregister;

            if (autoregister) {
                // Registration runs inline on the executor thread as part of the same init task.
                register();
            }
        } catch (SipException e) {
            String info = transport + " init sip failed:" + e.getMessage();
            registerListener.onError("init sip failed" + e.getMessage());

            return false;
        }

        return true;
    }

    public void initSIPAsync(final HashMap<String, String> params, final String transport,
                             final boolean autoregister) {
        // The params map is read later on the executor thread, so callers should not change it
        // after this call.
        executor.execute(() -> initSIP(params, transport, autoregister));
    }

    private void closeSIP() {
        try {
            // Deregistering comes before close, while sipCall still exists; any exception ends the
            // teardown at that step without a callback.
            if (autoregister) {
                deRegister();
            }
            if (sipCall != null) {
                sipCall.close();
                sipCall = null;
            }

            mHandler.removeCallbacks(retryRegister);

        } catch (Exception e) {
        }
    }

    public void closeSIPAsync() {
        executor.execute(() -> closeSIP());
    }

    private void makeCall(String addr, String offersdp) {
        try {
            String info = localProfile.getProtocol() + " makeCall:" + addr;

            SipProfile remote = null;

            // The remote profile is forced to tls only when the local profile reports exactly
            // "TLS"; other transports use the builder's default.
            if ("TLS".equals(localProfile.getProtocol())) {
                remote = new SipProfile.Builder(addr).setProtocol("tls").build();
            } else {
                remote = new SipProfile.Builder(addr).build();
            }

            sipCall.makeCall(remote, offersdp);
        } catch (Exception e) {
            e.printStackTrace();
            String info = "makeCall failed:" + e;
            // Any failure, including a bad address or a missing sipCall, is reported to the
            // listener as a disconnect.
            registerListener.onCallDisconnect("call failed, error address");
        }
    }

    public void makeCallAsync(String addr, String offersdp) {
        executor.execute(() -> makeCall(addr, offersdp));
    }

    private void answerCall(String answersdp) {
        try {
            sipCall.answerCall(answersdp);
        } catch (Exception e) {
            String info = "answerCall failed:" + e;
            // Answer failures are reported as a disconnect, so the UI can leave the ringing state.
            registerListener.onCallDisconnect("answer failed, error local sdp");
        }
    }

    public void answerCallAsync(String answersdp) {
        executor.execute(() -> answerCall(answersdp));
    }

    private void endCall() {
        try {
            sipCall.endCall();
        } catch (Exception e) {
            // End-call failures are swallowed, and the listener gets no callback.
            String info = "endCall failed:" + e;
        }
    }

    public void endCallAsync() {
        executor.execute(() -> endCall());
    }

    // 发送re-invite请求
    private void sendReinvite(String sdp) {
        // Failures are swallowed, so the listener never learns that a re-invite was not sent.
        try {
            sipCall.sendReinvite(sdp);
        } catch (Exception e) {
            String info = "sendReinvite failed:" + e;
        }
    }

    public void sendReinviteAsync(String sdp) {
        executor.execute(() -> sendReinvite(sdp));
    }

    private void sendFurRequest(String label) {
        try {
            // Sends the peer a keyframe request for the given label; errors are swallowed, like
            // the re-invite's.
            sipCall.sendFurRequest(label);
        } catch (Exception e) {
            String info = "sendFurRequest failed:" + e;
        }
    }

    public void sendFurRequestAsync(String label) {
        executor.execute(() -> sendFurRequest(label));
    }

    private void register() {
        // Does nothing before initSIP; a SipException is printed, not reported to the listener.
        if (sipCall != null) {
            try {
                sipCall.register();
            } catch (SipException e) {
                e.printStackTrace();
            }
        }
    }

    public void registerAsync() {
        executor.execute(() -> register());
    }

    private void deRegister() {
        // Does nothing when no sipCall exists; closeSIP calls it only when init registered.
        if (sipCall != null) {
            try {
                sipCall.unregister();
            } catch (SipException e) {
                e.printStackTrace();
            }
        }
    }

    public void deRegisterAsync() {
        executor.execute(() -> deRegister());
    }

    /**
     * getLocalSDP and onReInvite return SDP to the stack; the other methods are notifications.
     */
    public interface RegisterListener {
        String getLocalSDP();

        void onRegistered();

        void onRegisterFailed(String msg);

        void onUnRegistered();

        void onIncomingCall(String protocol, String displayName, String userName, String sdp);

        void onDecline(String msg);

        void onCallDisconnect(String msg);

        void onError(String msg);

        void setRemoteSDP(String sdp, boolean isAnswer);

        String onReInvite(String offersdp);

        void requestKeyFrame(boolean requested);
    }
}
