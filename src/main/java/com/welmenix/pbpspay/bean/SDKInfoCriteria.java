/*
 * Immutable pair of phone number and auth code, set only through the constructor in that order.
 */
package com.welmenix.pbpspay.bean;

/**
 * 定制首页的宿主信息（extra "info"）
 */
public class SDKInfoCriteria extends BaseBean {
    private String phoneNo;
    private String authCode;

    public SDKInfoCriteria(String phoneNo, String authCode) {
        this.phoneNo = phoneNo;
        this.authCode = authCode;
    }

    public String getPhoneNo() { return phoneNo; }
    public String getAuthCode() { return authCode; }
}
