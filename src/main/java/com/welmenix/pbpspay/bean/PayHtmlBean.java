/*
 * Collects signed order fields set one by one and exposes them through formFields as the
 * name-value pairs PayByWebActivity posts, with orderUrl kept apart as the form's action.
 */
package com.welmenix.pbpspay.bean;

/**
 * 网银支付表单数据（PayByWebActivity 提交到银行页面）
 */
public class PayHtmlBean extends BaseBean {
    private String signData;
    private String orderNo;
    private String orderNote;
    private String orderTimeoutDate;
    private String orderUrl;
    private String orderAmount;
    private String orderTime;
    private String payType;
    private String param;
    private String action;
    private String curCode;
    private String merchantNo;

    public void setSignData(String signData) { this.signData = signData; }
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    public void setOrderNote(String orderNote) { this.orderNote = orderNote; }
    public void setOrderTimeoutDate(String orderTimeoutDate) { this.orderTimeoutDate = orderTimeoutDate; }
    public void setOrderUrl(String orderUrl) { this.orderUrl = orderUrl; }
    public void setOrderAmount(String orderAmount) { this.orderAmount = orderAmount; }
    public void setOrderTime(String orderTime) { this.orderTime = orderTime; }
    public void setPayType(String payType) { this.payType = payType; }
    /**
     * Sets the field that formFields posts under the name "param".
     */
    public void setparam(String param) { this.param = param; }
    public void setAction(String action) { this.action = action; }
    public void setCurCode(String curCode) { this.curCode = curCode; }
    public void setMerchantNo(String merchantNo) { this.merchantNo = merchantNo; }

    public String getOrderUrl() { return orderUrl; }
    public String getOrderNo() { return orderNo; }
    public String getOrderAmount() { return orderAmount; }

    /**
     * 表单字段（空值不提交）
     */
    public java.util.Map<String, String> formFields() {
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        // The array fixes both the posted names and their order, which the LinkedHashMap keeps.
        // orderUrl is not among them because buildForm uses it as the action.
        String[][] pairs = {{"signData", signData}, {"orderNo", orderNo}, {"orderNote", orderNote},
                {"orderTimeoutDate", orderTimeoutDate}, {"orderAmount", orderAmount}, {"orderTime", orderTime},
                {"payType", payType}, {"param", param}, {"action", action}, {"curCode", curCode},
                {"merchantNo", merchantNo}};
        for (String[] pair : pairs) {
            // Only null is skipped, so an empty string is still posted. With just signData "s" and
            // orderNo "1" set, the result is {signData=s, orderNo=1}.
            if (pair[1] != null) {
                fields.put(pair[0], pair[1]);
            }
        }
        return fields;
    }
}
