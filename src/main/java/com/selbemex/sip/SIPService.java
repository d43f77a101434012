/*
 * Runs a started-and-bound Android service that keeps three SIP endpoints, one each for TCP, UDP
 * and TLS. When registration is enabled, only the endpoint matching the current protocol registers
 * with the server. Static helpers start the service with action intents, and onStartCommand
 * dispatches them to private handlers. The ACTION_INIT_SIP handler must run first, because it
 * creates the preferences, endpoints and network listener that the other handlers use. Bound
 * clients drive calls through the AIDL binder and receive SIP events through remoteCallbackList,
 * while registration status and incoming calls go out as broadcasts. Errors and network changes
 * schedule a full reset five seconds later on mHandler, and a successful registration cancels it.
 */
package com.selbemex.sip;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selbemex.ISIPAidlCallback;
import com.selbemex.ISIPAidlInterface;
import com.selbemex.SELBEMEXPreferences;
import com.selbemex.utils.VCNetworkListener;
import com.selbemex.utils.VCUtil;

import java.io.File;
import java.util.HashMap;

public class SIPService extends Service {
    public final String TAG = SIPService.class.getSimpleName();

    public static final String TCP = "TCP";
    public static final String UDP = "UDP";
    public static final String TLS = "TLS";
    public static String keystorePassword = "KEYSTORE_PASSWORD";
    public static String keystoreFileName = "server.pfx";
    /**
     * Set in onCreate to the app files directory plus keystoreFileName, which is where the asset
     * is copied; it stays null until a service instance has been created.
     */
    public static String keystoreFilePath;
    /**
     * onStartCommand handles the set, check, get, init and hangup actions, while
     * ACTION_REGISTER_STATUS, ACTION_PROTOCOL, ACTION_INCOMING_CALL and ACTION_EXIT_CONFERENCE are
     * only sent out as broadcasts.
     */
    static public final String ACTION_SET_DISPLAYNAME = "action_set_displayname";
    static public final String ACTION_SET_SIP_REGISTER_ENABLE = "action_set_sip_register_enable";
    static public final String ACTION_CHECK_SIP_REGISTER = "action_check_sip_register";
    static public final String ACTION_GET_REGISTER_STATUS = "action_get_register_status";
    static public final String ACTION_GET_PROTOCOL = "action_get_protocol";
    static public final String ACTION_REGISTER_STATUS = "action_register_status";
    static public final String ACTION_PROTOCOL = "action_protocol";
    static public final String ACTION_INIT_SIP = "action_init_sip";
    static public final String ACTION_SET_PROTOCOL = "action_set_protocol";
    static public final String ACTION_INCOMING_CALL = "action_incoming_call";
    static public final String ACTION_HANGUP = "action_hangup";
    static public final String ACTION_EXIT_CONFERENCE = "action_exit_conference";

    // 注册状态：注册成功
    public final static int STATUS_REGISTER_SUCCESS = 1;
    // 注册状态：注册失败
    public final static int STATUS_REGISTER_FAILED = 2;
    // 注册状态：未注册
    public final static int STATUS_UNREGISTERED = 3;
    // 注册状态：注册中
    public final static int STATUS_REGISTERING = 4;

    public SELBEMEXPreferences vcPrefs;
    /**
     * One endpoint per transport, all created in init and sharing registerListener, so events from
     * any of them arrive at the same callbacks; they are null before init.
     */
    public SIPRegister sipTcp, sipUdp, sipTls;
    public String displayName;
    /**
     * Loaded from preferences in init and changed only by setSipRegisterEnable, which also writes
     * it back to preferences.
     */
    public boolean isRegister;
    /**
     * protocol selects the endpoint used for calls and registration; server, domain, username and
     * password are the values last sent to an endpoint with registration on, kept so
     * checkSipRegister can compare them with current preferences.
     */
    public String protocol, username, password, domain, server;
    public VCNetworkListener networkListener;
    public RemoteCallbackList<ISIPAidlCallback> remoteCallbackList = new RemoteCallbackList<>();
    /**
     * Every beginBroadcast/finishBroadcast pair runs under this lock, because RemoteCallbackList
     * allows only one active broadcast and throws IllegalStateException on a nested
     * beginBroadcast.
     */
    public Object broadcastLock = new Object();
    /**
     * Bound to the looper of the thread that constructs the service, so the delayed reset posted
     * here runs on that thread.
     */
    public Handler mHandler = new Handler();
    /**
     * Mirrored to receivers through ACTION_REGISTER_STATUS with the int extra "register_status".
     */
    public int registerStatus = STATUS_UNREGISTERED;

    /**
     * Maps internal disconnect or decline reasons to the message shown to clients;
     * onCallDisconnect and onDecline pass any reason without an entry through unchanged.
     */
    public static HashMap<String, String> tipsMap = new HashMap<String, String>() {{
        put("disconnected by peer!", "远端挂断！");
        put("remote is busy", "远端繁忙，呼叫失败！");
        put("call failed: IO Error sending request", "呼叫失败，请求发送失败");
        put("call failed, error address", "呼叫失败，地址无效");
        put("answer failed, error local sdp", "应答失败");
        put("network disconnect", "网络异常，通话断开");
        put("network changed", "网络切换，通话断开");
    }};

    /**
     * Both events end the current call for clients; only a network change schedules a reset, while
     * a disconnect just marks registration failed when it is enabled.
     */
    public VCNetworkListener.NetworkListener netlistener = new VCNetworkListener.NetworkListener() {

        @Override
        public void onNetworkDisconnect() {
            registerListener.onCallDisconnect("network disconnect");
            if(isRegister) {
                registerStatus = STATUS_REGISTER_FAILED;
                sendBroadcast(new Intent(ACTION_REGISTER_STATUS).putExtra("register_status", registerStatus));
            }
        }

        @Override
        public void onNetworkChange(int networkType) {
            registerListener.onCallDisconnect("network changed");
            delayReset();
        }
    };

    /**
     * Each call call is forwarded asynchronously to the endpoint chosen by protocol at the moment
     * of the call, so it follows a protocol switch or an incoming call on another transport.
     */
    public ISIPAidlInterface.Stub binder = new ISIPAidlInterface.Stub() {

        @Override
        public void sendFurRequest(String addr) throws RemoteException {
            getSIPRegister().sendFurRequestAsync(addr);
        }

        @Override
        public void endCall() throws RemoteException {
            getSIPRegister().endCallAsync();
        }

        @Override
        public void answerCall(String sdpStr) throws RemoteException {
            getSIPRegister().answerCallAsync(sdpStr);
        }

        @Override
        public void makeCall(String remoteServer, String sdpStr) throws RemoteException {
            getSIPRegister().makeCallAsync(remoteServer, sdpStr);
        }

        @Override
        public void sendReinvite(String sdpStr) throws RemoteException {
            getSIPRegister().sendReinviteAsync(sdpStr);
        }

        // Registered callbacks both receive call events and supply SDP answers back to the SIP
        // layer.
        @Override
        public void registerCallback(ISIPAidlCallback cb) throws RemoteException {
            remoteCallbackList.register(cb);
        }

        @Override
        public void unregisterCallback(ISIPAidlCallback cb) throws RemoteException {
            remoteCallbackList.unregister(cb);
        }
    };

    /**
     * Receives events from all three endpoints, fans them out to bound clients, and turns
     * registration changes into broadcasts and reset scheduling.
     */
    public SIPRegister.RegisterListener registerListener = new SIPRegister.RegisterListener() {

        // Asks every client, and the last client whose call does not throw wins; for example, if
        // the first returns A and the second throws, A is returned. With no client bound, the
        // result is null.
        @Override
        public String onReInvite(String remoteSDP) {
            String localSDP = null;
            synchronized (broadcastLock) {
                int i;
                int len = remoteCallbackList.beginBroadcast();
                for (i = 0; i < len; i++) {
                    try {
                        localSDP = remoteCallbackList.getBroadcastItem(i).onReInvite(remoteSDP);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                remoteCallbackList.finishBroadcast();
            }
            return localSDP;
        }

        // Same last-answer-wins rule as onReInvite, returning null when no client is bound.
        @Override
        public String getLocalSDP() {
            String localSDP = null;
            synchronized (broadcastLock) {
                int i;
                int len = remoteCallbackList.beginBroadcast();
                for (i = 0; i < len; i++) {
                    try {
                        localSDP = remoteCallbackList.getBroadcastItem(i).getLocalSDP();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                remoteCallbackList.finishBroadcast();
            }
            return localSDP;
        }

        @Override
        public void requestKeyFrame(boolean force) {
            synchronized (broadcastLock) {
                int i;
                int len = remoteCallbackList.beginBroadcast();
                for (i = 0; i < len; i++) {
                    try {
                        remoteCallbackList.getBroadcastItem(i).requestKeyFrame(force);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                remoteCallbackList.finishBroadcast();
            }
        }

        // The reason is translated through tipsMap before it reaches clients.
        @Override
        public void onCallDisconnect(String msg) {
            synchronized (broadcastLock) {
                String tip = tipsMap.get(msg);
                tip = TextUtils.isEmpty(tip) ? msg : tip;

                int i;
                int len = remoteCallbackList.beginBroadcast();
                for (i = 0; i < len; i++) {
                    try {
                        remoteCallbackList.getBroadcastItem(i).onCallDisconnect(tip);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                remoteCallbackList.finishBroadcast();
                // With no bound client, the disconnect still reaches the app as an
                // ACTION_EXIT_CONFERENCE broadcast.
                if (len == 0) {
                    Intent it = new Intent(ACTION_EXIT_CONFERENCE);
                    sendBroadcast(it);
                }
            }
        }

        // Uses the same tipsMap translation as onCallDisconnect, but sends no broadcast when no
        // client is bound.
        @Override
        public void onDecline(String reason) {
            synchronized (broadcastLock) {
                String tip = tipsMap.get(reason);
                tip = TextUtils.isEmpty(tip) ? reason : tip;
                int i;
                int len = remoteCallbackList.beginBroadcast();
                for (i = 0; i < len; i++) {
                    try {
                        remoteCallbackList.getBroadcastItem(i).onDecline(tip);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                remoteCallbackList.finishBroadcast();
            }
        }

        @Override
        public void setRemoteSDP(String remoteSDP, boolean applySetRemote) {
            synchronized (broadcastLock) {
                int i;
                int len = remoteCallbackList.beginBroadcast();
                for (i = 0; i < len; i++) {
                    try {
                        remoteCallbackList.getBroadcastItem(i).setRemoteSDP(remoteSDP, applySetRemote);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                remoteCallbackList.finishBroadcast();
            }
        }

        // Errors whose text contains "Address already in use" are ignored; any other error ends
        // the call for clients and schedules a full reset in five seconds.
        @Override
        public void onError(String msg) {
            if (!msg.contains("Address already in use")) {
                onCallDisconnect(msg);
                delayReset();
            }
        }

        // Only the status changes; no reset is scheduled or cancelled here.
        @Override
        public void onUnRegistered() {
            registerStatus = STATUS_UNREGISTERED;
            sendBroadcast(new Intent(ACTION_REGISTER_STATUS).putExtra("register_status", registerStatus));
        }

        // Clears the failure count and any pending reset before publishing success.
        @Override
        public void onRegistered() {
            cancelReset();
            registerStatus = STATUS_REGISTER_SUCCESS;
            sendBroadcast(new Intent(ACTION_REGISTER_STATUS).putExtra("register_status", registerStatus));
        }

        // Each failure is broadcast. The counter is cleared only by cancelReset, which runs on
        // success, on delayReset, and on protocol or enable changes.
        @Override
        public void onRegisterFailed(String reason) {
            registerStatus = STATUS_REGISTER_FAILED;
            sendBroadcast(new Intent(ACTION_REGISTER_STATUS).putExtra("register_status", registerStatus));
            registerFailedCount++;
            // after repeated failures with no bound client, drop the registration and retry later
            if (registerFailedCount >= 5) {
                // beginBroadcast is used here only to count bound clients. On the fifth failure
                // with none bound, the endpoint re-initialises without registration and a full
                // reset is queued; delayReset zeroes the counter, so five more failures are
                // needed. With clients bound, every further failure re-checks.
                synchronized (broadcastLock) {
                    int len = remoteCallbackList.beginBroadcast();
                    if (len == 0) {
                        resetSIP(protocol, false);
                        delayReset();
                    }
                    remoteCallbackList.finishBroadcast();
                }
            }
        }

        // Storing the caller's transport in upper case makes later answerCall and endCall binder
        // calls reach the endpoint that received the invite; the "transport" extra still carries
        // the value as received.
        @Override
        public void onIncomingCall(String protocol, String user, String remoteServer, String remoteSdp) {
            SIPService.this.protocol = protocol.toUpperCase();
            Intent it = new Intent(ACTION_INCOMING_CALL);
            it.putExtra("transport", protocol);
            it.putExtra("displayName", user);
            it.putExtra("address", remoteServer);
            it.putExtra("remoteOfferSDP", remoteSdp);
            sendBroadcast(it);
        }
    };
    public int registerFailedCount = 0;
    /**
     * A method reference to the no-argument resetSIP, kept in a field so the same instance can be
     * posted and later removed from mHandler.
     */
    public Runnable delayReset = this::resetSIP;

    /**
     * Drops the failure streak and any queued full reset.
     */
    private void cancelReset() {
        registerFailedCount = 0;
        mHandler.removeCallbacks(delayReset);
    }

    public static void checkSIPRegister(Context context) {
        context.startService(new Intent(context, SIPService.class).setAction(ACTION_CHECK_SIP_REGISTER));
    }

    /**
     * Relies on init having run. When registration is on and any of server, domain, username or
     * password differs from preferences, only the current protocol's endpoint re-registers. When
     * they match, nothing is broadcast.
     */
    private void checkSipRegister() {
        if (isRegister) {
            if (!server.equals(vcPrefs.getSipServer())
                    || !domain.equals(vcPrefs.getSipDomain())
                    || !username.equals(vcPrefs.getSipUsername())
                    || !password.equals(vcPrefs.getSipPassword())) {
                registerStatus = STATUS_REGISTERING;
                sendBroadcast(new Intent(ACTION_REGISTER_STATUS).putExtra("register_status", registerStatus));
                resetSIP(protocol, true);
            }
        } else {
            registerStatus = STATUS_UNREGISTERED;
            sendBroadcast(new Intent(ACTION_REGISTER_STATUS).putExtra("register_status", registerStatus));
        }
    }

    public static void close(Context context) {
        context.stopService(new Intent(context, SIPService.class));
    }

    private void closeSIP() {
        closeSIP(sipTcp);
        closeSIP(sipUdp);
        closeSIP(sipTls);
    }

    /**
     * Cancelling first keeps at most one reset queued and restarts the five-second wait, so
     * repeated errors push the reset back instead of stacking.
     */
    private void delayReset() {
        cancelReset();
        mHandler.postDelayed(delayReset, 5 * 1000);
    }

    /**
     * Without registration, the username is the fixed "user" and no server or credentials are
     * passed. With registration, the preference values are also stored in the fields that
     * checkSipRegister compares against.
     */
    private HashMap<String, String> getParams(boolean openRegister) {
        HashMap<String, String> params = new HashMap<>();
        params.put("displayname", displayName);
        params.put("username", "user");

        if (openRegister) {
            server = vcPrefs.getSipServer();
            domain = vcPrefs.getSipDomain();
            username = vcPrefs.getSipUsername();
            password = vcPrefs.getSipPassword();
            params.put("server", server);
            params.put("domain", domain);
            params.put("username", username);
            params.put("password", password);
        }
        return params;
    }

    public static void getProtocol(Context context) {
        context.startService(new Intent(context, SIPService.class).setAction(ACTION_GET_PROTOCOL));
    }

    public static void getRegisterStatus(Context context) {
        context.startService(new Intent(context, SIPService.class).setAction(ACTION_GET_REGISTER_STATUS));
    }

    /**
     * Returns null for any value other than the three transport constants.
     */
    private SIPRegister getSIPRegister() {
        switch (protocol) {
            case TCP:
                return sipTcp;
            case UDP:
                return sipUdp;
            case TLS:
                return sipTls;
            default:
                return null;
        }
    }

    public static void hangup(Context context) {
        context.startService(new Intent(context, SIPService.class).setAction(ACTION_HANGUP));
    }

    public static void init(Context context, String displayName) {
        Intent it = new Intent(context, SIPService.class).setAction(ACTION_INIT_SIP);
        it.putExtra("displayName", displayName);
        context.startService(it);
    }

    /**
     * Initialises all three endpoints, but only the one matching protocol may register, and only
     * when isRegister is true; an unrecognised protocol initialises none.
     */
    private void initSIP() {
        switch (protocol) {
            case TCP:
                initSIP(sipTcp, TCP, isRegister);
                initSIP(sipUdp, UDP, false);
                initSIP(sipTls, TLS, false);
                break;
            case UDP:
                initSIP(sipTcp, TCP, false);
                initSIP(sipUdp, UDP, isRegister);
                initSIP(sipTls, TLS, false);
                break;
            case TLS:
                initSIP(sipTcp, TCP, false);
                initSIP(sipUdp, UDP, false);
                initSIP(sipTls, TLS, isRegister);
                break;
        }
    }

    /**
     * Closes and re-initialises every endpoint with the current display name, protocol and
     * registration flag.
     */
    private void resetSIP() {
        closeSIP();
        initSIP();
    }

    public static void setDisplayName(Context context, String displayName) {
        Intent it = new Intent(context, SIPService.class).setAction(ACTION_SET_DISPLAYNAME);
        it.putExtra("displayName", displayName);
        context.startService(it);
    }

    public static void setProtocol(Context context, String protocol) {
        Intent it = new Intent(context, SIPService.class).setAction(ACTION_SET_PROTOCOL);
        it.putExtra("protocol", protocol);
        context.startService(it);
    }

    public static void setSIPRegisterEnable(Context context, boolean enable) {
        Intent it = new Intent(context, SIPService.class).setAction(ACTION_SET_SIP_REGISTER_ENABLE);
        it.putExtra("enable", enable);
        context.startService(it);
    }

    /**
     * Acts only on a real transition. Enabling registers the current endpoint, which also
     * snapshots preferences, so the checkSipRegister that follows in onStartCommand normally finds
     * no difference. Disabling re-initialises it without registration.
     */
    private void setSipRegisterEnable(boolean enable) {
        cancelReset();
        if (enable && !isRegister) {
            resetSIP(protocol, true);
        } else if (!enable && isRegister) {
            resetSIP(protocol, false);
            registerStatus = STATUS_UNREGISTERED;
            sendBroadcast(new Intent(ACTION_REGISTER_STATUS).putExtra("register_status", registerStatus));
        }
        isRegister = enable;
        vcPrefs.setSipRegisterEnable(enable);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The keystore asset is copied to the files directory each time the service is created.
        keystoreFilePath = getFilesDir() + File.separator + keystoreFileName;
        VCUtil.copyAssetsFileToFilesDir(this, keystoreFileName);
    }

    @Override
    public void onDestroy() {
        // The queued reset is cancelled before the endpoints close, so it cannot reopen them after
        // destruction.
        cancelReset();
        if (networkListener != null) {
            networkListener.stopListen();
        }
        closeSIP();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_INIT_SIP:
                    init(intent.getStringExtra("displayName"));
                    break;
                case ACTION_HANGUP:
                    hangup();
                    break;
                case ACTION_SET_DISPLAYNAME:
                    setDisplayName(intent.getStringExtra("displayName"));
                    break;
                case ACTION_SET_PROTOCOL:
                    setProtocol(intent.getStringExtra("protocol"));
                    break;
                case ACTION_SET_SIP_REGISTER_ENABLE:
                    setSipRegisterEnable(intent.getBooleanExtra("enable", false));
                    checkSipRegister();
                    break;
                case ACTION_CHECK_SIP_REGISTER:
                    checkSipRegister();
                    break;
                case ACTION_GET_REGISTER_STATUS:
                    sendBroadcast(new Intent(ACTION_REGISTER_STATUS).putExtra("register_status", registerStatus));
                    break;
                case ACTION_GET_PROTOCOL:
                    sendBroadcast(new Intent(ACTION_PROTOCOL).putExtra("protocol", protocol));
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Ends the call on the endpoint chosen by protocol, like the binder's endCall.
     */
    private void hangup() {
        getSIPRegister().endCallAsync();
    }


    /**
     * Closes then re-initialises a single endpoint, leaving the other two untouched.
     */
    private void resetSIP(SIPRegister sip, String transport, boolean openRegister) {
        closeSIP(sip);
        initSIP(sip, transport, openRegister);
    }

    private void closeSIP(SIPRegister sip) {
        if (sip != null) {
            sip.closeSIPAsync();
        }
    }


    /**
     * Preferences are created before protocol and isRegister are read from them, and the listener
     * is attached before starting it. initSIP comes last because it needs the endpoints, protocol
     * and display name set here.
     */
    private void init(String displayName) {
        networkListener = new VCNetworkListener(this);
        vcPrefs = new SELBEMEXPreferences(this);
        sipTcp = new SIPRegister(registerListener);
        sipUdp = new SIPRegister(registerListener);
        sipTls = new SIPRegister(registerListener);
        protocol = vcPrefs.getSipProtocol();
        this.displayName = displayName;
        isRegister = vcPrefs.isSipRegisterEnable();
        networkListener.setmNetworkListener(netlistener);
        networkListener.startListen();
        initSIP();
    }

    /**
     * The display name is part of every endpoint's parameters, so all three are reset.
     */
    private void setDisplayName(String displayName) {
        this.displayName = displayName;
        resetSIP();
    }

    /**
     * When registered, the old endpoint re-initialises without registration and the new one
     * registers. For example, TCP to TLS resets sipTcp with registration off and sipTls with it
     * on. The comparison runs before this.protocol is replaced, and the same protocol does nothing
     * beyond cancelling a queued reset.
     */
    private void setProtocol(String protocol) {
        cancelReset();
        if (!protocol.equals(this.protocol)) {
            if (isRegister) {
                resetSIP(this.protocol, false);
                resetSIP(protocol, true);
            }
            this.protocol = protocol;
            vcPrefs.setSipProtocol(protocol);
        }
    }

    /**
     * A transport other than the three constants matches no case and leaves every endpoint as it
     * is.
     */
    private void resetSIP(String transport, boolean openRegister) {
        switch (transport) {
            case UDP:
                resetSIP(sipUdp, UDP, openRegister);
                break;
            case TLS:
                resetSIP(sipTls, TLS, openRegister);
                break;
            case TCP:
                resetSIP(sipTcp, TCP, openRegister);
                break;

        }
    }



    /**
     * Parameters are built per call, so each endpoint gets the display name and preferences
     * current at that moment.
     */
    private void initSIP(SIPRegister sip, String transport, boolean openRegister) {
        HashMap<String, String> params = getParams(openRegister);
        sip.initSIPAsync(params, transport, openRegister);
    }
}
