/*
 * Callback contract that a registration reports through: the login outcome, the session id, user
 * info and pushes as JSON text, and changes to online status.
 */
package com.selbemex.registration;

/** What VCRegistration reports: the login's outcome, the session, the online status and pushes. */
public interface VCRegistraionListener {
    void onLoginFailed(String reason);

    void onLoginSuccess();

    /** A push from the registration server, as its JSON text. */
    void onMessage(String message);

    void onSessionID(String sessionID);

    /** The login's "results", as JSON text. */
    void onUserInfo(String userInfo);

    void onlineStatus(boolean isOnline);
}
