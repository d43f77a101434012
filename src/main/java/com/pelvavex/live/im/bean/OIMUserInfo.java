/*
 * Plain holder of a user's id, display names, avatar and room details. Identity fields have
 * setters. The room name, class and start and end timestamps have getters only, and the timestamps
 * are strings that callers must parse themselves.
 */
package com.pelvavex.live.im.bean;

/**
 * A user as the host app describes it through OIMCallback.OnUserInfoProvider; the room fields feed
 * the private-chat title bar.
 */
public class OIMUserInfo {
    /**
     * Field names follow the JSON keys: user_id in snake case, the room fields in camel case.
     */
    private String user_id;
    private String name;
    private String remark;
    private String avatar;
    private String roomName;
    private String userClass;
    private String roomStartTimeStamp;
    private String roomEndTimeStamp;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getUserClass() {
        return userClass;
    }

    public String getRoomStartTimeStamp() {
        return roomStartTimeStamp;
    }

    public String getRoomEndTimeStamp() {
        return roomEndTimeStamp;
    }
}
