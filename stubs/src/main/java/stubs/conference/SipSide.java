/*
 * Stand-in for the conference server's SIP side (what com.selbemex.sip registers at and calls), on
 * 127.0.0.1:5070 over UDP and TCP, on the SIP stack the SDK uses (jain-sip, relocated to xjava.sip).
 * Accounts: the registration side's (stubs/conference/accounts.json: account, password).
 *
 *   REGISTER  digest challenge (401, realm "conference"); a seeded account with its password is bound to
 *             its Contact for Expires seconds (0 removes the binding) -> 200; any other answer -> 403
 *   INVITE    to a conference alias that the conference stand-in holds -> 180, then 200 with an SDP answer
 *             written from the offer (its m-lines in order, ConferenceServer.answerSdp); re-INVITE in the call
 *             -> 200 with a new answer; to any other number -> 404
 *   ACK, BYE (the call ends: byes counts it), CANCEL, INFO -> as RFC 3261 asks
 *
 * callUser calls a registered account at its Contact from a conference (an INVITE with a plain RTP/AVP
 * audio and H.264 video offer); its 200 is acknowledged and the answer kept in answers.
 */
package stubs.conference;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import xjava.sip.RequestEvent;
import xjava.sip.ServerTransaction;
import xjava.sip.SipListener;
import xjava.sip.SipProvider;
import xjava.sip.SipStack;
import xjava.sip.address.SipURI;
import xjava.sip.header.AuthorizationHeader;
import xjava.sip.header.ContactHeader;
import xjava.sip.header.ExpiresHeader;
import xjava.sip.header.HeaderFactory;
import xjava.sip.header.ToHeader;
import xjava.sip.header.WWWAuthenticateHeader;
import xjava.sip.message.MessageFactory;
import xjava.sip.message.Request;
import xjava.sip.message.Response;

public final class SipSide implements SipListener {

    public static final int PORT = 5070;
    private static final String REALM = "conference";

    private final Registration registration;
    private final ConferenceServer conferences;
    private final HeaderFactory headers;
    private final MessageFactory messages;
    private final SipStack stack;
    /** account -> its Contact, while registered */
    public final Map<String, String> bindings = new ConcurrentHashMap<>();
    /** The offers of the calls made to the stand-in, in order. */
    public final List<String> offers = new CopyOnWriteArrayList<>();
    /** The Call-IDs of the calls ended by BYE. */
    public final List<String> byes = new CopyOnWriteArrayList<>();
    /** The SDP answers of the accounts called (callUser). */
    public final List<String> answers = new CopyOnWriteArrayList<>();
    private final SipProvider udp;

    SipSide(Registration registration, ConferenceServer conferences) throws Exception {
        this.registration = registration;
        this.conferences = conferences;
        Properties props = new Properties();
        props.setProperty("xjava.sip.STACK_NAME", "conference-stand-in-sip");
        stack = new gov.nist.javax.sip.SipStackImpl(props);
        headers = new gov.nist.javax.sip.header.HeaderFactoryImpl();
        messages = new gov.nist.javax.sip.message.MessageFactoryImpl();
        udp = stack.createSipProvider(stack.createListeningPoint("127.0.0.1", PORT, "udp"));
        udp.addSipListener(this);
        SipProvider tcp = stack.createSipProvider(stack.createListeningPoint("127.0.0.1", PORT, "tcp"));
        tcp.addSipListener(this);
    }

    /** Bindings and calls forgotten. */
    public void reset() {
        bindings.clear();
        offers.clear();
        byes.clear();
        answers.clear();
    }

    /** The offer callUser sends: audio PCMU / PCMA and H.264 video, RTP/AVP on loopback. */
    public static final String CALL_OFFER = "v=0\r\no=conference 1 1 IN IP4 127.0.0.1\r\ns=-\r\n"
            + "c=IN IP4 127.0.0.1\r\nb=AS:1024\r\nt=0 0\r\n"
            + "m=audio 20000 RTP/AVP 0 8 101\r\na=rtpmap:0 PCMU/8000\r\na=rtpmap:8 PCMA/8000\r\n"
            + "a=rtpmap:101 telephone-event/8000\r\na=sendrecv\r\n"
            + "m=video 20002 RTP/AVP 96\r\na=rtpmap:96 H264/90000\r\n"
            + "a=fmtp:96 profile-level-id=42e01f;packetization-mode=1\r\na=sendrecv\r\n";

    /** Calls the registered account from the conference (over UDP); false when it is not registered. */
    public boolean callUser(String account, String conference, String displayName) throws Exception {
        String contact = bindings.get(account);
        if (contact == null) {
            return false;
        }
        xjava.sip.address.AddressFactory af = new gov.nist.javax.sip.address.AddressFactoryImpl();
        xjava.sip.address.Address from = af.createAddress("\"" + displayName + "\" <sip:" + conference + "@127.0.0.1:"
                + PORT + ">");
        xjava.sip.address.Address to = af.createAddress("<sip:" + account + "@127.0.0.1>");
        java.util.List<xjava.sip.header.ViaHeader> via = new java.util.ArrayList<>();
        via.add(headers.createViaHeader("127.0.0.1", PORT, "udp", null));
        Request invite = messages.createRequest(af.createURI(contact), Request.INVITE, udp.getNewCallId(),
                headers.createCSeqHeader(1L, Request.INVITE),
                headers.createFromHeader(from, UUID.randomUUID().toString().substring(0, 8)),
                headers.createToHeader(to, null), via, headers.createMaxForwardsHeader(70));
        invite.addHeader(headers.createContactHeader(af.createAddress("<sip:" + conference + "@127.0.0.1:" + PORT + ">")));
        invite.setContent(CALL_OFFER, headers.createContentTypeHeader("application", "sdp"));
        udp.getNewClientTransaction(invite).sendRequest();
        return true;
    }

    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    @Override
    public void processRequest(RequestEvent event) {
        Request request = event.getRequest();
        try {
            if (request.getMethod().equals(Request.ACK)) {
                return;
            }
            ServerTransaction tx = event.getServerTransaction();
            if (tx == null) {
                tx = ((SipProvider) event.getSource()).getNewServerTransaction(request);
            }
            switch (request.getMethod()) {
                case Request.REGISTER:
                    tx.sendResponse(register(request));
                    break;
                case Request.INVITE:
                    SipURI uri = (SipURI) request.getRequestURI();
                    if (!conferences.holds(uri.getUser())) {
                        tx.sendResponse(messages.createResponse(Response.NOT_FOUND, request));
                        break;
                    }
                    String offer = new String(request.getRawContent() == null ? new byte[0] : request.getRawContent(),
                            StandardCharsets.UTF_8);
                    if (!offer.startsWith("v=0")) {
                        tx.sendResponse(messages.createResponse(Response.NOT_ACCEPTABLE_HERE, request));
                        break;
                    }
                    String tag = tx.getDialog() != null && tx.getDialog().getLocalTag() != null
                            ? tx.getDialog().getLocalTag() : UUID.randomUUID().toString().substring(0, 8);
                    Response ringing = messages.createResponse(Response.RINGING, request);
                    ((ToHeader) ringing.getHeader(ToHeader.NAME)).setTag(tag);
                    tx.sendResponse(ringing);
                    offers.add(offer);
                    Response ok = messages.createResponse(Response.OK, request);
                    ((ToHeader) ok.getHeader(ToHeader.NAME)).setTag(tag);
                    ok.addHeader(headers.createContactHeader(new gov.nist.javax.sip.address.AddressFactoryImpl()
                            .createAddress("<sip:" + uri.getUser() + "@127.0.0.1:" + PORT + ">")));
                    ok.setContent(ConferenceServer.answerSdp(offer, "sip-" + uri.getUser()),
                            headers.createContentTypeHeader("application", "sdp"));
                    tx.sendResponse(ok);
                    break;
                case Request.BYE:
                    byes.add(((xjava.sip.header.CallIdHeader) request.getHeader("Call-ID")).getCallId());
                    tx.sendResponse(messages.createResponse(Response.OK, request));
                    break;
                default:
                    tx.sendResponse(messages.createResponse(Response.OK, request));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Response register(Request request) throws Exception {
        AuthorizationHeader auth = (AuthorizationHeader) request.getHeader(AuthorizationHeader.NAME);
        if (auth == null) {
            Response challenge = messages.createResponse(Response.UNAUTHORIZED, request);
            WWWAuthenticateHeader www = headers.createWWWAuthenticateHeader("Digest");
            www.setRealm(REALM);
            www.setNonce(UUID.randomUUID().toString().replace("-", ""));
            www.setAlgorithm("MD5");
            challenge.addHeader(www);
            return challenge;
        }
        String account = auth.getUsername();
        JsonObject seeded = registration.account(account);
        String password = seeded == null ? null : seeded.get("password").getAsString();
        String expected = password == null ? null : md5(md5(account + ":" + REALM + ":" + password) + ":"
                + auth.getNonce() + ":" + md5(request.getMethod() + ":" + auth.getURI()));
        if (expected == null || !expected.equals(auth.getResponse())) {
            return messages.createResponse(Response.FORBIDDEN, request);
        }
        ExpiresHeader expires = request.getExpires();
        ContactHeader contact = (ContactHeader) request.getHeader(ContactHeader.NAME);
        // A REGISTER without a Contact header drops the account's binding in this stub, unlike a
        // registrar under RFC 3261, where such a request only asks for the current bindings and
        // changes none; an Expires of 0 removes the binding in both.
        if ((expires != null && expires.getExpires() == 0) || contact == null) {
            bindings.remove(account);
        } else {
            // Only the Contact URI is stored and the Expires value is not kept, so a binding lasts
            // until a later REGISTER removes it or reset runs; a registrar under RFC 3261 drops a
            // binding once its expiry time passes.
            bindings.put(account, contact.getAddress().getURI().toString());
        }
        // The 200 carries back only the request's own Contact and Expires headers, while under RFC
        // 3261 a registrar's 200 lists every current binding of the address-of-record, each with
        // its expiry.
        Response ok = messages.createResponse(Response.OK, request);
        if (contact != null) {
            ok.addHeader(contact);
        }
        if (expires != null) {
            ok.addHeader(expires);
        }
        return ok;
    }

    @Override
    public void processResponse(xjava.sip.ResponseEvent event) {
        Response response = event.getResponse();
        xjava.sip.header.CSeqHeader cseq = (xjava.sip.header.CSeqHeader) response.getHeader("CSeq");
        if (response.getStatusCode() == Response.OK && cseq.getMethod().equals(Request.INVITE)
                && event.getDialog() != null) {
            try {
                event.getDialog().sendAck(event.getDialog().createAck(cseq.getSeqNumber()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            byte[] sdp = response.getRawContent();
            answers.add(sdp == null ? "" : new String(sdp, StandardCharsets.UTF_8));
        }
    }

    @Override
    public void processTimeout(xjava.sip.TimeoutEvent event) {
    }

    @Override
    public void processIOException(xjava.sip.IOExceptionEvent event) {
    }

    @Override
    public void processTransactionTerminated(xjava.sip.TransactionTerminatedEvent event) {
    }

    @Override
    public void processDialogTerminated(xjava.sip.DialogTerminatedEvent event) {
    }
}
