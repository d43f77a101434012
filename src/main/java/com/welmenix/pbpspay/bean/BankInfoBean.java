/*
 * Carries the signed order fields of a bank payment as read-only values; with no setters or
 * constructor, its fields can only be filled by deserialization. It holds the same fields as
 * PayHtmlBean plus ID, but only PayHtmlBean can produce the form fields that PayByWebActivity
 * posts.
 */
package com.welmenix.pbpspay.bean;

/**
 * 银行支付（手机银行 / 网银）加签数据
 */
public class BankInfoBean extends BaseBean {
    private String param;
    private String signData;
    private String orderNo;
    private String orderNote;
    private String orderTimeoutDate;
    private String orderUrl;
    private String orderAmount;
    private String orderTime;
    private String payType;
    private String action;
    private String curCode;
    private String merchantNo;
    private String ID;

    public String getParam() { return param; }
    public String getSignData() { return signData; }
    public String getOrderNo() { return orderNo; }
    public String getOrderNote() { return orderNote; }
    public String getOrderTimeoutDate() { return orderTimeoutDate; }
    public String getOrderUrl() { return orderUrl; }
    public String getOrderAmount() { return orderAmount; }
    public String getOrderTime() { return orderTime; }
    public String getPayType() { return payType; }
    public String getAction() { return action; }
    public String getCurCode() { return curCode; }
    public String getMerchantNo() { return merchantNo; }
    public String getID() { return ID; }
}
