/* Stand-in for com.tencent.imsdk.TIMUserStatusListener (Tencent's IM SDK): the login's end. */
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    /** The account logged in elsewhere: this login is over. */
    void onForceOffline();

    /** The server refused the user sig as expired. */
    void onUserSigExpired();
}
