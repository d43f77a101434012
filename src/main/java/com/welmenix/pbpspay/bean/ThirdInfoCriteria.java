/*
 * Immutable holder of token id, customer number, phone number and auth, all fixed at construction
 * in that order. Since all four are strings, swapped arguments still compile.
 */
package com.welmenix.pbpspay.bean;

/**
 * 模块首页的宿主信息（extra "info"）
 */
public class ThirdInfoCriteria extends BaseBean {
    private String tokenId;
    private String customerNum;
    private String phoneNo;
    private String auth;

    public ThirdInfoCriteria(String tokenId, String customerNum, String phoneNo, String auth) {
        this.tokenId = tokenId;
        this.customerNum = customerNum;
        this.phoneNo = phoneNo;
        this.auth = auth;
    }

    public String getTokenId() { return tokenId; }
    public String getCustomerNum() { return customerNum; }
    public String getPhoneNo() { return phoneNo; }
    public String getAuth() { return auth; }
}
