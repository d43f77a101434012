/*
 * Drives SIP signalling for one transport on a stack of its own. The constructor builds the stack,
 * listening point and provider and adds this object as their listener. Public methods then send
 * REGISTER, INVITE, re-INVITE, INFO, BYE or CANCEL, and the stack answers through processRequest,
 * processResponse and processTimeout. Call state (dialog, outgoing, incoming, answeredOffer) is
 * guarded by the instance lock, so user calls and stack callbacks see one consistent call.
 * Registration outcomes and remote SDP go to the RemoteListener, and call progress goes to the
 * Listener. close must come last.
 */
package com.selbemex.sip;

import com.selbemex.utils.VCUtil;
import com.zijing.listener.RemoteListener;
import com.zijing.sip.SipProfile;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import xjava.sip.ClientTransaction;
import xjava.sip.Dialog;
import xjava.sip.DialogState;
import xjava.sip.DialogTerminatedEvent;
import xjava.sip.IOExceptionEvent;
import xjava.sip.ListeningPoint;
import xjava.sip.RequestEvent;
import xjava.sip.ResponseEvent;
import xjava.sip.ServerTransaction;
import xjava.sip.SipException;
import xjava.sip.SipListener;
import xjava.sip.SipProvider;
import xjava.sip.SipStack;
import xjava.sip.TimeoutEvent;
import xjava.sip.TransactionTerminatedEvent;
import xjava.sip.address.Address;
import xjava.sip.address.AddressFactory;
import xjava.sip.address.SipURI;
import xjava.sip.header.AuthorizationHeader;
import xjava.sip.header.CSeqHeader;
import xjava.sip.header.CallIdHeader;
import xjava.sip.header.ContactHeader;
import xjava.sip.header.ContentTypeHeader;
import xjava.sip.header.FromHeader;
import xjava.sip.header.HeaderFactory;
import xjava.sip.header.ProxyAuthenticateHeader;
import xjava.sip.header.ToHeader;
import xjava.sip.header.ViaHeader;
import xjava.sip.header.WWWAuthenticateHeader;
import xjava.sip.message.MessageFactory;
import xjava.sip.message.Request;
import xjava.sip.message.Response;

/**
 * The SIP user agent of one transport: registers the local profile (digest authentication), makes and
 * answers one call at a time with the SDP it is given, re-INVITEs, asks for key frames (INFO
 * media_control) and ends calls. Runs on the SIP stack (jain-sip, relocated to xjava.sip); requests go
 * through the profile's outbound proxy where it names one.
 */
public class WebRTCSipCall implements SipListener {

    /**
     * Callbacks for the owner, mostly invoked from the stack's event handlers. onReInvite is
     * synchronous: its return value becomes the body of the 200 OK at once, so it must return an
     * SDP answer.
     */
    public interface Listener {
        void onCalling(WebRTCSipCall call);

        void onRingingBack(WebRTCSipCall call);

        void onRinging(WebRTCSipCall call, SipProfile caller, String offerSdp);

        void onReadyForCall(WebRTCSipCall call);

        void onCallEnded(WebRTCSipCall call);

        void onCall4xx(WebRTCSipCall call, int status);

        void onCallBusy(WebRTCSipCall call);

        void onCallHeld(WebRTCSipCall call);

        void onError(WebRTCSipCall call, Throwable error);

        String getLocalSDP(WebRTCSipCall call);

        String onReInvite(WebRTCSipCall call, String offerSdp);

        void onFur(WebRTCSipCall call, String label);
    }

    /**
     * Lifetime in seconds put in the Expires header of a normal REGISTER; unregister sends 0
     * instead.
     */
    private static final int EXPIRES = 3600;
    /**
     * Class-wide lock shared by every instance, so stack creation and stopping are serialised
     * across all transports.
     */
    private static final Object STACKS = new Object();

    private final SipProfile local;
    private final Listener listener;
    private final RemoteListener remoteListener;
    private final String localIp;
    private final String transport;
    private final SipStack stack;
    private final SipProvider provider;
    private final AddressFactory addresses;
    private final HeaderFactory headers;
    private final MessageFactory messages;

    /**
     * One Call-ID serves all REGISTERs of this instance, with registerCSeq rising by one per
     * request, so the registrar sees a single sequence. For example, a challenged REGISTER goes
     * out with CSeq 1 and its authorized retry with CSeq 2.
     */
    private final String registerCallId;
    private long registerCSeq;
    /**
     * Sets the next REGISTER's Expires header, and it also tells registered whether a 2xx
     * confirmed a registration (non-zero) or an unregister (0).
     */
    private int expires = EXPIRES;
    /** Open while an unregister awaits its final answer; close waits for it (a bounded time). */
    private volatile CountDownLatch unregistering = new CountDownLatch(0);

    /**
     * The current call's dialog; null means no call. It is set when an INVITE is sent, on
     * answering or from a 2xx, and cleared by BYE, endCall or a failure.
     */
    private Dialog dialog;
    /**
     * Transaction of the last INVITE or re-INVITE sent; endCall cancels it while no confirmed
     * dialog exists.
     */
    private ClientTransaction outgoing;
    /**
     * Server transaction of an INVITE that got 180 but no answer yet. While it is set, new INVITEs
     * get 486, and a CANCEL or endCall rejects it.
     */
    private ServerTransaction incoming;
    /** The offer of the incoming call answered, until its ACK hands it on. */
    private String answeredOffer;

    public WebRTCSipCall(SipProfile local, Listener listener, String localIp, RemoteListener remoteListener,
                         String transport, String keystorePath, String keystorePassword) throws SipException {
        this.local = local;
        this.listener = listener;
        this.localIp = localIp;
        this.remoteListener = remoteListener;
        // Lower-cased once, because the listening-point lookup and the Via and Contact transport
        // parameters all use this same string.
        this.transport = transport.toLowerCase();
        Properties props = new Properties();
        // A random suffix gives every instance its own stack name, even when two share a
        // transport.
        props.setProperty("xjava.sip.STACK_NAME", "selbemex-" + this.transport + "-" + UUID.randomUUID());
        String proxy = local.getProxyAddress();
        if (proxy != null && !proxy.isEmpty()) {
            // For example, proxy "host:5060" with tcp gives "host:5060/tcp", the address/transport
            // form this property takes.
            props.setProperty("xjava.sip.OUTBOUND_PROXY", proxy + "/" + this.transport);
        }
        if (this.transport.equals("tls")) {
            // TLS will not start without a keystore file. The same PKCS12 file then serves as both
            // key store and trust store, with one password.
            if (keystorePath == null || !new File(keystorePath).isFile()) {
                throw new SipException("no keystore for tls: " + keystorePath);
            }
            props.setProperty("javax.net.ssl.keyStore", keystorePath);
            props.setProperty("javax.net.ssl.keyStorePassword", keystorePassword);
            props.setProperty("javax.net.ssl.keyStoreType", "PKCS12");
            props.setProperty("javax.net.ssl.trustStore", keystorePath);
            props.setProperty("javax.net.ssl.trustStorePassword", keystorePassword);
            // the stack's default suites include ones that the platform's TLS no longer offers
            props.setProperty("gov.nist.javax.sip.ENABLED_CIPHER_SUITES",
                    "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256 TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384 TLS_RSA_WITH_AES_128_GCM_SHA256");
        }
        // one stack opens or stops at a time: each new stack replaces the stack library's shared
        // logger, which others log through, and sets it up only after
        synchronized (STACKS) {
            try {
                stack = new gov.nist.javax.sip.SipStackImpl(props);
            } catch (Exception e) {
                throw new SipException(e.getMessage(), e);
            }
            try {
                addresses = new gov.nist.javax.sip.address.AddressFactoryImpl();
                headers = new gov.nist.javax.sip.header.HeaderFactoryImpl();
                messages = new gov.nist.javax.sip.message.MessageFactoryImpl();
                // Binds local.getPort() on localIp; if the port is taken this throws, and the
                // catch below stops the half-built stack.
                ListeningPoint point = stack.createListeningPoint(localIp, local.getPort(), this.transport);
                provider = stack.createSipProvider(point);
                provider.addSipListener(this);
            } catch (Exception e) {
                // a stack that failed to open lets go of the port it may have bound
                stack.stop();
                // SipExceptions pass through unchanged and anything else is wrapped, so the
                // constructor only ever throws SipException.
                throw e instanceof SipException ? (SipException) e : new SipException(e.getMessage(), e);
            }
        }
        // Taken once the provider exists, because getNewCallId needs it.
        registerCallId = provider.getNewCallId().getCallId();
    }

    // ---- requests

    private SipURI localUri() throws Exception {
        // Address of record user@sipDomain, used as From and, in a REGISTER, as To; it becomes
        // sips: when the profile's protocol is "TLS".
        SipURI uri = addresses.createSipURI(local.getUserName(), local.getSipDomain());
        if (local.getProtocol().equals("TLS")) {
            uri.setSecure(true);
        }
        return uri;
    }

    private ContactHeader contact() throws Exception {
        // Contact names the real local address and the port the listening point bound, so
        // in-dialog requests come straight back to this stack.
        SipURI uri = addresses.createSipURI(local.getUserName(), localIp);
        uri.setPort(provider.getListeningPoint(transport).getPort());
        uri.setTransportParam(transport);
        return headers.createContactHeader(addresses.createAddress(uri));
    }

    /**
     * Builds a request with one Via from localIp, a fresh From tag taken from the clock in hex, an
     * untagged To, Max-Forwards 70 and this Contact. A non-null sdp becomes an application/sdp
     * body.
     */
    private Request request(String method, SipURI target, Address to, String callId, long cseq, String sdp)
            throws Exception {
        Address from = addresses.createAddress(localUri());
        if (local.getDisplayName() != null) {
            from.setDisplayName(local.getDisplayName());
        }
        List<ViaHeader> via = new ArrayList<>();
        via.add(headers.createViaHeader(localIp, provider.getListeningPoint(transport).getPort(), transport, null));
        CallIdHeader id = headers.createCallIdHeader(callId);
        Request request = messages.createRequest(target, method, id, headers.createCSeqHeader(cseq, method),
                headers.createFromHeader(from, Long.toHexString(System.nanoTime())), headers.createToHeader(to, null),
                via, headers.createMaxForwardsHeader(70));
        request.addHeader(contact());
        if (sdp != null) {
            request.setContent(sdp, headers.createContentTypeHeader("application", "sdp"));
        }
        return request;
    }

    /** Registers the local profile (the binding's expiry, EXPIRES seconds), answering one challenge. */
    public void register() throws SipException {
        // Restores the normal lifetime in case an earlier unregister left expires at 0.
        expires = EXPIRES;
        sendRegister(null);
    }

    /** Removes the binding (expires 0); the registrar's 200 reports unRegisterDown. */
    public void unregister() throws SipException {
        expires = 0;
        // A fresh latch of one makes close wait; registered counts it down on the final answer.
        unregistering = new CountDownLatch(1);
        sendRegister(null);
    }

    /**
     * Every call, first or challenge retry, takes the next CSeq under the same Call-ID. On any
     * failure the RemoteListener hears registrationFailed before the exception is rethrown, so
     * both the caller and the listener learn of it.
     */
    private void sendRegister(Response challenge) throws SipException {
        try {
            // The Request-URI is the bare domain with no user part, as a REGISTER addresses the
            // registrar.
            SipURI target = addresses.createSipURI(null, local.getSipDomain());
            Request request = request(Request.REGISTER, target, addresses.createAddress(localUri()), registerCallId,
                    ++registerCSeq, null);
            request.addHeader(headers.createExpiresHeader(expires));
            if (challenge != null) {
                authorize(request, challenge);
            }
            provider.getNewClientTransaction(request).sendRequest();
        } catch (SipException e) {
            remoteListener.registrationFailed(e.getMessage());
            throw e;
        } catch (Exception e) {
            remoteListener.registrationFailed(String.valueOf(e.getMessage()));
            throw new SipException(e.getMessage(), e);
        }
    }

    private static String md5(String s) {
        // Digest values are joined as lower-case text, so the hash is lower-cased before use.
        return VCUtil.MD5(s).toLowerCase();
    }

    /** Digest (MD5, RFC 2617 without qop) answering the challenge, as Authorization or Proxy-Authorization. */
    private void authorize(Request request, Response challenge) throws Exception {
        // A 407 is answered with Proxy-Authorization built from Proxy-Authenticate; any other
        // challenge gets Authorization built from WWW-Authenticate.
        boolean proxy = challenge.getStatusCode() == Response.PROXY_AUTHENTICATION_REQUIRED;
        WWWAuthenticateHeader asked = (WWWAuthenticateHeader) challenge.getHeader(
                proxy ? ProxyAuthenticateHeader.NAME : WWWAuthenticateHeader.NAME);
        String uri = request.getRequestURI().toString();
        // HA1 = MD5(user:realm:password), HA2 = MD5(method:request-URI), and the response is
        // MD5(HA1:nonce:HA2); without qop, no cnonce or nc enter the hash. For a REGISTER, the HA2
        // input is "REGISTER:" followed by the request URI text.
        String ha1 = md5(local.getUserName() + ":" + asked.getRealm() + ":" + local.getPassword());
        String ha2 = md5(request.getMethod() + ":" + uri);
        AuthorizationHeader auth = proxy ? headers.createProxyAuthorizationHeader("Digest")
                : headers.createAuthorizationHeader("Digest");
        auth.setUsername(local.getUserName());
        auth.setRealm(asked.getRealm());
        auth.setNonce(asked.getNonce());
        auth.setURI(request.getRequestURI());
        auth.setAlgorithm("MD5");
        auth.setResponse(md5(ha1 + ":" + asked.getNonce() + ":" + ha2));
        request.addHeader(auth);
    }

    /** Calls the remote profile with the offer. */
    public synchronized void makeCall(SipProfile remote, String offerSdp) throws Exception {
        // The Request-URI and To both name the remote user@domain, and both use sips: for a TLS
        // profile.
        SipURI target = addresses.createSipURI(remote.getUserName(), remote.getSipDomain());
        if (remote.getProtocol().equals("TLS")) {
            target.setSecure(true);
        }
        Address to = addresses.createAddress(target);
        if (remote.getDisplayName() != null) {
            to.setDisplayName(remote.getDisplayName());
        }
        // A new Call-ID with CSeq 1 starts a fresh dialog. onCalling fires only after the stack
        // has taken the INVITE, so a failed send throws instead.
        sendInvite(request(Request.INVITE, target, to, provider.getNewCallId().getCallId(), 1, offerSdp));
        listener.onCalling(this);
    }

    private void sendInvite(Request invite) throws SipException {
        // The transaction and its dialog are recorded before sending, so endCall can cancel and an
        // immediate response finds them; callers hold the instance lock.
        outgoing = provider.getNewClientTransaction(invite);
        dialog = outgoing.getDialog();
        outgoing.sendRequest();
    }

    /** Answers the ringing incoming call with the SDP answer. */
    public synchronized void answerCall(String answerSdp) throws Exception {
        // Valid only while an incoming INVITE is ringing; invited sets incoming, and a CANCEL or
        // endCall clears it.
        if (incoming == null) {
            throw new SipException("no incoming call");
        }
        Response ok = messages.createResponse(Response.OK, incoming.getRequest());
        ok.addHeader(contact());
        ok.setContent(answerSdp, headers.createContentTypeHeader("application", "sdp"));
        incoming.sendResponse(ok);
        dialog = incoming.getDialog();
        // The offer is kept until the ACK arrives, because processRequest hands the ACK's SDP to
        // setRemoteSdp, or this offer when the ACK has none.
        byte[] offer = incoming.getRequest().getRawContent();
        answeredOffer = offer == null ? null : new String(offer, StandardCharsets.UTF_8);
        // Clearing incoming ends the ringing state, so a later CANCEL or endCall no longer treats
        // this call as unanswered.
        incoming = null;
        listener.onReadyForCall(this);
    }

    /** Ends the call: BYE once connected, CANCEL while calling out, 486 for a call not answered. */
    public synchronized void endCall() throws Exception {
        if (incoming != null) {
            incoming.sendResponse(messages.createResponse(Response.BUSY_HERE, incoming.getRequest()));
            incoming = null;
        } else if (dialog != null && dialog.getState() == DialogState.CONFIRMED) {
            Request bye = dialog.createRequest(Request.BYE);
            dialog.sendRequest(provider.getNewClientTransaction(bye));
        } else if (outgoing != null) {
            // The CANCEL is built from the pending INVITE transaction, so it carries that INVITE's
            // Call-ID, branch and CSeq number.
            provider.getNewClientTransaction(outgoing.createCancel()).sendRequest();
        } else {
            throw new SipException("no call");
        }
        // State is cleared locally at once, without waiting for the 200 to the BYE or the 487 to
        // the INVITE; a later 487 in answered only clears it again.
        dialog = null;
        outgoing = null;
    }

    /** A new offer in the call (re-INVITE); the answer reaches setRemoteSdp. */
    public synchronized void sendReinvite(String sdp) throws Exception {
        if (dialog == null) {
            throw new SipException("no call");
        }
        // The dialog supplies the Call-ID, tags, route and next CSeq. Its To carries the remote
        // tag, which answered uses to recognise a re-INVITE and keep onReadyForCall from firing
        // again.
        Request invite = dialog.createRequest(Request.INVITE);
        invite.setContent(sdp, headers.createContentTypeHeader("application", "sdp"));
        outgoing = provider.getNewClientTransaction(invite);
        dialog.sendRequest(outgoing);
    }

    /** A key-frame request (INFO, application/media_control+xml) with the given XML body. */
    public synchronized void sendFurRequest(String xmlBody) throws Exception {
        if (dialog == null) {
            throw new SipException("no call");
        }
        // The 200 to this INFO is not acted on, because processResponse handles only REGISTER and
        // INVITE answers.
        Request info = dialog.createRequest(Request.INFO);
        info.setContent(xmlBody, headers.createContentTypeHeader("application", "media_control+xml"));
        dialog.sendRequest(provider.getNewClientTransaction(info));
    }

    /** Stops the stack, once an unregister sent has its final answer (or after 5 s); its port is free again. */
    public void close() throws Exception {
        // The latch starts at zero, so with no unregister pending this returns at once. The await
        // result is ignored, so after 5 s the stack stops anyway.
        unregistering.await(5, TimeUnit.SECONDS);
        // The listener is removed first, so no event reaches this object while the stack shuts
        // down.
        provider.removeSipListener(this);
        synchronized (STACKS) {
            stack.stop();
        }
    }

    // ---- events

    @Override
    public void processRequest(RequestEvent event) {
        Request request = event.getRequest();
        try {
            ServerTransaction tx = event.getServerTransaction();
            // In SIP an ACK to a 2xx has no transaction, so only other requests that lack one get
            // a new server transaction.
            if (tx == null && !request.getMethod().equals(Request.ACK)) {
                tx = provider.getNewServerTransaction(request);
            }
            switch (request.getMethod()) {
                case Request.INVITE:
                    invited(tx, request);
                    break;
                case Request.ACK:
                    // the call answered is up: the remote SDP (the ACK's, else the INVITE's offer) goes on
                    byte[] ackSdp = request.getRawContent();
                    String remoteSdp;
                    synchronized (this) {
                        // An empty ACK body counts as none. The stored offer is cleared either
                        // way, so a repeated ACK does not pass it on again.
                        remoteSdp = ackSdp != null && ackSdp.length > 0 ? new String(ackSdp, StandardCharsets.UTF_8)
                                : answeredOffer;
                        answeredOffer = null;
                    }
                    if (remoteSdp != null) {
                        remoteListener.setRemoteSdp(remoteSdp, true);
                    }
                    break;
                case Request.BYE:
                    // A BYE is answered 200 before the state is cleared and onCallEnded fires,
                    // whichever dialog it belongs to.
                    tx.sendResponse(messages.createResponse(Response.OK, request));
                    synchronized (this) {
                        dialog = null;
                        outgoing = null;
                    }
                    listener.onCallEnded(this);
                    break;
                case Request.CANCEL:
                    // The CANCEL itself gets 200 and the pending INVITE gets 487; onCallEnded
                    // fires only if a ringing call existed.
                    tx.sendResponse(messages.createResponse(Response.OK, request));
                    synchronized (this) {
                        if (incoming != null) {
                            incoming.sendResponse(messages.createResponse(Response.REQUEST_TERMINATED,
                                    incoming.getRequest()));
                            incoming = null;
                            listener.onCallEnded(this);
                        }
                    }
                    break;
                case Request.INFO:
                    tx.sendResponse(messages.createResponse(Response.OK, request));
                    // A missing body is read as empty, so the checks below need no null test.
                    String body = new String(request.getRawContent() == null ? new byte[0] : request.getRawContent(),
                            StandardCharsets.UTF_8);
                    if (body.contains("picture_fast_update")) {
                        // The label is the trimmed text between the first <label> and </label>,
                        // and +7 skips "<label>". For example, "<label> 12 </label>" yields "12";
                        // if a tag is missing or the two are reversed, onFur gets null.
                        int at = body.indexOf("<label>");
                        int end = body.indexOf("</label>");
                        listener.onFur(this, at >= 0 && end > at ? body.substring(at + 7, end).trim() : null);
                    }
                    break;
                default:
                    // Any other method, such as OPTIONS or UPDATE, is answered 200 with no further
                    // action.
                    tx.sendResponse(messages.createResponse(Response.OK, request));
            }
        } catch (Exception e) {
            // Any failure, including a send on a finished transaction, goes to onError instead of
            // back to the stack.
            listener.onError(this, e);
        }
    }

    private void invited(ServerTransaction tx, Request request) throws Exception {
        // An INVITE without a body yields an empty offer string, never null.
        String offer = new String(request.getRawContent() == null ? new byte[0] : request.getRawContent(),
                StandardCharsets.UTF_8);
        synchronized (this) {
            if (dialog != null && tx.getDialog() == dialog) {
                // re-INVITE in the call: answered at once with the engine's answer
                Response ok = messages.createResponse(Response.OK, request);
                ok.addHeader(contact());
                // onReInvite runs while the instance lock is held, so it must not wait on another
                // thread that needs this object's synchronized methods.
                ok.setContent(listener.onReInvite(this, offer), headers.createContentTypeHeader("application", "sdp"));
                tx.sendResponse(ok);
                return;
            }
            // An INVITE outside the current dialog while a call exists or is ringing is refused
            // with 486.
            if (dialog != null || incoming != null) {
                tx.sendResponse(messages.createResponse(Response.BUSY_HERE, request));
                return;
            }
            // incoming is claimed under the lock, so a second INVITE arriving meanwhile is refused
            // with 486.
            incoming = tx;
        }
        Response ringing = messages.createResponse(Response.RINGING, request);
        ringing.addHeader(contact());
        ((ToHeader) ringing.getHeader(ToHeader.NAME)).setTag(Long.toHexString(System.nanoTime()));
        tx.sendResponse(ringing);
        Address from = ((FromHeader) request.getHeader(FromHeader.NAME)).getAddress();
        SipURI uri = (SipURI) from.getURI();
        // The caller profile is rebuilt from the From URI. For example, secure user u on host h,
        // port 5061, gives "sips:u@h:5061"; the port is left out when the URI has none. The
        // protocol is this stack's transport, and a missing display name falls back to the user
        // part.
        SipProfile.Builder caller = new SipProfile.Builder((uri.isSecure() ? "sips:" : "sip:") + uri.getUser() + "@"
                + uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "")).setProtocol(transport);
        caller.setDisplayName(from.getDisplayName() == null ? uri.getUser() : from.getDisplayName());
        // The offer goes to the owner now, who later answers through answerCall or rejects through
        // endCall.
        listener.onRinging(this, caller.build(), offer);
    }

    @Override
    public void processResponse(ResponseEvent event) {
        Response response = event.getResponse();
        int status = response.getStatusCode();
        // Responses are routed by their CSeq method; answers to INFO, BYE and CANCEL also arrive
        // here and are ignored.
        String method = ((CSeqHeader) response.getHeader(CSeqHeader.NAME)).getMethod();
        ClientTransaction tx = event.getClientTransaction();
        try {
            if (method.equals(Request.REGISTER)) {
                registered(tx, response, status);
            } else if (method.equals(Request.INVITE)) {
                answered(tx, response, status);
            }
        } catch (Exception e) {
            listener.onError(this, e);
        }
    }

    private void registered(ClientTransaction tx, Response response, int status) throws Exception {
        // A 401 or 407 gets one retry with credentials. If the rejected request already carried
        // credentials, or there is no password, registration fails instead of looping.
        if (status == Response.UNAUTHORIZED || status == Response.PROXY_AUTHENTICATION_REQUIRED) {
            boolean answered = tx != null && tx.getRequest().getHeader(
                    status == Response.UNAUTHORIZED ? AuthorizationHeader.NAME : "Proxy-Authorization") != null;
            if (answered || local.getPassword() == null) {
                remoteListener.registrationFailed(status + " " + response.getReasonPhrase());
            } else {
                sendRegister(response);
                // Returns before the latch countdown, because a challenge is not the final answer;
                // the authorized retry's answer releases the latch.
                return;
            }
        } else if (status >= 200 && status < 300) {
            // expires decides what the 2xx confirms: 0 means an unregister, anything else a
            // registration.
            if (expires == 0) {
                remoteListener.unRegisterDown();
            } else {
                remoteListener.registed();
            }
        } else if (status >= 300) {
            remoteListener.registrationFailed(status + " " + response.getReasonPhrase());
        }
        // Provisional answers leave the latch open, and every final one, success or failure,
        // releases a waiting close.
        if (status >= 200) {
            unregistering.countDown();
        }
    }

    private void answered(ClientTransaction tx, Response response, int status) throws Exception {
        // Both 180 and 183 report ringback; other 1xx answers are ignored.
        if (status == Response.RINGING || status == Response.SESSION_PROGRESS) {
            listener.onRingingBack(this);
        } else if (status >= 200 && status < 300) {
            Dialog d = event(tx, response);
            // The caller must ACK a 2xx to an INVITE itself, with that INVITE's CSeq number; the
            // stack does not send this ACK.
            d.sendAck(d.createAck(((CSeqHeader) response.getHeader(CSeqHeader.NAME)).getSeqNumber()));
            byte[] sdp = response.getRawContent();
            // A first INVITE goes out with an untagged To, while one made by the dialog carries
            // the remote tag. The tag therefore marks a re-INVITE, and onReadyForCall fires only
            // once per call.
            boolean reinvite = tx != null && tx.getRequest().getHeader(ToHeader.NAME) != null
                    && ((ToHeader) tx.getRequest().getHeader(ToHeader.NAME)).getTag() != null;
            if (sdp != null && sdp.length > 0) {
                remoteListener.setRemoteSdp(new String(sdp, StandardCharsets.UTF_8), true);
            }
            if (!reinvite) {
                listener.onReadyForCall(this);
            }
        } else if ((status == Response.UNAUTHORIZED || status == Response.PROXY_AUTHENTICATION_REQUIRED)
                && tx != null && tx.getRequest().getHeader(AuthorizationHeader.NAME) == null
                && tx.getRequest().getHeader("Proxy-Authorization") == null && local.getPassword() != null) {
            // A challenged INVITE is retried as a clone with a new Via whose branch the stack
            // fills in, CSeq plus one (1 becomes 2) and credentials. This happens only once,
            // because a request that already carried credentials is not answered again.
            Request again = (Request) tx.getRequest().clone();
            again.removeHeader(ViaHeader.NAME);
            again.addHeader(headers.createViaHeader(localIp, provider.getListeningPoint(transport).getPort(),
                    transport, null));
            CSeqHeader cseq = (CSeqHeader) again.getHeader(CSeqHeader.NAME);
            cseq.setSeqNumber(cseq.getSeqNumber() + 1);
            authorize(again, response);
            synchronized (this) {
                sendInvite(again);
            }
        } else if (status == Response.BUSY_HERE || status == Response.BUSY_EVERYWHERE
                || status == Response.DECLINE) {
            // 486, 600 and 603 all count as busy.
            clear();
            listener.onCallBusy(this);
        } else if (status == Response.REQUEST_TERMINATED) {
            // A 487 follows the CANCEL that endCall sent, so the state is only cleared and the
            // owner is not told again.
            clear();
        } else if (status >= 300) {
            // Any other final failure, 3xx included, ends the call and reports its status code.
            clear();
            listener.onCall4xx(this, status);
        }
    }

    private Dialog event(ClientTransaction tx, Response response) {
        synchronized (this) {
            // Returns the dialog the ACK must go on, taken from the transaction when it has one;
            // the lock keeps endCall or a BYE from interleaving.
            if (tx != null && tx.getDialog() != null) {
                dialog = tx.getDialog();
            }
            return dialog;
        }
    }

    private synchronized void clear() {
        // Forgets only the outgoing call; incoming and answeredOffer belong to a received call and
        // are left alone.
        dialog = null;
        outgoing = null;
    }

    @Override
    public void processTimeout(TimeoutEvent event) {
        // Server-transaction timeouts are ignored; only requests this side sent are reported.
        if (event.isServerTransaction()) {
            return;
        }
        String method = event.getClientTransaction().getRequest().getMethod();
        if (method.equals(Request.REGISTER)) {
            remoteListener.registrationFailed("timeout");
        } else if (method.equals(Request.INVITE)) {
            clear();
            // An INVITE timeout is reported through onCall4xx as 408, the same way a 408 response
            // would be.
            listener.onCall4xx(this, Response.REQUEST_TIMEOUT);
        }
    }

    @Override
    public void processIOException(IOExceptionEvent event) {
        // Every transport error is reported to the RemoteListener as a registration failure,
        // whichever request it concerned.
        remoteListener.registrationFailed("IO Error sending request");
    }

    /**
     * No action is needed here, because call state is cleared from responses, BYE, CANCEL and
     * timeouts instead.
     */
    @Override
    public void processTransactionTerminated(TransactionTerminatedEvent event) {
    }

    @Override
    public void processDialogTerminated(DialogTerminatedEvent event) {
    }
}
