/*
 * A Serializable value object carrying what join sends: nickname, conference channel, pin,
 * duplicate key and hide flag.
 */
package com.selbemex.entities;

import java.io.Serializable;

/** Who joins which conference: the screens hand it to the conference screen as the extra "call". */
public class Call implements Serializable {

    /**
     * Sent as display_name when joining.
     */
    private String nickname;
    private String channel;
    /**
     * May be null; join then sends an empty pin header.
     */
    private String password;
    private String checkDup;
    /**
     * Sent as hide_me in join's request body.
     */
    private boolean hideMe;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** The conference's number (alias). */
    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /** The pin; "" for none. */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** The same for the same device and name: the server drops an earlier participant that has it. */
    public String getCheckDup() {
        return checkDup;
    }

    public void setCheckDup(String checkDup) {
        this.checkDup = checkDup;
    }

    public boolean isHideMe() {
        return hideMe;
    }

    public void setHideMe(boolean hideMe) {
        this.hideMe = hideMe;
    }
}
